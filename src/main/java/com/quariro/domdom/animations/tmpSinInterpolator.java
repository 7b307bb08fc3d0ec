/*
 * Sine oscillator whose no-argument getValue reads frame time itself and returns sin of a phase
 * scaled by animImpact, wrapping the phase at each full period.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;

public class tmpSinInterpolator implements Interpolator {


    /**
     * Amplitude multiplier applied to the sine.
     */
    public float animImpact = 1;
    public float animSpeed = 1f;

    private float elapsedAnim;

    public tmpSinInterpolator() {
    }

    public tmpSinInterpolator(float offset) {
        elapsedAnim = offset;
    }

    public tmpSinInterpolator(boolean randStart) {
        // Starts at a random phase from 0 up to 1 radian.
        elapsedAnim = (float) Math.random();
    }

    public float getValue() {

        float val;

        val = (float) Math.sin(elapsedAnim) * animImpact;

        elapsedAnim += animSpeed * Gdx.graphics.getDeltaTime();
        elapsedAnim %= Math.PI * 2; //wrap to one full period

        return val;

    }

    @Override
    public float getValue(float delta) {
        return 0;
    }

    @Override
    public void reset() {

    }

}
