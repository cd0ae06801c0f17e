/*
 * Loads one asset image off the UI thread, scales it to 60 pixels high while keeping its aspect
 * ratio, and sets it on the ImageView only if that view still points at this task.
 * ImageLoadingActivity sets imageUrl, places the task inside an AsyncDrawable on the view, then
 * executes it. The execute parameters are ignored; the path comes from imageUrl.
 */
package gr.mitavan.recipes.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

class ImageLoadTask extends AsyncTask {

	final ImageLoadingActivity activity;
	/**
	 * Asset path to open. It must be set before execute, and the activity compares it to skip
	 * reloading the same image.
	 */
	String imageUrl = "";
	/**
	 * Weak, so a pending load does not keep the view reachable.
	 */
	private final WeakReference imageViewReference;

	/**
	 * Returns the scaled bitmap, or the decoded fallback image on any failure.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		
		Bitmap loadedBmp = null;
		InputStream is = null;
		
		try {
			is = activity.getAssets().open(imageUrl);
			Bitmap originalBmp = BitmapFactory.decodeStream(is);
			Float width = (float)originalBmp.getWidth();  
		    Float height = (float)originalBmp.getHeight();  
		    // Example: a 300x200 image gives ratio 1.5 and is scaled to 90x60.
		    Float ratio = width/height;  
		    width = 60*ratio;  
		    height = 60.0f;
			loadedBmp = Bitmap.createScaledBitmap(originalBmp, width.intValue(), height.intValue(), false);
		} catch (Exception e) {
			// Any exception above, including a missing asset or a null decode, falls back to the
			// bundled noimage.png.
			try {
				is = activity.getAssets().open("noimage.png");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			loadedBmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	    
		return loadedBmp;
	}
	
	@Override
	protected void onPostExecute(Object value) {
		Bitmap bitmap = (Bitmap) value;
		// A cancelled task never sets its bitmap.
		if (isCancelled()) {
			bitmap = null;
		}
		
		if (imageViewReference != null && bitmap != null) {
			ImageView imageView = (ImageView)imageViewReference.get();
			// Reads the view's current task through its AsyncDrawable; a reused view may now hold
			// a newer task.
			ImageLoadTask bitmapLoadTask = ImageLoadingActivity.getLoadTask(imageView);
			// Change bitmap only if this task is still associated with it
			if (this == bitmapLoadTask && imageView != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	public ImageLoadTask(ImageLoadingActivity activity, ImageView imageView) {
		this.activity = activity;
		imageViewReference = new WeakReference(imageView);
	}
}
