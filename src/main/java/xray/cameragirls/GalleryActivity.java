package xray.cameragirls;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/**
 * Shows the photos that MainActivity saved in <external storage>/xraygirls, one under another in
 * a scrolling list. With no folder or no photo yet the list is empty.
 */
public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout photos = new LinearLayout(this);
		photos.setOrientation(LinearLayout.VERTICAL);

		File[] files = new File(Environment.getExternalStorageDirectory(),
				"xraygirls").listFiles();
		if (files != null) {
			for (File file : files) {
				ImageView image = new ImageView(this);
				image.setAdjustViewBounds(true);
				image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
				photos.addView(image);
			}
		}

		ScrollView scroll = new ScrollView(this);
		scroll.addView(photos);
		setContentView(scroll);
	}
}
