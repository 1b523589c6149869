package com.cymefen.app.scene;

import com.badlogic.gdx.d.a.b_2;

public final class FontLabel extends b_2 {

	private int width;
	private int height;

	private Boolean visible = false;

	private com.badlogic.gdx.graphics.g2d.a font = new com.badlogic.gdx.graphics.g2d.a(
			com.badlogic.gdx.h.e.b("font.fnt"),
			com.badlogic.gdx.h.e.b("font.png"));
	private String text = "";

	@Override
	public final b_2 a(float arg0, float arg1) {
		return null;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public final void setWidth(int width) {
		this.width = width;
		this.height = 75;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.f batch, float parentAlpha) {
		if (this.visible)
			font.a(batch, text, this.width, this.height);
		else
			batch.f();
	}

	/**
	 * @param visible
	 *            the visible to set
	 */
	public final void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
