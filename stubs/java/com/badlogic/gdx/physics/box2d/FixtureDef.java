// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.FixtureDef: what Body.createFixture reads.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float density;
	public float friction = 0.2f;
	public float restitution;
	public boolean isSensor;
}
