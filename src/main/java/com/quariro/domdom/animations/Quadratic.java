/*
 * Ease-in interpolator: returns the square of elapsed progress, which advances by half of each
 * delta.
 */
package com.quariro.domdom.animations;

public class Quadratic implements Interpolator {

    private float speed = .5f;

    private float elapsed = 0;
    private boolean once = true;

    @Override
    public float getValue(float delta) {

        // Squared before advancing, so each value lags one call behind; the first call returns 0.
        float val = elapsed * elapsed;

        elapsed += speed * delta;

        if (elapsed >= 1) {

            if (once) {
                once = false;
                val = 1;
            } else
                val = FINISHED;
        }
        return val;

    }

    @Override
    public void reset() {
        elapsed = 0;
        once = true;
    }
}
