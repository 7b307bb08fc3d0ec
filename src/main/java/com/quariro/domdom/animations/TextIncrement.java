/*
 * Counts an AnimatedText's step value from one number to another, driven by an Interpolator that
 * is fed frame time. Each update maps progress onto the span and passes it to setStep. On FINISHED
 * it rewinds when looping; otherwise it marks itself done and forwards onFinish to the text. reset
 * restores the step value read at construction.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;
import com.quariro.domdom.screenElements.AnimatedText;

public class TextIncrement extends Animation{

    public float speed = 1f;

    public boolean loop = false;

    boolean finished = false;

    private AnimatedText text;
    private float from,to,step,original;

    private Interpolator interpolator;

    public TextIncrement(AnimatedText animatedText, float from, float to, Interpolator interpolator) {
        this.text = animatedText;
        this.from = from;
        this.to = to;
        this.step = from;
        original = text.stepValue;

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float val = interpolator.getValue(Gdx.graphics.getDeltaTime() * speed);
        // Math.abs keeps negative interpolator output from reversing the direction; e.g. from 0 to
        // 200 at val 0.3 gives step 60.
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

            if (from < to)
                step = from + stepVal;
            else
                step = Math.abs((from) - (stepVal));

            text.setStep(step);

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
        // Lets the text react when counting completes.
        text.onFinish();
    }

    @Override
    public void rewind() {
        interpolator.reset();
        text.setStep(from);
        step = from;
        finished = false;
    }

    @Override
    public void reset() {
        rewind();
        text.setStep(original);
    }
}
