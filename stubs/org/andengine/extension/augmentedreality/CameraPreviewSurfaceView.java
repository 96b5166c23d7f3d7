package org.andengine.extension.augmentedreality;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;

/** Stand-in for AndEngine's augmented-reality camera preview: a view over android.hardware.Camera. */
public class CameraPreviewSurfaceView extends SurfaceView {
	private Camera camera;

	public CameraPreviewSurfaceView(Context context) {
		super(context);
	}

	void open() {
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(getHolder());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		camera.startPreview();
	}

	void close() {
		camera.release();
		camera = null;
	}

	/** Takes a picture, handing the JPEG to the callback. */
	public void shot(Camera.PictureCallback jpegCallback) {
		camera.takePicture(null, null, jpegCallback);
	}

	/** Starts the preview again after a picture. */
	public void shotafter() {
		camera.startPreview();
	}
}
