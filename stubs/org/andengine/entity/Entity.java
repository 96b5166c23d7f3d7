package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndEngine's entity: centre position (from the bottom-left), size, visibility, alpha, children. */
public class Entity {
	private float x, y, width, height, alpha = 1;
	private boolean visible = true;
	private final List<Entity> children = new CopyOnWriteArrayList<>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void attachChild(Entity child) {
		children.add(child);
	}

	public List<Entity> getChildren() {
		return children;
	}

	/**
	 * An axis-aligned box around the centre that ignores scale and rotation, unlike AndEngine's
	 * shapes, which test their transformed outline.
	 */
	public boolean contains(float pointX, float pointY) {
		return Math.abs(pointX - x) <= width / 2 && Math.abs(pointY - y) <= height / 2;
	}
}
