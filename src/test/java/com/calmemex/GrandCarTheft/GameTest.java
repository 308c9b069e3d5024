/*
 * Runs the game activity under Robolectric from an intent's level index, then drives it with
 * touches. The throttle knob's centre is at 94,416 and the steering knob's centre is at 706,414.
 * Each step advances the main looper's clock. Each check reads visible sprite positions, the
 * sorted tags of the world's bodies, or lines in the Music log. A crash or reaching the exit is
 * detected by waiting for its sound. Overlay timings are then measured from that moment, so
 * drive() must come before any play() that times an overlay.
 */
package com.calmemex.GrandCarTheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8-17: a level, driving, crashing, reaching the exit and the overlays' buttons. */
public class GameTest extends Helper {
	/**
	 * Sorted tags of the eight bodies in a built level: two walls, the car, the exit and four
	 * tires are eight sprites in all. bodies() sorts its tags as well, so creation order does not
	 * matter.
	 */
	static final List<String> LEVEL = Arrays.asList("body", "body", "carbody", "out", "tire", "tire", "tire", "tire");
	/**
	 * The file name alone; the Music log lines put sfx/ in front of it.
	 */
	static final String MUSIC = "Mystery_Suspense CID 1.mp3";

	/** Holds the throttle knob dy pixels below its centre until the sound plays. */
	static void drive(Gameactivity g, int dy, String sound) {
		// Counts the plays of this sound heard so far, so a sound already heard in this test
		// cannot end the wait at once.
		int n = heard(sound);
		touch(g, MotionEvent.ACTION_DOWN, 94, 416);
		// Positive dy drags the knob down, which makes the car's y grow; negative dy drags it up,
		// which moves the car up the screen.
		touch(g, MotionEvent.ACTION_MOVE, 94, 416 + dy);
		// Fails the test if the sound has not played after 6 s of game time.
		until(() -> heard(sound) > n, 6);
		touch(g, MotionEvent.ACTION_UP, 94, 416 + dy);
	}

	/** How far up the car goes in 0.5 s of throttle from where it stands. */
	static float forward(Gameactivity g) {
		// The sprite object is kept, so reading getY() again after driving gives its new position.
		Sprite car = sprites(g, "car.png").get(0);
		float y = car.getY();
		touch(g, MotionEvent.ACTION_DOWN, 94, 416);
		touch(g, MotionEvent.ACTION_MOVE, 94, 370);
		play(0.5);
		touch(g, MotionEvent.ACTION_UP, 94, 370);
		// Positive when the car moved up, since screen y grows downward; in level 0 half a second
		// of throttle gives about 200 - 196 = 4.
		return y - car.getY();
	}

	static void crash(Gameactivity g) {
		drive(g, 54, "play sfx/police_siren.mp3");
	}

	static void reachExit(Gameactivity g) {
		drive(g, -46, "play sfx/mission_complete.mp3");
	}

	@Test
	public void gameBuildsItsLevelAndLoopsTheMusic() throws Exception {
		// Level index 2 puts the car at 500,180, the same start that two exits from level 0 reach.
		Gameactivity g = game(2);
		assertEquals("472,40", show(g, "exit.png"));
		assertEquals("422,310 375,220", show(g, "wall.png"));
		assertEquals("500,180", show(g, "car.png"));
		assertEquals("503,194 530,194 503,245 530,245", show(g, "tire.png"));
		assertEquals(LEVEL, bodies(g));
		assertNotNull(g.leftJoint);
		// Each knob sits 40 px right of and below its base's corner: base 30,352 gives knob
		// 70,392.
		assertEquals("30,352 642,350", show(g, "control_base"));
		assertEquals("70,392 682,390", show(g, "knob") + " " + show(g, "steering"));
		// The two names are joined, so exactly one of the two sprites is visible, at 10,10.
		assertEquals("10,10", show(g, "brake") + show(g, "settingslide"));
		// Only one looping play has been logged, because game() runs the music task at once.
		assertEquals(1, heard("play looping sfx/" + MUSIC));
		assertTrue(g.mBackgroundSound.music.isPlaying());
	}

	@Test
	public void throttleDrivesAlongTheCarAndSteeringTurnsTheFrontWheels() {
		Gameactivity g = game(0);
		Sprite car = sprites(g, "car.png").get(0);
		// Half a second with no input lets the car settle; in level 0 it rests at 379,200.
		play(0.5);
		assertEquals("379,200", show(g, "car.png"));
		touch(g, MotionEvent.ACTION_DOWN, 94, 416);
		touch(g, MotionEvent.ACTION_MOVE, 94, 370);
		play(0.5);
		// Throttle up moves the car straight up: x stays at 379 and y drops by about 4 px in 0.5
		// s.
		assertEquals(379, car.getX(), 0.1);
		assertEquals(196, car.getY(), 0.5);
		float y = car.getY();
		// Dragging to 470, below the centre, reverses the car, so its y grows within 2 s.
		touch(g, MotionEvent.ACTION_MOVE, 94, 470);
		until(() -> car.getY() > y, 2);
		assertEquals(379, car.getX(), 0.1);
		// The ignition sound has played once in total, even though the drive went forward and then
		// back.
		assertEquals(1, heard("play sfx/car-ignition-2.mp3"));
		touch(g, MotionEvent.ACTION_UP, 94, 470);
		touch(g, MotionEvent.ACTION_DOWN, 706, 414);
		// The steering knob is dragged 54 px right of its centre.
		touch(g, MotionEvent.ACTION_MOVE, 760, 414);
		play(1);
		List<Sprite> tires = sprites(g, "tire.png");
		// The first two tire sprites turn more than 20° relative to the car, while the third stays
		// within 1° of it, so the first two are the steered wheels.
		assertTrue(tires.get(0).getRotation() - car.getRotation() > 20);
		assertTrue(tires.get(1).getRotation() - car.getRotation() > 20);
		assertEquals(car.getRotation(), tires.get(2).getRotation(), 1);
	}

	@Test
	public void crashSoundsTheSirenThenShowsTheFoulOverlay() throws Exception {
		Gameactivity g = game(1);
		crash(g);
		// The police sprite appears at the siren, turned 90°.
		assertEquals("-10,450", show(g, "police"));
		assertEquals(90, sprites(g, "police").get(0).getRotation(), 0);
		play(1.3);
		// The bodies are still there 1.3 s after the siren.
		assertEquals(LEVEL, bodies(g));
		assertEquals("", show(g, "foul"));
		play(0.3);
		// By 1.6 s the world is empty and the foul overlay is still growing; the regex accepts a
		// printed scale of 0.0 to 0.9.
		assertEquals(Collections.emptyList(), bodies(g));
		assertTrue(show(g, "foul").matches("130,40\\*0\\.\\d"));
		assertEquals("", show(g, "secondry"));
		play(2);
		assertEquals("130,40", show(g, "foul"));
		// At full size, 3.6 s after the siren, two buttons show below the overlay; the top one
		// shows tile row 1 for a crash, where level complete shows row 2.
		assertEquals("520,160:0,1 520,240:0,0", show(g, "secondry"));
	}

	@Test
	public void retryBuildsTheLevelAgainWithoutTheOverlay() throws Exception {
		Gameactivity g = game(1);
		// Measured before any crash, so the rebuilt level can be compared with a fresh one.
		float fresh = forward(g);
		assertTrue(fresh > 1);
		crash(g);
		// 3.7 s covers the 1.3 + 0.3 + 2 = 3.6 s the overlay needs to reach full size.
		play(3.7);
		// 530,180 lies in the top button at 520,160, which retries the same level.
		tap(g, 530, 180);
		play(0.1);
		assertEquals(1, g.mCurrentLevel);
		assertEquals(LEVEL, bodies(g));
		// The retried level puts the car back at level 1's start.
		assertEquals("250,160", show(g, "car.png"));
		assertEquals("10,10", show(g, "brake") + show(g, "settingslide"));
		assertEquals("", show(g, "foul") + show(g, "secondry"));
		// Within 0.5 px of the fresh run, so the rebuilt car moves as the first one did.
		assertEquals(fresh, forward(g), 0.5);
		// drive() asserts the siren again, so a crash must still be detected after the rebuild.
		crash(g);
	}

	@Test
	public void exitReachedShowsTheLevelCompleteOverlay() {
		Gameactivity g = game(0);
		reachExit(g);
		assertEquals("", show(g, "levelcomplete"));
		play(1.6);
		// The level complete overlay appears between 0 and 1.6 s after the exit sound.
		assertTrue(show(g, "levelcomplete").matches("130,40\\*0\\.\\d"));
		assertEquals("", show(g, "secondry"));
		play(2.5);
		assertEquals("130,40", show(g, "levelcomplete"));
		assertEquals("520,160:0,2 520,240:0,0", show(g, "secondry"));
	}

	@Test
	public void nextLoadsTheFollowingLevelUntilTheLast() throws Exception {
		Gameactivity g = game(0);
		// Level 0 leads to level 1, whose car starts at 250,160, and then to level 2, at 500,180.
		for (String start : new String[] {"250,160", "500,180"}) {
			reachExit(g);
			play(3.7);
			tap(g, 530, 180);
			play(0.1);
			assertEquals(start, show(g, "car.png"));
			assertEquals(LEVEL, bodies(g));
			assertEquals("", show(g, "levelcomplete") + show(g, "secondry"));
		}
		assertEquals(2, g.mCurrentLevel);
		assertEquals(3, g.levels);
		// Level 11, the menu's last button, is started directly; next on it keeps the index at 11
		// and builds no car and no bodies.
		g = game(11);
		reachExit(g);
		play(3.7);
		tap(g, 530, 180);
		play(0.1);
		assertEquals(11, g.mCurrentLevel);
		assertEquals("", show(g, "car.png"));
		assertEquals(Collections.emptyList(), bodies(g));
	}

	@Test
	public void mainMenuFromTheOverlayStartsTheMenu() {
		Gameactivity g = game(0);
		crash(g);
		play(3.7);
		// 530,260 lies in the lower button at 520,240, which opens the main menu and stops the
		// siren.
		tap(g, 530, 260);
		assertEquals(mainmenu.class.getName(), started().getComponent().getClassName());
		assertEquals(1, heard("stop sfx/police_siren.mp3"));
	}

	@Test
	public void musicButtonsPauseAndPlayTheMusic() {
		Gameactivity g = game(0);
		// 20,20 hits the sprite at 10,10 and pauses the music; the sprite that then shows at 10,50
		// is hit by 20,60 and plays the music again.
		tap(g, 20, 20);
		assertEquals(1, heard("pause sfx/" + MUSIC));
		assertFalse(g.mBackgroundSound.music.isPlaying());
		assertEquals("10,50", show(g, "brake") + show(g, "settingslide"));
		tap(g, 20, 60);
		// Two looping plays in total, counting the one at start.
		assertEquals(2, heard("play looping sfx/" + MUSIC));
		assertTrue(g.mBackgroundSound.music.isPlaying());
		assertEquals("10,10", show(g, "brake") + show(g, "settingslide"));
	}

	@Test
	public void pausingTheGameFinishesIt() {
		Gameactivity g = game(0);
		controller.pause();
		assertTrue(g.isFinishing());
		controller.stop().destroy();
		// The music is checked only after the activity has been stopped and destroyed.
		assertFalse(g.mBackgroundSound.music.isPlaying());
	}

	/** Throttle up with pointer 0 and steering right with pointer 1, at once. */
	static void twoPointers(Gameactivity g) {
		touch(g, MotionEvent.ACTION_DOWN, 94, 416);
		// The pointer index 1 is encoded in the action's pointer-index bits.
		touch(g, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 94, 416, 706, 414);
		// One move carries both pointers: the throttle 46 px up and the steering 54 px right.
		touch(g, MotionEvent.ACTION_MOVE, 94, 370, 760, 414);
		play(0.3);
	}

	@Test
	public void multiTouchTakesTwoPointersElseOneAfterAToast() {
		Gameactivity g = game(0);
		// Robolectric reports no multitouch features unless they are set, so the game shows this
		// toast and takes one pointer.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT support MultiTouch!"));
		twoPointers(g);
		// With one pointer only the throttle knob moved, and steeringAngle stays 0.
		assertEquals("70,346 682,390", show(g, "knob") + " " + show(g, "steering"));
		assertEquals("-40 0", g.engineSpeed + " " + g.steeringAngle);
		ShadowToast.reset();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		g = game(0);
		assertEquals(0, ShadowToast.shownToastCount());
		twoPointers(g);
		// Once both features are set the second pointer is taken as well: the steering knob moves
		// 54 px right to 736,390 and steeringAngle becomes 1.
		assertEquals("70,346 736,390", show(g, "knob") + " " + show(g, "steering"));
		assertEquals("-40 1", g.engineSpeed + " " + g.steeringAngle);
	}
}
