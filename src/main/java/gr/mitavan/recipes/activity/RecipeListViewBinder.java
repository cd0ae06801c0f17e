/*
 * Binds full recipe list rows. The image view starts an asset load through the activity, the
 * rating bar shows half the stored rating, and other views get the column's text.
 */
package gr.mitavan.recipes.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import gr.mitavan.recipes.R;

class RecipeListViewBinder implements SimpleCursorAdapter.ViewBinder {
	
	final RecipesListActivity activity;
	
	RecipeListViewBinder(RecipesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		if (view.getId() == R.id.recipeListItemImageView) {
			ImageView imageView = (ImageView) view;
			// Example: column value "12" loads asset "12.jpg". If this recycled view already holds
			// a task for that path, loadImage starts nothing.
			activity.loadImage(cursor.getString(columnIndex) + ".jpg", imageView);
		} else if (view.getId() == R.id.ratingBar) {
			RatingBar ratingBar = (RatingBar) view;
			// Stored 7 becomes 3.5 stars.
			ratingBar.setRating(cursor.getInt(columnIndex) / 2f);
		} else {
			TextView textView = (TextView) view;
			textView.setText(cursor.getString(columnIndex));
		}
		return true;
	}
}
