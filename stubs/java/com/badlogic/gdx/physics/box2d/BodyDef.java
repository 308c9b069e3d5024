// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.BodyDef: what World.createBody reads.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	/** Same order as jbox2d's BodyType. */
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	/** Radians. */
	public float angle;
}
