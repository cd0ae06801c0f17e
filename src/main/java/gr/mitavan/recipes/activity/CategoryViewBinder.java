/*
 * Binds each category row: the icon view gets a drawable resource looked up by the category value
 * in LinkParsers.categoryIcons, and every other bound view gets the column's text.
 */
package gr.mitavan.recipes.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.util.LinkParsers;

class CategoryViewBinder implements SimpleCursorAdapter.ViewBinder {
	
	CategoryViewBinder(CategoriesListActivity listActivity) {
	}

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		if (view.getId() == R.id.categoryListItemImageView) {
			ImageView imageView = (ImageView) view;
			// Every category value needs an entry in categoryIcons, because the Integer is
			// unboxed.
			imageView.setImageResource((Integer) LinkParsers.categoryIcons.get(cursor.getString(columnIndex)));
		} else {
			// Any bound view other than the icon is cast to TextView, so binding another view type
			// here throws ClassCastException.
			TextView textView = (TextView) view;
			textView.setText(cursor.getString(columnIndex));
		}
		// Returning true tells SimpleCursorAdapter the view is fully bound, so it skips its
		// default binding.
		return true;
	}
}
