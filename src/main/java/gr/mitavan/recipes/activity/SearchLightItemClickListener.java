/*
 * Opens the details screen for a tapped light search result, passing the row id as the string
 * extra "id".
 */
package gr.mitavan.recipes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class SearchLightItemClickListener implements AdapterView.OnItemClickListener {
	final SearchLightActivity activity;
	final ListView listView;
	
	SearchLightItemClickListener(SearchLightActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView av, View v, int position, long id) {
		Intent intent = new Intent(listView.getContext(), RecipeDetailsActivity.class);
		// If the details activity cannot be found, the exception is caught and the tap has no
		// effect.
		try {
			Bundle extras = new Bundle();
			extras.putString("id", Long.toString(id));
			intent.putExtras(extras);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {}
	}
}
