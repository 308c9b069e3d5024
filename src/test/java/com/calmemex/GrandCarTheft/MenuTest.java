/*
 * Runs the splash screen and the main menu under Robolectric. Each step taps a screen position,
 * then reads which sprites show and with which tile, and which activities were started. The menu
 * buttons are tiles of one texture. A level page shows six buttons in a 3 by 2 grid. level() and
 * link() wrap the tap-then-check steps that several tests repeat.
 */
package com.calmemex.GrandCarTheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-7: the splash and the main menu. */
public class MenuTest extends Helper {
	/**
	 * The menu buttons at x 560, one tile row each: 600,190 hits play at y 160, 600,270 hits about
	 * at 240, 600,340 hits the store link at 310 and 600,420 hits exit at 390.
	 */
	static final String MENU = "560,160:0,0 560,310:0,1 560,240:0,2 560,390:0,3";
	/**
	 * The buttons are 260 px apart across and 150 px down, and each shows column 1 of its tile
	 * row; column 0 is the pressed look.
	 */
	static final String PAGE1 = "60,90:1,0 320,90:1,1 580,90:1,2 60,240:1,3 320,240:1,4 580,240:1,5";
	/**
	 * The about screen's buttons: 100,430 hits back at 50,400, and 300,430 hits the link at
	 * 250,400.
	 */
	static final String ABOUT = "50,400:0,0 250,400:0,1";

	/** Taps button i of the level page on top; returns the level index of the one game it starts. */
	static int level(mainmenu m, int i) {
		// Hits button i's centre; for example i = 4 gives 160 + 1*260 = 420 and 150 + 1*150 = 300.
		tap(m, 160 + i % 3 * 260, 150 + i / 3 * 150);
		Intent game = started();
		// A second started intent would mean that one tap launched two games.
		assertNull("a second game started", started());
		assertEquals(Gameactivity.class.getName(), game.getComponent().getClassName());
		return game.getIntExtra("levelindex", -1);
	}

	/** Taps a store link with a store to open it, then with none; returns the URL it opened. */
	static String link(mainmenu m, float x, float y) {
		tap(m, x, y);
		Intent view = started();
		// With checkActivities on, starting an intent that nothing resolves throws; the second tap
		// checks that the menu handles this and does not finish.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(m, x, y);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		assertFalse(m.isFinishing());
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	@Test
	public void splashOpensTheMenuAfterFourSeconds() {
		SplashScreen s = start(SplashScreen.class);
		assertEquals("0,0*2.0", show(s, "splash_screen.png"));
		play(3.9);
		// Nothing has started at 3.9 s; by 4.1 s the menu has started.
		assertNull(started());
		play(0.2);
		assertEquals(mainmenu.class.getName(), started().getComponent().getClassName());
		assertTrue(s.isFinishing());
	}

	@Test
	public void playShowsLevelsOneToSix() {
		mainmenu m = start(mainmenu.class);
		assertEquals(MENU, show(m, "mainmenu_btn"));
		tap(m, 600, 190);
		assertEquals("", show(m, "mainmenu_btn"));
		assertEquals(PAGE1, show(m, "level_btns"));
		assertEquals("260,400:0,0 490,400:0,1", show(m, "next_back"));
		for (int i = 0; i < 6; i++) {
			assertEquals(i, level(m, i));
		}
	}

	@Test
	public void nextShowsLevelsSevenToTwelveAndPreviousOneToSix() {
		mainmenu m = start(mainmenu.class);
		tap(m, 600, 190);
		// 590,430 hits next at 490,400; 360,430 below hits previous at 260,400.
		tap(m, 590, 430);
		// Only the end is compared, because other visible sprites whose path contains level_btns
		// come first in scene order.
		assertTrue(show(m, "level_btns").endsWith(" 60,90:1,6 320,90:1,7 580,90:1,8 60,240:1,9 320,240:1,10 580,240:1,11"));
		// Button 5 on page two is level 11, the last one.
		assertEquals(11, level(m, 5));
		tap(m, 360, 430);
		assertTrue(show(m, "level_btns").endsWith(" " + PAGE1));
		for (int i = 0; i < 6; i++) {
			assertEquals(i, level(m, i));
		}
	}

	@Test
	public void levelButtonShowsPressedThenStartsItsLevel() {
		mainmenu m = start(mainmenu.class);
		// The flag is set true so that the press can be seen to clear it.
		m.getSharedPreferences("scoreflag", 0).edit().putBoolean("scoreflag", true).commit();
		tap(m, 600, 190);
		tap(m, 590, 430);
		// A down alone at 420,150 on page two already shows the pressed tile 0,7 and clears the
		// flag.
		touch(m, MotionEvent.ACTION_DOWN, 420, 150);
		assertTrue(show(m, "level_btns").endsWith(" 320,90:0,7 580,90:1,8 60,240:1,9 320,240:1,10 580,240:1,11"));
		assertFalse(m.getSharedPreferences("scoreflag", 0).getBoolean("scoreflag", true));
		touch(m, MotionEvent.ACTION_UP, 420, 150);
		assertTrue(show(m, "level_btns").endsWith(" 320,90:1,7 580,90:1,8 60,240:1,9 320,240:1,10 580,240:1,11"));
		Intent game = started();
		assertEquals(Gameactivity.class.getName(), game.getComponent().getClassName());
		assertEquals(7, game.getIntExtra("levelindex", -1));
		// The level button also passes imgtype 1 along with the level index.
		assertEquals(1, game.getIntExtra("imgtype", -1));
	}

	@Test
	public void storeLinksOpenTheStoreAndTheMenuRunsOnWithoutOne() {
		mainmenu m = start(mainmenu.class);
		assertTrue(link(m, 600, 340).startsWith("https://play.google.com/store/apps/developer?id=SampleStudio"));
		assertEquals(MENU, show(m, "mainmenu_btn"));
		tap(m, 600, 270);
		play(0.1);
		assertEquals("https://play.google.com/store/search?q=examplegames&c=apps", link(m, 300, 430));
		assertEquals(ABOUT, show(m, "btn_screen"));
	}

	@Test
	public void aboutShowsHelpAndBackReturnsToTheMenu() {
		mainmenu m = start(mainmenu.class);
		tap(m, 600, 270);
		play(0.1);
		assertEquals("0,0", show(m, "help.jpg"));
		assertEquals("", show(m, "mainbackgrounpic") + show(m, "mainmenu_btn"));
		assertEquals(ABOUT, show(m, "btn_screen"));
		// Back brings the menu buttons back, and play still opens page one.
		tap(m, 100, 430);
		assertEquals("", show(m, "btn_screen"));
		assertEquals(MENU, show(m, "mainmenu_btn"));
		tap(m, 600, 190);
		assertEquals(PAGE1, show(m, "level_btns"));
	}

	@Test
	public void exitAndTheBackKeyFinishTheMenu() {
		mainmenu m = start(mainmenu.class);
		tap(m, 600, 420);
		assertTrue(m.isFinishing());
		m = start(mainmenu.class);
		m.onBackPressed();
		assertTrue(m.isFinishing());
	}
}
