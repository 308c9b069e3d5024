// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.World: wraps a jbox2d World.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;

import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	/** Returns null while the world is stepping, as Box2D does. */
	public Body createBody(BodyDef def) {
		if (world.isLocked())
			return null;
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		return new Body(world.createBody(bd));
	}

	public void destroyBody(Body body) {
		if (!world.isLocked())
			world.destroyBody(body.body);
	}

	public Joint createJoint(JointDef def) {
		return world.isLocked() ? null : def.create(world);
	}

	/** The bodies at the time of the call, so any of them may be destroyed while iterating. */
	public Iterator<Body> getBodies() {
		ArrayList<Body> bodies = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext())
			bodies.add((Body) b.getUserData());
		return bodies.iterator();
	}

	public void setContactListener(final ContactListener listener) {
		if (listener == null) {
			world.setContactListener(null);
			return;
		}
		// preSolve and postSolve drop jbox2d's manifold and impulse and pass these two shared
		// empty objects, while libgdx's versions carry the solver's data.
		final Manifold manifold = new Manifold();
		final ContactImpulse impulse = new ContactImpulse();
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				// A new Contact is made for each callback, where libgdx hands every callback the
				// same reused Contact.
				listener.beginContact(new Contact(c));
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.endContact(new Contact(c));
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				listener.preSolve(new Contact(c), manifold);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				listener.postSolve(new Contact(c), impulse);
			}
		});
	}
}
