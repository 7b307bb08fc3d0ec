/*
 * Input-handling base for physics objects carrying shared grounded, rope-attachment and type
 * flags.
 */
package com.quariro.domdom.gameObjects.Physical;

import com.badlogic.gdx.InputAdapter;
import com.quariro.domdom.ObjectType;

public class PhysicalObject extends InputAdapter {
	public boolean grounded = false;
	public boolean attached_by_rope = false;
	public ObjectType type = ObjectType.nothing;
}
