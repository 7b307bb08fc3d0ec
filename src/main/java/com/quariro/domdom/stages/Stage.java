/*
 * Builds and holds a level's scenery in three picture lists plus two game-object lists, filled
 * once by the constructor through three overridable create methods. Callers draw the layers with
 * three separate draw methods, so the order in which they call them decides what ends up on top.
 * Within a layer, pictures are drawn before game objects. step advances every picture and object,
 * and dispose empties all five lists.
 */
package com.quariro.domdom.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.quariro.domdom.Assets;
import com.quariro.domdom.gameObjects.GameObject;
import com.quariro.domdom.gameObjects.MovingGrass;
import com.quariro.domdom.screenElements.LayerPicture;
import com.quariro.domdom.screenElements.Picture;

import java.util.ArrayList;
import java.util.Iterator;

public class Stage {
   
	/**
	 * Layer factors that are assigned to LayerPicture.layer and passed to MovingGrass.setLayer;
	 * both foreground values are larger than the background value.
	 */
	public static class Layers {
		public static final float background=0.2f;
		public static final float foreground=2f;
		public static final float foreground2=1.5f;
	}
	public String hint;
	public int num_boards;
	public int num_boxes;
	public int num_pillars;
	public float objective;


	private World world;
	
	//we enforce the order on how pictures are drawn via having separate lists for background, plateform, and foreground
	//todo check if it's really more efficeint to have separte collections
	protected ArrayList<Picture> background;
	protected ArrayList<Picture> plateform;
	protected ArrayList<Picture> foreground;
	
	protected ArrayList<GameObject> plateform_objs;
	protected ArrayList<GameObject> foreground_objs;
	
	public Stage(World w){
		world=w;
		background=new ArrayList<Picture>();       
		plateform=new ArrayList<Picture>();        
		foreground=new ArrayList<Picture>();
		
		plateform_objs=new ArrayList<GameObject>();
		foreground_objs=new ArrayList<GameObject>();
		
		// These calls run inside the constructor, so an overriding subclass method runs before
		// that subclass's own field initializers and constructor body have run.
		createBackGround();
		createPlateform();
		createForeGround();

	}
	
	public void load(){
	}
	protected void createBackGround(){
		LayerPicture bg = new LayerPicture(0,0,Assets.bg,Gdx.graphics.getWidth(),2048);
		bg.layer=Layers.background;
		background.add(bg);
	}
	protected void createPlateform(){
		// Each platform picture and the background are stretched to the current screen width, so
		// they are sized once at construction.
		Picture ground_plateform= new Picture(0,-200,Assets.ground_plateform_Texture,Gdx.graphics.getWidth(),256);
		plateform.add(ground_plateform);
		Picture ground_black=new Picture(0,-500,Assets.black_texture,Gdx.graphics.getWidth(),500);
		plateform.add(ground_black);

		
	}
	protected void createForeGround(){
		LayerPicture foregroundGrass=new LayerPicture(0,-200,Assets.foreground_grass_Texture,Gdx.graphics.getWidth(),Assets.foreground_grass_Texture.getHeight());
		foregroundGrass.layer=Layers.foreground;
		foregroundGrass.setAlpha(.7f);
		foregroundGrass.maxHeight=-50;
		foreground.add(foregroundGrass);
		
		LayerPicture treeBrunch1=new LayerPicture(-100,500,Assets.tree_bruch_texture,Assets.tree_bruch_texture.getWidth(),Assets.tree_bruch_texture.getHeight()  );
		treeBrunch1.layer=Layers.foreground; 
		foreground.add(treeBrunch1);
		// The x position keeps this branch near the right edge; with a 1080-wide screen and a
		// 400-wide texture it is 1080 - 200 - 100 = 780.
		LayerPicture treeBrunch2=new LayerPicture(Gdx.graphics.getWidth()-Assets.tree_bruch_texture.getWidth()/2-100,1000,Assets.tree_bruch_texture,Assets.tree_bruch_texture.getWidth(),Assets.tree_bruch_texture.getHeight()  );
		treeBrunch2.flipHorizontal();
		treeBrunch2.layer=Layers.foreground; 
		foreground.add(treeBrunch2);
		LayerPicture treeBrunch3=new LayerPicture(-200,700,Assets.tree_bruch_texture,Assets.tree_bruch_texture.getWidth(),Assets.tree_bruch_texture.getHeight()  );
		// This branch alone uses the second foreground factor, and it is also flipped vertically.
		treeBrunch3.layer=Layers.foreground2; 
		treeBrunch3.flipVertical();
		foreground.add(treeBrunch3);
		
		
		MovingGrass mgrass=new MovingGrass(-275);
		mgrass.setLayer(Layers.foreground);
		foreground_objs.add(mgrass);
	}
	
	public void drawPlateform(SpriteBatch batch){
		// Pictures are drawn first, so platform game objects appear over the platform pictures.
		for(Picture pic:plateform)pic.draw(batch);
		for(GameObject pic:plateform_objs)pic.draw(batch);
	}
	public void drawBackground(SpriteBatch batch){
		for(Picture pic:background)pic.draw(batch);
	}
	public void drawForeground(SpriteBatch batch){
		for(Picture pic:foreground)pic.draw(batch);
		for(GameObject pic:foreground_objs)pic.draw(batch);
	}
	public void step(){
		// Pictures step before game objects, and the lists step in an order that differs from the
		// draw order.
		for(Picture pic:plateform)pic.step();
		for(Picture pic:background)pic.step();
		for(Picture pic:foreground)pic.step();
		
		for(GameObject pic:plateform_objs)pic.step();
		for(GameObject pic:foreground_objs)pic.step();
	}
	/**
	 * This only empties the lists; the world and the textures from Assets are left untouched.
	 */
	public void dispose(){
		background.clear();
		foreground.clear();
		foreground_objs.clear();
		plateform.clear();
		plateform_objs.clear();
	}

	
}
