/*
 * Screen that shares a recipe link to the user's Facebook feed. onCreate restores a saved token
 * and reads the message and link extras. The share button publishes if the session is valid and
 * otherwise starts authorization. Publishing uses the interactive feed dialog, or a background
 * FeedPublishThread when the facebookPublishCheckBox preference is on. Both paths report through
 * progressDialog and toasts.
 */
package gr.mitavan.recipes.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.facebook.android.Facebook;

import gr.mitavan.recipes.R;

public class ShareOnFacebookActivity extends Activity {
	
	/**
	 * Authorization asks only for permission to publish.
	 */
	private static final String[] PERMISSIONS = new String[] {"publish_actions"};
	
	Facebook facebook;
	/**
	 * Shared with FeedPublishThread and the result runnables, which configure, show and hide it.
	 */
	ProgressDialog progressDialog;
	String message;
	String link;
   
	public void authorize() {
      facebook.authorize(this, PERMISSIONS, -1, new FacebookCallback(this));
   }
   
   public void publishFeed(String message, String link) {
	   Bundle params = new Bundle();
	   params.putString("message", message);
	   params.putString("link", link);
	   params.putString("description", "Δημοσιεύτηκε μέσω Συνταγές Offline 1.3.5");
	   try {
		  // Read at each publish; when it is off, which is the default, the interactive feed
		  // dialog opens.
		  boolean guideToPublish = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				  														.getBoolean("facebookPublishCheckBox", false);
		  if(!guideToPublish) {
			  facebook.dialog(this,"feed", params, new FacebookDialogListener(this));  
		  } else {
			  Thread thread = new FeedPublishThread(this, params);
		      thread.start();
		  }
	   } catch(Exception e) {
		   // If either path fails to start, the error is posted to the UI thread and the screen
		   // closes.
		   this.runOnUiThread(new HideDialogAndShowError(this));
	       e.printStackTrace();
	       finish();
	   }
   }

   /**
    * A missing token becomes null and a missing expiry becomes 0; the result is whatever
    * isSessionValid reports for them.
    */
   public boolean restoreSession(Facebook session) {
      SharedPreferences prefs = this.getApplicationContext()
                                    .getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
      session.setAccessToken(prefs.getString("access_token", null));
      session.setAccessExpires(prefs.getLong("expires_in", 0));
      return session.isSessionValid();
   }

   public boolean saveSession(Facebook session) {
      SharedPreferences prefs = this.getApplicationContext()
                                    .getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("access_token", session.getAccessToken());
      editor.putLong("expires_in", session.getAccessExpires());
      // commit writes synchronously and returns whether the write succeeded.
      return editor.commit();
   }
   
   static void showError(Activity activity, String message) {
      Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
   }

   public void doNotShare(View v) {
	   finish();
   }

   /**
    * Creates the dialog and the session before share() can use them.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      progressDialog = new ProgressDialog(this);
      facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
      restoreSession(facebook);
      // requestWindowFeature must be called before setContentView.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.facebook_dialog);
      message = getIntent().getStringExtra("facebookMessage");
      link = getIntent().getStringExtra("link");
   }
   
   /**
    * Without a valid session, this click only starts authorization and publishes nothing.
    */
   public void share(View v) {	   
	   if(facebook.isSessionValid()) {
		   publishFeed(message, link);
	   } else {
		   authorize();
	   }
   }
}
