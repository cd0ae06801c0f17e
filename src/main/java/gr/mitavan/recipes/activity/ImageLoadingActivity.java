/*
 * Base activity for screens with image lists. loadImage starts one ImageLoadTask per ImageView. If
 * the view already holds a task for the same URL it starts nothing; if it holds a task for another
 * URL, it cancels that task first. The view's AsyncDrawable is what ties the view to its current
 * task.
 */
package gr.mitavan.recipes.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoadingActivity extends Activity {
	
	/**
	 * Private and never assigned here, so each AsyncDrawable is built with a null bitmap while its
	 * load runs.
	 */
	private Bitmap placeholderBitmap = null;
	
	public void loadImage(String url, ImageView imageView) {
		boolean dispatchBitmapLoadingTask = false;
		ImageLoadTask currentLoadTask = getLoadTask(imageView);
		if (currentLoadTask != null) {
			if(currentLoadTask.imageUrl.equals(url)) {
				dispatchBitmapLoadingTask = false;
			} else {
				// Cancelling means the old load's result is not applied to this view.
				currentLoadTask.cancel(true);
				dispatchBitmapLoadingTask = true;
			}
		} else {
			dispatchBitmapLoadingTask = true;
		}
		if (dispatchBitmapLoadingTask) {
			// The new task replaces the old one as the view's drawable before it runs, so later
			// lookups find this task.
			ImageLoadTask task = new ImageLoadTask(this, imageView);
			// Set before the task starts, so a rebind to the same URL keeps it.
			task.imageUrl = url;
			AsyncDrawable asyncDrawable = new AsyncDrawable(getResources(), placeholderBitmap, task);
			imageView.setImageDrawable(asyncDrawable);
			task.execute(new String[] {url});
		}
	}
	
	/**
	 * Returns null for a null view, a view whose drawable is not an AsyncDrawable, or a task that
	 * was already collected.
	 */
	static ImageLoadTask getLoadTask(ImageView imageView) {
	    if (imageView != null) {
	        Drawable drawable = imageView.getDrawable();
	        if (drawable instanceof AsyncDrawable) {
	            AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
	            return asyncDrawable.getTask();
	        }
	    }
	    return null;
	}
}
