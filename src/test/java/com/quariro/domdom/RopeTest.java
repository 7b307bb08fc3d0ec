/*
 * Drives the game through the test harness to check the rope tool. Two boxes are placed after
 * picking tool 0, then tool 2 (the rope) is picked and drags start on box a. The first test checks
 * that a drag ending on box b ties both boxes and hides the white guide line again, and that a
 * tied box then refuses to be dragged. The second checks that ending on the same box or on empty
 * space, or starting away from a box, adds no rope.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screenElements.Picture;

import org.junit.Test;

public class RopeTest extends GameHarness {

    private Box a, b;

    /**
     * Boxes sit at the same height, 240 pixels apart, so a drag between them crosses (240, y).
     */
    private void twoBoxesAndTheRopeTool() {
        start();
        enterGame();
        tapTool(0);
        a = placeBox(120, 300);
        b = placeBox(360, 300);
        tapTool(2);
    }

    /**
     * A drag that always starts on box a, used for the cases that must not tie anything.
     */
    private void pullFromATo(int x, int y) {
        grab(a);
        moveTo(x, y);
        release();
    }

    @Test
    public void aRopeFromOneBoxToAnotherTiesThem() {
        twoBoxesAndTheRopeTool();
        Picture guide = field(Game.gameScreen, "whiteLine");

        grab(a);
        assertEquals(Engine.ENGINE_STATE.create, Game.engine.state);
        moveTo(240, 500);
        // Frames are rendered so the guide can show while the finger is still down.
        render(2);
        assertTrue(guide.getAlpha() > 0);
        assertTrue(guide.sprite.getWidth() > 100);
        Rectangle r = b.sprite.getBoundingRectangle();
        moveTo(screenX(r), screenY(r));
        release();

        assertEquals(0, guide.getAlpha(), 0);
        assertEquals(1, Game.engine.used_ropes);
        assertTrue(a.attached_by_rope);
        assertTrue(b.attached_by_rope);
        // Sixty frames let the new rope act on the boxes before the drag check.
        render(60);

        tapTool(2);
        float x = a.body.getPosition().x;
        grab(a);
        moveTo(240, 300);
        render(5);
        // A position within 0.05 of the one before shows that the tied box was not moved by the
        // drag.
        assertEquals(x, a.body.getPosition().x, 0.05f);
        assertEquals(Color.RED, a.sprite.getColor());
        verify(Assets.sound_error).play();
    }

    @Test
    public void aRopeNeedsTwoDifferentBoxes() {
        twoBoxesAndTheRopeTool();
        Rectangle r = a.sprite.getBoundingRectangle();

        // This drag ends 5 pixels inside box a's own rectangle, so start and end are the same box.
        pullFromATo(screenX(r) + 5, screenY(r));
        pullFromATo(240, 100);
        // This drag starts away from any box and ends on b.
        press(240, 100);
        Rectangle to = b.sprite.getBoundingRectangle();
        moveTo(screenX(to), screenY(to));
        release();

        verify(Assets.sound_error).play();
        assertEquals(0, Game.engine.used_ropes);
        assertFalse(a.attached_by_rope);
    }
}
