/*
 * Checks when the engine measures the tower height: only after two seconds without a new contact,
 * and not while a box is held.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertEquals;

import com.quariro.domdom.gameObjects.Physical.Box;

import org.junit.Test;

public class EngineRulesTest extends GameHarness {

    @Test
    public void heightWaitsTwoSecondsAfterTheLastImpactAndIgnoresAHeldBox() {
        start();
        enterGame();
        tapTool(0);
        Box box = placeBox(240, 300);
        assertEquals(0, Game.engine.current_height, 0);

        // 2200 ms of real time passes the two-second wait, since lastImpactTime is wall-clock; the
        // height then equals the settled box's y in meters.
        renderFor(2200);
        float settled = box.body.getPosition().y;
        assertEquals(settled, Game.engine.current_height, 0.01f);

        tapTool(0);
        grab(box);
        moveTo(240, 100);
        // The held box sits 200 pixels higher, yet while the state is drage the height keeps its
        // settled value.
        renderFor(2200);
        assertEquals(Engine.ENGINE_STATE.drage, Game.engine.state);
        assertEquals(settled, Game.engine.current_height, 0.01f);
        release();
    }
}
