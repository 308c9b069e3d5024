// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.PolygonShape: wraps a jbox2d PolygonShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	/** 3 to 8 vertices; jbox2d takes their convex hull, so either winding works. */
	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vec2(vertices[i].x, vertices[i].y);
		((org.jbox2d.collision.shapes.PolygonShape) shape).set(v, v.length);
	}
}
