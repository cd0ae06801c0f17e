/*
 * Opens the preferences screen through HomeScreenActivity.openPreferences when clicked, ignoring
 * an ActivityNotFoundException.
 */
package gr.mitavan.recipes;

import android.view.View;

class PrefsClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	
	PrefsClickListener(HomeScreenActivity hsa) {
		this.hsa = hsa;
	}

	@Override
	public void onClick(View v) {
		try {
			hsa.openPreferences();
		} catch (android.content.ActivityNotFoundException ex) {
		}		
	}
}
