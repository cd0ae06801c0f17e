/*
 * Binds light recipe list rows: the rating bar shows half the stored rating, and every other view
 * gets the column's text.
 */
package gr.mitavan.recipes.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import gr.mitavan.recipes.R;

class LightListViewBinder implements SimpleCursorAdapter.ViewBinder {

	LightListViewBinder(RecipesLightListActivity activity) {
	}

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
	     if (view.getId() == R.id.ratingBar) {
	          RatingBar ratingBar = (RatingBar) view;
	          // Stored ratings are doubled integers, so a stored 7 shows as 3.5 stars.
	          ratingBar.setRating(cursor.getInt(columnIndex) / 2f);
	        } else {
	          TextView textView = (TextView) view;
	          textView.setText(cursor.getString(columnIndex));
	        }
	        return true;
	}
}
