package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Stand-in for AndEngine's engine options: holds what it is given. */
public class EngineOptions {
	/**
	 * These values are only stored and no getter returns them, whereas AndEngine's engine reads
	 * its options to set itself up.
	 */
	private final boolean fullscreen;
	private final ScreenOrientation orientation;
	private final FillResolutionPolicy resolutionPolicy;
	private final Camera camera;
	private final RenderOptions renderOptions = new RenderOptions();
	private final AudioOptions audioOptions = new AudioOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation orientation,
			FillResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public static class RenderOptions {
		private final ConfigChooserOptions configChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() {
			return configChooserOptions;
		}
	}

	public static class AudioOptions {
		private boolean needsMusic, needsSound;

		public void setNeedsMusic(boolean needsMusic) {
			this.needsMusic = needsMusic;
		}

		public void setNeedsSound(boolean needsSound) {
			this.needsSound = needsSound;
		}
	}
}
