/*
 * Receives the outcome of the Facebook feed dialog opened by ShareOnFacebookActivity and turns
 * each outcome into an action on that activity.
 */
package gr.mitavan.recipes.activity;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Both completion callbacks close the screen, while the error callbacks only report.
 */
class FacebookDialogListener implements Facebook.DialogListener {

	final ShareOnFacebookActivity activity;
	
	FacebookDialogListener(ShareOnFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
	
	/**
	 * finish() only schedules the close, so the toast posted next still appears. The toast uses
	 * the application context.
	 */
	@Override
	public void onComplete(Bundle bundle) {
		activity.finish();
		activity.runOnUiThread(new DialogSuccessRunnable(this));
	}
	
	/**
	 * The toast and the dialog change are posted through runOnUiThread because both touch UI
	 * state.
	 */
	@Override
	public void onError(DialogError e) {
		activity.runOnUiThread(new DialogErrorRunnable(this));
	}

	@Override
	public void onFacebookError(FacebookError e) {
		activity.runOnUiThread(new DialogErrorRunnable(this));
	}
}
