/*
 * Couples a draggable Box2D body with a sprite and handles touch, key and rope-creation input for
 * it. The constructor builds the body and fixture; step, run each frame, copies body position and
 * angle to the sprite, moves the body with the finger while touched, and ends the drag once the
 * screen is released. touchDown starts a drag, a rotation or a rope line depending on
 * Game.engine.state and next_object, and touchUp finishes a rope. The shared engine state becomes
 * drage on a grab and returns to create on release, so no second box can be grabbed mid-drag.
 */
package com.quariro.domdom.gameObjects.Physical;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Engine;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Util;

public class Box extends PhysicalObject {
	
	private World world;
	public Sprite sprite;
	public Body body;
	public boolean touched;
	
	
	/**
	 * Target angles in radians, PI and PI/2; rotate alternates next_angel_index between them.
	 */
	private float[] angels = {(float) Math.PI, (float) (Math.PI / 2)};
	private int next_angel_index = 0;
	private boolean rotating = false;
	private float current_angel;
	private boolean rotate_direction;
	private boolean show_under_finger = true;
	/**
	 * Pixel gap kept between the finger and the box in under-finger mode.
	 */
	final int under_finger_space = 90;
	/**
	 * Grab offset in meters from the body position to the touch point, zeroed when the second
	 * pointer grabs.
	 */
	private float deltaX;
	private float deltaY;

	public Box(ObjectType t, World world, Texture boxTexture, float xPos, float yPos, int boxWidth, int boxHeight){
		type = t;
		touched = false;
		this.world = world;
		
		sprite = new Sprite(boxTexture, 0, 0, boxWidth, boxHeight);
		
		sprite.setPosition(xPos, yPos);
		sprite.setOrigin(boxWidth / 2f, boxHeight / 2f);
		
		BodyDef bodydef = new BodyDef();
		bodydef.type = BodyDef.BodyType.DynamicBody;
		// The body starts at the sprite's lower-left corner in meters; from the first step on, the
		// body position is treated as the sprite's centre.
		bodydef.position.set(Util.toMeters(sprite.getX()), Util.toMeters(sprite.getY()));
		bodydef.linearDamping = 0.0f;
		bodydef.angularDamping = 0.01f;
		
		
		this.body = world.createBody(bodydef);
		 
		PolygonShape box = new PolygonShape();
		// Half-extents are one pixel short of half the sprite, so a 64 px box gets a 62 px
		// fixture.
		box.setAsBox(Util.toMeters((boxWidth - 2) / 2f), Util.toMeters((boxHeight - 2) / 2f));
		 
		FixtureDef fixturedef = new FixtureDef();
		fixturedef.shape = box;
		fixturedef.density = 5f;
		fixturedef.friction = 0.4f;
		fixturedef.restitution = 0.05f;
		short collidAgain = 2;
		// Category 2 with mask 3 (bits 1 and 2): boxes collide with each other and with category-1
		// fixtures, but not with rope segments, whose mask 1 rejects category 2.
		fixturedef.filter.categoryBits = collidAgain;
		fixturedef.filter.maskBits = 3;
		
		this.body.createFixture(fixturedef);
		box.dispose();
		
		this.body.setUserData(this);	
		
		// When Util.rand(2) returns 1 the box starts turned by PI.
		if(Util.rand(2) == 1) {
			this.body.setTransform(body.getPosition(), (float) Math.PI);
		}
	}
	
	public void step() {
		Vector2 pos = this.body.getPosition();
		this.sprite.setPosition(Util.toPixels(pos.x) - this.sprite.getWidth() / 2, Util.toPixels(pos.y) - this.sprite.getHeight() / 2);
        sprite.setRotation((float) Math.toDegrees(this.body.getAngle()));
        float y = Util.screen_y_to_world_y(Gdx.input.getY());
        int x = Gdx.input.getX();
        // Rope-attached boxes stay touched but are never moved here.
        if(this.touched && !this.attached_by_rope) {
        	if(this.show_under_finger) {
        		// Places the body under_finger_space pixels below the finger; grounded is cleared
        		// whenever that target height differs from the current one.
        		this.body.setTransform(Util.toMeters(x) - deltaX, Util.toMeters(y - this.under_finger_space) - deltaY, getRotationAngel());
        		if(Util.toMeters(y - this.under_finger_space) - deltaY != pos.y)
        			this.grounded = false;
        	} else {
        		// In grab-offset mode only x follows the finger until it rises more than 90 px
        		// above the grab point, then the box switches to under-finger mode.
        		if(y > Util.toPixels(pos.y + deltaY) + this.under_finger_space) {
        			this.body.setTransform(Util.toMeters(x) - deltaX, Util.toMeters(y - this.under_finger_space) - deltaY, getRotationAngel());
        			this.show_under_finger = true;
        		} else {
        			this.body.setTransform(Util.toMeters(x) - deltaX, pos.y, this.getRotationAngel());
        		}
        	}
        	
        	// Velocity is cleared every frame so the box does not carry drag speed and simply
        	// falls when released.
        	this.body.setLinearVelocity(new Vector2(0f, 0f));
        	this.body.setAngularVelocity(0f);
        	this.body.setAwake(true);
        }
        
        // reset touched, after touch is done
        if(!Gdx.input.isTouched()) {
        	// Moving the point to -1 keeps the rope-hover test below from matching a finger that
        	// is no longer down.
        	y = -1;
        	x = -1;
        	if(this.touched) {
        		this.touched = false;
        		this.rotating = false;
        		this.sprite.setColor(1f, 1f, 1f, 1f);
        		// Releasing a held box returns the engine to create, ending the drag started in
        		// touchDown.
        		Game.engine.state = Engine.ENGINE_STATE.create;
        	} 
        }
        
        
        // dehnen wenn mit rope verbunden
        if(Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object == ObjectType.rope) {
	    	// While a rope is being placed, a finger over this box ends the preview line at the
	    	// box centre and tints the sprite.
	    	if(sprite.getBoundingRectangle().contains(x, y)) {
        		Game.gameScreen.endLine(Util.toPixels(pos.x), Util.toPixels(pos.y));
        		sprite.setColor(100f, 100f, 100f, 1f);
        	} else {
        		sprite.setColor(1f, 1f, 1f, 1f);
        	}
        }
	}
	
	/**
	 * Always returns false, so other processors in the multiplexer still receive the event.
	 */
	public boolean touchUp(int x, int y, int p, int b) {
		if(Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object == ObjectType.rope) {
			int y_world = (int) Util.screen_y_to_world_y(y);
			if(sprite.getBoundingRectangle().contains(x, y_world )) {
        		Game.gameScreen.createRope(this.body);
        	}
		}
		return false;
	}
	
	public boolean touchDown(int x, int y, int p, int b)
    {
        boolean returnValue = false;
        // A second finger down while this box is held rotates it instead of starting a new grab.
        if(touched && Gdx.input.isTouched(1)) { // Rotate
        	this.rotate();
        	returnValue = true;
        } else {
        	int y_world = (int) Util.screen_y_to_world_y(y);
	        // Hit test against the sprite in world y, refused while any box is already being
	        // dragged.
	        if(sprite.getBoundingRectangle().contains(x + 1 , y_world + 1 ) && Game.engine.state != Engine.ENGINE_STATE.drage) {	        	
	            if(Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object == ObjectType.rope) {
	            	Vector2 pos = this.body.getPosition();
	            	Game.gameScreen.startLine(Util.toPixels(pos.x), Util.toPixels(pos.y), this.body);
	            	returnValue = true;
	            } else {
		            this.deltaY = Util.toMeters(y_world) - this.body.getPosition().y;
		            this.deltaX = Util.toMeters(x) - this.body.getPosition().x;
		            // Pointer index 1 grabs by the centre: offsets are zeroed and the box is hung
		            // under the finger.
		            if(p == 1) {
		            	this.show_under_finger = true;
		            	this.deltaX = 0f;
		            	this.deltaY = 0f;
		            } else {
		            	this.show_under_finger = false;
		            }
		            this.touched = true;
		            this.body.setAwake(true);
		            // A rope-attached box is still marked touched, but only plays the error sound
		            // and turns red.
		            if(this.attached_by_rope) {
		            	Assets.sound_error.play();
		        		this.sprite.setColor(Color.RED);
		        	} else {
		        		this.sprite.setColor(1f, 1f, 1f, 0.5f);
		        	}
		            Game.engine.state = Engine.ENGINE_STATE.drage;
		            returnValue = true;
	            }
	        }
        }
        return returnValue;
    }
	
	public void draw(SpriteBatch batch){
		sprite.draw(batch);
	}
	
	public void rotate() {
		Assets.sound_drag.play();
		this.rotating = true;
		// Index toggles 0→1→0, so the first call targets PI/2. From angle 0, 0 < PI/2 gives
		// rotate_direction true, meaning increase.
		this.next_angel_index = (this.next_angel_index + 1) % 2;
		
		
		this.current_angel = this.body.getAngle();
		if(this.current_angel > this.angels[this.next_angel_index]) {
			this.rotate_direction = false;
		} else if(this.current_angel == this.angels[this.next_angel_index]) {
			// Already at the target: recursing toggles to the other angle, which then differs.
			this.rotate();
		} else {
			this.rotate_direction = true;
		}
	}
	
	/**
	 * Advances current_angel by 5 rad per second toward the target and stops once it passes it, so
	 * it may overshoot by one frame; at 60 fps that is about 0.083 rad per frame, roughly 19
	 * frames from PI/2 to PI.
	 */
	public float getRotationAngel() {
		if(this.rotating == false) {
			return this.body.getAngle();
		} else {
			if(rotate_direction == true) {
				if(this.current_angel <= this.angels[this.next_angel_index]) {
					this.current_angel += Gdx.graphics.getDeltaTime() * 5f;
				} else {
					this.rotating = false;
				}
			} else {
				if(this.current_angel >= this.angels[this.next_angel_index]) {
					this.current_angel -= Gdx.graphics.getDeltaTime() * 5f;
				} else {
					this.rotating = false;
				}
			}
			return this.current_angel;
		}
	}
	
	public boolean keyDown(int keycode)
    {
        boolean returnValue = false;
        // The R key rotates only while the box is held.
        if(keycode == Keys.R && this.touched == true)
        {
        	this.rotate();
            returnValue = true;
        }
        return returnValue;
    }
	
	/**
	 * Sprite lower-left corner in pixels, not the body centre.
	 */
	public float getY(){
		return sprite.getY();
	}
	
	public float getX(){
		return sprite.getX();
	}
	

	/**
	 * Destroying the body also removes its fixture; the body must not be used after this call.
	 */
	public void dispose(InputMultiplexer m){
		this.touched = false;
		m.removeProcessor(this);
		this.world.destroyBody(body);
	}

	public ObjectType getType() {
		return this.type;
	}

}
