/*
 * Test helpers that start activities where Android would. A click or row tap makes the current
 * activity record an intent on its shadow, and next reads that intent and fully sets up the named
 * activity. The other helpers first let pending loading finish before they read list rows or
 * thumbnails.
 */
package gr.mitavan.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;

/** Moves through the app's screens as Android would: a screen asks for another, and it starts. */
public final class Screens {

	private Screens() {
	}

	public static HomeScreenActivity home() {
		return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
	}

	/** Clicks the view and starts the screen it asked for. */
	public static <T extends Activity> T click(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		// Robolectric only records the intent, so next has to build the screen itself.
		return next(from);
	}

	/** Taps the list's row and starts the screen it asked for. */
	public static <T extends Activity> T tap(Activity from, ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		return next(from);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		// Takes the oldest intent this activity started. If the action started nothing, this is
		// null and the next line throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The cast is unchecked, so a caller whose T differs from the started class gets a
			// ClassCastException.
			Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Width of the picture that the list's row shows once its image has loaded. */
	public static int thumbnailWidth(ListView list, int position) {
		ImageView image = list.getAdapter().getView(position, null, list).findViewById(R.id.recipeListItemImageView);
		CountDownLatch loaded = new CountDownLatch(1);
		// The serial executor runs tasks in order. Once this task has run, the image load queued
		// before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		try {
			loaded.await();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Then runs the load's result on the main thread, which sets the drawable.
		shadowOf(Looper.getMainLooper()).idle();
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	/** The texts that the list's rows show in the given view. */
	public static List<String> rows(ListView list, int textViewId) {
		// Lets posted work, such as filling the adapter, finish before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView text = list.getAdapter().getView(i, null, list).findViewById(textViewId);
			texts.add(text.getText().toString());
		}
		return texts;
	}
}
