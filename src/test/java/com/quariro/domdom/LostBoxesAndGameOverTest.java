/*
 * Loses boxes by dragging them off the left end of the ground and checks that each loss lights a
 * lost-box icon, flashes the splash effect and plays a loss sound. The third loss ends the round
 * on the game-over screen, which counts up the round and then offers a restart.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockingDetails;

import com.badlogic.gdx.math.Rectangle;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.screenElements.AnimatedText;
import com.quariro.domdom.screenElements.OnScreenPicture;

import org.junit.Test;

import java.util.List;

public class LostBoxesAndGameOverTest extends GameHarness {

    /** Holds a box by its right edge, pulls it past the left end of the ground and lets go. */
    private void pushOffTheGround(Box box) {
        // Grabbing 3 pixels in from the right edge puts nearly the whole box left of x 0 once the
        // finger reaches it.
        Rectangle r = box.sprite.getBoundingRectangle();
        press((int) (r.x + r.width - 3), screenY(r));
        moveTo(0, screenY(r));
        moveTo(0, 200);
        release();
        // Renders until one box drops out of the processor list, or for at most 600 frames, ten
        // seconds at the fixed delta.
        int left = boxes().size();
        for (int i = 0; i < 600 && boxes().size() == left; i++) {
            render(1);
        }
    }

    private void loseThreeBoxes() {
        start();
        enterGame();
        tapTool(0);
        Box[] boxes = {placeBox(100, 300), placeBox(240, 300), placeBox(380, 300)};
        // Deselects the box tool, so the next presses grab boxes instead of creating new ones.
        tapTool(0);
        List<OnScreenPicture> icons = field(Game.gameScreen, "lost_boxes");

        for (int lost = 0; lost < 3; lost++) {
            assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
            pushOffTheGround(boxes[lost]);
            assertEquals(2 - lost, boxes().size());
            // The icon for each loss, in order, becomes fully opaque.
            assertEquals(1, icons.get(lost).getAlpha(), 0);
            assertTrue(Game.effectsScreen.splash.getAlpha() > 0.9f);
        }
        // Either of the two loss sounds may play, so the three losses are counted across both
        // mocks.
        assertEquals(3, mockingDetails(Assets.sound_box_lost1).getInvocations().size()
                + mockingDetails(Assets.sound_box_lost2).getInvocations().size());
        render(1);
    }

    @Test
    public void theThirdLostBoxEndsTheGame() {
        loseThreeBoxes();
        assertEquals(Game.GAME_SCREEN.gameover, Game.current_screen);
        // 200 frames later, the splash has faded out completely.
        render(200);
        assertEquals(0, Game.effectsScreen.splash.getAlpha(), 0);
    }

    @Test
    public void gameOverCountsUpTheRoundThenOffersARestart() {
        loseThreeBoxes();
        float time = Game.engine.time;
        // The restart button stays hidden until the counts have finished.
        assertEquals(0, Game.gameOverScreen.restart_button.getAlpha(), 0);

        render(70);
        AnimatedText[] texts = {Game.gameOverScreen.boxes_text, Game.gameOverScreen.pillars_text,
                Game.gameOverScreen.ropes_text, Game.gameOverScreen.time_text, Game.gameOverScreen.max_text};
        // Expected end values: 3 boxes used, no boards or ropes, and the round's time and max
        // height.
        float[] values = {3, 0, 0, time, Game.engine.max_height};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(values[i], texts[i].stepValue, 0.01f);
        }
        assertEquals("# Boxes: 3", field(texts[0], "text"));
        assertTrue(Game.gameOverScreen.restart_button.getAlpha() > 0);

        Rectangle r = Game.gameOverScreen.restart_button.sprite.getBoundingRectangle();
        tap(screenX(r), screenY(r));
        render(20);
        assertEquals(Game.GAME_SCREEN.game, Game.current_screen);
        // A restart begins a fresh round with no boxes and the used count back at 0.
        assertEquals(0, Game.engine.used_boxes);
        assertEquals(0, boxes().size());
    }
}
