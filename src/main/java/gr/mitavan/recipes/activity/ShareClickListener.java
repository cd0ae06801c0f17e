/*
 * Starts the Facebook share screen for a recipe, passing an empty message and the recipe's link as
 * extras.
 */
package gr.mitavan.recipes.activity;

import android.content.Intent;
import android.view.View;

import gr.mitavan.recipes.model.RecipeData;

class ShareClickListener implements View.OnClickListener {
    
    final RecipeDetailsActivity activity;
	final RecipeData recipe;
	
	ShareClickListener(RecipeDetailsActivity activity, RecipeData recipe) {
		this.activity = activity;
		this.recipe = recipe;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShareOnFacebookActivity.class);
		// Always empty here; ShareOnFacebookActivity reads it as the post message.
		String facebookMessage = "";
		intent.putExtra("facebookMessage", facebookMessage);
		intent.putExtra("link", recipe.getLink());
		activity.startActivity(intent);
	}
}
