/*
 * The base screen keeps its elements in one Group and its running animations in a list. It
 * forwards every Animatable call to that group, so a whole screen can be moved, scaled, faded or
 * rotated as one. Subclasses add elements and input processors in their constructors. show() then
 * installs this screen's multiplexer as the active input handler. step() always advances the
 * elements but runs animations only while the screen is shown.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.Game;
import com.quariro.domdom.animations.Animatable;
import com.quariro.domdom.animations.Animation;
import com.quariro.domdom.screenElements.Group;

import java.util.ArrayList;
import java.util.Iterator;

public class Screen extends InputAdapter implements Animatable {
	/**
	 * Starts hidden, so nothing is drawn and no animation runs until show().
	 */
	protected boolean hidden = true;
	private Group group = new Group();
	ArrayList<Animation> anims = new ArrayList<Animation>();
	protected InputMultiplexer mult = new InputMultiplexer();
	float x, y, alpha;
	public Game.GAME_SCREEN type;

	protected void addElement(Animatable element) {
		group.add(element);
	}

	@Override
	public void show() {
		hidden = false;
		// Only one screen receives input at a time: whichever was shown last.
		Gdx.input.setInputProcessor(mult);
	}

	@Override
	public void hide() {
		hidden = true;
	}

	/**
	 * A hook for subclasses that does nothing here.
	 */
	public void reset() {

	}

	public void play(Animation anim) {
		anims.add(anim);
	}

	@Override
	public void step() {
		group.step();
		// While the screen is hidden, queued animations stay where they are. Finished ones are
		// removed through the iterator, which allows removal during the loop.
		if (hidden == false) {
			Iterator<Animation> it = anims.iterator();
			while (it.hasNext()) {
				Animation tmp = it.next();
				if (tmp.isFinished() == false) {
					tmp.step();
				} else {
					it.remove();
				}
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (!hidden)
			group.draw(batch);
	}

	@Override
	public void move(float x, float y) {
		group.move(x, y);
	}

	@Override
	public void moveBy(float x, float y) {
		group.moveBy(x, y);
	}

	@Override
	public void setScale(float scale) {
		group.setScale(scale);
	}

	@Override
	public void setAlpha(float alpha) {
		group.setAlpha(alpha);
	}

	@Override
	public Vector2 getPos() {
		return group.getPos();
	}

	@Override
	public float getScale() {
		return group.getScale();
	}

	@Override
	public float getAlpha() {
		return group.getAlpha();
	}

	@Override
	public void setRotate(float degrees) {
		group.setRotate(degrees);
		
	}

	@Override
	public float getRotation() {
		return group.getRotation();
	}

	@Override
	public void resetToInitial() {
		group.resetToInitial();
	}
}
