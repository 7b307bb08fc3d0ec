/*
 * Moves an Animatable between two absolute positions. Each update turns the interpolator's
 * progress into a point along the from–to segment, axis by axis, and places the item there.
 * FINISHED triggers rewind when looping and otherwise marks the move done. rewind jumps back to
 * the start point, while reset also returns the item to the position captured at construction.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class Move extends Animation {

    private Animatable item;

    private Vector2 original;

    private Vector2 from, to, step;

    private Interpolator interpolator;

    public Move(Animatable animatable, Vector2 from, Vector2 to, Interpolator interpolator) {

        item = animatable;

        this.from = from;
        this.to = to;
        // Copied so updates to step never alter the caller's from vector.
        step = new Vector2(from.x, from.y);
        original = new Vector2(item.getPos().x, item.getPos().y);

        this.interpolator = interpolator;

    }

    @Override
    public void update() {

        float valx, valy;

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

            valx  = Math.abs(to.x - from.x) * val;
            valy  = Math.abs(to.y - from.y) * val;

            // Direction is chosen per axis because the offsets are built from absolute distances;
            // e.g. from.x 100, to.x 40, val 0.5 gives valx 30 and step.x 70.
            if (from.x < to.x)
                step.x = from.x + valx;
            else
                step.x = from.x - valx;

            if (from.y < to.y)
                step.y = from.y + valy;
            else
                step.y = from.y - valy;


            item.move(step.x, step.y);

        }


    }

    @Override
    public void rewind() {

        item.move(from.x, from.y);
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
    public void onFinish() {

    }

    /**
     * Unlike rewind, this ends at the item's spot from construction.
     */
    @Override
    public void reset() {
        rewind();
        item.move(original.x, original.y);
    }
}
