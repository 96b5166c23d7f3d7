package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's atlas builder: places the regions in a width x height atlas. */
public interface ITextureAtlasBuilder {
	void build(int width, int height, List<TextureRegion> regions)
			throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String message) {
			super(message);
		}
	}
}
