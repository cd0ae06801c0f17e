/*
 * Opens the recipe list in favorites mode when clicked. It reads the lightVersionCheckBox
 * preference to choose the image-free list activity or the normal one, then passes "favorites" =
 * "1" as an extra. A missing activity is silently ignored.
 */
package gr.mitavan.recipes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import gr.mitavan.recipes.activity.RecipesLightListActivity;
import gr.mitavan.recipes.activity.RecipesListActivity;
import gr.mitavan.recipes.view.CustomFontButton;

class FavoritesClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	final CustomFontButton b;
	
	FavoritesClickListener(HomeScreenActivity hsa, CustomFontButton b) {
		this.hsa = hsa;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(hsa.getBaseContext());
		// An unset preference counts as false, so the normal list with images is the default.
		boolean disableImages = sharedPrefs.getBoolean("lightVersionCheckBox", false);

		if (disableImages) {
			intent = new Intent(b.getContext(), RecipesLightListActivity.class);
		} else {
			intent = new Intent(b.getContext(), RecipesListActivity.class);
		}
		try {
			// This local Bundle named b hides the button field; the button's context was already
			// used above.
			Bundle b = new Bundle();
			// The list activities take the favorites branch for any value other than "0", so no
			// "category" extra is needed here.
			b.putString("favorites", "1");
			intent.putExtras(b);
			hsa.startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {

		}		
	}
}
