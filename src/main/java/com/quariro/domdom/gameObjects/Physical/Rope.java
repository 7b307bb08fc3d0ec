/*
 * Builds a chain of RopeSegment bodies between two Box2D bodies and links them with revolute
 * joints. The constructor lays segments on the straight line between the two body centres, joins
 * each segment to the previous one and the last to the second body; step and draw forward to every
 * segment, and dispose destroys them. Both end bodies are flagged attached_by_rope, which Box.step
 * reads to stop dragging them.
 */
package com.quariro.domdom.gameObjects.Physical;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.quariro.domdom.Assets;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Util;

import java.util.ArrayList;
import java.util.Iterator;

public class Rope extends PhysicalObject {

	private ArrayList<RopeSegment> segments;
	/**
	 * Hides the inherited type; the constructor also sets the inherited field, so both read rope.
	 */
	public final ObjectType type = ObjectType.rope;

	private final int segmentSize = 20;
	private final int segmentThickness = 10;

	public Rope(World world, Body b1, Body b2) {
		// Both bodies' user data must be PhysicalObject instances, or the casts below throw.
		super.type = ObjectType.rope;
		// set boxes to be attached by rope
		((PhysicalObject) b1.getUserData()).attached_by_rope = true;
		((PhysicalObject) b2.getUserData()).attached_by_rope = true;

		segments = new ArrayList<RopeSegment>();

		float startX = Util.toPixels(b1.getPosition().x);
		float startY = Util.toPixels(b1.getPosition().y);

		float endX = Util.toPixels(b2.getPosition().x);
		float endY = Util.toPixels(b2.getPosition().y);

		double dist = Math.sqrt(Math.pow((double) endX - startX, 2) + Math.pow((double) endY - startY, 2));
		// A 100 px gap with 20 px segments gives 5, and the loop from 1 then creates 4 segments; a
		// zero gap creates none and joins the two bodies directly.
		int bricks_needed = (int) Math.ceil(dist / segmentSize);

		// Float division: a vertical rope gives ±Infinity, which atan maps to ±PI/2.
		double m = (endY - startY) / (endX - startX);
		float steigung = (float) Math.atan(m);
		// atan only covers -PI/2..PI/2, so adding PI points the increments leftward when the end
		// lies left of the start.
		if (endX < startX) {
			steigung += Math.PI;
		}
		float yInc = (float) (Math.sin(steigung) * segmentSize);
		float xInc = (float) (Math.cos(steigung) * segmentSize);

		float CurrentX = startX;
		float CurrentY = startY;
		Body last = b1;
		int overLap = 0;
		// Segment i is centred i segment lengths from the start body along the line.
		for (int i = 1; i < bricks_needed; i++) {
			CurrentX = startX + xInc * i;
			CurrentY = startY + yInc * i;
			RopeSegment seg = new RopeSegment(world, Assets.rope_texture, CurrentX - overLap, CurrentY, segmentSize,
					segmentThickness);

			seg.rotate(steigung);
			segments.add(seg);
			
			RevoluteJointDef def = new RevoluteJointDef();
			def.collideConnected = false;
			// Each joint sits halfway between the previous centre and this one; for i = 1 that is
			// half a segment from the start body.
			def.initialize(last, seg.body, new Vector2(Util.toMeters(startX + xInc * (i - 1) + (xInc / 2f) - overLap), Util.toMeters(startY + yInc * (i - 1) + (yInc / 2f))));
			world.createJoint(def);

			last = seg.body;
		}

		// Attach last brick
		RevoluteJointDef def = new RevoluteJointDef();
		// The last joint is anchored at the end body's centre, and the two bodies it joins may
		// still collide.
		def.collideConnected = true;
		def.initialize(last, b2, b2.getPosition());
		world.createJoint(def);
	}

	public void draw(SpriteBatch batch) {
		Iterator<RopeSegment> i = segments.iterator();
		while (i.hasNext()) {
			i.next().draw(batch);
		}
	}

	public void step() {
		Iterator<RopeSegment> i = segments.iterator();
		while (i.hasNext()) {
			i.next().step();
		}
	}

	public void dispose() {
		Iterator<RopeSegment> i = segments.iterator();
		while (i.hasNext()) {
			RopeSegment tmp = i.next();
			// Removing each entry before destroying it leaves the list empty, so later step and
			// draw calls do nothing.
			i.remove();
			tmp.dispose();
		}
	}
}
