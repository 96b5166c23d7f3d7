/*
 * Drives MainActivity by sending touch events to its scene, then reads back the visible sprites,
 * the open menu, the started intents and the saved photo file. The camera shadow answers
 * takePicture with a JPEG built by the test, so each test sets the photo's size and colours.
 * Saving runs on a Timer thread, so awaitSave waits for that thread and then idles the main looper
 * before anything is checked.
 */
package xray.cameragirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PictureCamera.class)
public class MainActivityTest {

	/**
	 * The expected sprites at launch, back to front, as the stub Sprite prints them: asset path,
	 * centre, then width by height.
	 */
	private static final String LAUNCH_SCREEN = "[xraycamera/siluette.png at (240.0, 400.0) 480.0x800.0,"
			+ " xraycamera/cameraview.png at (240.0, 400.0) 200.0x200.0, xraycamera/button2.png at (50.0, 50.0) 50.0x50.0]";
	private static final String FIRST_MENU = "[xraycamera/xraywoman.png at (240.0, 550.0) 300.0x100.0,"
			+ " xraycamera/xrayman.png at (240.0, 350.0) 300.0x100.0]";
	/**
	 * Grey and near white differ by 3 × 130 = 390 in summed channel distance, far above
	 * assertColour's limit of 40.
	 */
	private static final int PHOTO = Color.rgb(120, 120, 120), OTHER = Color.rgb(250, 250, 250),
			ICON = Color.rgb(255, 193, 7);

	/** The device's camera: takePicture hands the test's JPEG to the JPEG callback. */
	@Implements(Camera.class)
	public static class PictureCamera extends ShadowCamera {
		/**
		 * These are static because the test sets them before any camera exists. launch resets
		 * picture and shots, and last holds the shadow that shot most recently.
		 */
		static byte[] picture;
		static int shots;
		static PictureCamera last;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			shots++;
			last = this;
			// Stopping the preview makes isPreviewing false after a shot, which
			// backStepsToTheFirstMenu checks before back restarts it.
			stopPreview();
			// The JPEG arrives synchronously on the tapping thread, with no Camera object.
			jpeg.onPictureTaken(picture, null);
		}
	}

	private MainActivity activity;
	private Scene scene;

	@Before
	public void launch() {
		PictureCamera.shots = 0;
		// An empty Rect paints no second colour, so the default photo is plain grey at 600x800.
		PictureCamera.picture = jpeg(600, 800, new Rect());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		scene = activity.getScene();
	}

	@Test
	public void launchShowsTheFirstMenuOverTheCamera() {
		assertEquals(LAUNCH_SCREEN, Launch.shown(scene).toString());
		// Index 0 is the siluette.png sprite, drawn almost transparent.
		assertEquals(0.1f, Launch.shown(scene).get(0).getAlpha(), 0);
		assertSame(org.andengine.util.adt.color.Color.TRANSPARENT, scene.getBackground().getColor());
		assertEquals(FIRST_MENU, menu());
		assertTrue("no atlas error", ShadowLog.getLogsForTag("AndEngine").isEmpty());
	}

	@Test
	public void menusOpenOneAfterTheOtherThenClose() {
		// 550 lies in the upper item's span of 500 to 600, so this opens the second menu. The tap
		// at 350 then closes every menu.
		tap(240, 550);
		assertEquals("[xraycamera/menu1.png at (240.0, 550.0) 300.0x100.0,"
				+ " xraycamera/menu2.png at (240.0, 350.0) 300.0x100.0]", menu());
		tap(240, 350);
		assertNull(scene.getChildScene());
	}

	@Test
	public void shotShowsAndSavesTheChosenOverlay() {
		// Each row gives the first-menu height, the second-menu height, the overlay asset, and the
		// colour at the overlay's side pixels. 550 picks the upper item and 350 the lower.
		Object[][] choices = { { 550, 550, "xraycamera.png", Color.rgb(0, 160, 0) },
				{ 350, 550, "xraycamreal.png", Color.rgb(200, 0, 0) },
				{ 550, 350, "xraycam.png", Color.rgb(0, 0, 200) } };
		for (Object[] choice : choices) {
			// @Before ran only once, so the activity is restarted to let each choice begin at the
			// first menu.
			launch();
			Bitmap saved = shoot((Integer) choice[0], (Integer) choice[1]);
			assertEquals("[xraycamera/button2.png at (50.0, 50.0) 50.0x50.0,"
					+ " xraycamera/" + choice[2] + " at (245.0, 375.0) 480.0x416.0,"
					+ " xraycamera/xrayshare.png at (430.0, 50.0) 50.0x50.0]",
					Launch.shown(scene).subList(1, 4).toString());
			// The 600x800 JPEG is decoded at a sixth of its size, 100x133, then scaled to 800 high.
			assertEquals("602.0x800.0", size(Launch.shown(scene).get(0)));
			assertEquals(480, saved.getWidth());
			assertEquals(800, saved.getHeight());
			// The pixels near both side edges show the overlay, (29,771) shows the icon, and the
			// centre column shows the grey photo.
			assertColour((Integer) choice[3], saved, 10, 220);
			assertColour((Integer) choice[3], saved, 479, 630);
			assertColour(ICON, saved, 29, 771);
			assertColour(PHOTO, saved, 240, 100);
			assertColour(PHOTO, saved, 240, 700);
		}
	}

	@Test
	public void shareSendsTheSavedPhoto() {
		shoot(550, 550);
		// (430,50) is the centre of the share button that appears after the save.
		tap(430, 50);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/*", sent.getType());
		assertEquals(Uri.fromFile(savedFile()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void galleryShowsTheSavedPhotos() {
		// Answering both menus here arms the camera button, so shoot(0, 0) needs no menu taps.
		tap(240, 550);
		tap(240, 550);
		assertEquals(0, gallery().getChildCount());
		shoot(0, 0);
		ViewGroup photos = gallery();
		assertEquals(1, photos.getChildCount());
		assertEquals(800, ((ImageView) photos.getChildAt(0)).getDrawable().getIntrinsicHeight());
	}

	@Test
	public void backStepsToTheFirstMenu() {
		tap(240, 550);
		activity.onBackPressed();
		assertEquals(FIRST_MENU, menu());

		shoot(550, 550);
		assertFalse(PictureCamera.last.isPreviewing());
		// After a shot, back restores the launch sprites and the first menu and restarts the
		// preview.
		activity.onBackPressed();
		assertEquals(LAUNCH_SCREEN, Launch.shown(scene).toString());
		assertEquals(FIRST_MENU, menu());
		assertTrue(PictureCamera.last.isPreviewing());

		launch();
		tap(240, 550);
		tap(240, 550);
		// This tap starts a save, and back during it still returns to the first menu. awaitSave
		// then lets the timer thread end.
		tap(240, 450);
		activity.onBackPressed();
		assertEquals(FIRST_MENU, menu());
		awaitSave();
	}

	@Test
	public void landscapePhotoIsTurnedUpright() {
		// Landscape 800x600 with the near-white area on its left half. Once upright, the top of
		// the saved picture is near white and the lower right is grey.
		PictureCamera.picture = jpeg(800, 600, new Rect(0, 0, 400, 600));
		Bitmap saved = shoot(550, 550);
		assertEquals("602.0x800.0", size(Launch.shown(scene).get(0)));
		assertColour(OTHER, saved, 240, 100);
		assertColour(PHOTO, saved, 400, 750);
	}

	@Test
	public void tallPhotoIsScaledToTheWidthAndCroppedAtItsCentre() {
		// Scaled to 480 wide, 2000 becomes 1066 high and the band covers about 107 to 960. A
		// centred 800 crop drops 133 from the top, so the band fills rows 0 to 799.
		PictureCamera.picture = jpeg(900, 2000, new Rect(0, 200, 900, 1800));
		Bitmap saved = shoot(550, 550);
		assertEquals("480.0x1066.0", size(Launch.shown(scene).get(0)));
		assertColour(OTHER, saved, 240, 50);
		assertColour(OTHER, saved, 400, 790);
	}

	@Test
	public void onlyTheArmedCameraButtonTakesAPhoto() {
		// No menu item spans 450 (the items span 500 to 600 and 300 to 400), and the open menu
		// keeps every event, so none of these taps reaches the camera button.
		tap(240, 450);
		tap(240, 550);
		tap(240, 450);
		assertEquals(0, PictureCamera.shots);
		assertTrue(scene.getChildScene() instanceof MenuScene);
		// This answers only the second menu and shoots once. The extra tap afterwards takes no
		// second picture.
		shoot(0, 550);
		tap(240, 450);
		assertEquals(1, PictureCamera.shots);
	}

	/** Answers the menus at these heights (0 for none), taps the camera button and waits for the save. */
	private Bitmap shoot(int first, int second) {
		for (int y : new int[] { first, second }) {
			if (y > 0) {
				tap(240, y);
			}
		}
		// (240,450) lies inside the 200x200 cameraview sprite centred at (240,400).
		tap(240, 450);
		awaitSave();
		return BitmapFactory.decodeFile(savedFile().getPath());
	}

	/** Waits for the save's timer thread to end; the share button joins the scene only on the main thread. */
	private void awaitSave() {
		// Polls every 50 ms, at most 100 times (about 5 s), while any thread bearing
		// java.util.Timer's default Timer- name is alive.
		for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Timer-")); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// The share sprite must still be absent before the looper runs, which shows the timer
		// thread posted the addition rather than attaching it itself.
		assertTrue("share button added off the main thread",
				Launch.shown(scene).stream().noneMatch(s -> s.toString().contains("xrayshare")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File savedFile() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "xraygirls").listFiles();
		// Files sort by path name, and the last one is taken as the photo just saved.
		Arrays.sort(files);
		return files[files.length - 1];
	}

	private ViewGroup gallery() {
		tap(50, 50);
		// The tap on the button2 sprite at (50,50) starts GalleryActivity, and its intent is built
		// into a real activity here.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		ViewGroup content = Robolectric.buildActivity(GalleryActivity.class, opened).setup().get()
				.findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private void tap(float x, float y) {
		// Both halves are sent because the menus act only on ACTION_UP.
		scene.onSceneTouchEvent(new TouchEvent(x, y, TouchEvent.ACTION_DOWN));
		scene.onSceneTouchEvent(new TouchEvent(x, y, TouchEvent.ACTION_UP));
	}

	private String menu() {
		return ((MenuScene) scene.getChildScene()).getMenuItems().toString();
	}

	private static String size(Sprite sprite) {
		return sprite.getWidth() + "x" + sprite.getHeight();
	}

	/** A JPEG of the photo's colour, with the other colour inside the given area. */
	private static byte[] jpeg(int width, int height, Rect other) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(PHOTO);
		Paint paint = new Paint();
		paint.setColor(OTHER);
		canvas.drawRect(other, paint);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	private static void assertColour(int expected, Bitmap bitmap, int x, int y) {
		int actual = bitmap.getPixel(x, y);
		// The summed red, green and blue distance must stay under 40 to absorb JPEG and scaling
		// drift. Alpha is not compared.
		assertTrue(String.format("%06x at (%d,%d), not %06x", actual, x, y, expected),
				Math.abs(Color.red(actual) - Color.red(expected)) + Math.abs(Color.green(actual) - Color.green(expected))
						+ Math.abs(Color.blue(actual) - Color.blue(expected)) < 40);
	}
}
