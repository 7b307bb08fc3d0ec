/*
 * Scales an Animatable between two factors as an Interpolator advances with frame time times
 * speed. Each update maps progress onto the from–to span and applies it with setScale. On FINISHED
 * it rewinds when looping or flags completion. reset restores the scale the item had at
 * construction.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;

public class Scale extends Animation {

    private Animatable item;
    private float from,to,step,original;

    private Interpolator interpolator;

    public Scale(Animatable animatable, float from_scale, float to_scale, Interpolator interpolator) {
        item = animatable;
        from = from_scale;
        to = to_scale;
        step = from;
        // Captured before any update so that reset can restore it.
        original = item.getScale();

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float val = interpolator.getValue(Gdx.graphics.getDeltaTime() * speed);
        float stepVal = Math.abs(to - from) * val;

        if(val == Interpolator.FINISHED)
            if(loop) {
                rewind();
            } else {
                finished = true;
                onFinish();
            }
        else {

            finished = false;

            // E.g. from 2 to 1 at val 0.4: stepVal is 0.4, so the scale becomes 1.6.
            if (from < to)
                step = from + stepVal;
            else
                step = Math.abs((from) - (stepVal));

            item.setScale(step);

        }

    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void setLoop(boolean loop) { this.loop = loop; }

    @Override
    public void onFinish() {

    }

    @Override
    public void rewind() {
        // Resetting the interpolator restarts its progress for the next update.
        interpolator.reset();
        item.setScale(from);
        step = from;
        finished = false;
    }

    @Override
    public void reset() {
        rewind();
        item.setScale(original);
    }
}
