package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's texture region: its size, and the asset it was made from, if any. */
public class TextureRegion {
	private final String path;
	private final float width, height;

	public TextureRegion(String path, float width, float height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public String getPath() {
		return path;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
