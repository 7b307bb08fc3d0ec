/*
 * Converts between screen pixels and Box2D meters, maps touch y into world y, and draws random
 * ints for the engine and screens.
 */
package com.quariro.domdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.quariro.domdom.screens.GameScreen;

public class Util {

    /**
     * Box2D works in meters and the screen in pixels, 100 pixels to a meter.
     */
    private static final float PIXELS_PER_METER = 100f;

    public static float toMeters(float pixels) {
        // For example, a 64-pixel box sprite is 0.64 meters wide.
        return pixels / PIXELS_PER_METER;
    }

    public static float toPixels(float meters) {
        return meters * PIXELS_PER_METER;
    }

    /**
     * Touch y counts down from the top of the screen, the world counts up, and the camera sits
     * cam_diff off the screen centre.
     */
    public static float screen_y_to_world_y(float y) {
        // With an 800-pixel screen and cam_diff 0, a touch at y 100 lands at world y 700.
        return Gdx.graphics.getHeight() - y + GameScreen.cam_diff;
    }

    /**
     * A random int from 0 to n - 1.
     */
    public static int rand(int n) {
        // n must be positive, or nextInt throws IllegalArgumentException.
        return MathUtils.random.nextInt(n);
    }
}
