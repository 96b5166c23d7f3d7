package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's sprite: an entity showing a texture region, at the region's size unless one is given. */
public class Sprite extends Entity {
	private final TextureRegion region;

	public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbo) {
		this(x, y, region.getWidth(), region.getHeight(), region, vbo);
	}

	public Sprite(float x, float y, float width, float height, TextureRegion region,
			VertexBufferObjectManager vbo) {
		super(x, y, width, height);
		this.region = region;
	}

	/** Called for a touch inside a registered sprite; true when it is handled. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	@Override
	public String toString() {
		return region.getPath() + " at (" + getX() + ", " + getY() + ") " + getWidth() + "x" + getHeight();
	}
}
