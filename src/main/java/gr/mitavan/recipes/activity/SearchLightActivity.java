/*
 * Light search screen. It takes a query from the launching intent or a later one, converts it to
 * lowercase Latin text, and lists matching recipe titles with ratings. A view intent is instead
 * forwarded as a new intent with the same action and data, and this screen then closes. Tapping a
 * result opens its details, and the options menu can reopen the search box.
 */
package gr.mitavan.recipes.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;
import gr.mitavan.recipes.util.Greeklish;

public class SearchLightActivity extends ImageLoadingActivity {

	private static final String TAG = SearchLightActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.search_recipes_activity);
	    // Opens the system search box as soon as the screen is created.
	    onSearchRequested();
	    // Unhandled typing on this screen starts a local search with the typed text.
	    this.setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);

	    // Get the intent, verify the action and get the query
	    Intent intent = getIntent();
	    String action = intent.getAction();
	    if (Intent.ACTION_SEARCH.equals(action)) {
	    	performSearch(intent);
	    } else if (Intent.ACTION_VIEW.equals(action)) {
	    	Uri data = intent.getData();
	    	// Only the action and data carry over; extras of the incoming intent are not copied.
	    	Intent newIntent = new Intent(intent.getAction());
	    	newIntent.setData(data);
	    	startActivity(newIntent);
	    	finish();
	    } else {
	        // Any other action only logs and leaves the list empty.
	        Log.d(TAG, "Create intent NOT from search");
	   }
	}

	/**
	 * Same routing for an intent delivered to this running instance, except that other actions are
	 * ignored without logging.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String action = intent.getAction();
		if (Intent.ACTION_SEARCH.equals(action)) {
			performSearch(intent);
	    } else if (Intent.ACTION_VIEW.equals(action)) {
	    	Uri data = intent.getData();
	    	Intent newIntent = new Intent(intent.getAction());
	    	newIntent.setData(data);
	    	startActivity(newIntent);
	    	finish();
	    }
	}

	/**
	 * Builds a fresh cursor and adapter on each call, replacing the list's previous contents.
	 */
	@SuppressLint("DefaultLocale")
	private void performSearch(Intent intent) {
		// The data string takes priority over the SearchManager.QUERY extra. One of the two must
		// be present, because the query is dereferenced next.
		String query = intent.getDataString();
		if (query == null) {
			query = intent.getStringExtra(SearchManager.QUERY);
		}
		// toLowerCase uses the default locale, which is what the suppressed lint warning refers
		// to.
		query = query.toLowerCase();
		// Lowercasing runs before transliteration, so the Greeklish conversion only sees lowercase
		// letters.
		query = Greeklish.toLatin(query);

		RecipeDatabaseHelper dbHelper = new RecipeDatabaseHelper(this);
		Cursor cursorTitle = dbHelper.searchByTitle(query);

		// The activity manages the cursor's lifecycle along with its own.
		startManagingCursor(cursorTitle);

		// Paired by index with to1. The names must match the columns returned by searchByTitle.
		String[] from1 = new String[] {"TITLE", "RATING"};
		int[] to1 = new int[] {R.id.recipeListItemTitleTextView, R.id.ratingBar};

		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				R.layout.recipe_list_item_light, cursorTitle, from1, to1);

		// The binder halves the stored rating for the bar and puts text in other views.
		adapter.setViewBinder(new SearchLightViewBinder(this));

		final ListView listView = (ListView) this.findViewById(R.id.resultList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchLightItemClickListener(this, listView));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.optionsmenu, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The search-again item reopens the search box; other items get default handling.
	    if (item.getItemId() == R.id.menu_search_again) {
	       onSearchRequested();
	       return true;
	    } else {
	       return super.onOptionsItemSelected(item);
	    }
	}
}
