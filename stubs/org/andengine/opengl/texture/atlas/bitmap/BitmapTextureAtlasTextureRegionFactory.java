package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's region factory: a region of the asset picture's size, added to the atlas. */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas,
			AssetManager assets, String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		TextureRegion region = new TextureRegion(path, options.outWidth, options.outHeight);
		atlas.add(region);
		return region;
	}
}
