package org.andengine.engine.options;

/** Stand-in for AndEngine's GL surface config request: holds the sizes asked for. */
public class ConfigChooserOptions {
	private int depth, red, green, blue, alpha;

	public void setRequestedDepthSize(int size) {
		depth = size;
	}

	public void setRequestedRedSize(int size) {
		red = size;
	}

	public void setRequestedGreenSize(int size) {
		green = size;
	}

	public void setRequestedBlueSize(int size) {
		blue = size;
	}

	public void setRequestedAlphaSize(int size) {
		alpha = size;
	}
}
