package com.calmemex.GrandCarTheft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: starting the app's activities, touching, playing the clock and reading the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class Helper {
	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Set by game(), so a test can pause, stop and destroy the last game it built.
	 */
	static ActivityController<Gameactivity> controller;

	/** Gameactivity as a level button starts it; its music task runs at once instead of on a pool thread. */
	static Gameactivity game(int level) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(Gameactivity.class, new Intent().putExtra("levelindex", level)).setup();
		return controller.get();
	}

	static View view(Activity a) {
		// Touches go to the first child of the content frame, which the tests treat as the
		// engine's view.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** One touch event through the engine's view, with pointer i at xy[2i], xy[2i+1]. */
	static void touch(Activity a, int action, float... xy) {
		// An odd trailing coordinate is ignored.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their indices, so a POINTER_DOWN at index 1 is pointer id 1.
			p[i].id = i;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = xy[2 * i];
			c[i].y = xy[2 * i + 1];
		}
		long t = SystemClock.uptimeMillis();
		// Down time equals event time; 1,1 are the x and y precision, and the zeros are meta,
		// button, device, edge, source and flags.
		view(a).dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
		// Runs what the touch posted to the main looper before the test looks at the scene.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(Activity a, float x, float y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
	}

	static void play(double seconds) {
		// Moves Robolectric's clock and runs every task due within that time; fractions of a
		// millisecond are cut off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Plays on in tenths of a second until the condition holds. */
	static void until(BooleanSupplier condition, double seconds) {
		// At most seconds*10 steps; for example, 6 s gives 60 checks 0.1 s apart.
		for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
			play(0.1);
		}
		// Checked once more, so a condition met on the last step still passes.
		assertTrue("not within " + seconds + " s", condition.getAsBoolean());
	}

	static Intent started() {
		// Each call takes the next started intent off the queue, so a second call gives the next
		// one or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static int heard(String line) {
		int n = 0;
		// Counts only exact message matches logged under the Music tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Music")) {
			n += item.msg.equals(line) ? 1 : 0;
		}
		return n;
	}

	/** The attached, visible sprites of the scene and its child scenes whose asset path has name in it. */
	static List<Sprite> sprites(Activity a, String name) {
		List<Sprite> found = new ArrayList<>();
		// Follows child scenes, so overlays on top are searched too.
		for (Scene s = ((BaseGameActivity) a).getEngine().getScene(); s != null; s = s.getChildScene()) {
			walk(s, name, found);
		}
		return found;
	}

	private static void walk(Entity e, String name, List<Sprite> found) {
		for (int i = 0; i < e.getChildCount(); i++) {
			Entity c = e.getChild(i);
			// An invisible sprite is skipped, but its children are still walked.
			if (c.isVisible() && c instanceof Sprite && ((Sprite) c).getTextureRegion().getAssetPath().contains(name)) {
				found.add((Sprite) c);
			}
			walk(c, name, found);
		}
	}

	/** Those sprites as "x,y" each, with ":column,row" for a tile, and "*scale" when not 1. */
	static String show(Activity a, String name) {
		StringBuilder b = new StringBuilder();
		for (Sprite s : sprites(a, name)) {
			// Positions are rounded to whole pixels.
			b.append(b.length() > 0 ? " " : "").append(Math.round(s.getX())).append(',').append(Math.round(s.getY()));
			if (s instanceof AnimatedSprite) {
				b.append(':').append(((AnimatedSprite) s).getTextureRegion().getCurrentTileColumn()).append(',').append(((AnimatedSprite) s).getTextureRegion().getCurrentTileRow());
			}
			if (s.getScaleX() != 1) {
				// Only the x scale is shown, to one decimal.
				b.append(String.format("*%.1f", s.getScaleX()));
			}
		}
		return b.toString();
	}

	/** The tags of the bodies in the game's world, sorted. */
	static List<String> bodies(Gameactivity g) throws Exception {
		// Reads the private field by reflection; renaming it breaks every bodies() check.
		Field f = Gameactivity.class.getDeclaredField("levelWorldPhysics");
		f.setAccessible(true);
		List<String> tags = new ArrayList<>();
		for (Iterator<Body> i = ((PhysicsWorld) f.get(g)).getBodies(); i.hasNext();) {
			// A body without a tag reads as "null".
			tags.add(String.valueOf(i.next().getUserData()));
		}
		// Sorted so that creation order does not matter.
		Collections.sort(tags);
		return tags;
	}
}
