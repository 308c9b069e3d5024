// Stand-in for the phone: runs the app's launcher activity under Robolectric and takes typed touches from standard input.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class Device {
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private int toasts;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Device.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// Multitouch is reported as present here, whereas Robolectric reports it absent by
		// default, so the game takes its two-pointer path without the toast.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		settle();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!stack.isEmpty() && (line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			switch (w[0]) {
				case "tap":
					touch(MotionEvent.ACTION_DOWN, w);
					touch(MotionEvent.ACTION_UP, w);
					break;
				case "down":
					touch(MotionEvent.ACTION_DOWN, w);
					break;
				case "move":
					touch(MotionEvent.ACTION_MOVE, w);
					break;
				case "up":
					touch(MotionEvent.ACTION_UP, w);
					break;
				case "wait":
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
					break;
				case "back":
					stack.peek().get().onBackPressed();
					break;
				default:
					System.out.println("unknown command");
			}
			settle();
		}
	}

	private void launch(Intent intent) throws ClassNotFoundException {
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(type, intent).setup());
	}

	private void touch(int action, String[] w) {
		ViewGroup content = stack.peek().get().findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// Every typed touch is a one-pointer event with id 0, unlike a phone's screen, so typed
		// input never produces a second pointer.
		MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
		content.getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches what the front activity started, drops finished activities, then prints the screen. */
	private void settle() throws ClassNotFoundException {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
				launch(intent);
			} else {
				// Intents for other apps, such as the store links, are only printed and never
				// opened as they would be on a phone.
				System.out.println("intent: " + intent.getAction() + " " + intent.getData());
			}
		}
		boolean resume = false;
		for (ActivityController<? extends Activity> controller : stack.toArray(new ActivityController[0])) {
			if (controller.get().isFinishing()) {
				stack.remove(controller);
				controller.pause().stop().destroy();
				resume = true;
			}
		}
		if (stack.isEmpty()) {
			System.out.println("no activity left");
			return;
		}
		if (resume) {
			stack.peek().resume();
		}
		Activity front = stack.peek().get();
		System.out.println("activity: " + front.getClass().getSimpleName());
		if (front instanceof BaseGameActivity) {
			print(((BaseGameActivity) front).getEngine().getScene(), "  ");
		}
		for (; toasts < ShadowToast.shownToastCount(); toasts++) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(IEntity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChild(i);
			if (!child.isVisible()) {
				continue;
			}
			Class<?> type = child.getClass();
			while (type.isAnonymousClass()) {
				type = type.getSuperclass();
			}
			StringBuilder line = new StringBuilder(indent).append(type.getSimpleName());
			if (child instanceof Sprite) {
				Sprite sprite = (Sprite) child;
				line.append(' ').append(sprite.getTextureRegion().getAssetPath());
				if (sprite.getTextureRegion() instanceof TiledTextureRegion) {
					TiledTextureRegion tiles = (TiledTextureRegion) sprite.getTextureRegion();
					line.append(" tile ").append(tiles.getCurrentTileColumn()).append(',').append(tiles.getCurrentTileRow());
				}
				line.append(String.format(" at %.0f,%.0f size %.0fx%.0f", sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight()));
				if (Math.round(sprite.getRotation()) != 0) {
					line.append(String.format(" rotated %.0f", sprite.getRotation()));
				}
				if (sprite.getScaleX() != 1) {
					line.append(String.format(" scaled %.2f", sprite.getScaleX()));
				}
			}
			System.out.println(line);
			print(child, indent + "  ");
		}
		if (entity instanceof Scene && ((Scene) entity).getChildScene() != null) {
			print(((Scene) entity).getChildScene(), indent);
		}
	}
}
