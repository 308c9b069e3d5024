// Stand-in for AndEngine's PhysicsConnector.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector {
	private final Sprite mShape;
	private final Body mBody;

	public PhysicsConnector(Sprite shape, Body body) {
		mShape = shape;
		mBody = body;
	}

	public Sprite getShape() {
		return mShape;
	}

	void onUpdate() {
		Vector2 position = mBody.getPosition();
		float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		mShape.setPosition(position.x * ratio - mShape.getWidth() / 2, position.y * ratio - mShape.getHeight() / 2);
		mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
	}
}
