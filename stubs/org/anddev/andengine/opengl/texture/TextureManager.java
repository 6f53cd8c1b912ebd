package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture manager (no GPU, so there is nothing to upload).
 */
public class TextureManager {
	/**
	 * Does nothing here; AndEngine's TextureManager queues the texture to be uploaded to the GPU.
	 */
	public void loadTexture(Texture pTexture) {
	}

	public void loadTextures(Texture... pTextures) {
		for (Texture texture : pTextures)
			loadTexture(texture);
	}
}
