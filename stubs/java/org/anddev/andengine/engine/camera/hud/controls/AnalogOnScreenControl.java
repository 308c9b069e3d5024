// Stand-in for AndEngine's AnalogOnScreenControl.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
		/**
		 * Never called by this stub, where AndEngine calls it on a tap when clicks are enabled.
		 */
		void onControlClick(AnalogOnScreenControl analogOnScreenControl);
	}

	public AnalogOnScreenControl(float x, float y, Camera camera, TextureRegion baseRegion, TextureRegion knobRegion, float timeBetweenUpdates, IAnalogOnScreenControlListener listener) {
		super(x, y, camera, baseRegion, knobRegion, timeBetweenUpdates, listener);
	}
}
