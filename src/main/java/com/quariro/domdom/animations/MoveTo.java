/*
 * A Move whose start is the item's position at construction, ending at the given target.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.math.Vector2;

public class MoveTo extends Move {

    public MoveTo(Animatable animatable, Vector2 to, Interpolator interpolator) {
        super(animatable, animatable.getPos(), to, interpolator);
    }

}
