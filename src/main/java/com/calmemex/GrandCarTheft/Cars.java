/*
 * Creates a Box2D body and a new sprite for one car part, loading the sprite's image into a fresh
 * atlas and its collision shape from a shape XML. The sprite is built here at the given position,
 * tagged by name, tied to its body with a PhysicsConnector and attached to the scene, without
 * being registered as a touch area.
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

public class Cars {

	Sprite bar;
	BitmapTextureAtlas texture;
	TextureRegion region;
	Cars(Context context)	
	{
		this.context=context;
	}
	Context context;
	
	TextureRegion textureregion(String resource,int texturewidth,int texturehight,Engine mengine)
	{
		BitmapTextureAtlas bitmaptextures=new BitmapTextureAtlas(texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion bitmapregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmaptextures, context, resource, 0, 0);
		mengine.getTextureManager().loadTexture(bitmaptextures);
		return bitmapregion;    	
	}
	
	void addbody(String name,float x,float y, String textureimage,int texturewidth,int texturehight,String bodyxml,float rotationangle,PhysicsWorld physicsworld,Scene scene,Engine engine)
	{
						
		PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
		
		gamePhysicsEditorShapeLibrary=new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(context, bodyxml);
		
		texture=new BitmapTextureAtlas(texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, textureimage, 0,0);
		engine.getTextureManager().loadTexture(texture);

		// The sprite is placed at x,y with the region just loaded, then rotated before createBody
		// reads it.
		Sprite sprite=new Sprite(x,y,region);
		sprite.setRotation(rotationangle);
		Body body=gamePhysicsEditorShapeLibrary.createBody(name, sprite, physicsworld);
		// Both names map to the same "out" tag and case is ignored, so "OUT2" also counts; any
		// other name becomes "body".
		if(name.equalsIgnoreCase("out") || name.equalsIgnoreCase("out2"))
			body.setUserData("out");
		else
			body.setUserData("body");
		
		// Registering the connector keeps the sprite's position and rotation in step with the
		// body.
		physicsworld.registerPhysicsConnector( new PhysicsConnector(sprite,body));			
		scene.attachChild(sprite);
		
	}

}
