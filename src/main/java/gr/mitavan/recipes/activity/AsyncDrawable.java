/*
 * Placeholder drawable that links an ImageView to the task loading its image, so the loader can
 * reach that task through the view's current drawable.
 */
package gr.mitavan.recipes.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {

	/**
	 * Weak, so holding the drawable does not keep a pending task reachable.
	 */
	private final WeakReference taskReference;

	public AsyncDrawable(Resources resources, Bitmap placeholderBitmap, ImageLoadTask loadTask) {
		super(resources, placeholderBitmap);
		taskReference = new WeakReference(loadTask);
	}

	public ImageLoadTask getTask() {
		// Null once the task has been garbage collected.
		return (ImageLoadTask) taskReference.get();
	}
}
