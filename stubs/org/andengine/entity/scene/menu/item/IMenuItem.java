package org.andengine.entity.scene.menu.item;

/** Stand-in for AndEngine's menu item. */
public interface IMenuItem {
	int getID();

	void setPosition(float x, float y);

	boolean contains(float x, float y);
}
