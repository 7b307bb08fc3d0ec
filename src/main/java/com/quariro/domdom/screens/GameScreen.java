/*
 * Runs the play screen. It owns and steps the Engine (published as Game.engine) and lays out three
 * HUD groups that slide in on every show: lost-box markers with a back button, box/pillar/rope
 * tool buttons, and height/record texts. Tool buttons set engine.state to create and pick
 * next_object; touchDown then builds a box or pillar at the touch point. A rope is drawn in steps:
 * startLine stores the first body and shows a white guide, step stretches the guide to the pointer
 * each frame, createRope joins two distinct bodies, and touchUp clears it. The camera scrolls by
 * finger drag with inertia, and by edge-hovering while the engine is in drag state. The static
 * cam_diff records the camera's vertical offset from the default centre.
 */
package com.quariro.domdom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.quariro.domdom.Assets;
import com.quariro.domdom.Engine;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Setting;
import com.quariro.domdom.Util;
import com.quariro.domdom.animations.Animation;
import com.quariro.domdom.animations.MoveBy;
import com.quariro.domdom.animations.SquareRoot;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screenElements.AnimatedText;
import com.quariro.domdom.screenElements.Group;
import com.quariro.domdom.screenElements.OnScreenPicture;
import com.quariro.domdom.screenElements.Picture;
import com.quariro.domdom.screenElements.PictureButton;

import java.util.ArrayList;
import java.util.Iterator;

public class GameScreen extends Screen
{
    /**
     * True while the rope guide is visible; step() calls endLine only while it is set.
     */
    private boolean lineStarted;
    /**
     * Guide height in pixels; the guide's sprite origin (0, 10) is half of this, so it pivots
     * about the middle of its start edge.
     */
    private final float ropeGuidThickness;

    /**
     * While the engine is in drag state, a pointer within this many pixels of the top or bottom
     * edge scrolls the camera.
     */
    private int height_margin_for_dragging_camera;
    Engine engine;

    private Picture whiteLine;

    /**
     * Bodies at the two ends of the rope being drawn; touchUp and reset clear them.
     */
    Body ropeAnc1;
    Body ropeAnc2;
    public OrthographicCamera cam;
    /**
     * Last touch y flipped to bottom-up (height - y); touchDragged measures each drag step from
     * it.
     */
    private float touchY;
    /**
     * Last per-event drag distance; after release, camUpdate lets it decay to give scrolling
     * inertia.
     */
    private float camDelta;
    /**
     * Camera centre y minus half the screen height; it starts at -200, matching the initial camera
     * placement.
     */
    public static float cam_diff = 0;

    /**
     * Three faint (alpha 0.2) markers; showLostBox reveals one per lost box.
     */
    private ArrayList<OnScreenPicture> lost_boxes;
    private PictureButton box_button;
    private PictureButton pillar_button;
    private PictureButton rope_button;
    private PictureButton back_button;

    private AnimatedText max_height_text;
    private AnimatedText current_height_text;
    private AnimatedText record_text;

    public GameScreen() {
        lineStarted = false;
        ropeGuidThickness = 20;
        height_margin_for_dragging_camera = 70;

        type = Game.GAME_SCREEN.game;
        Assets.music_jungle1.setLooping(true);

        // Built before this screen registers itself in mult; the screen's own handlers come next,
        // then the buttons'.
        engine = new Engine(mult);
        Game.engine = engine;
        mult.addProcessor(this);

        // The viewport matches the screen and is centred horizontally, 200 below the screen
        // centre. With a 480-high screen cameraY = 40, hence cam_diff = -200.
        cam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        float cameraX = Gdx.graphics.getWidth() / 2;
        float cameraY = Gdx.graphics.getHeight() / 2 - 200;
        cam_diff = -200;
        cam.position.set(cameraX, cameraY, 0);

        lost_boxes = new ArrayList<OnScreenPicture>();
        // Markers start at x -90, stacked 40 apart from 96 below the top, off the left edge until
        // move_left slides the group in.
        final OnScreenPicture lostbox1 = new OnScreenPicture(-90, Gdx.graphics.getHeight() - 96, Assets.lostBoxTexture,
                Assets.lostBoxTexture.getWidth(), Assets.lostBoxTexture.getHeight());
        lost_boxes.add(lostbox1);
        lostbox1.setAlpha(0.2f);

        final OnScreenPicture lostbox2 = new OnScreenPicture(-90, Gdx.graphics.getHeight() - (96 + 40), Assets.lostBoxTexture, Assets.lostBoxTexture.getWidth(), Assets.lostBoxTexture.getHeight());
        lost_boxes.add(lostbox2);
        lostbox2.setAlpha(0.2f);

        final OnScreenPicture lostbox3 = new OnScreenPicture(-90, Gdx.graphics.getHeight() - (96 + 80), Assets.lostBoxTexture, Assets.lostBoxTexture.getWidth(), Assets.lostBoxTexture.getHeight());
        lost_boxes.add(lostbox3);
        lostbox3.setAlpha(0.2f);

        back_button = new PictureButton(ObjectType.nothing, -100, Gdx.graphics.getHeight() - 64, Assets.back_buttonTexture, 64, 64) {
            @Override
            public boolean downLogic(int x, int y) {
                Game.game.changeScreen(Game.GAME_SCREEN.pause);
                Assets.sound_button2.play();
                return true;
            }
        };
        mult.addProcessor(back_button);

        Group g3 = new Group(4);
        g3.add(lostbox1);
        g3.add(lostbox2);
        g3.add(lostbox3);
        g3.add(back_button);
        addElement(g3);

        // Shifts g3 100 to the right: the markers end at x 10 and the back button at x 0.
        move_left = new MoveBy(g3, new Vector2(100, 0), new SquareRoot());
        move_left.speed = 5;

        // The tool buttons start 100 past the right edge and are stacked 64 apart; move_right
        // pulls them back 100 to x = width - 64.
        box_button = new PictureButton(ObjectType.box, Gdx.graphics.getWidth() - 64 + 100, Gdx.graphics.getHeight() - 64, Assets.cornerBoxTexture, 64, 64) {
            @Override
            public boolean downLogic(int x, int y) {
                // Tapping the already-selected tool clears next_object but leaves state at create;
                // any other case selects box and shows its selected texture.
                if (Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object == ObjectType.box) {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.nothing;
                    playButtonSound();
                    resetTexture();
                } else {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.box;
                    setTexture(Assets.cornerBoxSelectedTexture);
                    playButtonSound();
                }
                return true;
            }
        };

        pillar_button = new PictureButton(ObjectType.pillar, Gdx.graphics.getWidth() - 64 + 100, Gdx.graphics.getHeight() - (64 + 64), Assets.cornerPillarTexture, 64, 64) {
            @Override
            public boolean downLogic(int x, int y) {
                if (Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object == ObjectType.pillar) {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.nothing;
                    playButtonSound();
                    resetTexture();
                } else {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.pillar;
                    this.sprite.setTexture(Assets.cornerPillarSelectedTexture);
                    playButtonSound();
                }
                return true;
            }
        };

        rope_button = new PictureButton(ObjectType.rope, Gdx.graphics.getWidth() - 64 + 100, Gdx.graphics.getHeight() - (64 + 64 + 64), Assets.cornerRopeTexture, 64, 64) {
            @Override
            public boolean downLogic(int x, int y) {
                // Unlike the box and pillar toggles, this check ignores the engine state and looks
                // only at next_object.
                if (Game.engine.next_object == ObjectType.rope) {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.nothing;
                    resetTexture();
                    playButtonSound();
                } else {
                    Game.engine.state = Engine.ENGINE_STATE.create;
                    Game.engine.next_object = ObjectType.rope;
                    this.sprite.setTexture(Assets.cornerRopeSelectedTexture);
                    playButtonSound();
                }
                return true;
            }
        };

        Group g1 = new Group(3);
        g1.add(box_button);
        g1.add(pillar_button);
        g1.add(rope_button);
        addElement(g1);

        move_right = new MoveBy(g1, new Vector2(-100, 0), new SquareRoot());
        move_right.speed = 5;

        mult.addProcessor(box_button);
        mult.addProcessor(pillar_button);
        mult.addProcessor(rope_button);

        // Starts 0x0 and stays invisible until endLine gives it a length and thickness.
        whiteLine = new Picture(0, 0, Assets.white_texture, 0, 0);
        whiteLine.sprite.setOrigin(0, 10);
        addElement(whiteLine);

        // Placed 100 above its final spot, because move_up shifts g2 down 100. On a 480-high
        // screen the text starts at 510 and ends at 410.
        max_height_text = new AnimatedText("max height: ", Assets.font_papyrus, Gdx.graphics.getWidth() / 2 - 110, Gdx.graphics.getHeight() - 70 + 100, true);
        max_height_text.postfix = " m";
        record_text = new AnimatedText("record: ", Assets.font_record, Gdx.graphics.getWidth() / 2 - 110, Gdx.graphics.getHeight() - 90 + 100, true);
        record_text.postfix = " m";
        // Read once here and again in reset(), so a newly saved record shows up after a restart.
        record_text.setValue(Setting.MAX_RECORD);


        Group g2 = new Group(2);
        g2.add(max_height_text);
        g2.add(record_text);
        addElement(g2);

        move_up = new MoveBy(g2, new Vector2(0, -100), new SquareRoot());
        move_up.speed = 5;

        current_height_text = new AnimatedText("", Assets.font_currentHeight, Gdx.graphics.getWidth() / 2, 0, false);
        current_height_text.setAlpha(0.8f);
        current_height_text.postfix = " m";
        addElement(current_height_text);
    }

    @Override
    public void show() {
        super.show();
        // The three slide animations are reset and replayed so the HUD slides in on every visit,
        // not just the first.
        move_up.reset();
        move_right.reset();
        move_left.reset();

        Assets.music_jungle1.play();

        play(move_up);
        play(move_right);
        play(move_left);
    }

    /**
     * b picks a marker modulo 3, so b = 3 reveals lost_boxes[0]. Sound and splash play only while
     * b <= 3, and the switch plays one of two sounds for rand results 0 and 1.
     */
    public void showLostBox(int b) {
        lost_boxes.get(b % 3).show();
        if (b <= 3) {
            switch (Util.rand(2)) {
                case (0):
                    Assets.sound_box_lost1.play();
                    break;
                case (1):
                    Assets.sound_box_lost2.play();
                    break;
            }

            Game.effectsScreen.splash.start();
        }
    }

    /**
     * Always displays Game.engine.max_height.
     */
    public void setMaxHeightValue(float max) {
        max_height_text.setValue(Game.engine.max_height);
    }

    /**
     * Always displays Game.engine.current_height.
     */
    public void setCurrentHeightValue(float current) {
        current_height_text.setValue(Game.engine.current_height);
    }

    @Override
    public void step() {
        super.step();

        // The engine advances even while this screen is hidden; the rope guide and marker updates
        // below run only while it is visible.
        engine.step();

        if (!hidden) {
            if (lineStarted) {
                int x = Gdx.input.getX();
                // Converts the pointer's screen y to world y so the guide end follows the finger
                // in world space.
                int y = (int) Util.screen_y_to_world_y(Gdx.input.getY());
                endLine(x, y);
            }

            Iterator<OnScreenPicture> it_boxes = lost_boxes.iterator();
            while (it_boxes.hasNext()) {
                it_boxes.next().step();
            }

        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        // The camera is moved after the screen's elements have been drawn for this frame.
        camUpdate();
    }

    private void camUpdate() {
        if (Game.engine.state == Engine.ENGINE_STATE.drage) {
            // Input y counts from the top, so a small y means the pointer is near the top edge.
            // The camera then rises 200 units per second, e.g. 3.2 per frame at dt 0.016.
            if (Gdx.input.getY() < height_margin_for_dragging_camera) {
                cam.translate(0, Gdx.graphics.getDeltaTime() * 200, 0);
                cam_diff = cam.position.y - Gdx.graphics.getHeight() / 2;
            } else if (Gdx.input.getY() > Gdx.graphics.getHeight() - height_margin_for_dragging_camera) {
                // Downward edge-scroll stops once the camera is back at its starting height
                // (height/2 - 200).
                if (cam.position.y > Gdx.graphics.getHeight() / 2 - 200) { //restrict camera to 200 units below the origin
                    cam.translate(0, -200 * Gdx.graphics.getDeltaTime(), 0);
                }
                cam_diff = cam.position.y - Gdx.graphics.getHeight() / 2;
            }
        }

        // After release, a remaining drag speed above 1 shrinks toward zero by 50*dt per frame.
        // With camDelta 10 and dt 0.02 it becomes 9, and the camera moves -9.
        if (!Gdx.input.isTouched() && Math.abs(camDelta) > 1) { // inertia
            if (camDelta > 0) {
                camDelta = camDelta - Gdx.graphics.getDeltaTime() * 50;
            } else {
                camDelta = camDelta + Gdx.graphics.getDeltaTime() * 50;
            }

            // Blocks downward inertia once the camera centre is below y 200; upward motion is
            // still allowed.
            if (!(cam.position.y < 200 && camDelta > 0)) { //stop scrolling down below y = 200
                cam.translate(0, -camDelta, 0);
                cam_diff = cam.position.y - Gdx.graphics.getHeight() / 2;
            }
        }
    }


    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // Releasing while the rope tool is selected throws away any half-drawn guide and both
        // anchors; returning false lets other processors see the release.
        if (Game.engine.state == Engine.ENGINE_STATE.create) {
            if (Game.engine.next_object == ObjectType.rope) {
                hideLine();
                ropeAnc1 = null;
                ropeAnc2 = null;
            }
        }
        return false;
    }


    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        float worldY = Util.screen_y_to_world_y(y);
        // Saved before any other checks so a later drag measures from this touch point.
        touchY = Math.abs(y - Gdx.graphics.getHeight());

        // Objects are made only with a tool selected and when the world-space touch misses all
        // four HUD buttons, so tapping a button never also spawns an object.
        if (Game.engine.state == Engine.ENGINE_STATE.create && Game.engine.next_object != ObjectType.nothing) {
            if (!box_button.sprite.getBoundingRectangle().contains(x, worldY) &&
                    !pillar_button.sprite.getBoundingRectangle().contains(x, worldY) &&
                    !back_button.sprite.getBoundingRectangle().contains(x, worldY) &&
                    !rope_button.sprite.getBoundingRectangle().contains(x, worldY)) {

                if (Game.engine.next_object == ObjectType.box) {
                    // The new box receives the touch as pointer 1 with the raw screen coordinates;
                    // returning true consumes the event.
                    Box b = engine.createBox(x, worldY);
                    b.touchDown(x, y, 1, 0);
                    switch (Util.rand(2)) {
                        case (0):
                            Assets.sound_object_created1.play();
                            break;
                        case (1):
                            Assets.sound_object_created2.play();
                            break;
                    }
                    return true;
                } else if (Game.engine.next_object == ObjectType.pillar) {
                    Box b = engine.createPillar(x, worldY);
                    b.touchDown(x, y, 1, 0);
                    switch (Util.rand(2)) {
                        case (0):
                            Assets.sound_object_created1.play();
                            break;
                        case (1):
                            Assets.sound_object_created2.play();
                            break;
                    }
                    return true;
                } else if (Game.engine.next_object == ObjectType.rope) {
                    // rope creation handle with end points
                    Assets.sound_error.play();
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (Game.engine.next_object == ObjectType.nothing) {
            // Scrolls only with no tool selected, with the engine not in drag state, and with no
            // second finger down.
            if (Game.engine.state != Engine.ENGINE_STATE.drage && !Gdx.input.isTouched(1)) {
                float yInvert = Math.abs(y - Gdx.graphics.getHeight());
                // Flipped current y minus the previous one. Going from 300 to 320 gives camDelta
                // 20, and the camera moves -20 so the view follows the finger.
                camDelta = yInvert - touchY;

                if (!(cam.position.y < 200 && camDelta > 0)) { //stop scrolling down below y = 200
                    cam.translate(0, -camDelta, 0);
                }

                cam_diff = cam.position.y - Gdx.graphics.getHeight() / 2;

                // Storing the new y makes each event's delta incremental rather than relative to
                // the first touch.
                touchY = yInvert;
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int button) {
        if (button == Keys.BACK) {
            Assets.sound_button2.play();
            Game.game.changeScreen(Game.GAME_SCREEN.pause);
            return true;
        }
        return false;
    }

    /**
     * Sets the guide's start point and first anchor; the guide then tracks the pointer each step
     * until touchUp hides it.
     */
    public void startLine(float x1, float y1, Body b1) {
        whiteLine.sprite.setPosition(x1, y1);
        ropeAnc1 = b1;
        showLine();
    }

    public void endLine(float x2, float y2) {
        if (lineStarted) {
            // The guide's length is the straight distance from its start to (x2, y2).
            float width = (float) Math.sqrt(Math.pow((double) x2 - whiteLine.sprite.getX(), 2) + Math.pow((double) y2 - whiteLine.sprite.getY(), 2));
            whiteLine.sprite.setBounds(whiteLine.sprite.getX(), whiteLine.sprite.getY(), width, ropeGuidThickness);
            whiteLine.sprite.setColor(1, 1, 1, 0.5f);

            // atan covers only -90 to 90 degrees, so a PI turn is added when the end lies left of
            // the start. Start (0,0) to end (-3,4) gives width 5 and -53.13 + 180 = 126.87
            // degrees. If x2 equals the start x, the float division gives an infinite slope and a
            // 90 or -90 degree angle.
            double m = (y2 - whiteLine.sprite.getY()) / (x2 - whiteLine.sprite.getX());
            float angrad = (float) Math.atan(m);
            if (x2 < whiteLine.sprite.getX()) angrad += Math.PI;
            whiteLine.sprite.setRotation((float) Math.toDegrees(angrad));
        }
    }

    public void createRope(Body b2) {
        ropeAnc2 = b2;

        // A rope is made only when both anchors are set and differ, so ending on the starting body
        // creates nothing. The anchors are kept here and cleared by touchUp.
        if (ropeAnc1 != null && ropeAnc2 != null && ropeAnc1 != ropeAnc2) {
            engine.createRope(ropeAnc1, ropeAnc2);
            switch (Util.rand(4)) {
                case (0):
                    Assets.sound_rope1.play();
                    break;
                case (1):
                    Assets.sound_rope2.play();
                    break;
                case (2):
                    Assets.sound_rope3.play();
                    break;
                case (3):
                    Assets.sound_rope4.play();
                    break;
            }
        }
    }

    private void playButtonSound() {
        // Plays one of three tick sounds for rand results 0 to 2.
        switch (Util.rand(3)) {
            case (0):
                Assets.sound_tick1.play();
                break;
            case (1):
                Assets.sound_tick2.play();
                break;
            case (2):
                Assets.sound_tick3.play();
                break;
        }
    }

    /**
     * The guide's alpha and lineStarted always change together, so step never stretches an
     * invisible guide.
     */
    private void hideLine() {
        whiteLine.setAlpha(0);
        lineStarted = false;
    }

    private void showLine() {
        whiteLine.setAlpha(1);
        lineStarted = true;
    }

    @Override
    public void reset() {
        resetCamera();

        Iterator<OnScreenPicture> it = lost_boxes.iterator();
        while (it.hasNext()) {
            // Markers return to their faint 0.2 alpha so a new game starts with none shown as
            // lost.
            it.next().setAlpha(0.2f);
        }

        record_text.setValue(Setting.MAX_RECORD);
        box_button.resetTexture();
        pillar_button.resetTexture();
        rope_button.resetTexture();

        current_height_text.reset();
        max_height_text.reset();

        // Clears any half-drawn rope guide and its first anchor, so step stops updating it.
        hideLine();
        ropeAnc1 = null;
    }

    public void resetCamera() {
        // Puts the camera back at its starting height and keeps its x; cam_diff becomes -200
        // again.
        int cameraY = Gdx.graphics.getHeight() / 2 - 200;
        cam.position.set(cam.position.x, cameraY, 0);
        cam_diff = cameraY - Gdx.graphics.getHeight() / 2;
    }

    /**
     * Slide-in animations for the top texts, right tool buttons and left markers, built in the
     * constructor and replayed by show().
     */
    Animation move_up;
    Animation move_right;
    Animation move_left;
}
