/*
 * Opens a 480 by 800 window and runs the game with the desktop flag set; GameHarness starts the
 * game the same way.
 */
package com.quariro.domdom.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quariro.domdom.Game;

/**
 * The desktop start, for players at a keyboard.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // The tests turn world rectangles into touch points with this size in mind.
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Game(true, false), config);
    }
}
