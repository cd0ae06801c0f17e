/*
 * Lists every recipe category from the CATEGORY table in a ListView. Rows come straight from a
 * managed cursor through a SimpleCursorAdapter, and CategoryViewBinder and
 * CategoryItemClickListener handle display and taps.
 */
package gr.mitavan.recipes.activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;

public class CategoriesListActivity extends Activity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipes_list);

		RecipeDatabaseHelper rdh =  new RecipeDatabaseHelper(this);

		SQLiteDatabase db = rdh.getWritableDatabase();
		// ID is aliased to _id because SimpleCursorAdapter requires a column with that name.
		Cursor c = db.rawQuery("SELECT ID _id,NAME FROM CATEGORY", null);
		if (c != null) {
			c.moveToFirst();
		}
		// The activity owns the cursor from here and handles deactivating and closing it across
		// its lifecycle.
		startManagingCursor(c);

		// NAME is mapped twice, to the title text and to the image view, so the custom binder
		// receives the name for both views.
		String[] from = { "NAME", "NAME" };

		int[] to = { R.id.categoryListItemTitleTextView, R.id.categoryListItemImageView }; 

		@SuppressWarnings("deprecation")
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.category_list_item, c, from, to);

		sca.setViewBinder(new CategoryViewBinder(this));

		ListView lv = (ListView) findViewById(R.id.recipesListView);
		lv.setAdapter(sca);

		lv.setOnItemClickListener(new CategoryItemClickListener(this, lv));

		AdView adView = (AdView) this.findViewById(R.id.adViewListRecipes);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
