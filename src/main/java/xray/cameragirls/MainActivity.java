/*
 * Turns the device into a novelty x-ray camera. A live camera preview shows through a transparent
 * AndEngine scene, two menus in turn pick an overlay image, and a tap on the full-screen camera
 * button takes a photo. The picture callback decodes, rotates and scales the JPEG into a sprite
 * behind the chosen overlay. One second later, saveScreen crops the photo to the 480x800 view,
 * paints the overlay and a watermark on it, writes a JPEG to external storage and adds a share
 * button. gamestate links the steps (1 first menu, 2 second menu or camera ready, 3 result shown),
 * and onBackPressed steps back one state; level and levxray, set by the menus, are read by both
 * xraystart and saveScreen through the same mapping.
 */
package xray.cameragirls;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import com.avocarrot.androidsdk.AdError;
import com.avocarrot.androidsdk.AvocarrotInterstitial;
import com.avocarrot.androidsdk.AvocarrotInterstitialListener;
import com.ironsource.mobilcore.MobileCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.ConfigChooserOptions;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.augmentedreality.SimpleBaseAugmentedRealityGameActivity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

public class MainActivity extends
		SimpleBaseAugmentedRealityGameActivity implements
		MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * The 480x800 portrait size is used for the camera, for centring sprites and for scaling and
	 * cropping captured photos, so the saved file lines up with what the scene shows.
	 */
	private static final int CAMERA_HEIGHT = 800;
	public AvocarrotInterstitial avocarrotInterstitial;
	private Camera g_Camera;
	private EngineOptions engineOptions;

	private Entity bgContainer;

	/**
	 * level and levxray are written only by onMenuItemClicked; xraystart and saveScreen pick an
	 * overlay just for levxray 0 or 1 with level 0, or levxray 2 with level 1.
	 */
	private int level = 0;
	private int levxray = 0;

	private TextureRegion xraycamreal;

	private TextureRegion buttonshare;

	TimerHandler timer;
	TimerHandler timeropen;

	private final int MENU_PLAY = 0;
	private final int MENU_SCORES = 1;
	private final int MENU_MAN = 2;
	private final int MENU_WOMAN = 3;

	private TextureRegion menub1;
	private TextureRegion menub2;
	private TextureRegion menub3;
	private TextureRegion menub4;


	private Sprite buttonCamera;
	private Sprite buttonShare;

	private BuildableBitmapTextureAtlas xraycamTexture;
	private TextureRegion buttoncam;

	private int adscount = 1;
	// ===========================================================
	// Fields
	// ===========================================================

	private Scene scene;
	private MenuScene menuChildScene;
	private Sprite buttonGallery;
	/**
	 * screencapture acts only in state 2; createMenuChildScene sets 1, createMenuChildScene2 sets
	 * 2 and xraystart sets 3.
	 */
	private int gamestate = 1;

	private Sprite xrayOverlay;
	private TextureRegion buttonsave;
	private BuildableBitmapTextureAtlas xrayTexture;

	private TextureRegion xraycam, xraycamsk, siluette;

	private Sprite silue;

	/**
	 * Upright, scaled photo from the last capture; saveScreen draws on a mutable ARGB_8888 copy of
	 * it.
	 */
	private Bitmap capturedPhoto;

	private Sprite photo;

	private int cropLeft = 0;

	/**
	 * share() turns this path into a file Uri.
	 */
	private String imageToShare;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {

		// The camera covers the fixed 480x800 world; FillResolutionPolicy stretches it to fill the
		// whole screen.
		g_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				g_Camera);

		// Asks the GL config chooser for 8 bits per RGBA channel and a 16-bit depth buffer.
		ConfigChooserOptions cco = engineOptions.getRenderOptions()
				.getConfigChooserOptions();
		cco.setRequestedDepthSize(16);
		cco.setRequestedGreenSize(8);
		cco.setRequestedRedSize(8);
		cco.setRequestedBlueSize(8);
		cco.setRequestedAlphaSize(8);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// The ad SDK is set up before any scene exists, with the interstitial and sticky units
		// that callinterst and callstick show.
		MobileCore
				.init(this, "YOUR_MOBILECORE_DEV_HASH",
						MobileCore.LOG_TYPE.PRODUCTION,
						MobileCore.AD_UNITS.INTERSTITIAL,
						MobileCore.AD_UNITS.STICKEEZ);

		return engineOptions;
	}

	@Override
	protected void onCreateResources() throws IOException {
		// Holds the silhouette, the camera button and both first-menu images. Regions get their
		// atlas positions only when build runs, so build must follow every createFromAsset on this
		// atlas and precede load.
		xraycamTexture = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		

		siluette = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xraycamTexture, this.getAssets(), "xraycamera/siluette.png");

		buttoncam = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xraycamTexture, this.getAssets(),
				"xraycamera/cameraview.png");

		menub3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xraycamTexture, this.getAssets(),
				"xraycamera/xraywoman.png");
		menub4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xraycamTexture, this.getAssets(),
				"xraycamera/xrayman.png");

		try {
			this.xraycamTexture
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 1));
			this.xraycamTexture.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Second atlas, built the same way, for the three overlays, the second-menu images and the
		// save and share buttons.
		xrayTexture = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		xraycam = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/xraycamera.png");

		xraycamsk = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/xraycam.png");

		xraycamreal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/xraycamreal.png");

		menub1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(),
				"xraycamera/menu1.png");
		menub2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/menu2.png");


		buttonsave = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/button2.png");

		buttonshare = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				xrayTexture, this.getAssets(), "xraycamera/xrayshare.png");

		try {
			this.xrayTexture
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 1));
			this.xrayTexture.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	@Override
	protected Scene onCreateScene() {

		scene = new Scene();

		// A transparent clear colour lets the camera preview from the augmented-reality base
		// activity show wherever no sprite is drawn.
		scene.getBackground().setColor(Color.TRANSPARENT);

		// bgContainer spans the view and later receives each photo sprite; it is attached first,
		// so photos draw beneath the silhouette, buttons and overlay added afterwards.
		bgContainer = new Entity(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
				CAMERA_WIDTH, CAMERA_HEIGHT);
		scene.attachChild(bgContainer);

		// The first menu goes on as a child scene and sets gamestate to 1.
		createMenuChildScene();

		silue = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, siluette,
				getVertexBufferObjectManager());
		scene.attachChild(silue);

		// Centred sprite sized from the cameraview region; any ACTION_DOWN calls screencapture,
		// which ignores taps outside gamestate 2.
		buttonCamera = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, buttoncam,
				getVertexBufferObjectManager()) {

			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					screencapture();

					break;

				}

				// Returns true for every action, not just ACTION_DOWN, so the touch is marked
				// handled either way.
				return true;
			}
		};

		scene.attachChild(buttonCamera);

		// 50x50 button centred at (50, 50) that opens GalleryActivity.
		buttonGallery = new Sprite(50, 50, 50, 50, buttonsave,
				getVertexBufferObjectManager()) {

			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					showGallery();

					break;

				}

				return true;
			}
		};

		scene.attachChild(buttonGallery);


		// Sprites receive touches only once registered; screencapture unregisters the camera
		// button and onBackPressed registers it again, which switches it off and on.
		scene.registerTouchArea(buttonGallery);
		scene.registerTouchArea(buttonCamera);

		// Drawn at 10% opacity as a faint guide over the live preview.
		silue.setAlpha(0.1f);

		showadstart();

		return scene;
	}
	
	private void showGallery() {
		startActivity(new Intent(this, GalleryActivity.class));
	}

	public void screencapture()

	{
		if (gamestate == 2) {
			// Unregistering first keeps further taps from starting a second shot while this one is
			// pending.
			scene.unregisterTouchArea(buttonCamera);
			buttonGallery.setVisible(false);

			// Hands myPictureCallback_JPG to the preview view's shot(); xraystart attaches the
			// overlay right away, while the photo sprite is added later by the callback.
			mCameraPreviewSurfaceView.shot(myPictureCallback_JPG);
			silue.setVisible(false);
			buttonCamera.setVisible(false);

			xraystart();

		}

	}

	/**
	 * Maps the menu choice to an overlay region: levxray 0 gives xraycamreal, 1 gives xraycam,
	 * anything else xraycamsk, each only when level is 0, 0 and 1 respectively. saveScreen loads
	 * the matching asset files with the same rules.
	 */
	private void xraystart() {
		gamestate = 3;
		if (levxray == 0) {
			if (level == 0) {
				xrayOverlay = new Sprite(CAMERA_WIDTH / 2 + 5,
						CAMERA_HEIGHT / 2 - 25, xraycamreal,
						getVertexBufferObjectManager());
			}

		} else if (levxray == 1) {
			if (level == 0) {
				xrayOverlay = new Sprite(CAMERA_WIDTH / 2 + 5,
						CAMERA_HEIGHT / 2 - 25, xraycam,
						getVertexBufferObjectManager());
			}
		} else {
			if (level == 1) {
				xrayOverlay = new Sprite(CAMERA_WIDTH / 2 + 5,
						CAMERA_HEIGHT / 2 - 25, xraycamsk,
						getVertexBufferObjectManager());
			}
		}

		scene.attachChild(xrayOverlay);

	}



	/**
	 * Receives the JPEG bytes of the shot, builds the photo sprite and schedules saveScreen.
	 */
	android.hardware.Camera.PictureCallback myPictureCallback_JPG = new android.hardware.Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
			if (data != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Asks for about a sixth of each dimension and a 16-bit RGB_565 config, which
				// keeps the decoded bitmap small in memory.
				options.inSampleSize = 6;
				options.inDither = false;
				options.inPurgeable = true;
				options.inInputShareable = true;

				options.inTempStorage = new byte[32 * 1024];
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
						data.length, options);

				// A landscape decode (wider than tall) is turned 90 degrees clockwise to match the
				// portrait scene; a portrait or square one is used as it is.
				int rotate;
				if (bitmap.getHeight() < bitmap.getWidth()) {
					rotate = 90;
				} else {
					rotate = 0;
				}

				if (rotate != 0) {
					Matrix matrix = new Matrix();
					matrix.postRotate(rotate);

					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}

				// scale to 800 pixels high, or to 480 wide if that would be narrower
				if (bitmap.getHeight() != CAMERA_HEIGHT) {
					// For example, 324x432: height 800, width 800/432*324 = 600, which is at least
					// 480, so 600x800. A 300x600 bitmap gives width 400, below 480, so width 480
					// and height 480/300*600 = 960. A bitmap already 800 high keeps its size.
					double height = CAMERA_HEIGHT;
					double width = height / bitmap.getHeight()
							* bitmap.getWidth();
					if (width < CAMERA_WIDTH) {
						width = CAMERA_WIDTH;
						height = width / bitmap.getWidth()
								* bitmap.getHeight();
					}

					// filter false means nearest-neighbour scaling.
					bitmap = Bitmap.createScaledBitmap(bitmap,
							(int) Math.round(width), (int) Math.round(height),
							false);
				}

				if (bitmap != null) {
					// An atlas exactly the bitmap's size with the source at (0, 0) makes the
					// region cover the whole photo, so the sprite is drawn at its native pixel
					// size.
					BitmapTextureAtlasSource bitmapTA = new BitmapTextureAtlasSource(
							bitmap);
					BitmapTextureAtlas photoTexture = new BitmapTextureAtlas(
							MainActivity.this.getTextureManager(),
							bitmap.getWidth(), bitmap.getHeight());
					photoTexture.addTextureAtlasSource(bitmapTA, 0, 0);
					photoTexture.load();
					TextureRegion photoRegion = TextureRegionFactory
							.createFromSource(photoTexture, bitmapTA, 0, 0);

					// Centred on the view, a 600-wide photo overhangs 60 px on each side;
					// saveScreen's crop removes exactly those margins.
					photo = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
							bitmap.getWidth(), bitmap.getHeight(),
							photoRegion, getVertexBufferObjectManager());

					bgContainer.attachChild(photo);

					bgContainer.setVisible(true);

					// Kept for saveScreen, which reads it later on the Timer thread.
					capturedPhoto = bitmap;

					// wait one second to screen capture

					final java.util.Timer timer = new java.util.Timer();
					// Runs saveScreen once after 1000 ms, on the Timer's own thread, then ends that
					// thread.
					timer.schedule(new java.util.TimerTask() {

						public void run() {

							saveScreen();
							timer.cancel();
						}

					}, 1000);

				}
			}
		}
	};

	/**
	 * Runs on the Timer thread and rebuilds the result as a bitmap instead of reading the GL
	 * surface: the overlay asset chosen as in xraystart, drawn over the centre crop of
	 * capturedPhoto.
	 */
	private void saveScreen() {
		Bitmap xray = null;

		if (levxray == 0) {
			if (level == 0) {
				xray = getBitmapFromAsset(this, "xraycamera/xraycamreal.png");
			}
		} else if (levxray == 1) {
			if (level == 0) {
				xray = getBitmapFromAsset(this, "xraycamera/xraycamera.png");
			}
		} else {
			if (level == 1) {
				xray = getBitmapFromAsset(this, "xraycamera/xraycam.png");
			}
		}

		// Canvas needs a mutable bitmap, so the drawing happens on this ARGB_8888 copy and the
		// RGB_565 original behind the sprite is left alone.
		Bitmap tmpCaptured = capturedPhoto.copy(Bitmap.Config.ARGB_8888, true);
		// Centre crop: for 600x800, cropLeft = 300 - 240 = 60 and cropTop = 400 - 400 = 0, keeping
		// columns 60 to 539; negative offsets from smaller images are clamped to 0.
		cropLeft = Math.round(((float) tmpCaptured.getWidth() / 2)
				- (CAMERA_WIDTH / 2));
		if (cropLeft <= 0) {
			cropLeft = 0;
		}
		int cropTop = Math.round(((float) tmpCaptured.getHeight() / 2)
				- (CAMERA_HEIGHT / 2));
		if (cropTop <= 0) {
			cropTop = 0;
		}

		// Cuts out the 480x800 window that the centred sprite shows on screen.
		tmpCaptured = Bitmap.createBitmap(tmpCaptured, cropLeft, cropTop,
				CAMERA_WIDTH, CAMERA_HEIGHT);
		
		Bitmap watermark = getBitmapFromAsset(this, "xraycamera/ic_launcher.png");

		Canvas canvas = new Canvas(tmpCaptured);

		// Bitmap coordinates start at the top left, so the overlay sits at (5, 217) and the
		// watermark's top is at 800 - its height - 5, leaving a 5 px margin in the lower-left
		// corner.
		canvas.drawBitmap(xray, 5, 217, null);
		canvas.drawBitmap(watermark, 5,
				CAMERA_HEIGHT - watermark.getHeight() - 5, null);
		canvas.save();

		FileOutputStream out = null;

		// An xraygirls folder in the external storage root; mkdir creates just that one level.
		File outputDir = new File(Environment.getExternalStorageDirectory(),
				"xraygirls");

		if (!outputDir.exists()) {
			outputDir.mkdir();
		}

		// A millisecond timestamp gives each save its own file name.
		File ssFile = new File(outputDir, System.currentTimeMillis() + ".jpg");

		try {
			out = new FileOutputStream(ssFile);
			// Quality 100 is the highest JPEG setting.
			tmpCaptured.compress(Bitmap.CompressFormat.JPEG, 100, out);
			
			// Set only after compress returns without throwing. share() reads it, and the share
			// button exists only from here on. The button joins the scene on the update thread.
			imageToShare = ssFile.getAbsolutePath();
			runOnUpdateThread(new Runnable() {
				public void run() {
					showShareButton();
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Returns null when the asset can't be opened; BitmapFactory also yields null for data it
	 * can't decode.
	 */
	private Bitmap getBitmapFromAsset(Context context, String strName) {
	     AssetManager assetManager = context.getAssets();

	     InputStream istr = null;
	     Bitmap bitmap = null;
	     try {
	         istr = assetManager.open(strName);
	         bitmap = BitmapFactory.decodeStream(istr);
	         istr.close();
	     } catch (IOException e) {
	         return null;
	     }
	     return bitmap;
	}

	/**
	 * Runs on the update thread, posted by saveScreen. Each call makes a new 50x50 share sprite
	 * centred at (430, 50), level with the gallery button, and shows the gallery button again
	 * after screencapture hid it.
	 */
	private void showShareButton() {
		buttonShare = new Sprite(430, 50, 50, 50, buttonshare,
				getVertexBufferObjectManager()) {

			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					share();

					break;

				}

				return true;
			}
		};

		scene.attachChild(buttonShare);
		
		scene.registerTouchArea(buttonShare);
		buttonGallery.setVisible(true);
		// The ad SDK is called on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				showad();
			}
		});
	}
	
	private void share() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(imageToShare).getAbsoluteFile()));
		startActivity(shareIntent);

	}

	// ===========================================================
	// Methods

	private void closemenu() {

		
		// back() removes the first menu; createMenuChildScene2 then opens the second menu and sets
		// gamestate 2.
		menuChildScene.back();

		createMenuChildScene2();

	}

	private void closemenu2() {

		
		// Removes the menu and leaves gamestate as it is, so after the second menu the camera
		// button is live in state 2.
		menuChildScene.back();
		

	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();

	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();

	}

	private void showadstart() {
		callappn();

	}

	/**
	 * Builds a new interstitial on each call with sandbox off and full logging, then loads and
	 * shows it; the listener only forwards to the default handlers.
	 */
	private void showad() {
		AvocarrotInterstitial interstitial = new AvocarrotInterstitial(this,
				"YOUR_AVOCARROT_API_KEY",
				"YOUR_AVOCARROT_PLACEMENT_ID");

		

		interstitial.setSandbox(false);
		interstitial.setLogger(true, "ALL");
		interstitial.setListener(new AvocarrotInterstitialListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded(); 

			}

			@Override
			public void onAdError(AdError error) {
				super.onAdError(error);
			}

		});
		interstitial.loadAndShowAd();

	}

	/**
	 * Same ad setup as showad, reached through showadstart when the scene is created.
	 */
	public void callappn() {
		AvocarrotInterstitial interstitial = new AvocarrotInterstitial(this,
				"YOUR_AVOCARROT_API_KEY",
				"YOUR_AVOCARROT_PLACEMENT_ID");

		interstitial.setSandbox(false);
		interstitial.setLogger(true, "ALL");

		interstitial.setListener(new AvocarrotInterstitialListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}

			@Override
			public void onAdError(AdError error) {
				super.onAdError(error);
			}

		});
		interstitial.loadAndShowAd();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	/**
	 * Each branch ends in gamestate 1 through createMenuChildScene, and the state-1 check runs
	 * first, so one press never passes through two branches.
	 */
	@Override
	public void onBackPressed() {
		if (gamestate == 1) {
			// From the first menu the process is ended outright.
			System.exit(0);
		}
		if (gamestate == 2) {
			// From the second menu: remove it and rebuild the first.
			closemenu2();
			createMenuChildScene();
		}
		if (gamestate == 3) {
			// From a result: re-enable the camera button and silhouette and hide the photo,
			// overlay and share button so the live preview shows again, then reopen the first
			// menu.
			buttonCamera.setVisible(true);
			scene.registerTouchArea(buttonCamera);
			silue.setVisible(true);

			bgContainer.setVisible(false);
			xrayOverlay.setVisible(false);
			// The share button doesn't exist until the first photo is saved.
			if (buttonShare != null) {
				buttonShare.setVisible(false);
				scene.unregisterTouchArea(buttonShare);
			}
			createMenuChildScene();

			mCameraPreviewSurfaceView.shotafter();

		}
	}

	/**
	 * Builds a new first menu on each call and replaces the current child scene; the MENU_MAN and
	 * MENU_WOMAN ids lead onMenuItemClicked to set levxray to 1 or 0.
	 */
	private void createMenuChildScene() {
		gamestate = 1;
		menuChildScene = new MenuScene(this.g_Camera);
		menuChildScene.setPosition(0, 0);

		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_MAN, menub3,
						this.getVertexBufferObjectManager()), 1.2f, 1);
		final IMenuItem scoresMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_WOMAN, menub4,
						this.getVertexBufferObjectManager()), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(scoresMenuItem);

		// Positions are set after buildAnimations, which lays the items out itself, so x=240 with
		// y 550 and 350 are the values that stay.
		menuChildScene.buildAnimations();

		// No menu backdrop, so the live preview stays visible behind the buttons.
		menuChildScene.setBackgroundEnabled(false);

		playMenuItem.setPosition(CAMERA_WIDTH / 2, 550);
		scoresMenuItem.setPosition(CAMERA_WIDTH / 2, 350);

		menuChildScene.setOnMenuItemClickListener(this);

		scene.setChildScene(menuChildScene);
	}

	/**
	 * Second menu: MENU_PLAY sets level 0 and keeps the current levxray; MENU_SCORES sets level 1
	 * together with levxray 2.
	 */
	private void createMenuChildScene2() {
		gamestate = 2;
		menuChildScene = new MenuScene(this.g_Camera);
		menuChildScene.setPosition(0, 0);

		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY, menub1,
						this.getVertexBufferObjectManager()), 1.2f, 1);
		final IMenuItem scoresMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_SCORES, menub2,
						this.getVertexBufferObjectManager()), 1.2f, 1);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(scoresMenuItem);

		menuChildScene.buildAnimations();

		menuChildScene.setBackgroundEnabled(false);

		playMenuItem.setPosition(CAMERA_WIDTH / 2, 550);
		scoresMenuItem.setPosition(CAMERA_WIDTH / 2, 350);

		menuChildScene.setOnMenuItemClickListener(this);

		scene.setChildScene(menuChildScene);
	}

	/**
	 * Returns true for the four known ids and false for any other. For example, MENU_WOMAN then
	 * MENU_PLAY leaves levxray 0 and level 0, which xraystart maps to xraycamreal.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		boolean val = false;

		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			level = 0;
			closemenu2();
			val = true;
			break;
		case MENU_SCORES:
			level = 1;
			levxray = 2;
			closemenu2();
			val = true;
			break;
		case MENU_MAN:
			levxray = 1;
			closemenu();
			val = true;
			break;
		case MENU_WOMAN:
			levxray = 0;
			closemenu();
			val = true;
			break;

		}
		return val;
	}

	/**
	 * Shows the second SDK's interstitial on the UI thread with a button-click trigger.
	 */
	private void callinterst() {

		runOnUiThread(new Runnable() {
			public void run() {
				MobileCore.showInterstitial(MainActivity.this,
						MobileCore.AD_UNIT_TRIGGER.BUTTON_CLICK, null);

			}
		});

	}

	/**
	 * Shows the second SDK's sticky unit on the UI thread with a button-click trigger.
	 */
	private void callstick() {

		runOnUiThread(new Runnable() {
			public void run() {
				MobileCore.showStickee(MainActivity.this,
						MobileCore.AD_UNIT_TRIGGER.BUTTON_CLICK);

			}
		});

	}

}
