// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Transform: a jbox2d Transform as 6 floats.
package com.badlogic.gdx.physics.box2d;

public class Transform {
	/** x, y, then the rotation's columns: col1 = (cos, sin), col2 = (-sin, cos), the local y axis. */
	public float[] vals = new float[6];

	Transform set(org.jbox2d.common.Transform t) {
		vals[0] = t.p.x;
		vals[1] = t.p.y;
		vals[2] = t.q.c;
		vals[3] = t.q.s;
		vals[4] = -t.q.s;
		vals[5] = t.q.c;
		return this;
	}
}
