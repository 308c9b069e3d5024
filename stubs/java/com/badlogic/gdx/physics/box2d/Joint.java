// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Joint: wraps a jbox2d Joint.
package com.badlogic.gdx.physics.box2d;

public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;

	public Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
	}
}
