package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's menu scene: on ACTION_UP over an item it calls its listener; it keeps every event. */
public class MenuScene extends Scene {
	private final List<IMenuItem> items = new ArrayList<>();
	private IOnMenuItemClickListener listener;
	private boolean backgroundEnabled = true;

	public MenuScene(Camera camera) {
	}

	public void addMenuItem(IMenuItem item) {
		items.add(item);
	}

	public List<IMenuItem> getMenuItems() {
		return items;
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Empty here, whereas AndEngine's MenuScene lays out its items through its animator at this
	 * call.
	 */
	public void buildAnimations() {
	}

	public void setBackgroundEnabled(boolean enabled) {
		backgroundEnabled = enabled;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (event.getAction() == TouchEvent.ACTION_UP) {
			for (IMenuItem item : items) {
				if (item.contains(event.getX(), event.getY())) {
					listener.onMenuItemClicked(this, item, event.getX(), event.getY());
					break;
				}
			}
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene scene, IMenuItem item, float localX, float localY);
	}
}
