package gr.mitavan.recipes.activity;

import android.os.Bundle;

/**
 * Only the Bundle variant keeps the activity open; every other callback finishes it.
 */
class FacebookCallback implements c.b.a.d{
	final ShareOnFacebookActivity activity;
	FacebookCallback(ShareOnFacebookActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(Bundle values) {
		// The session is saved even when there is nothing to post.
		activity.saveSession(activity.facebook);
		// A null message means nothing is shared and the activity stays open.
		if(activity.message != null){
			Thread thread = new ShareThread(this);
			thread.start();
		}
	}

	@Override
	public void a(c.b.a.f e) {
		System.out.println(e.toString());
		activity.finish();
	}

	@Override
	public void a(c.b.a.a_2 e) {
		activity.finish();
	}

	@Override
	public void a() {
		activity.finish();
		
	}		
}
