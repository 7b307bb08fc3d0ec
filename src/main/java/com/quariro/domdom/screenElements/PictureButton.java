/*
 * Turns an on-screen picture into a touch button fed by the input system. A press inside the
 * sprite's bounds marks the button touched and calls downLogic. A release inside the bounds calls
 * upLogic only if the press also began there. Both hooks return false here, which lets the event
 * pass on to other input processors. Each step may put the original texture back.
 */
package com.quariro.domdom.screenElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.quariro.domdom.Game;
import com.quariro.domdom.ObjectType;
import com.quariro.domdom.Util;

public class PictureButton extends OnScreenPicture implements InputProcessor {

	private boolean touched = false;
	protected ObjectType type;
	
	public PictureButton(ObjectType type, float xPos, float yPos, Texture t, int w, int h) {
		super(xPos, yPos, t, w, h);
		this.type = type;
	}
	
	public void makeHCenter(float from_width){
		
	}
	public void makeVCenter(float from_height){
		
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touch y grows downward on screen, so it is converted before being tested against the
		// sprite bounds; x is used as given.
		float yworld = Util.screen_y_to_world_y(y);
		if(sprite.getBoundingRectangle().contains(x, yworld)){
			touched  = true;
			return downLogic(x, y);
		}
		
		return false;
	}

	public boolean downLogic(int x, int y){
		
		return false;
	}
	
	public boolean upLogic(int x, int y){
		return false;
	}
	
	public void touchUpLogic(){}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if(sprite.getBoundingRectangle().contains(x, Util.screen_y_to_world_y(y)) && touched){
			touched = false;
			return upLogic(x, y);
		}
		// Cleared on every release, so a press that ends outside cannot fire a later upLogic.
		touched = false;
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void resetTexture(){
		setTexture(initialTexture);
	}
	
	@Override
	public void step() {
		super.step();
		// A button of type nothing reverts once no finger is down. In the game screen, any button
		// that does not match the engine's next object reverts.
		if(!Gdx.input.isTouched() && type == ObjectType.nothing)
			setTexture(initialTexture);
		if(Game.current_screen == Game.GAME_SCREEN.game && type != Game.engine.next_object)
			sprite.setTexture(initialTexture);
	}

}
