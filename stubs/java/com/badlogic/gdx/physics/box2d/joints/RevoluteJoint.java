// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.joints.RevoluteJoint: wraps a jbox2d RevoluteJoint.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
	RevoluteJoint(org.jbox2d.dynamics.joints.RevoluteJoint joint) {
		super(joint);
	}

	public float getJointAngle() {
		return ((org.jbox2d.dynamics.joints.RevoluteJoint) joint).getJointAngle();
	}

	public void setMotorSpeed(float speed) {
		((org.jbox2d.dynamics.joints.RevoluteJoint) joint).setMotorSpeed(speed);
	}
}
