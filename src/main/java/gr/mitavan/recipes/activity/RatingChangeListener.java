/*
 * Writes a recipe's new rating to the RECIPE table when its rating bar changes, using the recipe
 * id given at construction.
 */
package gr.mitavan.recipes.activity;

import android.database.sqlite.SQLiteDatabase;
import android.widget.RatingBar;

import gr.mitavan.recipes.database.RecipeDatabaseHelper;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	
	final RecipeDatabaseHelper dbHelper;
	final String id;
	
	RatingChangeListener(RecipeDetailsActivity activity, RecipeDatabaseHelper dbHelper, String id) {
		this.dbHelper = dbHelper;
		this.id = id;
	} 

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,	boolean fromUser) {
		// Opens and closes a writable database on each change. fromUser is not checked, so ratings
		// set from code are written too. The cast truncates: 3.5 stars stores 7.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Ratings are stored doubled so that half stars fit in an integer column
		db.execSQL("UPDATE RECIPE SET RATING = ? WHERE ID = ?",
				new Object[] {(int) (rating * 2.0F), id});
		db.close();
	}
}
