package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's buildable atlas: build() packs the regions added to it, or throws when they don't fit. */
public class BuildableBitmapTextureAtlas {
	private final int width, height;
	private final List<TextureRegion> regions = new ArrayList<>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width,
			int height, TextureOptions options) {
		this.width = width;
		this.height = height;
	}

	void add(TextureRegion region) {
		regions.add(region);
	}

	public void build(ITextureAtlasBuilder builder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		builder.build(width, height, regions);
	}

	/**
	 * Uploads nothing here, unlike AndEngine, whose atlas loads its texture through the texture
	 * manager.
	 */
	public void load() {
	}
}
