// Stand-in for AndEngine's TouchOptions (touches already arrive on the main looper, the update thread).
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(boolean runOnUpdateThread) {
		mRunOnUpdateThread = runOnUpdateThread;
		return this;
	}
}
