/*
 * Checks the game's helper classes on their own: the star records database, Boxes and Cars (which
 * load textures and build tagged bodies from a shape file), the wheel's sideways-velocity removal
 * and XMLParser. shapes() writes a shape file on the fly and adds it to the app's assets, so these
 * classes can open it by asset name like any other asset.
 */
package com.calmemex.GrandCarTheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

/** Jobs 18 (star records) and 19 (Boxes), then the rules the jobs rest on. */
public class PartsTest extends Helper {
	/** The app's assets plus shapes.xml, holding a small static body for each name. */
	static Context shapes(String... names) throws Exception {
		StringBuilder x = new StringBuilder("<bodydef><bodies>");
		for (String n : names) {
			// Each name becomes a static body with one circle of radius 5 px, in the layout that
			// PhysicsEditorShapeLibrary reads.
			x.append("<body name='" + n + "' dynamic='false'><fixture density='1' friction='0' restitution='0' isSensor='false'><circle x='0' y='0' r='5'/></fixture></body>");
		}
		File apk = File.createTempFile("shapes", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(apk))) {
			// The file goes into a zip at assets/shapes.xml, the path an APK uses, so the
			// AssetManager can load the zip as one more APK.
			z.putNextEntry(new ZipEntry("assets/shapes.xml"));
			z.write(x.append("</bodies></bodydef>").toString().getBytes());
		}
		Context app = RuntimeEnvironment.getApplication();
		// The app's own APK assets are kept and the new one is added last, so the textures these
		// tests load still resolve.
		ApkAssets[] all = Arrays.copyOf(app.getAssets().getApkAssets(), app.getAssets().getApkAssets().length + 1);
		all[all.length - 1] = ApkAssets.loadFromPath(apk.getPath());
		AssetManager assets = new AssetManager();
		assets.setApkAssets(all, false);
		// Only getAssets is overridden; everything else comes from the application.
		return new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
	}

	static String row(Stars s) {
		return s.getID() + " " + s.getnoofstars() + " " + s.getFirsttime();
	}

	@Test
	public void starRecordsAreAddedReadAndUpdated() {
		StarsDbhandler db = new StarsDbhandler(RuntimeEnvironment.getApplication());
		db.addstar(new Stars(3, 2, 1));
		assertEquals("3 2 1", row(db.getStar(3)));
		assertEquals(1, db.getAllrecord().size());
		assertEquals("3 2 1", row(db.getAllrecord().get(0)));
		// Updating the existing id 3 returns 1.
		assertEquals(1, db.updateStar(new Stars(3, 5, 0)));
		assertEquals("3 5 0", row(db.getStar(3)));
		// A missing id gives a record of zeros rather than null.
		assertEquals("0 0 0", row(db.getStar(4)));
	}

	@Test
	public void boxesGiveRegionsAndTaggedTouchableBodies() throws Exception {
		mainmenu m = start(mainmenu.class);
		Engine engine = m.getEngine();
		Boxes boxes = new Boxes(shapes("out", "OUT"));
		TextureRegion car = boxes.textureregion("gfx/car1/car.png", 64, 128, engine);
		// The 64x128 texture yields a region of the image's own size, 43x90.
		assertEquals("43x90", car.getWidth() + "x" + car.getHeight());
		assertTrue(engine.getTextureManager().isTextureLoaded(car.getTexture()));
		TiledTextureRegion tiles = boxes.tiletextureregion("gfx/car1/secondry_btns.png", 1024, 1024, 2, 3, engine);
		// The tile size is not 1024/2 by 1024/3, so it follows the image rather than the texture.
		assertEquals("220x64", tiles.getTileWidth() + "x" + tiles.getTileHeight());
		PhysicsWorld world = new PhysicsWorld(new Vector2(), false);
		List<String> touched = new ArrayList<>();
		String tags = "";
		for (String name : new String[] {"out", "OUT"}) {
			Sprite s = new Sprite(name.equals("out") ? 100 : 200, 100, car) {
				@Override
				public boolean onAreaTouched(TouchEvent t, float x, float y) {
					return touched.add(name);
				}
			};
			// Boxes tags only the lower-case name out as out; OUT gets body, unlike with Cars
			// below.
			Body b = boxes.addbody(name, s, 0, 0, "gfx/car1/exit.png", 128, 64, "shapes.xml", 0, world, m.mScene, engine);
			tags += b.getUserData() + " ";
		}
		assertEquals("out body ", tags);
		assertEquals("100,100 200,100", show(m, "car.png"));
		// 120,140 and 220,140 fall inside the two 43x90 regions at 100,100 and 200,100, so each
		// sprite is touched once, whatever its body's tag.
		touch(m, MotionEvent.ACTION_DOWN, 120, 140);
		touch(m, MotionEvent.ACTION_DOWN, 220, 140);
		assertEquals(Arrays.asList("out", "OUT"), touched);
	}

	@Test
	public void carsTagOutAndOut2InAnyCaseAsOut() throws Exception {
		Cars cars = new Cars(shapes("OUT", "Out2", "outs"));
		// Cars tags OUT and Out2 as out but outs as body: it matches whole names and ignores case.
		for (String[] c : new String[][] {{"OUT", "out"}, {"Out2", "out"}, {"outs", "body"}}) {
			// A fresh world each round, so getBodies().next() is the one body just added.
			PhysicsWorld world = new PhysicsWorld(new Vector2(), false);
			cars.addbody(c[0], 0, 0, "gfx/car1/wall.png", 256, 32, "shapes.xml", 0, world, new Scene(), new Engine(null));
			assertEquals(c[1], world.getBodies().next().getUserData());
		}
	}

	@Test
	public void killOrthogonalVelocityKeepsOnlyTheVelocityAlongTheWheel() {
		BodyDef d = new BodyDef();
		d.type = BodyDef.BodyType.DynamicBody;
		d.angle = (float) Math.PI / 2;
		Body b = new World(new Vector2(), false).createBody(d);
		b.setLinearVelocity(new Vector2(2, 3));
		// A bare Gameactivity is enough here; this method needs no running activity.
		new Gameactivity().killOrthogonalVelocity(b);
		Vector2 v = b.getLinearVelocityFromLocalPoint(new Vector2());
		assertEquals(2, v.x, 1e-5);
		// At 90° the body's local y axis points along world -x, so only the x part 2 of (2,3)
		// survives and y becomes 0.
		assertEquals(0, v.y, 1e-5);
	}

	@Test
	public void xmlParserGetValueGivesEmptyForAMissingElement() {
		XMLParser p = new XMLParser();
		Element e = p.getDomElement("<body><X>5</X></body>").getDocumentElement();
		assertEquals("5", p.getValue(e, "X"));
		assertEquals("", p.getValue(e, "Y"));
	}
}
