/*
 * Runs a landscape 800x480 AndEngine menu that swaps screens inside one Scene rather than building
 * new ones. The engine, textures and scene are set up in that order by onLoadEngine,
 * onLoadResources and onLoadScene. Play swaps the menu buttons for a two-page grid of level
 * buttons, each of which starts Gameactivity with its level index. About shows a help image with
 * back and more-apps buttons, and back rebuilds the menu. Every screen shares mScene, so each
 * switch detaches sprites and drops touch areas before attaching and registering the next
 * screen's.
 */
package com.calmemex.GrandCarTheft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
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
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class mainmenu extends BaseGameActivity   {
	TiledTextureRegion ButtonsTextureRegion;
	private TextureRegion mainsreentextureregion;
	private TextureRegion AboutTextureRegion;
	
	int CAMERA_WIDTH=800;
	int CAMERA_HEIGHT=480;
	private AnimatedSprite animated_ball;
	private AnimatedSprite animated_ball2; 
	private AnimatedSprite back;
	private AnimatedSprite more_apps;
	AnimatedSprite play,about,exit,nextlevelbtn,previouslevelbtn;
	AnimatedSprite moregames;
	TiledTextureRegion levelbtnregion,playregion,previouslevelbtnreg,nextlevelbtnreg;
	Sprite mainBackground;
	Sprite levelscreen;
	private Sprite aboutback;
	Sprite star_obtained;
	Scene mScene;
	TextureRegion star_texture;
	EngineOptions engineOptions;
	AnimatedSprite mLevel1Button;
	AnimatedSprite mLevel2Button;
	AnimatedSprite mLevel3Button;
	AnimatedSprite mLevel4Button;

List<Stars> starobj;
	Gameactivity obj1 ;
	Intent gointent;
	BoundCamera cameraBound;
	int check=1;
	Boxes regions;
	 /**
	  * Opened from the private preferences file "scoreflag"; level buttons write to it when
	  * pressed.
	  */
	 SharedPreferences prefs;
	 int No_of_Stars;
	 StarsDbhandler db ;
	
	/**
	 * Called first by the engine. It sets up the database handler and preferences before the
	 * engine exists, so later callbacks can use them.
	 */
	public Engine onLoadEngine() {
		db = new StarsDbhandler(getApplicationContext());
		prefs = this.getSharedPreferences(
			      "scoreflag", Context.MODE_PRIVATE);
		cameraBound = new BoundCamera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		cameraBound.setBoundsEnabled(true);
		
		// RatioResolutionPolicy keeps the 800:480 aspect ratio on any screen, and the wake lock
		// keeps the display on while this activity runs.
		engineOptions=new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),cameraBound).setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// Touch callbacks run on the update thread, so the handlers below can attach and detach
		// scene children without racing the scene update.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		mEngine = new Engine(engineOptions);      
		return mEngine;
	}
	public void onLoadResources() 
	{
		// Both local atlases are filled with regions first and only loaded into the texture
		// manager at the end of the method.
		BitmapTextureAtlas ButtonsBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.NEAREST); 
		ButtonsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ButtonsBitmapTextureAtlas, this, "gfx/car1/btn_screen.png", 0, 0, 2, 2);
		BitmapTextureAtlas bitmaptexture=new BitmapTextureAtlas(1024,1024, TextureOptions.NEAREST);		
		regions=new Boxes(this);
	    mainsreentextureregion=regions.textureregion("gfx/car1/mainbackgrounpic.png", 1024, 1024, mEngine);
		// playregion is 2 columns by 4 rows: column 0 is the normal tile and column 1 the pressed
		// tile. Rows are play 0, more games 1, about 2 and exit 3.
		playregion =BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmaptexture, this, "gfx/car1/mainmenu_btn.png", 0, 0, 2, 4);
		// Level buttons take one tile row per level (12 rows). The unlocked face is in column 1,
		// and column 0 is used both for locked buttons and while a button is pressed.
		levelbtnregion=regions.tiletextureregion("gfx/car1/level_btns.png", 512, 2048, 2,12, mEngine);
		nextlevelbtnreg=regions.tiletextureregion("gfx/car1/next_back.png", 512, 2048, 2,2, mEngine);
		previouslevelbtnreg=regions.tiletextureregion("gfx/car1/level_btns.png", 512, 2048, 2,12, mEngine);
		mEngine.getTextureManager().loadTexture(bitmaptexture);
		mEngine.getTextureManager().loadTexture(ButtonsBitmapTextureAtlas);		
	}
	
	/**
	 * mainBackground is created once here and reattached each time loadmainmenu runs.
	 */
	public Scene onLoadScene() 
	{
		
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene=new Scene();
		mainBackground=new Sprite(0,0, mainsreentextureregion);
		loadmainmenu();
		
			
		return mScene;
	}


	/**
	 * Runs at startup and again on return from the help screen, creating fresh sprites each time.
	 * Each sprite gets a deepCopy of its region so that changing one sprite's tile leaves the
	 * others alone.
	 */
	private void loadmainmenu() 
	{	
		mScene.attachChild(mainBackground);
		play=new AnimatedSprite(560,160, playregion.deepCopy())
		{
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				// Shows the pressed tile on down. On up it removes the menu, adds the arrows and
				// draws page one (levels 0-5, tile rows 0-5); openlevel 6 makes all six touchable.
				// Only the up event returns true.
				if(t.isActionDown())
				{
					play.setCurrentTileIndex(1, 0);
				}
				else if(t.isActionUp())
				{
					play.setCurrentTileIndex(0, 0);
					levels();
					
					setnxtprvbtn();
					levelbtngenerateftn(2,0,6,0);
				

					return true;
				
				}
				return false;
			}
			// Both arrows use nextlevelbtnreg, with previous on tile row 0 and next on row 1.
			private void setnxtprvbtn() {
				previouslevelbtn =new AnimatedSprite(260,400, nextlevelbtnreg.deepCopy()) 
				{
					@Override
					public boolean onAreaTouched(TouchEvent t, float x, float y) 
					{
						if(t.isActionDown())
						{
							previouslevelbtn.setCurrentTileIndex(1, 0);
						}
						else
							if(t.isActionUp())
							{
								previouslevelbtn.setCurrentTileIndex(0, 0);
								// Redraws page one (levels 0-5, rows 0-5) on top of whatever is
								// attached; sprites from the other page are not detached here, but
								// their touch areas are cleared as on the way to page two.
								mScene.clearTouchAreas();
								levelbtngenerateftn(2,0,6,0);					
								mScene.registerTouchArea(nextlevelbtn);
								mScene.registerTouchArea(previouslevelbtn);
								return true;
							
							}else
								if(t.isActionMove())
								{
									previouslevelbtn.setCurrentTileIndex(0, 0);
								}
						return false;
					}
				};
				previouslevelbtn.setCurrentTileIndex(0, 0);
				mScene.registerTouchArea(previouslevelbtn);
				mScene.attachChild(previouslevelbtn);
				nextlevelbtn =new AnimatedSprite(490,400, nextlevelbtnreg.deepCopy()) 
				{
					@Override
					public boolean onAreaTouched(TouchEvent t, float x, float y) 
					{
						if(t.isActionDown())
						{
							nextlevelbtn.setCurrentTileIndex(1, 1);
						}
						else
							if(t.isActionUp())
							{
								nextlevelbtn.setCurrentTileIndex(0, 1);
								// Draws page two: levels 6-11, tile rows 6-11, all touchable
								// because openlevel is 12. clearTouchAreas also removed the
								// arrows, so they are registered again below.
								mScene.clearTouchAreas();
								levelbtngenerateftn(2,6,12,6);
								
								mScene.registerTouchArea(nextlevelbtn);
								mScene.registerTouchArea(previouslevelbtn);
								
								return true;
							
							}else
								if(t.isActionMove())
								{
									nextlevelbtn.setCurrentTileIndex(0, 1);
								}
						return false;
					}
				};
				nextlevelbtn.setCurrentTileIndex(0, 1);
				mScene.registerTouchArea(nextlevelbtn);
				mScene.attachChild(nextlevelbtn);
			}
		};
		play.setCurrentTileIndex(0, 0);
		mScene.registerTouchArea(play);
		mScene.attachChild(play);
		
		moregames=new AnimatedSprite(560,310, playregion.deepCopy())
		{
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				if(t.isActionDown())
				{
					moregames.setCurrentTileIndex(1, 1);
				}
				else if(t.isActionUp())
				{
				moregames.setCurrentTileIndex(0, 1);
				 try{
				 // ACTION_VIEW lets the system pick a browser or store app. If nothing can handle
				 // it, the exception is caught and printed so the touch handler does not crash.
				 Intent i = new Intent(Intent.ACTION_VIEW);
				 i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio#?t=W251bGwsbnVsbCxudWxsLDEsImNvbS50ZWNobm9zaGFhZi5saXZld2FsbHBhcGVyIl0."));
				 startActivity(i);
				 }catch(Exception e){e.printStackTrace();}
				
				return true;
				
				}
				return false;
			}
		};
		moregames.setCurrentTileIndex(0, 1);
		mScene.registerTouchArea(moregames);
		mScene.attachChild(moregames);
		
		about=new AnimatedSprite(560,240, playregion.deepCopy())
		{
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				if(t.isActionDown())
				{
					about.setCurrentTileIndex(1, 2);
				}
				else if(t.isActionUp())
				{
					about.setCurrentTileIndex(0, 2);
					// The menu buttons and the background are removed so the help image is the
					// only backdrop.
					levels();
					mScene.detachChild(mainBackground);
					loadAbout();
					
				
					return true;
				
				}
				return false;
			}
		};
		about.setCurrentTileIndex(0, 2);
		mScene.registerTouchArea(about);
		mScene.attachChild(about);
		
		exit=new AnimatedSprite(560,390, playregion.deepCopy())
		{
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				if(t.isActionDown())
				{
					exit.setCurrentTileIndex(1, 3);
				}
				else if(t.isActionUp())
				{
					levels();
					exit.setCurrentTileIndex(0, 3);
					finish();
					
					return true;
				
				}
				return false;
			}
		};
		exit.setCurrentTileIndex(0, 3);
		mScene.registerTouchArea(exit);
		mScene.attachChild(exit);
	}


	/**
	 * Removes the four menu sprites and every touch area; the background stays attached under the
	 * level grid.
	 */
	private void levels() 
	{
		mScene.clearTouchAreas();
		mScene.detachChild(play);
		mScene.detachChild(about);
		mScene.detachChild(moregames);
		mScene.detachChild(exit);
		mScene.unregisterTouchArea(play);
	}

	/**
	 * Each button gets level levelnos+k and tile row rowindex+k, while backno restarts at 0, so
	 * imgtype runs 0-5 on both pages. Example (2,6,12,6): the first button is level 6, row 6,
	 * imgtype 0 at (60,90), and the last is level 11, row 11, imgtype 5 at (580,240).
	 */
	void levelbtngenerateftn(int shownbtn, int rowindex, int openlevel, int levelnos)
	{
		// Lays out shownbtn rows of 3 buttons, 260 px apart horizontally and 150 px vertically,
		// starting at (60,90); with shownbtn=2 that is six buttons at x=60,320,580 and y=90,240.
		int ypos=90,levelno=levelnos,backno=0,colindx=1,rowindx=rowindex,xpos=60;
		for(int i=0;i<shownbtn;i++,ypos+=150)
		{
		xpos=60;	
		for(int j=0;j<3;j++,xpos+=260)
		{
			AnimatedSprite btn_level=levelgenerate(xpos, ypos,levelbtnregion,mScene,levelno,backno,colindx,rowindx);
		
			// Levels below openlevel are touchable; the rest show the locked tile
			if(levelno<openlevel)
			{	
		mScene.registerTouchArea(btn_level);
		btn_level.setCurrentTileIndex(colindx, rowindx);
		mScene.attachChild(btn_level);
			}
			else{
				// Locked buttons are attached but never registered, so they get no touches.
				btn_level.setCurrentTileIndex(0, rowindx);
				mScene.attachChild(btn_level);
			}
			levelno++;
			backno++;
			rowindx++;
		}
		}
		
		
	}
	public void onLoadComplete() 
	{
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	/**
	 * Loads help.jpg into a new atlas on every visit. The local AboutTextureRegion shadows the
	 * field, so unloadAbout below unloads this visit's texture.
	 */
	private void loadAbout() 
		{
		BitmapTextureAtlas AboutBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.NEAREST);
		final TextureRegion AboutTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(AboutBitmapTextureAtlas, this, "gfx/car1/help.jpg", 0, 0);
		this.mEngine.getTextureManager().loadTexture(AboutBitmapTextureAtlas);
	
		aboutback=new Sprite(0,0, AboutTextureRegion);	
		// ScaleModifier(2,1,1) scales from 1 to 1 over two seconds, so nothing visibly changes.
		// The modifier's start listener reveals the help image, back and more_apps, which are
		// created hidden below. It runs when the scene next updates, after this method has
		// assigned both buttons.
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						runOnUiThread(new Runnable() {
							public void run() {

							}
						});
					}

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						aboutback.setVisible(true);
						back.setVisible(true);
						more_apps.setVisible(true);
					}

				},
				new SequenceEntityModifier(new ScaleModifier(2, 1, 1)));

		

		mScene.registerEntityModifier(entityModifier );
		mScene.attachChild(aboutback);
		
		
		// Each press is tracked from its down point. Up acts only while pressed is still true, and
		// a move beyond MOVE_OFFSET on either axis cancels it. Example: down at x=100, then a move
		// to 106 cancels, while a move to 104 keeps the press.
		back=new AnimatedSprite(50,400, ButtonsTextureRegion.deepCopy())
		{
			private int MOVE_OFFSET =5;  
			private float startx;
			private float starty; 
			private boolean pressed;
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y)
			{
				if(t.isActionDown())
				{
					pressed=true;
					startx=x;
					starty=y;
					back.setCurrentTileIndex(1, 0);
				}
				else if(t.isActionUp() && pressed)
				{
					pressed=false;
					back.setCurrentTileIndex(0, 0);
											unloadAbout();
					// Rebuilds the menu, including reattaching the background that About detached.
					loadmainmenu();
					return true;
				
				}
				if(t.isActionMove())
				{
					if (x < startx - MOVE_OFFSET || x > startx + MOVE_OFFSET || y < starty - MOVE_OFFSET || y > starty + MOVE_OFFSET) {
					    // Finger moved too far: cancel the press
						pressed=false;
					    back.setCurrentTileIndex(0, 0);
					    return true;
					}
				}
				return false;
			}
			// Reverses loadAbout: detaches its sprites, unregisters their touch areas and frees
			// the help texture. System.gc only asks the VM to collect.
			private void unloadAbout() 
			{
						
				// Detaches the aboutback image that was attached for this screen.
				mScene.detachChild(aboutback);
				mScene.detachChild(back);				
				mScene.unregisterTouchArea(back);
								
				mScene.detachChild(more_apps);
				mScene.unregisterTouchArea(more_apps);
				
				mEngine.getTextureManager().unloadTexture(AboutTextureRegion.getTexture());
		
				System.gc();
				System.gc();
			}
		};
		back.setCurrentTileIndex(0, 0);
		back.setVisible(false);
		mScene.registerTouchArea(back);
		mScene.attachChild(back);
		
		/* ********** adding more apps button *******/	
		
		more_apps=new AnimatedSprite(250,400, ButtonsTextureRegion.deepCopy())
		{
			private int MOVE_OFFSET =5;  
			private float startx;
			private float starty; 
			private boolean pressed;
		@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				if(t.isActionDown())
				{
					pressed=true;
					startx=x;
					starty=y;
					more_apps.setCurrentTileIndex(1,1);
				}
				else if(t.isActionUp() && pressed)
				{
					pressed=false;
					more_apps.setCurrentTileIndex(0, 1);
					 
				try
				{
					Intent i = new Intent(Intent.ACTION_VIEW);
					 // Same press and cancel logic as back, but this button opens a store search.
					 i.setData(Uri.parse("https://play.google.com/store/search?q=examplegames&c=apps"));
					 startActivity(i);
					 }catch(Exception e){e.printStackTrace();}
					
					return true;
				}
				if(t.isActionMove())
				{
					if (x < startx - MOVE_OFFSET || x > startx + MOVE_OFFSET || y < starty - MOVE_OFFSET || y > starty + MOVE_OFFSET) {
					    // Finger moved too far: cancel the press
						pressed=false;
					    more_apps.setCurrentTileIndex(0, 1);
					    return true;
					}
				}
				return false;
		}
		};
		more_apps.setCurrentTileIndex(0, 1);
		more_apps.setVisible(false);
		mScene.registerTouchArea(more_apps);
		mScene.attachChild(more_apps);		
	}
	
	 /**
	  * Returns n for any nonzero n, apart from float rounding: with n=200, p=4 and 800/4 gives
	  * 200. With n=0, p is infinite and the result is 0.
	  */
	 private float setVal(float n) {
		  float p = CAMERA_WIDTH / n; 
		  return CAMERA_WIDTH / p;
		 }
	
	/**
	 * Only registered (unlocked) buttons reach this handler. The captured final parameters fix
	 * each button's level, image index and tiles.
	 */
	AnimatedSprite levelgenerate(float x, float y,TiledTextureRegion levelregion,Scene mscene,final int levelindex,final int bakgroundindex,final int columnindex,final int rowindex)
	{
		
		return new AnimatedSprite(x, y,levelregion.deepCopy() )
		{
			
			@Override
			public boolean onAreaTouched(TouchEvent t, float x, float y) 
			{
				
				boolean value=false;
				if(t.isActionDown())
				{	
					this.setCurrentTileIndex(columnindex-1, rowindex);
							
				// commit writes "scoreflag"=false synchronously on every press, before
				// Gameactivity starts.
				prefs.edit().putBoolean("scoreflag",value).commit();
				
					// Only the down event is reported as handled; up and move return false.
					value=true;
					
				}
				else
				{
					if(t.isActionUp())
					{
						this.setCurrentTileIndex(columnindex, rowindex);
						 // Gameactivity receives the level as "levelindex" and the page-relative
						 // 0-5 position as "imgtype".
						 gointent = new Intent(mainmenu.this,Gameactivity.class);
						gointent.putExtra("levelindex", levelindex);
						gointent.putExtra("imgtype",bakgroundindex);
						mainmenu.this.startActivity(gointent);
									
				}
					else
						if(t.isActionMove())
						{
							this.setCurrentTileIndex(columnindex, rowindex);
						}
				}
			return value;
			
						}
		};
		
	
	}
	
	
}
