// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.MassData: what Body.setMassData reads.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class MassData {
	public float mass;
	public float I;
	public final Vector2 center = new Vector2();
}
