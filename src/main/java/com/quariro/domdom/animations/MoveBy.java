/*
 * Shifts an Animatable by a relative offset rather than to fixed coordinates. Each update scales
 * the offset by the interpolator's progress and moves the item only by the change since the
 * previous update, so it combines with any other movement of the item. reset returns to the
 * construction position and clears the running totals before rewinding.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class MoveBy extends Animation {

    protected Animatable item;

    private Vector2 original;

    private Vector2 by, from, step;

    /**
     * valx/valy hold the cumulative offset applied so far; oldx/oldy hold the previous one.
     */
    float valx, valy, oldx, oldy;

    private Interpolator interpolator;

    public MoveBy(Animatable animatable, Vector2 by, Interpolator interpolator) {

        item = animatable;

        this.by = by;
        original = new Vector2(item.getPos().x, item.getPos().y);
        from = new Vector2(0, 0);
        step = new Vector2(from.x, from.y);

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float val = interpolator.getValue(Gdx.graphics.getDeltaTime() * speed);

        if (val == Interpolator.FINISHED)
            if (loop) {
                rewind();
            } else {
                finished = true;
                onFinish();
            }
        else {

            finished = false;

            // E.g. by.x 50 with progress 0.2 and then 0.5: moves of 10 and then 15, totalling 25.
            oldx = valx;
            oldy = valy;
            valx = by.x * val;
            valy = by.y * val;

            // move only by the difference since the previous frame
            step.x = (valx - oldx);
            step.y = (valy - oldy);

            item.moveBy(step.x, step.y);

        }

    }

    @Override
    public void rewind() {

        interpolator.reset();
        step.x = from.x;
        step.y = from.y;
        finished = false;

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
    public void onFinish() { }

    @Override
    public void reset() {

        item.move(original.x, original.y);
        valx = valy = 0;
        rewind();

    }
}
