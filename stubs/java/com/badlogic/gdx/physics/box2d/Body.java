// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Body: wraps a jbox2d Body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private final Transform transform = new Transform();
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	private boolean locked() {
		return body.getWorld().isLocked();
	}

	/** Returns null while the world is stepping, as Box2D does. */
	public Fixture createFixture(FixtureDef def) {
		if (locked())
			return null;
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.shape.shape;
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.isSensor = def.isSensor;
		return new Fixture(this, body.createFixture(fd));
	}

	/**
	 * getPosition, getWorldCenter and getLinearVelocityFromLocalPoint each return a new Vector2 in
	 * this stub, while libgdx returns one reused instance per method that the next call
	 * overwrites.
	 */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return new Vector2(p.x, p.y);
	}

	public Vector2 getWorldCenter() {
		Vec2 p = body.getWorldCenter();
		return new Vector2(p.x, p.y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Transform getTransform() {
		return transform.set(body.getTransform());
	}

	public Vector2 getLinearVelocityFromLocalPoint(Vector2 localPoint) {
		Vec2 v = body.getLinearVelocityFromLocalPoint(new Vec2(localPoint.x, localPoint.y));
		return new Vector2(v.x, v.y);
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
	}

	/** Ignored while the world is stepping, as Box2D does. */
	public void setType(BodyDef.BodyType type) {
		if (!locked())
			body.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
	}

	/** Ignored while the world is stepping, as Box2D does. */
	public void setMassData(MassData data) {
		if (locked())
			return;
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		md.mass = data.mass;
		md.I = data.I;
		md.center.set(data.center.x, data.center.y);
		body.setMassData(md);
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
