/*
 * Bundles Animatable elements so that one call reaches each of them in the order they were added.
 * The group keeps its own position, starting at (0, 0), apart from its members' positions. move
 * and moveBy turn changes to that position into shifts of every member. Rotation and scale calls
 * are ignored.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.animations.Animatable;

import java.util.ArrayList;
import java.util.Iterator;

public class Group implements Animatable {
	
	private ArrayList<Animatable> group;
	
	public Group(int num){
		group = new ArrayList<Animatable>(num);
	}
	
	
	public Group() {
		group = new ArrayList<Animatable>();
	}


	public void add(Animatable a){
		group.add(a);
	}
	
	@Override
	public void show() {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().show();
		}	
	}

	@Override
	public void hide() {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().hide();
		}	
	}

	@Override
	public void draw(SpriteBatch batch) {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().draw(batch);
		}
	}

	@Override
	public void step() {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().step();
		}
	}

	private float x, y;
	
	@Override
	public void move(float newX, float newY) {
		// The shift is taken from the group's stored position, not from any member. After move(10,
		// 5) from the start, each member moves by (10, 5); a later move(12, 5) moves each by only
		// (2, 0).
		float dx = newX - x, dy = newY - y;
		x = newX;
		y = newY;
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			Animatable tmp = iter.next();
			tmp.move(tmp.getPos().x + dx, tmp.getPos().y + dy); 
		}
	}

	/**
	 * Adds the offset to the stored position and passes the same offset to each member, so both
	 * stay consistent with move.
	 */
	@Override
	public void moveBy(float x2, float y2) {
		x += x2;
		y += y2;
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().moveBy(x2, y2);
		}
	}
	
	@Override
	public void setRotate(float degrees) {}

	@Override
	public void setScale(float scaleX) {}

	@Override
	public void setAlpha(float a) {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().setAlpha(a);
		}
	}

	/**
	 * Returns a fresh copy of the stored position, which only move and moveBy change.
	 */
	@Override
	public Vector2 getPos() {
		return new Vector2(x, y);
	}
	
	@Override
	public float getScale() {
		return 0;
	}

	@Override
	public float getAlpha() {
		return 0;
	}

	@Override
	public float getRotation() {
		return 0;
	}

	/**
	 * Each member restores its own start state; the group's stored position is not reset.
	 */
	@Override
	public void resetToInitial() {
		Iterator<Animatable> iter = group.iterator();
		while(iter.hasNext()){
			iter.next().resetToInitial();
		}
	}


}
