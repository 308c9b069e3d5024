/*
 * Loads AndEngine textures from assets and builds Box2D bodies for sprites whose collision shapes
 * come from a shape XML read by PhysicsEditorShapeLibrary. Each region helper creates its own
 * atlas, puts one asset image at its top-left corner and hands the atlas to the engine's texture
 * manager before returning the region. addbody rotates a sprite the caller supplies, creates its
 * body, tags the body and links the two with a PhysicsConnector, then adds the sprite to the scene
 * as a touch area.
 */
package com.calmemex.GrandCarTheft;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boxes
{
	public Boxes(Context context)	
	{
		this.context=context;
	}
	
	/**
	 * Atlas and region from the latest addbody call; each call replaces them.
	 */
	BitmapTextureAtlas texture;
	TextureRegion region;
	int i=0;
	
	Context context;
	Sprite sprite;
	
	TextureRegion textureregion(String resource,int texturewidth,int texturehight,Engine mengine)
	{
		BitmapTextureAtlas bitmaptextures=new BitmapTextureAtlas(texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion bitmapregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmaptextures, context, resource, 0, 0);
		mengine.getTextureManager().loadTexture(bitmaptextures);
		return bitmapregion;    	
	}

	TiledTextureRegion tiletextureregion(String resource,int texturewidth,int texturehight,int column,int row,Engine mengine)
	{
		// NEAREST filtering keeps tile edges sharp, and the asset is cut into column by row equal
		// frames, so 4 columns and 2 rows give 8 frames.
		BitmapTextureAtlas bitmaptexture=new BitmapTextureAtlas(texturewidth,texturehight, TextureOptions.NEAREST);
		TiledTextureRegion mtiletextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmaptexture, context, resource, 0, 0, column, row);
		mengine.getTextureManager().loadTexture(bitmaptexture);
		return mtiletextureregion;
	}

	Body addbody(String name ,Sprite sprite,float x,float y, String textureimage,int texturewidth,int texturehight,String bodyxml,float rotationangle,PhysicsWorld physicsworld,Scene scene,Engine engine)
	{
		
		
		PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
		
		gamePhysicsEditorShapeLibrary=new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(context, bodyxml);
		
		texture=new BitmapTextureAtlas(texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, textureimage, 0,0);
		engine.getTextureManager().loadTexture(texture);
		
		// The rotation is set before createBody so the sprite it receives already carries the
		// angle.
		sprite.setRotation(rotationangle);
		Body body=gamePhysicsEditorShapeLibrary.createBody(name, sprite, physicsworld);
		// Only the exact lowercase name "out" gets the "out" tag; every other name, including
		// "Out", is tagged "body".
		if("out".equals(name))
		{
			body.setUserData("out");
		}
		else
			body.setUserData("body");
		
		// The connector makes the sprite follow the body's position and rotation on each physics
		// step.
		physicsworld.registerPhysicsConnector( new PhysicsConnector(sprite,body));
		scene.attachChild(sprite);
		scene.registerTouchArea(sprite);

		return body;
	}
}
