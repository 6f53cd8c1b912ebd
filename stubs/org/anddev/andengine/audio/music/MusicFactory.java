package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's music factory (no sound device): opens the asset, so a missing file
 * fails as the real call does, and gives a Music as long as the file: its size over the bit rate
 * in the first MPEG-1 Layer III frame header.
 */
public class MusicFactory {
	private static final int[] KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			byte[] header = new byte[4];
			int length = in.read(header);
			int bytes = length;
			while ((length = in.read(new byte[4096])) > 0)
				bytes += length;
			int kbps = KBPS[(header[2] >> 4) & 0x0f];
			// Bits over kbps gives milliseconds: 160000 bytes at 128 kbps gives 10000 ms;
			// AndEngine lets MediaPlayer decode instead.
			return new Music(bytes * 8L / kbps);
		}
	}
}
