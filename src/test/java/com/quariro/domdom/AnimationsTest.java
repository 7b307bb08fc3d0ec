/*
 * Checks the animation classes and screen elements on their own, without starting the game: a
 * picture is moved, faded and scaled, and an animated text counts to its values. Each animation is
 * stepped frame by frame, through run or a fixed loop, and the tests compare the end states and
 * how often onFinish fires. The finishes counter is shared by the anonymous subclasses and starts
 * at zero in each test, since JUnit makes a new instance for every test.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.quariro.domdom.animations.Animation;
import com.quariro.domdom.animations.Fade;
import com.quariro.domdom.animations.MoveBy;
import com.quariro.domdom.animations.Quadratic;
import com.quariro.domdom.animations.Scale;
import com.quariro.domdom.animations.SquareRoot;
import com.quariro.domdom.animations.TextIncrement;
import com.quariro.domdom.screenElements.AnimatedText;
import com.quariro.domdom.screenElements.Group;
import com.quariro.domdom.screenElements.Picture;

import org.junit.Before;
import org.junit.Test;

public class AnimationsTest extends GameHarness {

    private Picture picture;
    private int finishes;

    @Before
    public void makePicture() {
        picture = new Picture(0, 0, new Texture(Gdx.files.internal("white.png")), 16, 16);
    }

    /**
     * Steps until the animation reports it has finished, capped at 10000 frames, so an animation
     * that never ends fails on its assertions instead of hanging.
     */
    private static int run(Animation animation) {
        int frames = 0;
        while (!animation.isFinished() && frames < 10000) {
            animation.step();
            frames++;
        }
        return frames;
    }

    @Test
    public void moveByWaitsForItsDelayEndsByItsOffsetAndReplaysFromTheStart() {
        MoveBy move = new MoveBy(picture, new Vector2(100, -50), new SquareRoot());
        move.speed = 5;
        // After 50 steps under this delay, the picture must still be at the origin.
        move.delay = 1;
        for (int i = 0; i < 50; i++) {
            move.step();
        }
        assertEquals(new Vector2(0, 0), picture.getPos());

        run(move);
        assertEquals(100, picture.getPos().x, 1e-3);
        assertEquals(-50, picture.getPos().y, 1e-3);

        // Both rewind and reset must replay to the same end point; a replay that added the offset
        // again would leave the picture at (200, -100).
        move.rewind();
        run(move);
        assertEquals(100, picture.getPos().x, 1e-3);
        assertEquals(-50, picture.getPos().y, 1e-3);

        move.reset();
        run(move);
        assertEquals(100, picture.getPos().x, 1e-3);
        assertEquals(-50, picture.getPos().y, 1e-3);
    }

    @Test
    public void groupMoveShiftsItsMembersByTheChangeOfItsOffset() {
        Group group = new Group();
        group.add(picture);
        // The second move with the same offset changes nothing, because only the change from the
        // last offset is applied: 30,10 twice leaves the picture at 30,10, not 60,20.
        group.move(30, 10);
        group.move(30, 10);
        assertEquals(new Vector2(30, 10), picture.getPos());
    }

    @Test
    public void fadeAndScaleEndOnTheirTargetsAndReportTheirEnd() {
        Fade fade = new Fade(picture, 1, 0, new Quadratic()) {
            @Override
            public void onFinish() {
                finishes++;
            }
        };
        fade.speed = 10;
        Scale scale = new Scale(picture, 10, 1, new Quadratic());
        scale.speed = 7;

        // Both run one after the other on the same picture: the fade ends at alpha 0, the scale
        // ends at 1, and only the fade counts a finish.
        run(fade);
        run(scale);

        assertEquals(0, picture.getAlpha(), 1e-6);
        assertEquals(1, finishes);
        assertEquals(1, picture.getScale(), 1e-6);
    }

    @Test
    public void animatedTextCountsToEachNewValueAndSignalsItsEndOnce() {
        BitmapFont font = new BitmapFont(Gdx.files.internal("fonts/chulk.fnt"), Gdx.files.internal("fonts/chulk.png"), false);
        AnimatedText text = new AnimatedText("Height: ", font, 0, 0, true) {
            @Override
            public void onFinish() {
                finishes++;
            }
        };
        text.postfix = " m";

        // Counting from 0 to 12.34 finishes within 100 steps and fires onFinish once.
        text.setValue(12.34f);
        for (int i = 0; i < 100; i++) {
            text.step();
        }
        assertEquals(12.34f, text.stepValue, 1e-4);
        assertEquals(1, finishes);
        // One more step refreshes the shown string: 12.34 appears with one decimal, between the
        // prefix and the postfix.
        text.step();
        assertEquals("Height: 12.3 m", field(text, "text"));

        // Going down to 2 counts from the current value, so after one step stepValue is still
        // above 12.
        text.setValue(2);
        text.step();
        assertTrue(text.stepValue > 12);
        for (int i = 0; i < 100; i++) {
            text.step();
        }
        assertEquals(2, text.stepValue, 1e-4);
        assertEquals(2, finishes);

        // After a count from 0 to 7 runs, reset puts stepValue back to 2, the text's value before
        // the count.
        TextIncrement count = new TextIncrement(text, 0, 7, new SquareRoot());
        run(count);
        count.reset();
        assertEquals(2, text.stepValue, 0);
    }
}
