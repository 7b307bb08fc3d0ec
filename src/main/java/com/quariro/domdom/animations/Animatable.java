/*
 * Declares what animations can drive on an object: alpha, rotation, scale and position, plus
 * per-frame stepping and drawing.
 */
package com.quariro.domdom.animations;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public interface Animatable {

    void show();

    void hide();

    float getAlpha();

    void setAlpha(float a);

    void setRotate(float r);

    float getRotation();

    float getScale();

    void setScale(float scale);

    Vector2 getPos();

    void move(float x, float y);

    /**
     * Relative shift; MoveBy feeds it per-frame deltas.
     */
    void moveBy(float Byx, float Byy);

    void step();

    void draw(SpriteBatch batch);

    void resetToInitial();

}
