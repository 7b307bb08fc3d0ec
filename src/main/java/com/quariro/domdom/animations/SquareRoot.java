/*
 * Ease-out interpolator: returns the square root of elapsed progress, which grows by half of each
 * delta.
 */
package com.quariro.domdom.animations;

public class SquareRoot implements Interpolator {

    private float speed = .5f;

    private float elapsed = 0;
    private boolean once = true;

    @Override
    public float getValue(float delta) {

        float val = (float) Math.sqrt(elapsed);

        elapsed += speed * delta;

        if (elapsed >= 1) {

            // Emits exactly 1 once on crossing the end, then FINISHED on later calls.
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
