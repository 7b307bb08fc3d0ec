/*
 * Checks the tool buttons and the direct handling of boxes. A tool toggles on and off along with
 * its texture, a tap places a box or a board of the right size and counts it, and a held box
 * follows the finger and turns a quarter on a second finger or the R key.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Input.Keys;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screenElements.PictureButton;

import org.junit.Test;

public class PlaceAndDragTest extends GameHarness {

    @Test
    public void toolsToggleAndATapCreatesABoxOrABoard() {
        start();
        enterGame();
        PictureButton boxButton = field(Game.gameScreen, "box_button");

        tapTool(0);
        assertEquals(ObjectType.box, Game.engine.next_object);
        assertSame(Assets.cornerBoxSelectedTexture, boxButton.sprite.getTexture());
        // A second tap deselects the tool, so the next tap at 200,300 creates nothing.
        tapTool(0);
        assertEquals(ObjectType.nothing, Game.engine.next_object);
        assertSame(Assets.cornerBoxTexture, boxButton.sprite.getTexture());
        tap(200, 300);
        assertEquals(0, boxes().size());

        tapTool(0);
        Box box = placeBox(200, 300);
        assertEquals(ObjectType.box, box.getType());
        assertEquals(64, box.sprite.getWidth(), 0);
        assertEquals(64, box.sprite.getHeight(), 0);

        tapTool(1);
        Box board = placeBox(100, 300);
        // A board is 32 by 129 pixels, has the pillar type and is counted in used_pillars, not
        // used_boxes.
        assertEquals(ObjectType.pillar, board.getType());
        assertEquals(32, board.sprite.getWidth(), 0);
        assertEquals(129, board.sprite.getHeight(), 0);

        assertEquals(1, Game.engine.used_boxes);
        assertEquals(1, Game.engine.used_pillars);
    }

    @Test
    public void aHeldBoxFollowsTheFingerAndTurnsOnASecondFingerOrR() {
        start();
        enterGame();
        tapTool(0);
        Box box = placeBox(200, 300);
        tapTool(0);

        grab(box);
        assertEquals(Engine.ENGINE_STATE.drage, Game.engine.state);
        float angle = box.body.getAngle();
        moveTo(300, 500);
        render(5);
        assertEquals(300, Util.toPixels(box.body.getPosition().x), 3);

        // A second finger turns the held box a quarter turn, to about π/2, within 40 frames.
        secondFinger(100, 100);
        render(40);
        assertNotEquals(angle, box.body.getAngle(), 0.5f);
        assertEquals(Math.PI / 2, box.body.getAngle(), 0.2);
        // R turns it another quarter, to about π.
        key(Keys.R);
        render(40);
        assertEquals(Math.PI, box.body.getAngle(), 0.2);

        release();
        // Letting go returns the engine from drage to create.
        assertEquals(Engine.ENGINE_STATE.create, Game.engine.state);
    }
}
