/*
 * Feeds WorldContactListener.beginContact hand-built contacts and checks which boxes it marks as
 * grounded. A box counts as grounded only when it touches the ground or a box that is already
 * grounded.
 */
package com.quariro.domdom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.physics.box2d.Contact;
import com.quariro.domdom.gameObjects.Physical.Box;
import com.quariro.domdom.gameObjects.Physical.PhysicalObject;
import com.quariro.domdom.gameObjects.Physical.RopeSegment;

import org.junit.Test;

public class WorldContactListenerTest {

    private final WorldContactListener listener = new WorldContactListener();

    /**
     * A deep-stubbed Contact lets the chain fixture → body → user data return the two given
     * objects, so no Box2D world is needed.
     */
    private void touch(Object a, Object b) {
        Contact contact = mock(Contact.class, RETURNS_DEEP_STUBS);
        when(contact.getFixtureA().getBody().getUserData()).thenReturn(a);
        when(contact.getFixtureB().getBody().getUserData()).thenReturn(b);
        listener.beginContact(contact);
    }

    @Test
    public void aBoxIsGroundedOnTheGroundOrOnAGroundedBoxOnly() {
        PhysicalObject ground = new PhysicalObject();
        ground.type = ObjectType.ground;
        // The mocked boxes start with grounded false, so only the listener can set it.
        Box first = mock(Box.class), second = mock(Box.class), loose = mock(Box.class), other = mock(Box.class);

        long before = System.currentTimeMillis();
        touch(ground, first);
        assertTrue(first.grounded);
        assertTrue(listener.lastImpactTime >= before);

        // second is grounded through first, which the contact before it grounded.
        touch(second, first);
        assertTrue(second.grounded);

        // Neither loose nor other is grounded, and a rope segment does not ground a box either.
        touch(loose, other);
        touch(mock(RopeSegment.class), loose);
        assertFalse(loose.grounded);
        assertFalse(other.grounded);
    }
}
