package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

/** Stand-in for AndEngine's scaling decorator; the stand-in draws nothing, so it passes everything to its item. */
public class ScaleMenuItemDecorator implements IMenuItem {
	private final IMenuItem item;

	public ScaleMenuItemDecorator(IMenuItem item, float selectedScale, float unselectedScale) {
		this.item = item;
	}

	public int getID() {
		return item.getID();
	}

	public void setPosition(float x, float y) {
		item.setPosition(x, y);
	}

	public boolean contains(float x, float y) {
		return item.contains(x, y);
	}

	@Override
	public String toString() {
		return item.toString();
	}
}
