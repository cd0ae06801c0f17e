/*
 * Handles the result of a Facebook dialog for a ShareOnFacebookActivity. On success it saves the
 * session and, only when a message is set, starts a ShareThread to publish it apart from the
 * calling thread.
 */
package gr.mitavan.recipes.activity;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Only onComplete keeps the activity open; every other callback finishes it.
 */
class FacebookCallback implements Facebook.DialogListener{
	final ShareOnFacebookActivity activity;
	FacebookCallback(ShareOnFacebookActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete(Bundle values) {
		// The session is saved before publishing, so a login is kept even when there is no message
		// to post or the post fails.
		activity.saveSession(activity.facebook);
		if(activity.message != null){
			Thread thread = new ShareThread(this);
			thread.start();
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
		System.out.println(e.toString());
		activity.finish();
	}

	@Override
	public void onError(DialogError e) {
		activity.finish();
	}

	@Override
	public void onCancel() {
		activity.finish();
		
	}		
}
