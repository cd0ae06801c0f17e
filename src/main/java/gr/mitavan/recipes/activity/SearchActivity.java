/*
 * Runs a title search over recipes and shows the results in a list. Search intents, from onCreate
 * or onNewIntent, go to performSearch, which lowercases the query, converts it with
 * Greeklish.toLatin and binds the cursor from RecipeDatabaseHelper.searchByTitle. VIEW intents are
 * re-sent with their data URI, and this activity then finishes. The options menu can reopen the
 * search UI.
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
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;
import gr.mitavan.recipes.util.Greeklish;

public class SearchActivity extends ImageLoadingActivity {

    private static final String LOG_TAG = SearchActivity.class.getSimpleName();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_recipes_activity);

		// The search UI opens as soon as the screen is created, whatever the launching intent.
		onSearchRequested();
		// Typing on the keyboard while this screen is focused starts a local search.
		setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);

		Intent intent = getIntent();
		String action = intent.getAction();

		if (Intent.ACTION_SEARCH.equals(action)) {
			performSearch(intent);
		} else if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			action = intent.getAction();
			// A VIEW intent is re-issued with only its action and data URI, and this screen
			// finishes so it does not stay on the back stack.
			Intent viewIntent = new Intent(action);
			viewIntent.setData(uri);
			startActivity(viewIntent);
			finish();
		} else {
			// Any other launch just logs and waits for a search to arrive.
			Log.d(LOG_TAG,"Create intent NOT from search");
		}
	}

	@Override
	public void onNewIntent(Intent intent) {    
		 
		// A new intent to the existing instance runs the same dispatch; other actions are ignored
		// without logging.
		super.onNewIntent(intent);
		String action = intent.getAction();
	
		if (Intent.ACTION_SEARCH.equals(action)) {
			performSearch(intent);
		} else if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			action = intent.getAction();
			Intent viewIntent = new Intent(action);
			viewIntent.setData(uri);
			startActivity(viewIntent);
			finish();
		}
	}

	@SuppressLint("DefaultLocale")
	private void performSearch(Intent intent) {

		// The data string is tried first, then the SearchManager.QUERY extra; if both are null,
		// toLowerCase below throws.
		String intentQuery = intent.getDataString();

		if (intentQuery == null) {
			intentQuery = intent.getStringExtra(SearchManager.QUERY);
		}

		// Lowercasing uses the default locale, which the SuppressLint annotation allows.
		intentQuery = intentQuery.toLowerCase();

		String query = Greeklish.toLatin(intentQuery);

		RecipeDatabaseHelper rdh = new RecipeDatabaseHelper(this);
		// Each search replaces the list's adapter with a new managed cursor.
		Cursor c = rdh.searchByTitle(query);
		startManagingCursor(c);
		
		String[] from = { "_id", "TITLE", "RATING" };

		int[] to = { R.id.recipeListItemImageView, R.id.recipeListItemTitleTextView, R.id.ratingBar }; 

		@SuppressWarnings("deprecation")
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.recipe_list_item, c, from, to);

		sca.setViewBinder(new SearchViewBinder(this)); // changes the view binder for the adapter

		ListView lv = (ListView) findViewById(R.id.resultList);
		lv.setAdapter(sca);
		lv.setOnItemClickListener(new SearchItemClickListener(this, lv));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.optionsmenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_search_again:
			// Reopens the search UI so the user can run a new query from this screen.
			onSearchRequested();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
