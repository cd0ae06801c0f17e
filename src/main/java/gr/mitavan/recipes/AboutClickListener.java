/*
 * Opens an AboutDialog over the home screen with a fixed Greek title when clicked; an
 * ActivityNotFoundException is caught and ignored.
 */
package gr.mitavan.recipes;

import android.view.View;

import gr.mitavan.recipes.view.about.AboutDialog;

class AboutClickListener implements View.OnClickListener {
	
	final HomeScreenActivity hsa;
	
	AboutClickListener(HomeScreenActivity hsa) {
		this.hsa = hsa;
	}

	@Override
	public void onClick(View v) {
		try {
			AboutDialog ad = new AboutDialog(hsa);
			ad.setTitle("Σχετικά...");
			ad.show();
		} catch (android.content.ActivityNotFoundException ex) {
		}		
	}
}
