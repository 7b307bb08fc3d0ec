/*
 * Plays one round end to end: it stacks two boxes, checks the measured and the shown height,
 * lowers the tower and checks that the maximum stays, then restarts and reloads to check that the
 * record persists.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;

import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screenElements.AnimatedText;

import org.junit.Test;

public class HeightAndRecordTest extends GameHarness {

    private String shown(String text) {
        // Reads the text field of an AnimatedText held in a private field of the game screen.
        return field(field(Game.gameScreen, text), "text");
    }

    @Test
    public void heightFollowsTheSettledTowerAndTheBestRoundStaysTheRecord() {
        start();
        enterGame();
        tapTool(0);
        Box bottom = placeBox(240, 300);
        Box top = placeBox(240, 100);
        renderFor(2200);
        // renderFor waits out the settling delay, then 70 frames let the height texts finish
        // counting.
        render(70);

        float tower = top.body.getPosition().y;
        // With 64-pixel boxes, the top box's centre sits one and a half boxes up, near 0.96 to
        // 0.97 m.
        assertEquals(0.97f, tower, 0.02f);
        assertEquals(tower, Game.engine.current_height, 0.01f);
        assertEquals(tower, Game.engine.max_height, 0.01f);
        assertEquals("1 m", shown("current_height_text"));
        assertEquals("max height: 1 m", shown("max_height_text"));

        tapTool(0);
        grab(top);
        moveTo(60, 100);
        release();
        render(120);
        renderFor(2200);
        render(70);
        // With the top box moved aside, the height drops to the bottom box's centre, while
        // max_height keeps the tower's value.
        assertEquals(bottom.body.getPosition().y, Game.engine.current_height, 0.01f);
        assertEquals("0.3 m", shown("current_height_text"));
        assertEquals(tower, Game.engine.max_height, 0.01f);

        // Pause, then restart: reset copies the round's maximum into MAX_RECORD, and the engine's
        // max starts over at 0.
        tap(32, 32);
        tap(240, 464);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        assertEquals(0, Game.engine.max_height, 0);
        assertEquals(tower, Setting.MAX_RECORD, 0.01f);

        // pause saves the settings, so the new Game that start builds loads the record from this
        // test's preferences folder.
        game.pause();
        start();
        enterGame();
        render(120);
        AnimatedText record = field(Game.gameScreen, "record_text");
        assertEquals(tower, record.stepValue, 0.01f);
        assertEquals("record: 1 m", shown("record_text"));
    }
}
