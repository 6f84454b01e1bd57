/*
 * Reads the default display's size into an immutable width and height pair that can also report
 * its aspect ratio.
 */
package com.lorvozo.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
	
	public static ScreenSize getScreenSize(Context activity) {
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;
		return new ScreenSize(width, height);
	}



	public static class ScreenSize {
		private final int width;
		private final int height;
		private float ratio;

		public ScreenSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public float getRatio() {
			// Divides the long side by the short side, so 1080x1920 gives about 1.78 in either
			// orientation; the field is recomputed on every call.
			ratio = (float) width / height;
			if (ratio < 1)
				ratio = 1 / ratio;
			return ratio;
		}

	}
}
