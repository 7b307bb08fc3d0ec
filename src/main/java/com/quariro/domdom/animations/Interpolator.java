/*
 * Maps accumulated time to progress; returns FINISHED once exhausted, and reset restarts it.
 */
package com.quariro.domdom.animations;

public interface Interpolator {

    static final float FINISHED = -2;

    float getValue(float elapsed);

    void reset();



}
