package com.cymefen.app.game;

import android.opengl.GLES10;
import android.opengl.GLES20;

import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.h;
import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.ScreenBase;
import com.cymefen.app.scene.Atlas;
import com.cymefen.app.scene.SpriteActor;

public final class LoadingScreen extends ScreenBase {
	public static Atlas loadingAtlas;
	g game;
	private SpriteActor loadingImage;
	private j camera;
	private f batch;
	private i stage;
	private boolean loadFinished;
	private boolean transitionStarted;

	public LoadingScreen(g game) {
		super();
		this.game = game;
		this.camera = new j((byte) 0);
		this.stage = new i();
		this.camera.a.a(400f, 240f, 0f);
		this.batch = new f();
		// The load atlas is loaded right away and not through GameResources, because it has to be
		// shown while everything else is loading.
		LoadingScreen.loadingAtlas = new Atlas(h.e.b("load"));
		this.loadingImage = new SpriteActor(LoadingScreen.loadingAtlas.findRegion("load"));
		this.loadingImage.setPosition(0f, 0f);
		this.stage.a(this.loadingImage);
	}

	public final void a(float delta) {
		com.badlogic.gdx.graphics.f gl = h.f;
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GLES10.GL_POINT_SMOOTH);
		this.camera.a();
		this.batch.a(this.camera.f);
		this.stage.c();
		this.stage.a(delta);
		// Loads one asset per rendered frame, so the loading image keeps being drawn in between
		// loads.
		if(!this.loadFinished) {
			GameResources.loadNext();
			// 19 is the value step reaches after the last case in loadNext.
			if(GameResources.step == 19) {
				this.loadFinished = true;
			}
		}

		// transitionStarted makes sure only one delayed switch is queued, even though render keeps
		// running for the 0.5 s delay.
		if(!this.transitionStarted && this.loadFinished) {
			this.transitionStarted = true;
			this.stage.d().a(com.badlogic.gdx.d.a.a.f.c(0.5f).a(new LoadingDoneAction(this)));
		}
	}

	/**
	 * Returns false so touches are not consumed while loading.
	 */
	public final boolean a(int x, int y, int pointer) {
		return false;
	}

	public final boolean a(int x, int y, int pointer, int button) {
		return false;
	}

	public final boolean b(int x, int y, int pointer, int button) {
		return false;
	}
}
