// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef: fills a jbox2d PrismaticJointDef.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

public class PrismaticJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.PrismaticJointDef def = new org.jbox2d.dynamics.joints.PrismaticJointDef();
	public boolean enableLimit;
	public float lowerTranslation;
	public float upperTranslation;

	/** Anchors both bodies at a world point, sliding along a world axis. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(jbox(bodyA), jbox(bodyB), new Vec2(anchor.x, anchor.y), new Vec2(axis.x, axis.y));
	}

	@Override
	protected Joint create(org.jbox2d.dynamics.World world) {
		def.enableLimit = enableLimit;
		def.lowerTranslation = lowerTranslation;
		def.upperTranslation = upperTranslation;
		// Returns a plain Joint, where libgdx's World.createJoint gives a PrismaticJoint for this
		// definition.
		return new Joint(create(world, def));
	}
}
