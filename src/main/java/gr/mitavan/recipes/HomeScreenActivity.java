package gr.mitavan.recipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gr.mitavan.recipes.activity.PrefsActivity;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;
import gr.mitavan.recipes.view.CustomFontButton;
import gr.mitavan.recipes.view.about.AboutDialog;

/**
 * Home screen. It makes sure the recipe database exists, wires each button to its listener and
 * loads a banner ad.
 */
public class HomeScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen);

		RecipeDatabaseHelper rdh = new RecipeDatabaseHelper(this);

		try {
            // Exceptions from preparing the database are swallowed, so startup continues and the
            // version log below still opens whatever database is there. A failed copy is raised
            // as an Error, which is not caught here.
            rdh.prepareDatabase();
		} catch (Exception e) {
		}

		// Opens a readable database only to log its version, then closes it before any list screen
		// opens its own helper.
		Log.v("INFO", "Database is there with version: " + rdh.getReadableDatabase().getVersion());
		rdh.close();

		CustomFontButton bCategories = (CustomFontButton) findViewById(R.id.categories);
		CustomFontButton bSearch = (CustomFontButton) findViewById(R.id.search);
		CustomFontButton bFavorites = (CustomFontButton) findViewById(R.id.favorites);
		CustomFontButton bPrefs = (CustomFontButton) findViewById(R.id.prefs);
		CustomFontButton bRate = (CustomFontButton) findViewById(R.id.rate);
		CustomFontButton bAbout = (CustomFontButton) findViewById(R.id.about);

		bCategories.setOnClickListener(new CategoriesClickListener(this, bCategories));
		bFavorites.setOnClickListener(new FavoritesClickListener(this, bFavorites));
		bSearch.setOnClickListener(new SearchClickListener(this, bFavorites));
		bPrefs.setOnClickListener(new PrefsClickListener(this));
		bRate.setOnClickListener(new RateClickListener(this));
		bAbout.setOnClickListener(new AboutClickListener(this));

		AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homescreen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_about:
			AboutDialog ad = new AboutDialog(this);
			ad.setTitle("Σχετικά...");
			ad.show();
			break;
		}
		// Returns true for every item, not only menu_about.
		return true;
	}

	/**
	 * Package-private so PrefsClickListener can start the preferences screen from this activity.
	 */
	final void openPreferences() {

		startActivity(new Intent(this, PrefsActivity.class));

	}
}
