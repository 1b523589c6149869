package com.cymefen.app.game;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.view.KeyEvent;

import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.h;
import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.ScreenBase;
import com.cymefen.app.scene.CollisionSprite;
import com.cymefen.app.scene.SpriteActor;

public final class HelpScreen extends ScreenBase {
	g game;
	private j camera;
	private f batch;
	private i stage;
	private CollisionSprite backRegion;
	private SpriteActor helpImage;

	public HelpScreen(g game) {
		super();
		this.game = game;
		// Registers this screen as the input processor, so key and touch events come to the
		// overrides below.
		h.d.a(this);
		this.stage = new i();
		// Needs GameResources loading to have finished; helpAtlas and backAtlas are null before
		// that.
		this.helpImage = new SpriteActor(GameResources.helpAtlas.findRegion("help"));
		this.helpImage.setPosition(0f, 0f);
		this.stage.a(this.helpImage);
		this.backRegion = GameResources.backAtlas.findRegion("back");
		this.camera = new j((byte) 0);
		// Puts the camera at the middle of an 800x480 view, so (0,0) is the bottom-left corner of
		// the background drawn below.
		this.camera.a.a(400f, 240f, 0f);
		this.batch = new f();
	}

	/**
	 * The back key starts a 0.5 s delay and then goes back to the menu.
	 */
	public final boolean a(int code) {
		boolean ret;
		if(code == KeyEvent.KEYCODE_BACK) {
			this.stage.d().a(com.badlogic.gdx.d.a.a.f.c(0.5f).a(new HelpKeyBackAction(this)));
			ret = false;
		}
		else {
			ret = super.a(code);
		}

		return ret;
	}

	public final void a(float delta) {
		com.badlogic.gdx.graphics.f gl = h.f;
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GLES10.GL_POINT_SMOOTH);
		this.camera.a();
		this.batch.a(this.camera.f);
		this.batch.a();
		// Draws the back region stretched over the whole 800x480 view, behind the stage actors.
		this.batch.a(this.backRegion, 0f, 0f, 800f, 480f);
		this.batch.c();
		this.stage.c();
		this.stage.a(delta);
	}

	/**
	 * These return true to consume the events; only the release handler below starts the return to
	 * the menu.
	 */
	public final boolean a(int x, int y, int pointer) {
		return true;
	}

	public final boolean a(int screenX, int screenY, int pointer, int button) {
		return true;
	}

	/**
	 * Any touch release goes back to the menu after a 0.5 s delay. Several quick taps can queue
	 * more than one switch.
	 */
	public final boolean b(int x, int y, int pointer, int button) {
		this.stage.d().a(com.badlogic.gdx.d.a.a.f.c(0.5f).a(new HelpBackAction(this)));
		return false;
	}
}
