/*
 * Robolectric tests of sharing a recipe from its details screen. They cover signing in once and
 * reusing the saved session, signing in again after expiry, posting directly instead of through
 * the feed dialog, failed posts and cancel. Posts land in the Facebook.feed list and sign-in data
 * in the facebook-credentials preferences. The screen's background threads are joined before the
 * main looper runs what they handed back.
 */
package gr.mitavan.recipes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.facebook.android.Facebook;
import gr.mitavan.recipes.HomeScreenActivity;
import gr.mitavan.recipes.R;
import gr.mitavan.recipes.Screens;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private static final String LINK = "http://syntages.example.org/syntagi/1";
	private static final String POSTED = "Η είδηση δημοσιεύτηκε στον τοίχο σας!";

	private HomeScreenActivity home;

	@Before
	public void clearFeed() {
		// feed is static and outlives each test, so it is emptied before the home screen opens.
		Facebook.feed.clear();
		home = Screens.home();
	}

	@Test
	public void shareSignsInOnceAndPostsTheRecipeLink() throws Exception {
		ShareOnFacebookActivity share = openShare();
		// Button 0 shares and button 1 cancels.
		button(share, 0).performClick();
		finishBackgroundWork();
		assertEquals(1, Facebook.feed.size());
		Bundle post = Facebook.feed.get(0);
		assertEquals(LINK, post.getString("link"));
		assertTrue(post.getString("description").startsWith("Δημοσιεύτηκε μέσω"));
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
		assertNull(ShadowDialog.getLatestDialog()); // the feed dialog's path shows no progress
		String token = credentials().getString("access_token", null);
		// Sign-in saves the token and its expiry time in milliseconds, and the expiry must lie
		// ahead.
		assertTrue(token != null && credentials().getLong("expires_in", 0) > System.currentTimeMillis());

		// the saved session is restored: the second share posts at once, with the same token
		button(openShare(), 0).performClick();
		finishBackgroundWork();
		assertEquals(2, Facebook.feed.size());
		// The same token shows that no new sign-in took place.
		assertEquals(token, credentials().getString("access_token", null));
	}

	@Test
	public void expiredSessionSignsInAgain() throws Exception {
		// An expiry of 1 millisecond is long past, so the saved session is invalid and sharing
		// signs in again.
		credentials().edit().putString("access_token", "old").putLong("expires_in", 1).commit();
		button(openShare(), 0).performClick();
		finishBackgroundWork();
		assertEquals(1, Facebook.feed.size());
		assertNotEquals("old", credentials().getString("access_token", null));
	}

	@Test
	public void publishSettingPostsWithoutTheDialog() throws Exception {
		// With this setting the post goes out as a direct request behind a progress dialog, not
		// through the feed dialog.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("facebookPublishCheckBox", true).commit();
		ShareOnFacebookActivity share = openShare();
		button(share, 0).performClick();
		finishBackgroundWork();
		assertEquals(LINK, Facebook.feed.get(0).getString("link"));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	@Test
	public void failedPostsShowNoSuccess() throws Exception {
		// without a session the feed dialog fails and says so
		ShareOnFacebookActivity share = openShare();
		// Called directly, so no sign-in runs first and the session stays empty.
		share.publishFeed("", LINK);
		finishBackgroundWork();
		assertEquals("Υπήρξε κάποιο πρόβλημα!", ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());

		// a direct post that the network refuses closes the screen with no success toast
		ShadowToast.reset();
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("facebookPublishCheckBox", true).commit();
		share = openShare();
		share.publishFeed("", LINK);
		finishBackgroundWork();
		// A refused request shows no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing() && Facebook.feed.isEmpty());

		// a direct post that fails on the network hides the spinner, says so and closes
		share = openShare();
		// facebook is reachable from this package. Replacing it makes the one-argument request
		// throw.
		share.facebook = new Facebook("") {
			@Override
			public String request(String path) throws IOException {
				throw new IOException("network down");
			}
		};
		share.publishFeed("", LINK);
		finishBackgroundWork();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Υπήρξε κάποιο πρόβλημα!", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
	}

	@Test
	public void cancelClosesWithoutPosting() {
		ShareOnFacebookActivity share = openShare();
		// Cancel finishes the screen without touching the feed.
		button(share, 1).performClick();
		assertTrue(share.isFinishing() && Facebook.feed.isEmpty());
	}

	private ShareOnFacebookActivity openShare() {
		CategoriesListActivity categories = Screens.click(home, R.id.categories);
		// Row 8 is the salads category, and its first recipe, id 1, is the one shared as LINK.
		RecipesListActivity salads = Screens.tap(categories, categories.findViewById(R.id.recipesListView), 8);
		RecipeDetailsActivity details = Screens.tap(salads, salads.findViewById(R.id.recipesListView), 0);
		return Screens.click(details, R.id.facebookShareView);
	}

	private static android.view.View button(ShareOnFacebookActivity share, int index) {
		ViewGroup content = share.findViewById(android.R.id.content);
		// The buttons are the children of the content view's first child, in order.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
	}

	private SharedPreferences credentials() {
		// Mode 0 is MODE_PRIVATE.
		return home.getApplicationContext().getSharedPreferences("facebook-credentials", 0);
	}

	/** Waits for the sharing threads, then runs what they handed to the screen. */
	private static void finishBackgroundWork() throws InterruptedException {
		// enumerate fills at most 100 entries and silently drops the rest.
		Thread[] threads = new Thread[100];
		// Repeats until a pass finds no sharing thread, because a thread joined in one pass may
		// have started another.
		for (boolean running = true; running;) {
			running = false;
			// a thread is in its group from start() on, and each sharing thread is started from this group
			int count = Thread.currentThread().getThreadGroup().enumerate(threads);
			for (int i = 0; i < count; i++) {
				if (threads[i] instanceof ShareThread || threads[i] instanceof FeedPublishThread) {
					// A terminated thread leaves its group, so the next pass sees only threads
					// still running or newly started.
					threads[i].join();
					running = true;
				}
			}
		}
		// The toasts, dialogs and finish calls that the threads posted run here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
