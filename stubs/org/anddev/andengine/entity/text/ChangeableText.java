package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * Stand-in for AndEngine's changeable text (nothing is drawn): holds the text, and its width and
 * height as its font measures them.
 */
public class ChangeableText extends Entity {
	private final Font mFont;
	private String mText;

	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	/**
	 * pCharactersMaximum is ignored, so setText takes text of any length; AndEngine's
	 * ChangeableText sizes its buffers for at most that many characters.
	 */
	public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public void setText(String pText) {
		mText = pText;
		mWidth = mFont.getStringWidth(pText);
		mHeight = mFont.getLineHeight();
	}

	public String getText() {
		return mText;
	}
}
