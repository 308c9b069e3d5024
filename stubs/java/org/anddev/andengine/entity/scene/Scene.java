// Stand-in for AndEngine's Scene.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float x, float y);

		float[] convertSceneToLocalCoordinates(float x, float y);

		boolean onAreaTouched(TouchEvent event, float localX, float localY);
	}

	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private Scene mChildScene;

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene childScene) {
		mChildScene = childScene;
	}

	public void registerTouchArea(ITouchArea touchArea) {
		mTouchAreas.add(touchArea);
	}

	public boolean unregisterTouchArea(ITouchArea touchArea) {
		return mTouchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	/** The child scene first, then the touch areas under the point, last registered first, until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(event)) {
			return true;
		}
		float x = event.getX(), y = event.getY();
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(event, local[0], local[1])) {
					return true;
				}
			}
		}
		// A touch that no area takes ends here, whereas AndEngine's Scene then offers it to its
		// scene touch listener, which this class lacks.
		return false;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(secondsElapsed);
		}
	}
}
