/*
 * Lists recipes without images, either for one category or as favorites. The "favorites" extra
 * chooses between RecipeDatabaseHelper.getRecipes and a query for recipes rated 7 or higher. The
 * cursor feeds a SimpleCursorAdapter using the light row layout, with LightListViewBinder and
 * LightListItemClickListener.
 */
package gr.mitavan.recipes.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;

public class RecipesLightListActivity extends Activity {

	/**
	 * Kept as a field, unlike the local adapters in the other list activities.
	 */
	private SimpleCursorAdapter adapter;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipes_list);

		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		// This extra must be present: equals is called on it directly, so null throws here.
		String favoritesFlag = b.getString("favorites");
		String categoryId = b.getString("category");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// The preference string, default "6", is passed unchanged to getRecipes.
		String ingredientsCountPref = sharedPrefs.getString("ingredientsCountPref", "6");

		RecipeDatabaseHelper rdh =  new RecipeDatabaseHelper(this);
		Cursor c;

		// "0" means category mode; any other value shows favorites.
		if (favoritesFlag.equals("0")) {

			c = rdh.getRecipes(categoryId, ingredientsCountPref);

		} else {
			SQLiteDatabase db = rdh.getWritableDatabase();
			// Favorites are recipes with RATING of at least 7, sorted by title; ID is aliased to
			// _id for the adapter.
			c = db.rawQuery("SELECT ID _id,TITLE,RATING from RECIPE WHERE RATING >= " +
					7 +
					" ORDER BY TITLE", null);
			if (c != null) {
				c.moveToFirst();
			}
		}

		startManagingCursor(c);

		// Only title and rating are bound; this layout has no image column.
		String[] from = { "TITLE", "RATING" };

		int[] to = { R.id.recipeListItemTitleTextView, R.id.ratingBar }; 

		adapter = new SimpleCursorAdapter(this, R.layout.recipe_list_item_light, c, from, to);

		adapter.setViewBinder(new LightListViewBinder(this)); // changes the view binder for the adapter

		ListView lv = (ListView) findViewById(R.id.recipesListView);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new LightListItemClickListener(this, lv));
	}
}
