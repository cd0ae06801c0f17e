/*
 * Lists recipes with images, either for one category or as favorites. The "favorites" extra picks
 * between RecipeDatabaseHelper.getRecipes and a query for recipes rated 7 or higher. The cursor
 * feeds a SimpleCursorAdapter with RecipeListViewBinder; taps go to RecipeListItemClickListener,
 * and a banner ad loads last.
 */
package gr.mitavan.recipes.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;

import java.util.Objects;

public class RecipesListActivity extends ImageLoadingActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipes_list);

		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		String favoritesFlag = b.getString("favorites");
		String categoryId = b.getString("category");

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// The preference string, default "6", is passed unchanged to getRecipes.
		String ingredientsCountPref = sharedPrefs.getString("ingredientsCountPref", "6");

		RecipeDatabaseHelper rdh =  new RecipeDatabaseHelper(this);
		Cursor c;

		// Objects.equals tolerates a missing extra: a null flag is not "0", so it falls into the
		// favorites branch instead of throwing.
		if (Objects.equals(favoritesFlag, "0")) {

			c = rdh.getRecipes(categoryId, ingredientsCountPref); // by category

		} else { // favorites: recipes rated 7 or higher
			SQLiteDatabase db = rdh.getWritableDatabase();
			c = db.rawQuery("SELECT ID _id,TITLE,RATING from RECIPE WHERE RATING >= " +
					7 +
					" ORDER BY TITLE", null);
			if (c != null) {
				c.moveToFirst();
			}
		}

		startManagingCursor(c);

		// _id is mapped to the image view so the custom binder receives the recipe id when it
		// fills that view.
		String[] from = { "_id", "TITLE", "RATING" };

		int[] to = { R.id.recipeListItemImageView, R.id.recipeListItemTitleTextView, R.id.ratingBar }; 

		@SuppressWarnings("deprecation")
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.recipe_list_item, c, from, to);

		sca.setViewBinder(new RecipeListViewBinder(this)); // changes the view binder for the adapter

		ListView lv = (ListView) findViewById(R.id.recipesListView);
		lv.setAdapter(sca);

		lv.setOnItemClickListener(new RecipeListItemClickListener(this, lv));

		AdView adView = (AdView) this.findViewById(R.id.adViewListRecipes);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
