package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's sprite menu item: a sprite with an ID. */
public class SpriteMenuItem extends Sprite implements IMenuItem {
	private final int id;

	public SpriteMenuItem(int id, TextureRegion region, VertexBufferObjectManager vbo) {
		super(0, 0, region, vbo);
		this.id = id;
	}

	public int getID() {
		return id;
	}
}
