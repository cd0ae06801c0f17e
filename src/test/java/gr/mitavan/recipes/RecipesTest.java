/*
 * Robolectric tests of browsing: the category list, each category's recipes, a recipe's details,
 * and ratings and favourites. They also cover RecipeDatabaseHelper's queries and its version
 * upgrade. Screens drive the app as a user would, while the private helpers read the details
 * tables, the pictures and the RECIPE table directly.
 */
package gr.mitavan.recipes;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import gr.mitavan.recipes.activity.CategoriesListActivity;
import gr.mitavan.recipes.activity.RecipeDetailsActivity;
import gr.mitavan.recipes.activity.RecipesLightListActivity;
import gr.mitavan.recipes.activity.RecipesListActivity;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

	/**
	 * Positions in the categories list, not ids. In both cases the position is the category id
	 * less one.
	 */
	private static final int SALADS = 8; // row of «Σαλάτες», id 9
	private static final int VEGAN = 11; // row of «Vegan», id 12

	@Test
	public void categoriesListEveryCategoryWithItsIconAndOpenItsRecipes() {
		HomeScreenActivity home = Screens.home();
		CategoriesListActivity categories = Screens.click(home, R.id.categories);
		ListView list = categories.findViewById(R.id.recipesListView);
		List<String> names = Screens.rows(list, R.id.categoryListItemTitleTextView);
		assertEquals(16, names.size());
		assertEquals("Σαλάτες", names.get(SALADS));
		ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.categoryListItemImageView);
		// The first category's icon must be created from R.drawable.glyka.
		assertEquals(R.drawable.glyka, shadowOf(icon.getDrawable()).getCreatedFromResId());

		RecipesListActivity salads = Screens.tap(categories, list, SALADS);
		// The category code travels as a two-digit string. Row 8 has id 9, which is sent as 09,
		// while VEGAN's id 12 is sent as 12.
		assertEquals("09", salads.getIntent().getStringExtra("category"));
		ListView recipes = salads.findViewById(R.id.recipesListView);
		assertEquals(asList("Χωριάτικη σαλάτα"), Screens.rows(recipes, R.id.recipeListItemTitleTextView));
		// recipe 1 has its own picture, scaled to 60 pixels high; the others show noimage.png
		assertEquals(90, Screens.thumbnailWidth(recipes, 0));
		RecipesListActivity vegan = Screens.tap(categories, list, VEGAN);
		assertEquals("12", vegan.getIntent().getStringExtra("category"));
		// 60 here, for a recipe without its own picture.
		assertEquals(60, Screens.thumbnailWidth(vegan.findViewById(R.id.recipesListView), 0));

		// Turns the light version on directly. Tapping the same categories list, still open, now
		// starts RecipesLightListActivity, which shows the same recipes.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("lightVersionCheckBox", true).commit();
		RecipesLightListActivity light = Screens.tap(categories, list, SALADS);
		assertEquals(asList("Χωριάτικη σαλάτα"),
				Screens.rows(light.findViewById(R.id.recipesListView), R.id.recipeListItemTitleTextView));
	}

	@Test
	public void recipeShowsItsRowsImageAndLinkHost() {
		RecipeDetailsActivity salad = openRecipe(SALADS, 0);
		assertEquals("Χωριάτικη σαλάτα", ((TextView) salad.findViewById(R.id.recipeTitleView)).getText().toString());
		List<TextView> ingredients = rows(salad, R.id.tableLayout1);
		assertEquals(8, ingredients.size());
		// Each ingredient row starts with a space and a bullet.
		assertEquals(" ● 3 ντομάτες", ingredients.get(0).getText().toString());
		assertEquals(3, rows(salad, R.id.tableLayoutSteps).size());
		// Only the link's host is shown, once the surrounding spaces are trimmed.
		assertEquals("syntages.example.org", ((TextView) salad.findViewById(R.id.recipeLinkView)).getText().toString().trim());
		// The details picture of recipe 1 is 300 pixels wide, against 90 in its thumbnail. The
		// vegan recipe below stays at 60.
		assertEquals(300, imageWidth(salad));

		TextView row = rows(salad, R.id.tableLayoutSteps).get(1);
		// A step row toggles: the first click marks it green and the second returns it to black.
		row.performClick();
		assertEquals(Color.GREEN, row.getCurrentTextColor());
		row.performClick();
		assertEquals(Color.BLACK, row.getCurrentTextColor());

		assertEquals(60, imageWidth(openRecipe(VEGAN, 0)));
	}

	@Test
	public void ratedRecipesKeepTheirStarsAndAreTheFavourites() {
		// Each call opens a new details screen, and setting the bar's rating is what stores it.
		openRecipe(SALADS, 0).<RatingBar>findViewById(R.id.ratingBarDetail).setRating(3.5f);
		openRecipe(VEGAN, 1).<RatingBar>findViewById(R.id.ratingBarDetail).setRating(4f);
		openRecipe(VEGAN, 2).<RatingBar>findViewById(R.id.ratingBarDetail).setRating(3f);

		// A new details screen reads back the stored 3.5.
		assertEquals(3.5f, openRecipe(SALADS, 0).<RatingBar>findViewById(R.id.ratingBarDetail).getRating(), 0);
		RecipesListActivity favourites = Screens.click(Screens.home(), R.id.favorites);
		ListView list = favourites.findViewById(R.id.recipesListView);
		// Only these two titles are expected, in this order, although three recipes were rated.
		assertEquals(asList("Σάλτσα ντομάτας", "Χωριάτικη σαλάτα"), Screens.rows(list, R.id.recipeListItemTitleTextView));
		RatingBar stars = list.getAdapter().getView(1, null, list).findViewById(R.id.ratingBar);
		assertEquals(3.5f, stars.getRating(), 0);
		// The RECIPE table holds 7 for 3.5 stars, twice the star value.
		assertEquals(7, rating(favourites, 1));
	}

	@Test
	public void upgradeCopiesTheDatabaseAgainAndKeepsRatings() {
		HomeScreenActivity home = Screens.home();
		SQLiteDatabase db = new RecipeDatabaseHelper(home).getWritableDatabase();
		db.execSQL("UPDATE RECIPE SET RATING = 9, TITLE = 'old' WHERE ID = 1");
		// Lowering the stored version below 145 makes the next start copy the database again.
		db.setVersion(144);
		db.close();

		// A second home screen runs the startup check against version 144.
		Screens.home();
		// The rating set before the copy survives it, while the title comes back from the shipped
		// data.
		assertEquals(9, rating(home, 1));
		Cursor title = new RecipeDatabaseHelper(home).getReadableDatabase().rawQuery("SELECT TITLE FROM RECIPE WHERE ID = 1", null);
		title.moveToFirst();
		assertEquals("Χωριάτικη σαλάτα", title.getString(0));
	}

	@Test
	public void getRecipesPicksFewIngredientsNewOrByCategoryCode() {
		HomeScreenActivity home = Screens.home();
		RecipeDatabaseHelper rdh = new RecipeDatabaseHelper(home);
		// at most 4 ingredient lines: 4 newlines or more are out
		assertEquals(asList("Κοτόσουπα αυγολέμονο", "Μύδια αχνιστά", "Πίτσα μαργαρίτα", "Ρυζόγαλο", "Τζατζίκι"),
				titles(rdh.getRecipes("98", "4")));
		// Every expected list is in Greek alphabetical order, so these asserts also fix the order
		// of the cursor's rows.
		assertEquals(asList("Πίτσα μαργαρίτα", "Χαλβάς σιμιγδαλένιος", "Χούμους"), titles(rdh.getRecipes("99", "6")));
		// Code 06 selects that category's recipes by its two-digit code.
		assertEquals(asList("Γαρίδες σαγανάκι", "Μύδια αχνιστά"), titles(rdh.getRecipes("06", "6")));
	}

	private static RecipeDetailsActivity openRecipe(int categoryRow, int recipeRow) {
		// Starts from a new home screen each time, so every call opens fresh categories, recipes
		// and details screens.
		CategoriesListActivity categories = Screens.click(Screens.home(), R.id.categories);
		RecipesListActivity recipes = Screens.tap(categories, categories.findViewById(R.id.recipesListView), categoryRow);
		return Screens.tap(recipes, recipes.findViewById(R.id.recipesListView), recipeRow);
	}

	private static List<TextView> rows(Activity details, int tableId) {
		TableLayout table = details.findViewById(tableId);
		List<TextView> rows = new ArrayList<>();
		for (int i = 0; i < table.getChildCount(); i++) {
			// The text of each table row is in its first cell.
			rows.add((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0));
		}
		return rows;
	}

	private static int imageWidth(Activity details) {
		ImageView image = details.findViewById(R.id.recipeDetailsImageView);
		// The bitmap's width after any scaling the screen applied.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	private static int rating(Activity context, int id) {
		// Reads the stored value as it is, so 3.5 stars come back as 7.
		Cursor c = new RecipeDatabaseHelper(context).getReadableDatabase()
				.rawQuery("SELECT RATING FROM RECIPE WHERE ID = ?", new String[] { Integer.toString(id) });
		c.moveToFirst();
		return c.getInt(0);
	}

	private static List<String> titles(Cursor c) {
		List<String> titles = new ArrayList<>();
		// Rewinds to before the first row so that the loop covers every row, wherever the cursor
		// was left.
		for (c.moveToPosition(-1); c.moveToNext();) {
			titles.add(c.getString(c.getColumnIndex("TITLE")));
		}
		return titles;
	}
}
