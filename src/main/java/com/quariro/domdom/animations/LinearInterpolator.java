/*
 * Returns accumulated delta as linear progress until that total reaches 1.
 */
package com.quariro.domdom.animations;

public class LinearInterpolator implements Interpolator {

    private float elapsed = 0;
    private boolean once = true;

    @Override
    public float getValue(float delta) {

        elapsed += delta;

        if (elapsed >= 1) {
            // Yields exactly 1 once, so the animation lands on its target before FINISHED follows.
            if (once) {
                once = false;
                return 1;
            }
            return FINISHED;
        }
        return elapsed;

    }

    @Override
    public void reset() {
        elapsed = 0;
        once = true;
    }

}
