/*
 * Opens the search screen when clicked. The lightVersionCheckBox preference chooses
 * SearchLightActivity or SearchActivity, and a missing activity is silently ignored.
 */
package gr.mitavan.recipes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import gr.mitavan.recipes.activity.SearchActivity;
import gr.mitavan.recipes.activity.SearchLightActivity;
import gr.mitavan.recipes.view.CustomFontButton;

class SearchClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	/**
	 * Used only for its context when the intent is built.
	 */
	final CustomFontButton b;
	
	SearchClickListener(HomeScreenActivity hsa, CustomFontButton b) {
		this.hsa = hsa;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		try {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(hsa.getBaseContext());
			// Defaults to false, so SearchActivity, with images, is chosen unless the light
			// version is enabled.
			boolean disableImages = sharedPrefs.getBoolean("lightVersionCheckBox", false);

			if (disableImages) {
				intent = new Intent(b.getContext(), SearchLightActivity.class);
			} else {
				intent = new Intent(b.getContext(), SearchActivity.class);
			}
			hsa.startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {

		}		
	}
}
