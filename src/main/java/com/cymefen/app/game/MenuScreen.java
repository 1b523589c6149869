/*
 * Main menu with three slide-to-confirm options: start, help and exit each have a hand that, once
 * selected, follows drags along a track from 362 to 516 and arms its option past 500. The hand
 * actors write their index into selected. The drag handler moves the matching hand, and the
 * release handler either fires the option or returns the hand to 362, then clears selected. Start
 * and help hand their next screen to game.a through fade listeners, while exit and the back key
 * send message code 1 through the handler.
 */
package com.cymefen.app.game;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.view.KeyEvent;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.MessageFactory;
import com.cymefen.app.core.ScreenBase;
import com.cymefen.app.scene.Atlas;
import com.cymefen.app.scene.BoardStage;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.scene.PhysicalFrame;
import com.cymefen.app.scene.SpriteActor;

public final class MenuScreen extends ScreenBase {
	/**
	 * Shared with the fade listeners, which pass the next screen to its a method.
	 */
	com.badlogic.gdx.g game = null;
	/**
	 * Reassigned from MessageFactory.getInstance before each message is sent.
	 */
	MessageFactory messenger = null;
	private com.badlogic.gdx.graphics.j camera = null;
	private com.badlogic.gdx.graphics.g2d.f batch = null;

	Atlas atlas = null;
	private CollisionSprite background = null;
	private SpriteActor startButton = null;
	private SpriteActor startHand = null;
	private SpriteActor helpButton = null;
	private SpriteActor helpHand = null;
	private SpriteActor exitButton = null;
	private SpriteActor exitHand = null;
	private SpriteActor coin = null;
	
	private BoardStage stage = null;
	
	private SpriteActor pointSprite = null;

	SpriteActor soundButton = null;

	private com.badlogic.gdx.math.h touchPoint = null;

	/**
	 * -1 when nothing is selected; StartHand, HelpHand and ExitHand write 0, 1 and 2.
	 */
	int selected = -1;

	public MenuScreen(com.badlogic.gdx.g game) {
		this.game = game;
		// Static stage state is reset each time a menu is constructed.
		BoardStage.phase = -1;
		BoardStage.mode = 0;
		com.badlogic.gdx.h.d.a(this);
		camera = new com.badlogic.gdx.graphics.j((byte) 0);
		camera.a.a(400, 240, 0);
		batch = new com.badlogic.gdx.graphics.g2d.f();
		touchPoint = new com.badlogic.gdx.math.h();
		atlas = GameResources.mainMenuAtlas;
		background = atlas.findRegion("menuback");
		stage = new BoardStage();
		
		// Each hand sits 6 to the right of its button and 4 or 5 below it, so it starts at 362,
		// the left end of the drag track.
		this.startButton = new SpriteActor(atlas.findRegion("start", 0));
		startButton.setPosition(356, 280);
		
		this.startHand = new StartHand(this, atlas.findRegion("hand"));
		startHand.setPosition(362, 275);
		
		this.helpButton = new SpriteActor(atlas.findRegion("help", 0));
		helpButton.setPosition(356, 184);
		
		this.helpHand = new HelpHand(this, atlas.findRegion("hand"));
		helpHand.setPosition(362, 179);
		
		this.exitButton = new SpriteActor(atlas.findRegion("exit", 0));
		exitButton.setPosition(356, 88);
		
		this.exitHand = new ExitHand(this, atlas.findRegion("hand"));
		exitHand.setPosition(362, 84);
		
		CollisionSprite sprite = new CollisionSprite(GameResources.gameAtlas.findRegion("copper"));
		this.coin = new SpriteActor(sprite);
		coin.positionX = 158;
		coin.positionY = 216;
		
		PhysicalFrame frame;
		// The first frame follows the current sound setting, so the toggle starts in step with the
		// flag.
		if (GameSettings.soundEnabled) {
			frame = atlas.findRegion("opensound");
		} else {
			frame = atlas.findRegion("offsound");
		}
		soundButton = new SoundButton(this, frame);
		soundButton.setPosition(700, 25);
		
		// The flag is cleared first, so the point sprite appears only on the first menu built
		// while the flag is set.
		if (GameSettings.pointEnabled) {
			GameSettings.pointEnabled = false;
			this.pointSprite = new SpriteActor(atlas.findRegion("point"));
			pointSprite.setPosition(394, 342);
			stage.a(pointSprite);
		}
		
		stage.a(startButton);
		stage.a(helpButton);
		stage.a(exitButton);
		stage.a(startHand);
		stage.a(helpHand);
		stage.a(exitHand);
		stage.a(coin);
		stage.a(soundButton);
		com.badlogic.gdx.d.a.a.r swing = com.badlogic.gdx.d.a.a.r.a(com.badlogic.gdx.d.a.a.p.a(10, 0.5f),
				com.badlogic.gdx.d.a.a.p.a(-10, 0.5f), com.badlogic.gdx.d.a.a.p.a(-10, 0.5f),
				com.badlogic.gdx.d.a.a.p.a(10, 0.5f));
		coin.i = (96-28);
		coin.j = (357-18);
		coin.a(com.badlogic.gdx.d.a.a.h.a(swing));
		
		// One-shot flag: it is cleared before message code 4 is sent, and with no handler the
		// message is not sent at all.
		if (GameSettings.sessionPending) {
			GameSettings.sessionPending = false;
			if (handler != null) {
				messenger = MessageFactory.getInstance(handler);
				handler.sendMessage(messenger.obtainMessage(4));
			}
		}
	}

	@Override
	public void a(float deltaTime) {
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.h.f;
		gl.glClearColor(0, 0, 0, 1);
		// Clears to opaque black before the background batch pass, and the stage calls come after
		// that pass.
		gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GLES10.GL_POINT_SMOOTH);

		camera.a();
		batch.a(camera.f);

		batch.f();
		batch.a();
		// draw background
		batch.a(this.background);
		batch.c();
		
		// stage draw
		stage.c();
		stage.a(deltaTime);
	}
	
	@Override
	public boolean a(int keyCode) {
		boolean consume = false;
		// Back sends the same code 1 as the exit option but returns false; other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (handler != null) {
				messenger = MessageFactory.getInstance(handler);
				handler.sendMessage(messenger.obtainMessage(1));
			}
		} else {
			consume = super.a(keyCode);
		}
		return consume;
	}

	/**
	 * Drags the selected hand along its slider.
	 */
	@Override
	public boolean a(int x, int y, int pointer) {
		// The stage gets the event first; touchPoint is then filled from the raw x and y and
		// passed to camera.a, and its a component is compared with the track limits.
		stage.a(x, y, pointer);

		touchPoint.a(x, y, 0);
		camera.a(touchPoint);
		switch (selected) {
		case 0:
			// drag the start hand
			if (startHand.active) {
				if (touchPoint.a >= 362 && touchPoint.a <= 516) {
					startHand.positionX = touchPoint.a;
				}
				
				if (touchPoint.a >= 500) {
					startHand.active = false;
					startButton.setSprite(atlas.findRegion("start", 1));
				}
			}
			break;
		case 1:
			// drag the help hand
			if (touchPoint.a >= 362 && touchPoint.a <= 516) {
				helpHand.positionX = touchPoint.a;
			}
			if (touchPoint.a > 500) {
				helpHand.active = false;
				helpButton.setSprite(atlas.findRegion("help", 1));
			}
			break;
		case 2:
			// drag the exit hand
			if (touchPoint.a >= 362 && touchPoint.a <= 516) {
				exitHand.positionX = touchPoint.a;
			}
			if (touchPoint.a > 500) {
				exitHand.active = false;
				exitButton.setSprite(atlas.findRegion("exit", 1));
			}
			break;
		}
		return true;
	}

	@Override
	public boolean a(int x, int y, int pointer, int direction) {
		stage.a(x, y, pointer, direction);
		return true;
	}
	/**
	 * Fire selected actor's action.
	 */
	@Override
	public boolean b(int x, int y, int pointer, int button) {
		// An inactive hand was dragged past 500: the click sound plays and the option fires.
		// Otherwise the hand snaps back to 362 without firing.
		stage.b(x, y, pointer, button);
		switch (selected) {
		case 0:
			// start button selected
			if (!startHand.active) {
				GameResources.playSound(GameResources.clickSound);
				// The screen change happens in StartFadeListener when the action built from
				// f.c(0.5f) calls it, not here.
				stage.d().a(com.badlogic.gdx.d.a.a.f.c(0.5f).a(new StartFadeListener(this)));
			} else {
				startHand.positionX = 362;
			}
			selected = -1;
			break;
		case 1:
			// help button selected
			if (!helpHand.active) {
				GameResources.playSound(GameResources.clickSound);
				stage.d().a(
						com.badlogic.gdx.d.a.a.f.c(0.5f).a(new HelpFadeListener(this)));
			} else {
				helpHand.positionX = 362;
			}
			selected = -1;
			break;
		case 2:
			// exit button selected
			if (!exitHand.active) {
				GameResources.playSound(GameResources.clickSound);
				if (handler != null) {
					messenger = MessageFactory.getInstance(handler);
					handler.sendMessage(messenger.obtainMessage(1));
				}
			} else {
				exitHand.positionX = 362;
			}
			selected = -1;
			break;
		// selected is cleared in every case, so a later drag moves nothing until a hand is
		// selected again.
		default:
			selected = -1;
			break;
		}
		return true;
	}
}
