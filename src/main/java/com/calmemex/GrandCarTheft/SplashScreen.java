/*
 * Shows a landscape splash image from assets for four seconds, starting at a scale of 2, then
 * opens the mainmenu activity.
 */
package com.calmemex.GrandCarTheft;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashScreen extends BaseSplashActivity 
{

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() 
	{
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() 
	{
		return new AssetBitmapTextureAtlasSource(this, "gfx/car1/splash_screen.png");
	}

	@Override
	protected float getSplashDuration() 
	{
		return 4;
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() 
	{
		// Requests a garbage collection as the splash hands over to the menu; the call is only a
		// hint the VM may ignore.
		System.gc();
		return mainmenu.class;
	}

	@Override
	protected float getSplashScaleFrom() 
	{
		return 2f;
	}
	
}
