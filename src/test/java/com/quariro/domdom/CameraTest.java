/*
 * Drives the game screen's camera with simulated touches: dragging the view, its drift after
 * release, and following a box held near the screen edges. The camera stands at y 200 once the
 * game has been entered.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;

import org.junit.Test;

public class CameraTest extends GameHarness {

    @Test
    public void theViewFollowsTheFingerAndDriftsOnAfterRelease() {
        start();
        enterGame();
        OrthographicCamera cam = Game.gameScreen.cam;
        assertEquals(200, cam.position.y, 0);

        // Dragging the finger 100 pixels down moves the camera 100 up, from 200 to 300.
        press(240, 400);
        moveTo(240, 500);
        assertEquals(300, cam.position.y, 0.5f);
        release();
        // The view keeps drifting for ten frames past 400, and screen_y_to_world_y of the middle
        // row still equals the camera's y, so cam_diff follows the camera: a camera at 450 means
        // cam_diff is 50.
        render(10);
        assertTrue(cam.position.y > 400);
        assertEquals(cam.position.y, Util.screen_y_to_world_y(400), 0.5f);
    }

    @Test
    public void aBoxHeldNearTheTopRaisesTheViewAndNearTheBottomLowersItToItsStart() {
        start();
        enterGame();
        OrthographicCamera cam = Game.gameScreen.cam;
        tapTool(0);

        // A box held 40 pixels from the top raises the view to about 400 within 60 frames; held 20
        // pixels from the bottom, it brings the view back down to its start of 200.
        press(240, 40);
        render(60);
        assertEquals(400, cam.position.y, 5);
        moveTo(240, 780);
        render(60);
        assertTrue(cam.position.y < 250);
        render(60);
        assertEquals(200, cam.position.y, 4);
        release();
    }
}
