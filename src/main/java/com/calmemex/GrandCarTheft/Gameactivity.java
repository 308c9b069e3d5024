/*
 * Runs one top-down driving level at a time: it loads textures, sounds and two shape files, then
 * builds a Box2D world with no gravity from a level XML asset, places a four-wheeled car in it and
 * drives the car from two on-screen analog sticks. A per-update handler keeps each wheel moving
 * only along one axis, pushes the front wheels by engineSpeed and turns the front joints toward
 * steeringAngle. A contact listener ends the attempt when the car body touches a body tagged
 * "body" (a foul, with a police car and siren) or "out" (level complete); 1.5 s later livesout
 * empties the world and an overlay with buttons appears. Retry and next call loadLevel, which
 * rebuilds everything in the emptied world and registers the handler again. The flags checkflage,
 * mLevelcompletionflag, mcontactflag, mcontactexitflag and engineflag are shared by the listener,
 * the buttons and loadLevel, and decide when sounds play and when overlays are removed.
 */
package com.calmemex.GrandCarTheft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import collision.MultiTouch;
import collision.MultiTouchController;
import collision.MultiTouchException;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Gameactivity extends BaseExample {

	Sprite Brakesprite;
	Sprite settingsprite;
	Sprite mFoulSprite;
	Sprite levelcomplete;
	Sprite wheelfacerr;
	Sprite wheelfacelr;
	Sprite policecar;
	 AnimatedSprite mRetry;
	 AnimatedSprite retry;
	 /**
	  * retry, next and mMainMenu are rebuilt each time foulfunc or Levelcompletion runs, and
	  * mMainMenu is reassigned by both.
	  */
	 AnimatedSprite next;
	 AnimatedSprite mMainMenu;
	Boxes mRegions;

	TextureRegion levelcomleteregion;
	TextureRegion settingregion;
	/**
	 * createFixtureDef takes density, friction and restitution in that order, so this is density
	 * 1.0, friction 0.2 and restitution 1.0.
	 */
	public static final FixtureDef ONLY_WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.2f, 1.0f);
	int CAMERA_HEIGHT;
	int CAMERA_WIDTH;
	private BoundCamera cameraBound;
	EngineOptions engineOptions;
	private Scene mScene;
	int mCurrentLevel;
	private TextureRegion mOnScreenControlBaseTextureRegion;
	private TextureRegion mTireTextureRegion;
	private TextureRegion mOnScreenControlKnobTextureRegionsteering;
	private TextureRegion mOnScreenControlKnobTextureRegion;
	private TextureRegion mCarTextureRegion;
	private TextureRegion policecarregion;
	private TextureRegion background;
	private TextureRegion exitregion;
	private TextureRegion exitregion2;
	TextureRegion mFoulRegion;
	TextureRegion m_Torso1;
	TextureRegion m_Head;
	TiledTextureRegion mChildmenuRegion;
	TextureRegion mBrakeregion;
	private Sprite car;
	private Sprite car2;
	private Music sirenSound;
	private Music missionCompleteSound;
	private Music ignitionSound;
	ChangeableText mLaptime;
	float preUpdates = 0;
	/**
	 * Gain that turns the gap between steeringAngle and a front joint's current angle into that
	 * joint's motor speed in onUpdate.
	 */
	double STEER_SPEED = 1.5;

	CountDownTimer countdown;
	CountDownTimer countdown2;
	Sprite exit;
	Sprite exit2;
	RevoluteJoint leftJoint;
	RevoluteJoint rightJoint;
	private Body leftWheel;
	private Body rightWheel;
	private Body leftRearWheel;
	private Body rightRearWheel;

	private Font mFont;
	/**
	 * Kept as a field because the steering stick is set as its child scene.
	 */
	AnalogOnScreenControl velocityOnScreenControl;
	int y1;
	/**
	 * Set by loadLevel and cleared by every contact; the retry update handler removes the foul
	 * overlay only while it is true.
	 */
	Boolean checkflage = true;
	/**
	 * Set by loadLevel and cleared by every contact; the next update handler removes the
	 * level-complete overlay only while it is true.
	 */
	Boolean mLevelcompletionflag = true;
	/**
	 * One-shot guard for the foul: cleared on the first car contact with a "body" body so the
	 * siren and overlay fire once; the retry button sets it again.
	 */
	Boolean mcontactflag = true;
	/**
	 * One-shot guard for reaching the exit; cleared on the first car contact with an "out" body
	 * and set again by the next button.
	 */
	Boolean mcontactexitflag = true;
	/**
	 * True until the first stick push plays the ignition sound; retry and next set it again, so
	 * each attempt starts with that sound.
	 */
	Boolean engineflag = true;
	/**
	 * Force factor for the front wheels: 0, HORSEPOWERS or -HORSEPOWERS, written by the left stick
	 * and read in onUpdate.
	 */
	int engineSpeed = 0;
	int HORSEPOWERS=40;
	int levels;

	/**
	 * Physics body of the player car; made static on a foul or exit contact so the car stops
	 * before the overlay appears.
	 */
	Body TargetCarBody;

	/**
	 * Target angle for the front joints. Box2D joint angles are in radians, so a full steer asks
	 * for 1 radian.
	 */
	int MAX_STEER_ANGLE = 1;
	float SIDEWAYS_FRICTION_FORCE = 5;
	/**
	 * Always -MAX_STEER_ANGLE, 0 or MAX_STEER_ANGLE, chosen from the sign of the right stick's X
	 * value.
	 */
	int steeringAngle = 0;

	private PhysicsWorld levelWorldPhysics;
	private PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
	private PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary2;

	private Document doc;
	private Element e;
	private XMLParser parser;
	private NodeList nl;
	/**
	 * Tag of each level element; every one is passed to Cars.addbody, and the first one also
	 * carries the exit and car start positions.
	 */
	static final String LEVEL = "body";
	static final String SPRIT_NAME = "mSpriteName";
	static final String X_VALUE = "X";
	static final String Y_VALUE = "Y";
	static final String TEXTURE_IMAGE = "mTextureImage";
	static final String TEXTURE_WIDTH = "mTextureWidth";
	static final String TEXTURE_HIGHT = "mTextureHight";
	static final String BODY_XML = "mBodyXml";
	static final String ROTATION_ANGLE = "mRotationAngle";
	static final String XFORCAR = "mXforcar";
	static final String YFORCAR = "mYforcar";
	static final String XFOREXIT = "mXforExit";
	static final String YFOREXIT = "mYforExit";

	int mXforExit;
	int mYforExit;
	int mXforcar;
	int mYforcar;
	private String sirenSoundPath = "police_siren.mp3";
	/**
	 * Level assets under level/, indexed by mCurrentLevel; levels holds the same level numbered
	 * from 1, so index 0 is level 1.
	 */
	String[] level = { "level1.txt", "level2.txt", "level3.txt", "level4.txt",
			"level5.txt", "level6.txt", "level7.txt", "level8.txt",
			"level9.txt", "level10.txt", "level11.txt", "level12.txt", };
	FixtureDef fixtureDef = new FixtureDef();

	/**
	 * Steers and drives the car on each engine update; loadLevel registers it and livesout
	 * unregisters it, so it runs only while the four wheel bodies exist.
	 */
	private myUpdateHandler upHand = new myUpdateHandler();

	@Override
	public Engine onLoadEngine() {
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.3f;
		fixtureDef.restitution = 1.0f;

		CAMERA_WIDTH = 800;
		CAMERA_HEIGHT = 480;
		// The camera covers the whole 800 by 480 scene, and with bounds disabled it is not
		// clamped.
		this.cameraBound = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.cameraBound.setBoundsEnabled(false);

		this.engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.cameraBound)
				.setNeedsMusic(true).setWakeLockOptions(
						WakeLockOptions.SCREEN_ON);
		// Touch events are delivered on the update thread, so button handlers that call loadLevel
		// and change bodies run on the same thread as the physics step.
		this.engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		this.mEngine = new Engine(this.engineOptions);
		try {
			// With multitouch both sticks can be held at once; when it is unsupported or the check
			// throws, a toast says the game falls back to single touch.
			if (MultiTouch.isSupported(this)) {
				mEngine.setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			} else {
				Toast.makeText(
						this,
						"Sorry your device does NOT support MultiTouch!"
								+ "\n\n(Falling back to SingleTouch.)"
								+ "\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} catch (MultiTouchException e) {
			Toast.makeText(
					this,
					"Sorry your Android Version does NOT support MultiTouch!"
							+ "\n\n(Falling back to SingleTouch.)"
							+ "\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}
		return mEngine;
	}

	@Override
	public void onLoadResources() {
		// Created first because every texture below is loaded through it.
		this.mRegions = new Boxes(this);
		mBackgroundSound = new BackgroundSound();
		mFoulRegion = mRegions.textureregion("gfx/car1/foul.png", 1024, 1024,
				mEngine);
		mBrakeregion = mRegions.textureregion("gfx/car1/brake.png", 1024, 1024,
				mEngine);
		settingregion = mRegions.textureregion("gfx/car1/settingslide.png",
				1024, 1024, mEngine);
		levelcomleteregion = mRegions.textureregion(
				"gfx/car1/levelcomplete.png", 1024, 1024, mEngine);
		mChildmenuRegion = mRegions.tiletextureregion(
				"gfx/car1/secondry_btns.png", 1024, 1024, 2, 3, mEngine);

		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		this.getFontManager().loadFont(mFont);
		// One try covers all three sounds, so if one fails to load, the ones after it are never
		// created and stay null.
		try {
			sirenSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "sfx/" + sirenSoundPath);
			sirenSound.setLooping(false);
			sirenSound.setVolume(0.5f);
			missionCompleteSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this,
					"sfx/mission_complete.mp3");
			missionCompleteSound.setLooping(false);
			missionCompleteSound.setVolume(0.5f);
			ignitionSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "sfx/car-ignition-2.mp3");
			ignitionSound.setLooping(false);
			ignitionSound.setVolume(0.5f);

		} catch (Exception e) {
		}

		this.mOnScreenControlBaseTextureRegion = mRegions.textureregion(
				"gfx/car1/onscreen_control_base.png", 256, 128, mEngine);
		this.mOnScreenControlKnobTextureRegion = mRegions.textureregion(
				"gfx/car1/onscreen_control_knob.png", 256, 128, mEngine);
		this.mOnScreenControlKnobTextureRegionsteering = mRegions
				.textureregion("gfx/car1/steering.png", 256, 128, mEngine);
		// Top edge that sits the control base flush with the bottom of the screen: 480 minus the
		// base height.
		y1 = CAMERA_HEIGHT - this.mOnScreenControlBaseTextureRegion.getHeight();
		this.mCarTextureRegion = mRegions.textureregion("gfx/car1/car.png",
				64, 128, mEngine);
		this.policecarregion = mRegions.textureregion("gfx/car1/police.png",
				256, 128, mEngine);

		// Two shape libraries: the first supplies the body shape named "car" from car.xml, the
		// second the wheel shape "tire" from tire.xml; creatcarfunc uses both.
		gamePhysicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary2 = new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(this, "gfx/car1/car.xml");
		gamePhysicsEditorShapeLibrary2.open(this, "gfx/car1/tire.xml");

		this.exitregion = mRegions.textureregion("gfx/car1/exit.png", 128, 128,
				mEngine);
		this.exitregion2 = mRegions.textureregion("gfx/car1/exit2.png", 128,
				128, mEngine);
		this.mTireTextureRegion = mRegions.textureregion(
				"gfx/car1/tire.png", 64, 64, mEngine);

	}

	/**
	 * Sets the body's velocity to its projection on the axis taken from entries 4 and 5 of its
	 * transform, so any velocity across that axis is dropped. Velocity is sampled at the body's
	 * origin, and angular velocity is left alone. For example, with an axis of (0, 1) and a
	 * velocity of (3, 4), the dot product is 4 and the new velocity is (0, 4). onUpdate calls it
	 * on all four wheels every update.
	 */
	void killOrthogonalVelocity(final Body targetBody) {
		Vector2 localPoint = new Vector2(0, 0);
		Vector2 velocity = targetBody.getLinearVelocityFromLocalPoint(localPoint);

		Vector2 sidewaysAxis = new Vector2(targetBody.getTransform().vals[4],
				targetBody.getTransform().vals[5]);
		// mul scales sidewaysAxis in place, so this same vector becomes the new velocity.
		sidewaysAxis.mul(velocity.dot(sidewaysAxis));
		targetBody.setLinearVelocity(sidewaysAxis);
	}

	/**
	 * Registered as upHand. Velocity is trimmed on all four wheels before engine force and
	 * steering are applied, so each update starts from wheels moving only along their axis.
	 */
	class myUpdateHandler implements IUpdateHandler

	{
		@Override
		public void onUpdate(float pSecondsElapsed) {
			killOrthogonalVelocity(leftWheel);
			killOrthogonalVelocity(rightWheel);
			killOrthogonalVelocity(leftRearWheel);
			killOrthogonalVelocity(rightRearWheel);
			// Only the front wheels are pushed, along the same transform axis that
			// killOrthogonalVelocity keeps; an engineSpeed of 40 gives a force of 40 along that
			// axis, and 0 applies none.
			Vector2 ldirection = new Vector2(
					leftWheel.getTransform().vals[4],
					leftWheel.getTransform().vals[5]);
			ldirection = ldirection.mul(engineSpeed);
			leftWheel.applyForce(ldirection, leftWheel.getPosition());
			Vector2 rdirection = new Vector2(
					rightWheel.getTransform().vals[4],
					rightWheel.getTransform().vals[5]);
			rdirection = rdirection.mul(engineSpeed);
			rightWheel.applyForce(rdirection, rightWheel.getPosition());
			// Proportional steering: the motor turns at 1.5 times the gap between target and
			// current angle. With steeringAngle 1 and a joint angle of 0.4, the motor speed is
			// 0.9, and it falls toward 0 as the wheel reaches the target, within the 150 torque
			// cap set in creatcarfunc.
			float mspeed = (steeringAngle - leftJoint.getJointAngle());
			leftJoint.setMotorSpeed((float) (mspeed * STEER_SPEED));
			mspeed = (steeringAngle - rightJoint.getJointAngle());
			rightJoint.setMotorSpeed((float) (mspeed * STEER_SPEED));
		}

		@Override
		public void reset() {
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();

		// Gravity is (0, 0), so bodies move only from applied forces and contacts; the false
		// argument keeps bodies from sleeping.
		levelWorldPhysics = new PhysicsWorld(new Vector2(0, 0), false);
		
		// Only beginContact does any work; the other three callbacks are empty.
		levelWorldPhysics.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void beginContact(Contact contact) {
				// A new police sprite is made on every contact, but it is attached only when a
				// foul is detected.
				policecar = new Sprite(500, 320, policecarregion);
				// These two flags are cleared on any contact and restored by loadLevel. The retry and
				// next update handlers use them to decide whether to tear down the overlay.
				mLevelcompletionflag = false;
				checkflage = false;
				if (mcontactflag) {
					// Tags come from each body's user data, and toString is called on it for both
					// fixtures, so every body that can touch another must carry user data. A foul
					// needs the car body on one side and a body tagged "body" on the other.
					if (contact.getFixtureA().getBody().getUserData()
							.toString().equals("carbody")
							|| contact.getFixtureB().getBody().getUserData()
									.toString().equals("carbody")) {
						if (contact.getFixtureA().getBody().getUserData()
								.toString().equals("body")
								|| contact.getFixtureB().getBody()
										.getUserData().toString()
										.equals("body")) {
							// Cleared before anything else, so further car contacts during the 1.5
							// s wait do not repeat the foul.
							mcontactflag = false;
							// A static body no longer moves, so the car stays where it hit.
							TargetCarBody.setType(BodyDef.BodyType.StaticBody);
							Log.e("car's position", "car's position"
									+ car.getX() + "," + car.getY());
							car.setColor(3, 0, 0);
							sirenSound.play();
							// 1.5 s after the hit the world is emptied by livesout, and only then
							// is the foul overlay built.
							mScene.registerUpdateHandler(new TimerHandler(1.5f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
										livesout();
										foulfunc();
										}
									}));
							Log.e("contact occure", "contact occurrs");
							// levels is the 1-based level number and picks where the police car is
							// placed and how it is turned; for example, level 2 turns it 90
							// degrees and places it at (-10, 450), and a number outside 1 to 12
							// uses (710, 280).
							if (levels == 1) {
							
								policecar.setPosition(733, 237);
							} else if (levels == 2) {
								policecar.setRotation(90);
								policecar.setPosition(-10, 450);
							

							} else if (levels == 3) {
								policecar.setPosition(733, 237);

							} else if (levels == 4) {

								policecar.setPosition(730, 230);
								
							} else if (levels == 5) {
								policecar.setRotation(270);
								policecar.setPosition(700, -10);

							} else if (levels == 6) {
								policecar.setRotation(180);
								policecar.setPosition(-40, 14);
							} else if (levels == 7) {
								policecar.setRotation(90);
							
								policecar.setPosition(710, 450);

							} else if (levels == 8) {
							policecar.setPosition(733, 414);
							} else if (levels == 9) {
								policecar.setRotation(90);
								policecar.setPosition(563, 450);
							} else if (levels == 10) {
								policecar.setRotation(270);
								policecar.setPosition(-25, -6);
							} else if (levels == 11) {
								policecar.setRotation(270);
								policecar.setPosition(-10, -6);
							} else if (levels == 12) {
								policecar.setRotation(90);
								policecar.setPosition(-10, 450);
							} else {

								policecar.setPosition(710, 280);
							}
							

							mScene.attachChild(policecar);

						}
					}
				}
				// The exit check has its own guard, so a foul and an exit are tracked separately;
				// it needs the car body against a body tagged "out".
				if (mcontactexitflag) {
					if (contact.getFixtureA().getBody().getUserData()
							.toString().equals("carbody")
							|| contact.getFixtureB().getBody().getUserData()
									.toString().equals("carbody")) {
						if (contact.getFixtureA().getBody().getUserData()
								.toString().equals("out")
								|| contact.getFixtureB().getBody()
										.getUserData().toString()
										.equals("out")) {
							mcontactexitflag = false;
							TargetCarBody.setType(BodyDef.BodyType.StaticBody);
							missionCompleteSound.play();

							// livesout runs before Levelcompletion, so the next level can be built
							// in an empty world.
							mScene.registerUpdateHandler(new TimerHandler(1.5f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											livesout();
											Levelcompletion();

										}
									}));
							Log.e("contact with exit occur",
									"contact with extit occur");
						}
					}
				}

			}
		});

		final BitmapTextureAtlas tempTexture = new BitmapTextureAtlas(4096,
				2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(tempTexture);
		// The level index comes from the launching intent and defaults to 0; for example, index 4
		// loads level5.txt and sets levels to 5.
		this.mCurrentLevel = this.getIntent().getIntExtra("levelindex", 0);
		levels = mCurrentLevel +1;

		// The level is built before the controls, and loadLevel registers upHand only after it has
		// made the car that onUpdate reads.
		loadLevel(level[mCurrentLevel]);

		/* Create the controls on the bottom. */
		final int y1 = CAMERA_HEIGHT
				- this.mOnScreenControlBaseTextureRegion.getHeight();
		// x-axis on lower-left
		this.velocityOnScreenControl = new AnalogOnScreenControl(30, y1,
				this.cameraBound, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegion, 0.1f,
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {

					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						// A centred stick stops the engine. Any push first plays the ignition
						// sound once per attempt, and the force is set only once that sound is no
						// longer playing, so until then engineSpeed keeps its previous value.
						if (pValueY == 0) {
							engineSpeed = 0;
						} else if (pValueY > 0) {
							if (engineflag) {
								ignitionSound.play();
								engineflag = false;
							}
							if (!ignitionSound.isPlaying()) {
							
								engineSpeed = HORSEPOWERS;
							}

						} else {
							if (engineflag) {
								ignitionSound.play();
								engineflag = false;
							}
							if (!ignitionSound.isPlaying()) {
						
								engineSpeed = -HORSEPOWERS;
							}

						}

					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {

					}
				});
		this.velocityOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.velocityOnScreenControl.getControlBase().setAlpha(.5f);
		// The right stick sits 30 px from the right edge: 800 minus the base width minus 30, at a
		// fixed y of 350.
		final int x2 = CAMERA_WIDTH
				- this.mOnScreenControlBaseTextureRegion.getWidth() - 30;

		// x-axis on lower-right
		AnalogOnScreenControl rotationOnScreenControl = new AnalogOnScreenControl(
				x2, 350, this.cameraBound, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegionsteering, 0.1f,
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						// Only the sign of X matters: any push right asks for MAX_STEER_ANGLE, any
						// push left for its negative, and a centred stick straightens the wheels.
						if (pValueX > 0) {
							steeringAngle = MAX_STEER_ANGLE;
						} else if (pValueX < 0) {
							steeringAngle = -MAX_STEER_ANGLE;
						} else {
							steeringAngle = 0;
						}

					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {

					}
				});
		rotationOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rotationOnScreenControl.getControlBase().setAlpha(.5f);
		// The steering control is a child of the velocity control, which is the scene's child
		// scene, so both controls are drawn over the level.
		this.velocityOnScreenControl.setChildScene(rotationOnScreenControl);
		this.mScene.setChildScene(velocityOnScreenControl);
		// Registering the world on the scene steps the physics on each scene update.
		mScene.registerUpdateHandler(levelWorldPhysics);
		return mScene;
	}

	/**
	 * Builds the player car at (x, y) in scene pixels: a car body plus four wheel bodies placed at
	 * fixed offsets from the car's top-left corner, joined so that only the front wheels turn. For
	 * example, a car at (100, 200) gets its left front wheel at (103, 214) and its right rear
	 * wheel at (130, 265). It sets TargetCarBody, the four wheel fields and both front joints,
	 * which onUpdate and the contact listener read.
	 */
	private void creatcarfunc(float x, float y) {
		final Vector2 CAR_STARTING_POS = new Vector2(x, y);
		final Vector2 leftFrontWheelPosition = new Vector2(3, 14);
		final Vector2 rightFrontWheelPosition = new Vector2(30, 14);
		final Vector2 leftRearWheelPosition = new Vector2(3, 65);
		final Vector2 rightRearWheelPosition = new Vector2(30, 65);

		car = new Sprite(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
				mCarTextureRegion);
		TargetCarBody = gamePhysicsEditorShapeLibrary.createBody("car", car,
				levelWorldPhysics);

		// These tags are the strings beginContact compares against.
		TargetCarBody.setUserData("carbody");
		// A damping of 1 slows the car when no force acts on it.
		TargetCarBody.setLinearDamping(1f);
		TargetCarBody.setAngularDamping(1f);
		car.setPosition(CAR_STARTING_POS.x, CAR_STARTING_POS.y);
		car.setZIndex(2);
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(car,
				TargetCarBody));

		// left front wheel
		Vector2 position = CAR_STARTING_POS.cpy();
		// cpy is needed because add changes the vector it is called on, and CAR_STARTING_POS is
		// reused for each wheel.
		position.add(leftFrontWheelPosition);
		final Sprite wheelface = new Sprite(position.x, position.y,
				mTireTextureRegion);
		wheelface.setZIndex(1);
		leftWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelface, levelWorldPhysics);

		leftWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelface, leftWheel));
		mScene.attachChild(wheelface);

		// right front wheel
		position = CAR_STARTING_POS.cpy();
		position.add(rightFrontWheelPosition);
		final Sprite wheelface1 = new Sprite(position.x, position.y,
				mTireTextureRegion);
		wheelface1.setZIndex(1);

		rightWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelface1, levelWorldPhysics);

		rightWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelface1, rightWheel));
		mScene.attachChild(wheelface1);

		// left Rear Wheel
		position = CAR_STARTING_POS.cpy();
		position.add(leftRearWheelPosition);
		wheelfacelr = new Sprite(position.x, position.y,
				mTireTextureRegion);
		wheelfacelr.setZIndex(1);
		leftRearWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelfacelr, levelWorldPhysics);

		leftRearWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacelr, leftRearWheel));
		mScene.attachChild(wheelfacelr);
		// right Rear wheel
		position = CAR_STARTING_POS.cpy();
		position.add(rightRearWheelPosition);
		wheelfacerr = new Sprite(position.x, position.y,
				mTireTextureRegion);
		wheelfacerr.setZIndex(1);

		rightRearWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelfacerr, levelWorldPhysics);

		rightRearWheel.setUserData("tire");
		this.levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacerr, rightRearWheel));
		mScene.attachChild(wheelfacerr);
		// car sprite attach in last
		mScene.attachChild(car);

		// create constraints
		MassData md = new MassData();
		// Mass and inertia are set by hand after the shapes are made, replacing what the shape
		// files produced: mass 40 for the car and mass 2 for each wheel.
		md.I = 2;
		md.mass = 40;
		TargetCarBody.setMassData(md);

		MassData md1 = new MassData();
		md1.I = 1;
		md1.mass = 2;
		leftWheel.setMassData(md1);
		rightWheel.setMassData(md1);
		leftRearWheel.setMassData(md1);
		rightRearWheel.setMassData(md1);

		RevoluteJointDef leftJointDef = new RevoluteJointDef();
		// Front wheels hang on motorised revolute joints at their own centres, so onUpdate can
		// turn them by setting motor speed; the 150 torque cap limits how hard they turn.
		leftJointDef.initialize(TargetCarBody, leftWheel,
				leftWheel.getWorldCenter());
		leftJointDef.enableMotor = true;
		leftJointDef.maxMotorTorque = 150.0f;

		RevoluteJointDef rightJointDef = new RevoluteJointDef();
		rightJointDef.initialize(TargetCarBody, rightWheel,
				rightWheel.getWorldCenter());
		rightJointDef.enableMotor = true;
		rightJointDef.maxMotorTorque = 150.0f;

		leftJoint = (RevoluteJoint) levelWorldPhysics.createJoint(leftJointDef);
		rightJoint = (RevoluteJoint) levelWorldPhysics
				.createJoint(rightJointDef);

		// Rear wheels use prismatic joints whose upper and lower limits are both 0, so they can
		// neither slide along (1, 0) nor rotate relative to the car and stay fixed to it.
		PrismaticJointDef leftRearJointDef = new PrismaticJointDef();
		leftRearJointDef.initialize(TargetCarBody, leftRearWheel,
				leftRearWheel.getWorldCenter(), new Vector2(1, 0));
		leftRearJointDef.enableLimit = true;
		leftRearJointDef.upperTranslation = 0;
		leftRearJointDef.lowerTranslation = 0;

		PrismaticJointDef rightRearJointDef = new PrismaticJointDef();
		rightRearJointDef.initialize(TargetCarBody, rightRearWheel,
				rightRearWheel.getWorldCenter(), new Vector2(1, 0));
		rightRearJointDef.enableLimit = true;
		rightRearJointDef.upperTranslation = 0;
		rightRearJointDef.lowerTranslation = 0;

		levelWorldPhysics.createJoint(leftRearJointDef);
		levelWorldPhysics.createJoint(rightRearJointDef);
	}

	/**
	 * Reads level/fileName from the app assets into one string using the platform's default
	 * charset. On an IOException the stack trace is printed and the string keeps its initial
	 * value, which loadLevel then parses.
	 */
	private String readXml(String fileName) {
		String text = "";
		AssetManager assetManager = getAssets();
		try {
			InputStream input = assetManager.open("level/" + fileName);
			int size = input.available();
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			text = new String(buffer);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}

	private TextureRegion mPartReg;
	BackgroundSound mBackgroundSound;

	/**
	 * Shows the foul overlay once the car has frozen and the world is emptied: the foul sprite
	 * scales from 0 to 1 over 2 s, then the retry and main-menu buttons become visible. Both
	 * buttons are built anew on each call, registered as touch areas at once and kept hidden until
	 * the animation ends.
	 */
	public void foulfunc() {
	
		try {
			// mFoulSprite is created by loadLevel, so each attempt attaches a fresh sprite; an
			// exception from the attach is ignored.
			this.mScene.attachChild(mFoulSprite);
		} catch (Exception e1) {
		}

		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						mFoulSprite.setVisible(true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// The buttons are made visible on the UI thread after the scale finishes.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
									mMainMenu.setVisible(true);
									retry.setVisible(true);
							}
						});
					}
				}, new SequenceEntityModifier(new ScaleModifier(2f, 0, 1)));

		mFoulSprite.registerEntityModifier(entityModifier);

		// deepCopy gives each button its own tiled region, so setting one button's tile does not
		// change another's. Tiles are set as (column, row): column 1 is the pressed look, column 0
		// the normal one, and the row picks the button (0 main menu, 1 retry, 2 next).
		retry = new AnimatedSprite(520, 160, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;

				// A touch down only shows the pressed tile and claims the touch; the action
				// happens on touch up.
				if (t.isActionDown()) {
					retry.setCurrentTileIndex(1, 1);
					status = true;
				} else if (t.isActionUp()) {
					try {
						// Restores the ignition flag and the foul guard, so the new attempt
						// behaves like the first one.
						engineflag = true;
						mcontactflag = true;
						sirenSound.pause();
						retry.setCurrentTileIndex(0, 1);
						// Removes the overlay and rebuilds the same level. The buttons are then
						// removed by an update handler, but only on an update where checkflage is true.
						mScene.detachChild(mFoulSprite);
						loadLevel(level[mCurrentLevel]);

						// loadLevel has just set checkflage, so on the next update the overlay and
						// buttons are removed unless a contact clears the flag first. The handler
						// stays registered and repeats the removal on later updates whenever
						// checkflage is true.
						mScene.registerUpdateHandler(new IUpdateHandler() {
							@Override
							public void reset() {
							}

							@Override
							public void onUpdate(float pSecondsElapsed) {
								if (checkflage) {
									mScene.detachChild(mLaptime);
									mScene.detachChild(mFoulSprite);
									mScene.unregisterTouchArea(retry);
									mScene.detachChild(retry);
									mScene.unregisterTouchArea(mMainMenu);
									mScene.detachChild(mMainMenu);
									mScene.clearEntityModifiers();
								}
							}
						});
					} catch (Exception e) {
					}
				} else if (t.isActionMove()) {
					retry.setCurrentTileIndex(0, 1);
				}

				return status;
			}

		};
		retry.setCurrentTileIndex(0, 1);
		mScene.registerTouchArea(retry);
		mScene.attachChild(retry);
		retry.setVisible(false);
		// The main-menu button sits below retry at y 240 and uses row 0 of the tile sheet.
		mMainMenu = new AnimatedSprite(520, 240, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;
				if (t.isActionDown()) {
					mMainMenu.setCurrentTileIndex(1, 0);
					status = true;
					
				} else if (t.isActionUp()) {

					// Stops the siren, opens mainmenu, then removes the overlay and both buttons.
					sirenSound.stop();
					mMainMenu.setCurrentTileIndex(0, 0);

					Intent i = new Intent(Gameactivity.this, mainmenu.class);
					Gameactivity.this.startActivity(i);
					mScene.detachChild(mFoulSprite);
					mScene.unregisterTouchArea(retry);
					mScene.detachChild(retry);
					mScene.unregisterTouchArea(mMainMenu);
					mScene.detachChild(mMainMenu);
					mFoulSprite.unregisterEntityModifier(entityModifier);
					mScene.registerUpdateHandler(levelWorldPhysics);
				} else if (t.isActionMove()) {
					retry.setCurrentTileIndex(0, 1);
				}

				return status;
			}

		};
		mMainMenu.setCurrentTileIndex(0, 0);
		mScene.registerTouchArea(mMainMenu);
		mScene.attachChild(mMainMenu);
		mMainMenu.setVisible(false);
	}

	/**
	 * Shows the level-complete overlay the same way foulfunc shows the foul: a 2 s scale from 0 to
	 * 1, then the next and main-menu buttons appear 500 ms later through a Handler on the main
	 * looper. It expects livesout to have emptied the world first, since next calls loadLevel.
	 */
	public void Levelcompletion() {
		try {
			this.mScene.attachChild(levelcomplete);
		} catch (Exception e1) {
		}
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						levelcomplete.setVisible(true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						new Handler(getMainLooper()).postDelayed(new Runnable() {

							@Override
							public void run() {
									mMainMenu.setVisible(true);
									next.setVisible(true);
							}
						}, 500);
					}
				}, new SequenceEntityModifier(new ScaleModifier(2f, 0, 1)));

		levelcomplete.registerEntityModifier(entityModifier);

		// The next button uses row 2 of the tile sheet and sits where retry does in the foul
		// overlay.
		next = new AnimatedSprite(520, 160, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;
				if (t.isActionDown()) {
					next.setCurrentTileIndex(1, 2);
					status = true;
				} else if (t.isActionUp()) {
					try {
						// Restores the exit guard and the ignition flag for the next level.
						mcontactexitflag = true;
						missionCompleteSound.pause();
						engineflag = true;
						next.setCurrentTileIndex(0, 2);
						// Advances only while another asset remains. With 12 files, mCurrentLevel
						// 3 loads level5.txt and sets levels to 5; at mCurrentLevel 11 nothing is
						// loaded, mLevelcompletionflag stays false, and the overlay stays.
						if (mCurrentLevel + 1 < level.length) {
							mScene.detachChild(levelcomplete);
							// Pre-increment, so the new index is used for both the file name and
							// levels.
							loadLevel(level[++mCurrentLevel]);
							levels = mCurrentLevel + 1;
						}

						mScene.registerUpdateHandler(new IUpdateHandler() {
							@Override
							public void reset() {
							}

							@Override
							public void onUpdate(float pSecondsElapsed) {
								// loadLevel has set mLevelcompletionflag, so this removes the
								// overlay and buttons on the next update unless a contact clears
								// the flag first.
								if (mLevelcompletionflag) {
									mScene.detachChild(levelcomplete);
									mScene.detachChild(next);
									mScene.unregisterTouchArea(next);
									mScene.unregisterTouchArea(mMainMenu);
									mScene.detachChild(mMainMenu);
									mScene.clearEntityModifiers();
								}
							}
						});
					} catch (Exception e) {
					}
				}
				return status;
			}
		};
		next.setCurrentTileIndex(0, 2);
		mScene.registerTouchArea(next);
		mScene.attachChild(next);
		next.setVisible(false);
		mMainMenu = new AnimatedSprite(520, 240, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;
				if (t.isActionDown()) {
					mMainMenu.setCurrentTileIndex(1, 0);
					
					status = true;
				} else if (t.isActionUp()) {

					
					// Opens mainmenu and removes the level-complete overlay and both buttons.
					mMainMenu.setCurrentTileIndex(0, 0);

					Intent i = new Intent(Gameactivity.this, mainmenu.class);
					Gameactivity.this.startActivity(i);
					mScene.detachChild(levelcomplete);
					mScene.unregisterTouchArea(next);
					mScene.detachChild(next);
					mScene.unregisterTouchArea(mMainMenu);
					mScene.detachChild(mMainMenu);
					levelcomplete.unregisterEntityModifier(entityModifier);
				}

				return status;
			}

		};
		mMainMenu.setCurrentTileIndex(0, 0);
		mScene.registerTouchArea(mMainMenu);
		mScene.attachChild(mMainMenu);
		mMainMenu.setVisible(false);

	}

	/**
	 * Removes every body in the world, including the level walls and the car, with their sprites
	 * and connectors, and stops the car's update handler, so loadLevel can rebuild from an empty world.
	 */
	private void livesout() {	
		// Unregistered first, so onUpdate never reaches the wheel bodies destroyed below.
		mEngine.unregisterUpdateHandler(upHand);
		// Each connector's shape is detached, then the connectors are cleared, so the world no
		// longer moves any sprite from a destroyed body.
		for (PhysicsConnector connector : levelWorldPhysics.getPhysicsConnectorManager()) {
			mScene.detachChild(connector.getShape());
		}
		levelWorldPhysics.getPhysicsConnectorManager().clear();
		final Iterator<Body> livesiterator = levelWorldPhysics.getBodies();
		while (livesiterator.hasNext()) {
			Body body = livesiterator.next();
			levelWorldPhysics.destroyBody(body);
		}
		Log.e("", mCurrentLevel + "");

	}

	/**
	 * Builds a level from an XML asset. Both flags are restored, so the retry and next update
	 * handlers tear down their overlay once the level is rebuilt.
	 */
	void loadLevel(String fileName) {
		if (!checkflage) {
			checkflage = true;
		}
		if (!mLevelcompletionflag) {
			mLevelcompletionflag = true;
		}

		String XML = readXml(fileName);

		parser = new XMLParser();
		doc = parser.getDomElement(XML);
		// Every "body" element is read. The first one must also hold the exit and car start
		// values, which are parsed as integers, so a non-numeric value throws
		// NumberFormatException.
		nl = doc.getElementsByTagName(LEVEL);

		e = (Element) nl.item(0);
		mXforExit = Integer.parseInt(parser.getValue(e, XFOREXIT)); // name of
																	// the
																	// node
		mYforExit = Integer.parseInt(parser.getValue(e, YFOREXIT));
		mXforcar = Integer.parseInt(parser.getValue(e, XFORCAR));
		mYforcar = Integer.parseInt(parser.getValue(e, YFORCAR));
		// exit and exit2 are both built at the exit position but are not attached here.
		exit = new Sprite(mXforExit, mYforExit, exitregion);
		exit2 = new Sprite(mXforExit, mYforExit, exitregion2);

		// The previous build's music buttons go before new ones are made.
		mScene.unregisterTouchArea(Brakesprite);
		mScene.unregisterTouchArea(settingsprite);
		mScene.detachChild(Brakesprite);
		mScene.detachChild(settingsprite);

		// pauses the background music and shows the resume button
		Brakesprite = new Sprite(10, 10, mBrakeregion) {
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;
				if (t.isActionDown()) {
					mBackgroundSound.music.pause();
					// Pressing either button swaps the two, so only one of them is visible at a
					// time.
					Brakesprite.setVisible(false);
					settingsprite.setVisible(true);
					status = true;
				}
				return status;
			}
		};

		// resumes the background music and shows the pause button
		settingsprite = new Sprite(10, 50, settingregion) {
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) {
				boolean status = false;
				if (t.isActionDown()) {
					mBackgroundSound.music.play();
					Brakesprite.setVisible(true);
					settingsprite.setVisible(false);
					status = true;
				}
				return status;
			}
		};

		// Fresh overlay sprites at (130, 40) for each build; foulfunc and Levelcompletion attach
		// them.
		mFoulSprite = new Sprite(130, 40, mFoulRegion);
		levelcomplete = new Sprite(130, 40, levelcomleteregion);
		final Cars cars = new Cars(getApplicationContext());

		// Each element gives a sprite name, position, texture file and size, a body shape file and
		// a rotation, all passed to Cars.addbody together with the world, scene and engine.
		for (int i = 0; i < nl.getLength(); i++) {
			e = (Element) nl.item(i);
			String spritename = parser.getValue(e, SPRIT_NAME);
			float xvalue = Float.parseFloat(parser.getValue(e, X_VALUE));
			float yvalue = Float.parseFloat(parser.getValue(e, Y_VALUE));
			String textureimage = parser.getValue(e, TEXTURE_IMAGE);
			int texturewidth = Integer.parseInt(parser.getValue(e,
					TEXTURE_WIDTH));
			int texturehight = Integer.parseInt(parser.getValue(e,
					TEXTURE_HIGHT));
			String bodyxml = parser.getValue(e, BODY_XML);
			float angle = Float
					.parseFloat(parser.getValue(e, ROTATION_ANGLE));

			cars.addbody(spritename, xvalue, yvalue, textureimage, texturewidth,
					texturehight, bodyxml, angle, levelWorldPhysics, mScene,
					mEngine);

		}
		// The car is built after the level bodies and before upHand is registered, because
		// onUpdate reads the wheels and joints it creates.
		creatcarfunc(mXforcar, mYforcar);

	    this.mScene.registerTouchArea(Brakesprite);
	    this.mScene.registerTouchArea(settingsprite);
	    this.mScene.attachChild(Brakesprite);
	    this.mScene.attachChild(settingsprite);

	    // The music is playing at this point, so only the pause button is shown.
	    settingsprite.setVisible(false);
		// livesout unregisters this handler, so it runs once per update for each level load.
		mEngine.registerUpdateHandler(upHand);

	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onResumeGame() {
		// Starts the background music task; an AsyncTask instance can be executed only once, and
		// onPauseGame cancels it and finishes the activity.
		super.onResumeGame();
		mBackgroundSound.execute();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Cancels the music task and ends the activity, so leaving the game discards the level in
		// progress.
		mBackgroundSound.cancel(true);
		this.finish();
	}

	/**
	 * Loads the looping background track off the main thread. music stays null if the asset
	 * fails to load, and the calls after the catch then throw.
	 */
	@SuppressLint("NewApi")
	public class BackgroundSound extends AsyncTask<Void, Void, Void> {

		Music music;

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// The track is loaded through the activity's music manager and then set to loop at
				// half volume.
				music = MusicFactory.createMusicFromAsset(
						getMusicManager(), getApplicationContext(),
						"sfx/Mystery_Suspense CID 1.mp3");
			} catch (IOException e) {
				e.printStackTrace();
			}
			music.setLooping(true);
			music.setVolume(0.5f);
			music.play();
			return null;
		}
	}

}
