package org.andengine.extension.augmentedreality;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's augmented-reality base activity: runs the engine life cycle over the camera preview. It draws nothing. */
public abstract class SimpleBaseAugmentedRealityGameActivity extends Activity {
	protected CameraPreviewSurfaceView mCameraPreviewSurfaceView;
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private EngineOptions engineOptions;
	private Scene scene;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stub runs the options, resources and scene steps at once inside onCreate, in that
		// order. AndEngine runs the resource and scene steps later, once its GL surface exists.
		engineOptions = onCreateEngineOptions();
		mCameraPreviewSurfaceView = new CameraPreviewSurfaceView(this);
		setContentView(mCameraPreviewSurfaceView);
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		scene = onCreateScene();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mCameraPreviewSurfaceView.open();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		onPauseGame();
		mCameraPreviewSurfaceView.close();
		super.onPause();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	/** The stand-in has no update thread of its own: it runs updates on the UI thread, where touches arrive too. */
	public void runOnUpdateThread(Runnable runnable) {
		runOnUiThread(runnable);
	}

	public Scene getScene() {
		return scene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
