package com.cymefen.app.scene;

import com.badlogic.gdx.d.a.b_2;

public final class FontLabel extends b_2 {

	private int textX;
	private int textY;

	private Boolean visible = false;

	/**
	 * Each label loads its own copy of font.fnt and font.png when it is created.
	 */
	private com.badlogic.gdx.graphics.g2d.a font = new com.badlogic.gdx.graphics.g2d.a(
			com.badlogic.gdx.h.e.b("font.fnt"),
			com.badlogic.gdx.h.e.b("font.png"));
	private String text = "";

	@Override
	public final b_2 a(float x, float y) {
		return null;
	}

	/**
	 * @param textX
	 *            the x to draw the text at; its y is always 75
	 */
	public final void setTextX(int textX) {
		// textY is set only here, so before the first setTextX text is drawn at y 0.
		this.textX = textX;
		this.textY = 75;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.f batch, float parentAlpha) {
		// visible starts false, so no text is drawn until setVisible(true). A null Boolean throws
		// on unboxing.
		if (this.visible)
			font.a(batch, text, this.textX, this.textY);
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
