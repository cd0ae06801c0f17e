/*
 * Starts CategoriesListActivity when clicked. The intent uses the stored button's context rather
 * than the clicked view, and a missing target activity is silently ignored.
 */
package gr.mitavan.recipes;

import android.content.Intent;
import android.view.View;

import gr.mitavan.recipes.activity.CategoriesListActivity;
import gr.mitavan.recipes.view.CustomFontButton;

class CategoriesClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	final CustomFontButton b;
	
	CategoriesClickListener(HomeScreenActivity hsa, CustomFontButton b) {
		this.hsa = hsa;
		this.b = b;
	}

	@Override
	public void onClick(View v) {
		// Only the button's context is needed here; the clicked view v is not used.
		Intent intent = new Intent(b.getContext(), CategoriesListActivity.class);
		try {
			hsa.startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {
			
		}
	}
}
