/*
 * Animates an Animatable's alpha from one value to another, driven by an Interpolator that is fed
 * frame time scaled by speed. Each update maps the interpolator's progress onto the from–to span
 * and writes the result to the item. On the FINISHED sentinel it either rewinds for looping or
 * marks itself done.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;

public class Fade extends Animation {

    private Animatable item;
    private float from,to,step,original;

    private Interpolator interpolator;

    public Fade(Animatable animatable, float from, float to, Interpolator interpolator) {
        item = animatable;
        this.from = from;
        this.to = to;
        step = from;
        // Captured so reset() can restore the alpha the item had before the fade.
        original = item.getAlpha();

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float val = interpolator.getValue(Gdx.graphics.getDeltaTime() * speed);
        float stepVal = Math.abs(to - from) * Math.abs(val);

        if(val == Interpolator.FINISHED)
            if(loop) {
                rewind();
            } else {
                finished = true;
                onFinish();
            }
        else {

            finished = false;

            // E.g. from 1 to 0 with val 0.25: stepVal is 0.25, so alpha becomes 0.75.
            if (from < to)
                step = from + stepVal;
            else
                step = Math.abs((from) - (stepVal));

            item.setAlpha(step);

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
        interpolator.reset();
        item.setAlpha(from);
        step = from;
        finished = false;
    }

    @Override
    public void reset() {
        rewind();
        item.setAlpha(original);
    }
}
