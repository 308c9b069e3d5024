// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Fixture: wraps a jbox2d Fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final Body body;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		fixture.setUserData(this);
	}

	public Body getBody() {
		return body;
	}
}
