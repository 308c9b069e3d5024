// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.JointDef: base of the joint definitions.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;

	/** Builds the joint in the unlocked jbox2d world. */
	protected abstract Joint create(org.jbox2d.dynamics.World world);

	protected static org.jbox2d.dynamics.Body jbox(Body body) {
		return body.body;
	}

	protected org.jbox2d.dynamics.joints.Joint create(org.jbox2d.dynamics.World world, org.jbox2d.dynamics.joints.JointDef def) {
		def.bodyA = bodyA.body;
		def.bodyB = bodyB.body;
		return world.createJoint(def);
	}
}
