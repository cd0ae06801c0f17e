// Stand-in for the social network SDK's session and requests. No network and no real sign-in:
// signing in grants at once a token of its own making, and posts go to an in-memory feed.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Facebook {

	/** The dialog listener, as the app calls it. */
	public interface DialogListener {

		/** The dialog or sign-in completed with these values. */
		void onComplete(Bundle values);

		/** The service answered with an error. */
		void onFacebookError(FacebookError error);

		/** The dialog itself failed. */
		void onError(DialogError error);

		/** The user cancelled. */
		void onCancel();
	}

	/** How long a granted session lasts. */
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	/** Every post made to me/feed, oldest first, so that a try can see what was posted. */
	public static final List<Bundle> feed = Collections.synchronizedList(new ArrayList<Bundle>());

	private String accessToken;
	private long expires;

	/**
	 * The app id is ignored, whereas the SDK's constructor throws IllegalArgumentException on a
	 * null id.
	 */
	public Facebook(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long expiresMillis) {
		expires = expiresMillis;
	}

	public long getAccessExpires() {
		return expires;
	}

	/** A session is valid with a token and an expiry of 0 (never) or still ahead. */
	public boolean isSessionValid() {
		return accessToken != null && (expires == 0 || System.currentTimeMillis() < expires);
	}

	/** Signs in: grants every permission asked for and completes the listener with the session. */
	public void authorize(Activity activity, String[] permissions, int requestCode, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		expires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires_in", expires);
		listener.onComplete(values);
	}

	public String request(String path) throws IOException {
		return request(path, new Bundle(), "GET");
	}

	/** me answers with the signed-in user; a POST to me/feed posts and answers with the post's id. */
	public String request(String path, Bundle params, String method) throws IOException {
		// Without a valid session this returns false and posts nothing, whereas the SDK still
		// sends the request, only without a token.
		if (!isSessionValid()) {
			return "false";
		}
		if (path.equals("me")) {
			return "{\"id\":\"" + accessToken + "\"}";
		}
		if (path.equals("me/feed") && method.equals("POST")) {
			return "{\"id\":\"" + post(params) + "\"}";
		}
		return "false";
	}

	/** The feed dialog: posts at once with a valid session, else fails as a dialog error. */
	public void dialog(Context context, String action, Bundle params, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onError(new DialogError("no valid session"));
			return;
		}
		Bundle values = new Bundle();
		values.putString("post_id", post(params));
		listener.onComplete(values);
	}

	private static String post(Bundle params) {
		synchronized (feed) {
			feed.add(new Bundle(params));
			return Integer.toString(feed.size());
		}
	}
}
