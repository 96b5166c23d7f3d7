package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's Black Pawn packer: largest region first, each into the first free node of a split tree. */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder {
	private final int border, spacing;

	public BlackPawnTextureAtlasBuilder(int border, int spacing, int padding) {
		this.border = border;
		this.spacing = spacing + 2 * padding;
	}

	public void build(int width, int height, List<TextureRegion> regions)
			throws TextureAtlasBuilderException {
		List<TextureRegion> sorted = new ArrayList<>(regions);
		sorted.sort((a, b) -> Float.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));
		Node root = new Node(width - 2 * border + spacing, height - 2 * border + spacing);
		// This only checks that every region fits. Unlike AndEngine's builder, it records no
		// position for any region and copies no pixels.
		for (TextureRegion region : sorted) {
			if (!root.insert((int) region.getWidth() + spacing, (int) region.getHeight() + spacing)) {
				throw new TextureAtlasBuilderException(region.getPath() + " does not fit");
			}
		}
	}

	private static class Node {
		private final int width, height;
		private Node first, second;
		private boolean taken;

		Node(int width, int height) {
			this.width = width;
			this.height = height;
		}

		boolean insert(int w, int h) {
			if (first != null) {
				return first.insert(w, h) || second.insert(w, h);
			}
			if (taken || w > width || h > height) {
				return false;
			}
			if (w == width && h == height) {
				return taken = true;
			}
			if (width - w > height - h) {
				first = new Node(w, height);
				second = new Node(width - w, height);
			} else {
				first = new Node(width, h);
				second = new Node(width, height - h);
			}
			return first.insert(w, h);
		}
	}
}
