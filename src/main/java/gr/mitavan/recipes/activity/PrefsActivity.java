/*
 * Builds its screen entirely from the prefs XML resource and holds no logic of its own.
 */
package gr.mitavan.recipes.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import gr.mitavan.recipes.R;

/**
 * Preferences screen, opened by the home screen's Prefs button. The settings are kept in the
 * default shared preferences, where the other screens read them.
 */
public class PrefsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes after super.onCreate, which is where PreferenceActivity creates the preference
		// manager that this call fills.
		addPreferencesFromResource(R.xml.prefs);
	}
}
