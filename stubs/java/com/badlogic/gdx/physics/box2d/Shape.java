// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Shape: holds a jbox2d Shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** Nothing native to free: fixtures keep their own copy of the shape. */
	public void dispose() {
	}
}
