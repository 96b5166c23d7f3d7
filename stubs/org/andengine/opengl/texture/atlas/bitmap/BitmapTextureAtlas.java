package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's bitmap atlas: load() reads each source's pixels, as the engine does to upload them. */
public class BitmapTextureAtlas {
	private final int width, height;
	private final List<IBitmapTextureAtlasSource> sources = new ArrayList<>();

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource source, int x, int y) {
		sources.add(source);
	}

	public void load() {
		for (IBitmapTextureAtlasSource source : sources) {
			source.onLoadBitmap(Bitmap.Config.ARGB_8888);
		}
	}
}
