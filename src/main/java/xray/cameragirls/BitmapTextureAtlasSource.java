/*
 * Serves one Bitmap to a texture atlas: the width and height queries read the Bitmap, and loading
 * hands back that same Bitmap.
 */
package xray.cameragirls;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Hands an in-memory Bitmap (the captured photo) to a texture atlas.
 */
public class BitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final Bitmap bitmap;

	public BitmapTextureAtlasSource(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getTextureWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getTextureHeight() {
		return bitmap.getHeight();
	}

	/**
	 * The requested config is ignored, and the stored Bitmap is returned without conversion.
	 */
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config config) {
		return bitmap;
	}
}
