/*
 * Eases out along a quarter sine wave: returns sin of x as x advances by a tenth of each delta,
 * then FINISHED once x reaches pi/2.
 */
package com.quariro.domdom.animations;

public class SinQuartar implements Interpolator {


    private float animSpeed = .1f;
    private float x = 0;


    public SinQuartar() {
    }

    public SinQuartar(float offset) {
        x = offset;
    }

    @Override
    public float getValue(float delta) {

        float val;

        val = (float) Math.sin(x);

        x += animSpeed * delta;

        return x >= Math.PI / 2 ? FINISHED : val;

    }

    @Override
    public void reset() {
        x = 0;
    }

}
