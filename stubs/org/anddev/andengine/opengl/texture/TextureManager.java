package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's texture manager (no GPU): keeps the textures it is asked to load.
 */
public class TextureManager {
	private final List<Texture> mTextures = new ArrayList<Texture>();

	public boolean loadTexture(Texture pTexture) {
		return mTextures.add(pTexture);
	}

	public void loadTextures(Texture... pTextures) {
		for (Texture texture : pTextures)
			loadTexture(texture);
	}
}
