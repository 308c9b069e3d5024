package com.calmemex.GrandCarTheft;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The bodies of one PhysicsEditor-style shape file: each named body is dynamic or static and has
 * fixtures made of convex polygons or a circle, in pixels around the sprite's centre (y down).
 */
public class PhysicsEditorShapeLibrary {

	/**
	 * Pixels per metre. Every coordinate and radius from the file is divided by it; at AndEngine's
	 * default of 32, x=64 becomes 2 m.
	 */
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	/**
	 * Both maps are keyed by the body's name attribute; a later body with the same name replaces
	 * the earlier one in both.
	 */
	private final HashMap<String, Boolean> mDynamic = new HashMap<String, Boolean>();
	private final HashMap<String, ArrayList<FixtureDef>> mFixtures = new HashMap<String, ArrayList<FixtureDef>>();

	/**
	 * Reads the shape file at assetPath in the assets. A missing or malformed file throws an
	 * IllegalStateException naming it.
	 */
	public void open(Context context, String assetPath) {
		try {
			InputStream input = context.getAssets().open(assetPath);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(input).getDocumentElement();
			input.close();
			// getElementsByTagName searches all descendants, so a body element anywhere in the
			// file counts, not only direct children.
			NodeList bodies = root.getElementsByTagName("body");
			for (int i = 0; i < bodies.getLength(); i++) {
				Element body = (Element) bodies.item(i);
				ArrayList<FixtureDef> defs = new ArrayList<FixtureDef>();
				// Also searched at any depth.
				NodeList fixtures = body.getElementsByTagName("fixture");
				for (int j = 0; j < fixtures.getLength(); j++) {
					Element fixture = (Element) fixtures.item(j);
					// One fixture per polygon; the fixture's material goes with each.
					NodeList polygons = fixture.getElementsByTagName("polygon");
					for (int k = 0; k < polygons.getLength(); k++) {
						NodeList vertices = ((Element) polygons.item(k)).getElementsByTagName("vertex");
						Vector2[] points = new Vector2[vertices.getLength()];
						for (int v = 0; v < points.length; v++) {
							Element vertex = (Element) vertices.item(v);
							// Vertices stay relative to the sprite centre; createBody puts the
							// body origin there.
							points[v] = new Vector2(number(vertex, "x") / RATIO, number(vertex, "y") / RATIO);
						}
						// jbox2d keeps the convex hull in its own winding, so the y-down order is fine.
						PolygonShape polygon = new PolygonShape();
						polygon.set(points);
						defs.add(fixtureDef(fixture, polygon));
					}
					NodeList circles = fixture.getElementsByTagName("circle");
					for (int k = 0; k < circles.getLength(); k++) {
						Element c = (Element) circles.item(k);
						CircleShape circle = new CircleShape();
						// The circle's centre is an offset from the body origin, in metres.
						circle.setRadius(number(c, "r") / RATIO);
						circle.setPosition(new Vector2(number(c, "x") / RATIO, number(c, "y") / RATIO));
						defs.add(fixtureDef(fixture, circle));
					}
				}
				// Boolean.valueOf ignores case; an absent or non-"true" dynamic attribute makes
				// the body static.
				mDynamic.put(body.getAttribute("name"), Boolean.valueOf(body.getAttribute("dynamic")));
				mFixtures.put(body.getAttribute("name"), defs);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read shape file " + assetPath, e);
		}
	}

	private static float number(Element e, String attribute) {
		// A missing or non-numeric attribute throws NumberFormatException, which open wraps in an
		// IllegalStateException.
		return Float.parseFloat(e.getAttribute(attribute));
	}

	private static FixtureDef fixtureDef(Element fixture, com.badlogic.gdx.physics.box2d.Shape shape) {
		FixtureDef def = new FixtureDef();
		def.shape = shape;
		def.density = number(fixture, "density");
		def.friction = number(fixture, "friction");
		def.restitution = number(fixture, "restitution");
		// Only a case-insensitive "true" makes a sensor; anything else, absence included, does
		// not.
		def.isSensor = Boolean.parseBoolean(fixture.getAttribute("isSensor"));
		return def;
	}

	/**
	 * Creates the named body at the sprite's centre, turned by the sprite's rotation, and gives it
	 * the file's fixtures. Fixtures copy their shape, so one library serves many bodies.
	 */
	public Body createBody(String name, Sprite sprite, PhysicsWorld world) {
		ArrayList<FixtureDef> defs = mFixtures.get(name);
		// An unknown name throws rather than giving a body without fixtures.
		if (defs == null) {
			throw new IllegalArgumentException("no body named " + name);
		}
		BodyDef def = new BodyDef();
		// open fills both maps together, so a name found in mFixtures is always in mDynamic and
		// the unboxing cannot meet null.
		def.type = mDynamic.get(name) ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
		// Sprite x,y is the top-left corner; adding half the size gives the centre the fixtures
		// were drawn around. For example, x=500 and width 43 give 521.5 px, or about 16.3 m at 32
		// px/m.
		def.position.set((sprite.getX() + sprite.getWidth() / 2) / RATIO,
				(sprite.getY() + sprite.getHeight() / 2) / RATIO);
		// Sprite rotation is in degrees; Box2D angles are in radians.
		def.angle = (float) Math.toRadians(sprite.getRotation());
		Body body = world.createBody(def);
		for (FixtureDef fixture : defs) {
			body.createFixture(fixture);
		}
		return body;
	}
}
