// Stand-in for AndEngine's Entity: updated, never drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private Entity mParent;
	private boolean mVisible = true;
	private int mZIndex;
	private float mScale = 1;

	public void attachChild(Entity child) {
		if (child.mParent != null) {
			throw new IllegalStateException("the entity already has a parent");
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(Entity child) {
		if (child == null || child.mParent != this) {
			return false;
		}
		child.mParent = null;
		return mChildren.remove(child);
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public Entity getChild(int index) {
		return mChildren.get(index);
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void registerEntityModifier(IEntityModifier entityModifier) {
		mEntityModifiers.add(entityModifier);
	}

	public boolean unregisterEntityModifier(IEntityModifier entityModifier) {
		return mEntityModifiers.remove(entityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void setZIndex(int zIndex) {
		mZIndex = zIndex;
	}

	public float getScaleX() {
		return mScale;
	}

	@Override
	public void setScale(float scale) {
		mScale = scale;
	}

	/** Handlers, then modifiers (dropping finished ones), then children; each over a copy. */
	public void onUpdate(float secondsElapsed) {
		// Update handlers run before entity modifiers here, whereas AndEngine's Entity updates its
		// modifiers first and its handlers after.
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(secondsElapsed);
		}
		for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(secondsElapsed);
		}
	}
}
