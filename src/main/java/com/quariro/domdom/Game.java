/*
 * Builds every screen once in create, then each frame steps all of them plus the effects layer and
 * draws the engine, the screens and the effects in one sprite batch under the game screen's
 * camera. Only one screen at a time is current: changeScreen hides the old one, remembers it and
 * shows the new one, and changeToPreviousScreen goes back one step. Other classes reach the game,
 * the engine and the shared screens through the static fields, so create must run before any of
 * them is used. reset stores the round's best height as the record and starts a new round.
 */
package com.quariro.domdom;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quariro.domdom.screens.EffectsScreen;
import com.quariro.domdom.screens.GameOverScreen;
import com.quariro.domdom.screens.GameScreen;
import com.quariro.domdom.screens.HelpScreen;
import com.quariro.domdom.screens.MessageScreen;
import com.quariro.domdom.screens.PauseScreen;
import com.quariro.domdom.screens.Screen;
import com.quariro.domdom.screens.StartScreen;

/**
 * The application both launchers start. It loads the assets, builds the screens, steps and draws
 * them each frame, and switches between them.
 */
public class Game implements ApplicationListener {

    /**
     * Names the screens changeScreen can switch to; the private screen method maps each name to
     * its instance.
     */
    public enum GAME_SCREEN {
        start,
        game,
        pause,
        gameover,
        help,
        message
    }

    /**
     * Static so screens and game objects can reach them without a reference; engine is never
     * assigned in this class.
     */
    public static Game game;
    public static Engine engine;
    public static GameScreen gameScreen;
    public static GameOverScreen gameOverScreen;
    public static MessageScreen messageScreen;
    public static EffectsScreen effectsScreen;
    /**
     * Null until the first changeScreen, which then skips the hide step.
     */
    public static GAME_SCREEN current_screen;
    public static boolean isDesktop;

    private StartScreen startScreen;
    private HelpScreen helpScreen;
    private PauseScreen pauseScreen;
    private Screen[] screens;
    /**
     * Only one level deep: after game to pause, going back twice returns to pause, since each
     * switch records the screen it leaves.
     */
    private GAME_SCREEN previous_screen;
    private SpriteBatch batch;

    /**
     * The second flag is passed by the launchers and not read.
     */
    public Game(boolean isDesktop, boolean unused) {
        Game.isDesktop = isDesktop;
        game = this;
    }

    @Override
    public void create() {
        // Settings load first, so soundEnabled is already known when the start screen is shown and
        // would play its intro.
        Setting.load();
        Assets.basicLoad();
        Assets assets = new Assets();
        assets.loadTextures();
        assets.loadSound();
        assets.loadFont();
        // GameScreen and StartScreen handle BACK themselves in keyUp.
        Gdx.input.setCatchKey(Keys.BACK, true);
        batch = new SpriteBatch();

        effectsScreen = new EffectsScreen();
        // The game screen comes first: it creates the engine and the camera the others rely on.
        gameScreen = new GameScreen();
        startScreen = new StartScreen();
        helpScreen = new HelpScreen();
        pauseScreen = new PauseScreen();
        messageScreen = new MessageScreen();
        gameOverScreen = new GameOverScreen();
        // The array order is the order of stepping and drawing, so later screens draw over earlier
        // ones; effectsScreen stays out of the array so it always steps and draws last.
        screens = new Screen[]{gameScreen, startScreen, helpScreen, pauseScreen, messageScreen, gameOverScreen};

        changeScreen(GAME_SCREEN.start);
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Every screen steps each frame, whether it is current or not.
        for (Screen s : screens) {
            s.step();
        }
        effectsScreen.step();

        // The camera is updated before its combined matrix is copied, so a camera moved during
        // step already shows in this frame.
        gameScreen.cam.update();
        batch.setProjectionMatrix(gameScreen.cam.combined);
        batch.begin();
        // The engine's bodies are drawn first, so every screen draws on top of them.
        engine.draw(batch);
        // A hidden screen draws nothing.
        for (Screen s : screens) {
            s.draw(batch);
        }
        effectsScreen.draw(batch);
        batch.end();
    }

    public void changeScreen(GAME_SCREEN s) {
        // Recorded before the switch, so after game to pause, previous_screen is game.
        previous_screen = current_screen;
        if (current_screen != null) {
            screen(current_screen).hide();
        }
        current_screen = s;
        // show hands the screen's input processors to Gdx.input.
        screen(s).show();
    }

    public void changeToPreviousScreen() {
        changeScreen(previous_screen);
    }

    /**
     * Any value not listed, which is message, maps to messageScreen through default.
     */
    private Screen screen(GAME_SCREEN s) {
        switch (s) {
            case start:
                return startScreen;
            case game:
                return gameScreen;
            case pause:
                return pauseScreen;
            case gameover:
                return gameOverScreen;
            case help:
                return helpScreen;
            default:
                return messageScreen;
        }
    }

    /**
     * Ends the round: its max height may become the record, which is saved, then the engine and
     * the game screen start over.
     */
    public void reset() {
        // The record only grows: with a record of 1.2 and a round of 0.3, it stays 1.2.
        if (engine.max_height > Setting.MAX_RECORD) {
            Setting.MAX_RECORD = engine.max_height;
        }
        // Saved on every reset, so the flags are written along with the record.
        Setting.save();
        engine.reset();
        gameScreen.reset();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        // Saving on pause keeps the record if the app is backgrounded and then closed;
        // HeightAndRecordTest reads it back through a new Game after calling pause.
        Setting.save();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
