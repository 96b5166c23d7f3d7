package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/** Stand-in for AndEngine's scene: a background, touch areas and at most one open child scene. */
public class Scene extends Entity {
	private final Background background = new Background();
	private final List<Sprite> touchAreas = new CopyOnWriteArrayList<>();
	private Scene childScene, parentScene;

	public Background getBackground() {
		return background;
	}

	public void registerTouchArea(Sprite area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(Sprite area) {
		touchAreas.remove(area);
	}

	public void setChildScene(Scene child) {
		childScene = child;
		child.parentScene = this;
	}

	public void clearChildScene() {
		childScene = null;
	}

	public Scene getChildScene() {
		return childScene;
	}

	/** Closes this scene where it is open as a child scene. */
	public void back() {
		clearChildScene();
		if (parentScene != null) {
			parentScene.clearChildScene();
			parentScene = null;
		}
	}

	/**
	 * An open child scene takes the event and keeps it; otherwise the topmost registered touch
	 * area under the point gets it.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (childScene != null) {
			return childScene.onSceneTouchEvent(event);
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Sprite area = touchAreas.get(i);
			if (area.contains(event.getX(), event.getY())
					&& area.onAreaTouched(event, event.getX() - area.getX() + area.getWidth() / 2,
							event.getY() - area.getY() + area.getHeight() / 2)) {
				return true;
			}
		}
		return false;
	}

	public static class Background {
		private Color color;

		public void setColor(Color color) {
			this.color = color;
		}

		public Color getColor() {
			return color;
		}
	}
}
