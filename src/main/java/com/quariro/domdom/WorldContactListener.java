/*
 * Box2D calls beginContact for each new touch between two fixtures; the listener stamps the time
 * and checks the pair in both orders, so either body may be the box. Grounding spreads: a box
 * touching the ground is grounded, and a box touching a grounded box becomes grounded too, so a
 * stack is marked from the bottom up. Nothing in this class ever clears grounded.
 */
package com.quariro.domdom;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.gameObjects.Physical.PhysicalObject;

import java.util.Calendar;

/**
 * Remembers when the latest contact began, and marks a box that touches the ground or a grounded
 * box as grounded.
 */
public class WorldContactListener implements ContactListener {

    /**
     * Wall-clock milliseconds of the latest beginContact; EngineRulesTest waits over two seconds
     * after it before height is measured.
     */
    public long lastImpactTime;

    @Override
    public void beginContact(Contact contact) {
        lastImpactTime = Calendar.getInstance().getTimeInMillis();
        Object a = contact.getFixtureA().getBody().getUserData();
        Object b = contact.getFixtureB().getBody().getUserData();
        ground(a, b);
        ground(b, a);
    }

    private void ground(Object box, Object support) {
        if (box instanceof Box && support instanceof PhysicalObject) {
            PhysicalObject s = (PhysicalObject) support;
            // Only the support's state is checked; a box that is already grounded is simply set
            // again.
            if (s.type == ObjectType.ground || (s instanceof Box && s.grounded)) {
                ((Box) box).grounded = true;
            }
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
