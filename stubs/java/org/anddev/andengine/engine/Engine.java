// Stand-in for AndEngine's Engine: ticks on the main looper, draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchControler;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements ITouchController.ITouchEventCallback {
	/**
	 * Updates run on the main looper about every 16 ms (1000 / 60 in integer math), not on a
	 * separate update thread as in AndEngine.
	 */
	private static final long TICK_MILLIS = 1000 / 60;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private ITouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	// Engine time is the looper's clock: each tick passes on the time since the last one.
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float elapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
			onUpdate(elapsed);
		}
	};

	/**
	 * The options are ignored in this stub, unlike AndEngine's Engine, which keeps them and takes
	 * its camera from them.
	 */
	public Engine(EngineOptions engineOptions) {
		setTouchController(new SingleTouchControler());
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		mUpdateHandlers.remove(updateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public void setTouchController(ITouchController touchController) {
		mTouchController = touchController;
		touchController.setTouchEventCallback(this);
	}

	/** From the engine's view: always taken, so the view keeps getting the rest of the gesture. */
	public boolean onTouch(MotionEvent motionEvent) {
		mTouchController.onHandleMotionEvent(motionEvent);
		return true;
	}

	@Override
	public boolean onTouchEvent(TouchEvent touchEvent) {
		// The touch reaches the scene in raw view coordinates, with no camera conversion or HUD
		// pass as in AndEngine.
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
