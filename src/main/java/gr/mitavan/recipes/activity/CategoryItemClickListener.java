/*
 * Opens the recipe list for a tapped category row. It picks the light or full list screen from a
 * stored preference and passes the row id as a two-digit category code.
 */
package gr.mitavan.recipes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoriesListActivity activity;
	final ListView listView;
	
	CategoryItemClickListener(CategoriesListActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView av, View v, int position, long id) {
		Intent intent;
		// The preference is read on every click, so a changed setting applies on the next tap
		// without rebuilding the list. It defaults to the full list screen.
		boolean lightVersion = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext())
												.getBoolean("lightVersionCheckBox", false);
		if(lightVersion) {
			intent = new Intent(listView.getContext(), RecipesLightListActivity.class);
		} else {
			intent = new Intent(listView.getContext(), RecipesListActivity.class);
		}
		// If the target activity cannot be found, the exception is caught and the tap has no
		// effect.
		try {
			Bundle extras = new Bundle();
			// Ids below 10 get a leading zero: id 7 becomes "07", while id 12 stays "12".
			String category = (id < 10) ? ("0" + Long.toString(id)) : Long.toString(id);
			extras.putString("category", category);
			// This listener always sends "0" for the favorites extra.
			extras.putString("favorites", "0");
			intent.putExtras(extras);
			activity.startActivity(intent);
		}  catch (ActivityNotFoundException e) {}
	}
}
