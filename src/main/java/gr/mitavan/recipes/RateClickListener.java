package gr.mitavan.recipes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	
	RateClickListener(HomeScreenActivity hsa) {
		this.hsa = hsa;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + hsa.getBaseContext().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The NEW_TASK flag is required because the intent is started from the base context, which
		// is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
		    hsa.getBaseContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}		
	}
}
