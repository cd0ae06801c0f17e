// Stand-in for the social network SDK's session and requests. No network and no real sign-in:
// signing in grants at once a token of its own making, and posts go to an in-memory feed.
package c.b.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class e {

	/** How long a granted session lasts. */
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	/** Every post made to me/feed, oldest first, so that a try can see what was posted. */
	public static final List<Bundle> feed = Collections.synchronizedList(new ArrayList<Bundle>());

	private String accessToken;
	private long expires;

	public e(String appId) {
	}

	public void c(String token) {
		accessToken = token;
	}

	public String b() {
		return accessToken;
	}

	public void a(long expiresMillis) {
		expires = expiresMillis;
	}

	public long a() {
		return expires;
	}

	/** A session is valid with a token and an expiry of 0 (never) or still ahead. */
	public boolean c() {
		return accessToken != null && (expires == 0 || System.currentTimeMillis() < expires);
	}

	/** Signs in: grants every permission asked for and completes the listener with the session. */
	public void a(Activity activity, String[] permissions, int requestCode, d listener) {
		accessToken = UUID.randomUUID().toString();
		expires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putLong("expires_in", expires);
		listener.a(values);
	}

	public String a(String path) throws IOException {
		return a(path, new Bundle(), "GET");
	}

	/** me answers with the signed-in user; a POST to me/feed posts and answers with the post's id. */
	public String a(String path, Bundle params, String method) throws IOException {
		if (!c()) {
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
	public void a(Context context, String action, Bundle params, d listener) {
		if (!c()) {
			listener.a(new a_2("no valid session"));
			return;
		}
		Bundle values = new Bundle();
		values.putString("post_id", post(params));
		listener.a(values);
	}

	private static String post(Bundle params) {
		synchronized (feed) {
			feed.add(new Bundle(params));
			return Integer.toString(feed.size());
		}
	}
}
