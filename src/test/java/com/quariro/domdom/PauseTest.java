/*
 * Opens the pause screen with the corner button or BACK and checks its three choices. Resume keeps
 * the placed box, restart empties the round and deselects the tool, and main menu returns to the
 * start screen with the round cleared.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class PauseTest extends GameHarness {

    /**
     * Screen y of the three buttons, 128 pixels apart, all tapped at x 240.
     */
    private static final int RESUME = 336, RESTART = 464, MAIN_MENU = 592;

    @Test
    public void pauseResumesTheRoundRestartsItOrGoesBackToTheMenu() {
        start();
        enterGame();
        tapTool(0);
        placeBox(240, 300);

        tap(32, 32);
        assertEquals(Game.GAME_SCREEN.pause, Game.current_screen);
        tap(240, RESUME);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        assertEquals(1, boxes().size());

        // BACK from the game opens the same pause screen as the corner button.
        key(Keys.BACK);
        assertEquals(Game.GAME_SCREEN.pause, Game.current_screen);
        tap(240, RESTART);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        assertEquals(0, boxes().size());
        assertEquals(0, Game.engine.used_boxes);
        assertEquals(ObjectType.nothing, Game.engine.next_object);

        render(30);
        tapTool(0);
        placeBox(240, 300);
        key(Keys.BACK);
        tap(240, MAIN_MENU);
        assertEquals(Game.GAME_SCREEN.start, Game.current_screen);
        assertEquals(0, boxes().size());
        assertEquals(0, Game.engine.used_boxes);
    }
}
