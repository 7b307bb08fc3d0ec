/*
 * Base for timed effects: step() waits out an optional delay by accumulating frame time, then
 * calls the subclass's update() on each call.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;

public abstract class Animation {

    public float speed = 1f;

    public boolean loop = false;

    boolean finished = false;

    public float delay = 0;

    private float passedTime = 0;

    private boolean anim_once = true;

    public void step() {

        // The delay applies only once, because anim_once is never set back; after it elapses,
        // later calls, including those after rewind or reset, go straight to update.
        if (delay > 0 && anim_once) {
            if (passedTime >= delay) {
                anim_once = false;
                update();
            } else
                passedTime += Gdx.graphics.getDeltaTime();
        } else
            update();

    }

    protected abstract void update();

    public abstract boolean isFinished();

    public abstract void setLoop(boolean loop);

    public abstract void onFinish();

    public abstract void rewind();

    public abstract void reset();

}
