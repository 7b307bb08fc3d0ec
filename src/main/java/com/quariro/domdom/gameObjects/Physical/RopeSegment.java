/*
 * Single rope link: a dynamic Box2D body with a sprite that follows it. The constructor creates
 * the body and fixture and stores itself as the body's user data; step syncs the sprite to the
 * body and pushes it upward, draw renders the sprite, and dispose destroys the body.
 */
package com.quariro.domdom.gameObjects.Physical;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Util;

public class RopeSegment extends PhysicalObject {

	public Body body;
	private World world;
	private Sprite sprite;

	public RopeSegment(World world, Texture t, float xPos, float yPos,int BoxWidth, int BoxHeight) {
		type = ObjectType.rope_segment;
		this.world = world;

		// The sprite is 4 px wider and 2 px shorter than the physics box: 20x10 gives a 24x8
		// sprite over a 20x10 fixture.
		sprite = new Sprite(t, 0, 0, BoxWidth + 4, BoxHeight - 2);

		sprite.setPosition(xPos, yPos);
		sprite.setOrigin((BoxWidth + 4) / 2f, (BoxHeight - 2) / 2f);

		BodyDef bodydef = new BodyDef();
		bodydef.type = BodyDef.BodyType.DynamicBody;
		bodydef.linearDamping = 0.0f;
		bodydef.angularDamping = 0.01f;
		// The body starts at the given lower-left position; step then centres the sprite on it.
		bodydef.position.set(Util.toMeters(sprite.getX()), Util.toMeters(sprite.getY()));
		body = world.createBody(bodydef);

		PolygonShape box = new PolygonShape();
		box.setAsBox(Util.toMeters(BoxWidth / 2f), Util.toMeters(BoxHeight / 2f));

		FixtureDef fixturedef = new FixtureDef();
		fixturedef.shape = box;
		fixturedef.density = 15f;
		fixturedef.friction = 0.5f;
		fixturedef.restitution = 0.01f;
		short collidAgain = 2;
		fixturedef.filter.categoryBits = collidAgain;
		// Category 2 with mask 1: segments collide only with category-1 fixtures, not with each
		// other or with boxes.
		fixturedef.filter.maskBits = 1;
		body.createFixture(fixturedef);
		box.dispose();
		MassData mass = body.getMassData();
		// Scaling the rotational inertia by 80 makes each segment 80 times harder to spin than its
		// shape alone gives.
		mass.I *= 80f;
		body.setMassData(mass);

		body.setUserData(this);
	}

	public void rotate(float rad) {
		// Keeps the position and sets only the angle, in radians.
		this.body.setTransform(body.getPosition(), rad);
	}

	public void step() {
		Vector2 pos = this.body.getPosition();
		this.sprite.setPosition(Util.toPixels(pos.x) - this.sprite.getWidth() / 2,
				Util.toPixels(pos.y) - this.sprite.getHeight() / 2);
		sprite.setRotation((float) Math.toDegrees(this.body.getAngle()));

		// Applies a constant upward force of 2.8 at the body centre each step, waking the body.
		body.applyForce(new Vector2(0, 2.8f), body.getPosition(), true);
	}

	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}

	public void dispose() {
		// Box2D also destroys the joints attached to this body.
		this.world.destroyBody(body);
	}

}
