/*
 * Rotates an Animatable between two angles in degrees, using an Interpolator driven by frame time.
 * Each update maps progress onto the angle span and applies it with setRotate. On FINISHED it
 * either rewinds for looping or marks itself done. reset restores the rotation captured at
 * construction.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;

public class Rotate extends Animation {

    public float speed = 1f;

    public boolean loop = false;

    boolean finished = false;

    private Animatable item;
    private float from, to, step, original;

    private Interpolator interpolator;

    public Rotate(Animatable animatable, float from_degree, float to_degree, Interpolator interpolator) {
        item = animatable;
        from = from_degree;
        to = to_degree;
        step = from;
        // Kept for reset, which restores the item's rotation from before the animation.
        original = item.getRotation();

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float val = interpolator.getValue(Gdx.graphics.getDeltaTime() * speed);
        float stepVal = Math.abs(to - from) * val;

        // The sentinel is checked only after stepVal is computed, so that product is discarded in
        // this case.
        if(val == Interpolator.FINISHED)
            if(loop) {
                rewind();
            } else {
                finished = true;
                onFinish();
            }
        else {

            finished = false;

            // E.g. from 90 to 0 at val 0.5: stepVal is 45, so the rotation becomes 45.
            if (from < to)
                step = from + stepVal;
            else
                step = Math.abs((from) - (stepVal));

            item.setRotate(step);

        }

    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void rewind() {
        interpolator.reset();
        item.setRotate(from);
        step = from;
    }

    @Override
    public void reset() {
        rewind();
        item.setRotate(original);
        finished = false;
    }
}
