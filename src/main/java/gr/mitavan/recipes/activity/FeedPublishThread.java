/*
 * Publishes a feed post straight through the Facebook Graph API on a background thread. It sets up
 * the activity's shared progressDialog, has the UI thread show it, then posts the bundle to
 * me/feed. Afterwards it reports through UI-thread runnables and finishes the activity, whether
 * the post returned or threw IOException.
 */
package gr.mitavan.recipes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import java.io.IOException;

class FeedPublishThread extends Thread {
    final ShareOnFacebookActivity activity;
    final Bundle bundle;
    
    FeedPublishThread(ShareOnFacebookActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }
    
    @Override
    public void run() {
        // Only the dialog's settings change on this thread; showing the dialog is posted to the UI
        // thread.
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setTitle("Παρακαλώ περιμένετε...");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setIndeterminate(true);
        activity.runOnUiThread(new ShowProgressRunnable(this));
        try {
            // Its response is discarded.
            activity.facebook.request("me");
            String response = activity.facebook.request("me/feed", bundle, "POST");
            // A null, empty or "false" response counts as not posted, so no success toast is
            // shown.
            if(response == null || response.equals("") ||
                            response.equals("false")) {
            }
            else {
                activity.runOnUiThread(new PublishSuccessRunnable(this));
            }
            activity.finish();
        }
        catch (IOException e) {
            // Only IOException is caught here.
            e.printStackTrace();
            activity.runOnUiThread(new HideDialogAndShowError(activity));
            activity.finish();
        }        
    }
}
