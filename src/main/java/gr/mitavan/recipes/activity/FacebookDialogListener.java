package gr.mitavan.recipes.activity;

import android.os.Bundle;

import c.b.a.a_2;
import c.b.a.d;
import c.b.a.f;

/**
 * Both completion callbacks close the screen, while the error callbacks only report.
 */
class FacebookDialogListener implements d {

	final ShareOnFacebookActivity activity;
	
	FacebookDialogListener(ShareOnFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.finish();
	}
	
	@Override
	public void a(Bundle bundle) {
		// finish() comes first, and the success toast still shows because it uses the application
		// context.
		activity.finish();
		activity.runOnUiThread(new DialogSuccessRunnable(this));
	}
	
	@Override
	public void a(a_2 e) {
		activity.runOnUiThread(new DialogErrorRunnable(this));
	}

	@Override
	public void a(f e) {
		activity.runOnUiThread(new DialogErrorRunnable(this));
	}
}
