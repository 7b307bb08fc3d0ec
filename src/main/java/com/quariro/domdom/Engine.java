/*
 * Runs the Box2D world of the stacking game. The constructor builds the world, attaches the
 * contact listener, adds a static ground and starts with a default Stage. The create methods add
 * boxes, pillars and ropes and count them. step advances the stage and, while the game screen is
 * shown, the physics, the objects, the removal of fallen boxes and the height tracking; draw
 * paints the layers back to front. reset and dispose remove every box and rope.
 */
package com.quariro.domdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.gameObjects.Physical.PhysicalObject;
import com.quariro.domdom.gameObjects.Physical.Rope;
import com.quariro.domdom.stages.Stage;
import com.quariro.domdom.stages.Stage1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class Engine {
    public enum ENGINE_STATE {
        create,
        drage
    }

    /**
     * While state is drage, step does not update current_height or max_height.
     */
    public ENGINE_STATE state = ENGINE_STATE.create;
    public ObjectType next_object = ObjectType.nothing;
    /**
     * Heights come from body positions, so they are in world units, not pixels.
     */
    public float max_height = 0;
    public float current_height;
    /**
     * Seconds added from frame deltas, and only while the game screen is current.
     */
    public float time;
    public int used_boxes;
    public int used_pillars;
    public int used_ropes;


    /**
     * Counts boxes removed for falling too low; step switches to game over once it exceeds 2,
     * checked before that frame's removals, so the screen changes on the frame after the third
     * loss.
     */
    private int lost_box = 0;
    /**
     * Compared against Box.getY(), so it uses the same units as getY.
     */
    private float dispose_height = -400;
    private int velocityIterations = 10;
    private int positionIterations = 10;


    /**
     * Holds both boxes and pillars, since createPillar also builds a Box.
     */
    private ArrayList<Box> boxes = new ArrayList<>();
    private ArrayList<Rope> ropes = new ArrayList<>();
    private World world;
    WorldContactListener listener;
    InputMultiplexer mult;

    private Stage stage;

    /**
     * m is the multiplexer that each new box is registered with as an input processor.
     */
    public Engine(InputMultiplexer m) {
        Vector2 gravity = new Vector2(0, -9.8f);
        boolean doSleep = true;


        world = new World(gravity, doSleep);
        listener = new WorldContactListener();
        world.setContactListener(listener);
        mult = m;
        createGround();
        stage = new Stage(world);
    }

    /**
     * The ground centre sits at y = -1 and its half-height is 1, so its top surface lies at y = 0;
     * a half-width of half the screen makes it exactly screen wide.
     */
    private void createGround() {
        // First we create a body definition
        BodyDef groundBodyDef = new BodyDef();
        // Set its world position
        groundBodyDef.position.set(Util.toMeters(Gdx.graphics.getWidth() / 2.0f), -1);
        // Create a body from the defintion and add it to the world
        Body groundBody = world.createBody(groundBodyDef);
        // Create a polygon shape
        PolygonShape groundBox = new PolygonShape();
        // Set the polygon shape as a box as wide as the screen and 2 meters high (half-extents given)
        groundBox.setAsBox(Util.toMeters(Gdx.graphics.getWidth() / 2.0f), 1.0f);
        // Create a fixture from our polygon shape and add it to our ground body
        groundBody.createFixture(groundBox, 0.0f);
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        groundBox.dispose();
        // Tags the ground body through its user data so code reading that data can tell the ground
        // from other objects.
        PhysicalObject phyground = new PhysicalObject();
        phyground.type = ObjectType.ground;
        groundBody.setUserData(phyground);
    }

    /**
     * Only id 1 is handled; any other id keeps the current stage. The old stage is disposed before
     * it is replaced.
     */
    public void selectStage(int id) {
        switch (id) {
            case 1:
                stage.dispose();
                stage = new Stage1(world);
                break;
        }
    }

    public Box createBox(float xPos, float yPos) {
        Box b = new Box(ObjectType.box, world, Assets.boxTexture, xPos, yPos, 64, 64);
        // Removing and re-adding gameScreen moves it to the end of the multiplexer, so each new
        // box gets input events before the game screen does.
        mult.addProcessor(b);
        mult.removeProcessor(Game.gameScreen);
        mult.addProcessor(Game.gameScreen);
        boxes.add(b);
        used_boxes++;
        return b;
    }

    public Box createPillar(float xPos, float yPos) {
        Box b = new Box(ObjectType.pillar, world, Assets.pillarTexture, xPos, yPos, 32, 129);
        mult.addProcessor(b);
        mult.removeProcessor(Game.gameScreen);
        mult.addProcessor(Game.gameScreen);
        boxes.add(b);
        used_pillars++;
        return b;
    }


    public Rope createRope(Body b1, Body b2) {
        Rope r = new Rope(world, b1, b2);
        ropes.add(r);
        used_ropes++;
        return r;
    }

    public void step() {
        stage.step();
        if (Game.current_screen == Game.GAME_SCREEN.game) {

            time += Gdx.graphics.getDeltaTime();

            // Desktop sub-steps the simulation at 1/600 s to cover the frame time: a 0.016 s frame
            // gives ceil(9.6) = 10 steps. Other platforms take one 1/45 s step per frame, whatever
            // the real delta.
            if (Game.isDesktop) {
                // sub-step the simulation in small fixed steps covering the frame time
                double count = Math.ceil(Gdx.graphics.getDeltaTime() / (1 / 600f));
                for (int i = 0; i < count; i++) {
                    world.step((1 / 600f), velocityIterations, positionIterations);
                }
            } else {
                world.step(1 / 45f, velocityIterations, positionIterations);
            }

            world.clearForces();

            if (lost_box > 2) {
                Game.game.changeScreen(Game.GAME_SCREEN.gameover);
            }

            for (Iterator<Rope> itr = ropes.iterator(); itr.hasNext(); ) {
                itr.next().step();
            }


            // Tracks the highest grounded body whose vertical speed is above -0.1, that is, one
            // not falling noticeably; it starts at 0, so the result is never negative.
            float iterationHeight = 0;
            for (Iterator<Box> it = boxes.iterator(); it.hasNext(); ) {
                Box tmp = it.next();
                tmp.step();
                if (tmp.getY() < dispose_height) {
                    tmp.dispose(mult);
                    it.remove();
                    // Receives the count before it is incremented, so the first lost box passes 0.
                    Game.gameScreen.showLostBox(lost_box);
                    ++lost_box;
                }
                if (tmp.grounded) {
                    if (tmp.body.getLinearVelocity().y > -.1f) {
                        if (tmp.body.getPosition().y > iterationHeight) {
                            iterationHeight = tmp.body.getPosition().y;
                        }
                    }
                }
            }
            // This local variable shadows the time field within the rest of step.
            Calendar time = Calendar.getInstance();
            // Heights are only measured when not dragging and more than 2000 ms after the
            // listener's last impact, so they are taken from a stack that has settled.
            if (state != ENGINE_STATE.drage && (time.getTimeInMillis() - listener.lastImpactTime) > 2000) {
                float old_current = current_height;
                this.current_height = iterationHeight;
                // current_height is always stored, but the display is only refreshed when it moved
                // by more than 0.1.
                if (Math.abs(old_current - this.current_height) > 0.1f)
                    Game.gameScreen.setCurrentHeightValue(this.current_height);
                if (this.current_height > max_height) {
                    max_height = this.current_height;
                    Game.gameScreen.setMaxHeightValue(max_height);
                }
            }

        }
    }

    /**
     * Layer order matters: boxes first, ropes over them, then the platform and foreground over all
     * objects.
     */
    public void draw(SpriteBatch batch) {
        stage.drawBackground(batch);
        for (Iterator<Box> it2 = boxes.iterator(); it2.hasNext(); ) {
            it2.next().draw(batch);
        }
        for (Iterator<Rope> itr = ropes.iterator(); itr.hasNext(); ) {
            itr.next().draw(batch);
        }
        stage.drawPlateform(batch);
        stage.drawForeground(batch);
    }


    /**
     * Clears the objects through dispose, then resets the counters, state and next_object.
     */
    public void reset() {
        dispose();
        state = ENGINE_STATE.create;
        lost_box = 0;
        max_height = 0;
        next_object = ObjectType.nothing;
        time = 0;
        used_boxes = 0;
        used_pillars = 0;
        used_ropes = 0;
    }

    public void dispose() {
        // Each element is removed from the list before it is disposed, so the list ends empty;
        // boxes also receive the multiplexer they were registered with.
        for (Iterator<Box> it = boxes.iterator(); it.hasNext(); ) {
            Box tmp = it.next();
            it.remove();
            tmp.dispose(mult);
        }
        for (Iterator<Rope> itr = ropes.iterator(); itr.hasNext(); ) {
            Rope tmp = itr.next();
            itr.remove();
            tmp.dispose();
        }
    }
}
