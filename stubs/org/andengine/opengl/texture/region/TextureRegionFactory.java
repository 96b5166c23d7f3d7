package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's region factory for sources already added to an atlas. */
public class TextureRegionFactory {
	public static TextureRegion createFromSource(BitmapTextureAtlas atlas,
			IBitmapTextureAtlasSource source, int x, int y) {
		return new TextureRegion(null, source.getTextureWidth(),
				source.getTextureHeight());
	}
}
