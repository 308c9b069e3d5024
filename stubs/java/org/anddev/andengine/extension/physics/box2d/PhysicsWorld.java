// Stand-in for AndEngine's PhysicsWorld, over the Box2D stand-in.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private static final int VELOCITY_ITERATIONS = 8, POSITION_ITERATIONS = 3;
	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		mWorld = new World(gravity, allowSleep);
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		mWorld.step(secondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (PhysicsConnector connector : mPhysicsConnectorManager) {
			connector.onUpdate();
		}
	}

	@Override
	public void reset() {
	}

	public void registerPhysicsConnector(PhysicsConnector physicsConnector) {
		mPhysicsConnectorManager.add(physicsConnector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public Body createBody(BodyDef bodyDef) {
		return mWorld.createBody(bodyDef);
	}

	public Joint createJoint(JointDef jointDef) {
		return mWorld.createJoint(jointDef);
	}

	public void destroyBody(Body body) {
		mWorld.destroyBody(body);
	}

	public void setContactListener(ContactListener contactListener) {
		mWorld.setContactListener(contactListener);
	}

	public Iterator<Body> getBodies() {
		return mWorld.getBodies();
	}
}
