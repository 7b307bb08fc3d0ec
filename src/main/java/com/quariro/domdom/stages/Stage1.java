/*
 * Level one, using the base stage's default scenery with no overrides.
 */
package com.quariro.domdom.stages;

import com.badlogic.gdx.physics.box2d.World;

public class Stage1 extends Stage {

	public Stage1(World w) {
		super(w);
		
	}
}
