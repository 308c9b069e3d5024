// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef: fills a jbox2d RevoluteJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
	public boolean enableMotor;
	public float maxMotorTorque;

	/** Anchors both bodies at a world point, with their current angles as the reference. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(jbox(bodyA), jbox(bodyB), new Vec2(anchor.x, anchor.y));
	}

	@Override
	protected Joint create(org.jbox2d.dynamics.World world) {
		def.enableMotor = enableMotor;
		def.maxMotorTorque = maxMotorTorque;
		return new RevoluteJoint((org.jbox2d.dynamics.joints.RevoluteJoint) create(world, def));
	}
}
