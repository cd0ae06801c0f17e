/*
 * Toggles a tapped text view's color: green becomes black, and any other color becomes green.
 */
package gr.mitavan.recipes.activity;

import android.graphics.Color;
import android.view.View;

import gr.mitavan.recipes.view.CustomFontTextViewNoBorder;

class ToggleTextColorListener implements View.OnClickListener {
	
	ToggleTextColorListener(RecipeDetailsActivity activity) {
	}

	@Override
	public void onClick(View view) {
		// The view must be a CustomFontTextViewNoBorder, or this cast throws.
		CustomFontTextViewNoBorder t = (CustomFontTextViewNoBorder) view;
		if(t.getTextColors().getDefaultColor() == Color.GREEN) {
			t.setTextColor(Color.BLACK);
		} else {
			t.setTextColor(Color.GREEN);
		}
	}
}
