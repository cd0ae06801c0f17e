/*
 * Shows one recipe in full: its title, an image from assets, a rating bar, ingredients and steps
 * as bulleted table rows, a source link and a share button. The recipe is read by the "id" extra
 * into a RecipeData, which then feeds each view in turn. Font size comes from the
 * biggerFontListPref preference, and the loaded recipe is handed to the share listener.
 */
package gr.mitavan.recipes.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gr.mitavan.recipes.R;
import gr.mitavan.recipes.database.RecipeDatabaseHelper;
import gr.mitavan.recipes.model.RecipeData;
import gr.mitavan.recipes.util.LinkParsers;
import gr.mitavan.recipes.view.CustomFontTextViewNoBorder;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.StringTokenizer;

public class RecipeDetailsActivity extends Activity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_details);

		// Get the intent
		Intent intent = getIntent();
		Bundle b = intent.getExtras();

		// The launching intent must carry extras; without them b is null and this call throws.
		String recipeId = b.getString("id");

		RecipeData recipe = new RecipeData();

		RecipeDatabaseHelper rdh =  new RecipeDatabaseHelper(this);

		String query = "SELECT * FROM RECIPE WHERE ID = ?";

		SQLiteDatabase db = rdh.getWritableDatabase();
		// The id is bound as a parameter, not concatenated into the SQL.
		Cursor c = db.rawQuery(query, new String[] { recipeId });

		// Column positions follow the RECIPE table order: 0 ID, 1 title, 3 ingredients, 4 steps, 5
		// link, 8 rating. If no row matches, recipe keeps its defaults; if several match, the last
		// one wins.
		if (c.moveToFirst()) {
			do {
				recipe.setTitle(c.getString(1));
				recipe.setIngredients(c.getString(3));
				recipe.setSteps(c.getString(4));
				recipe.setLink(c.getString(5));
				// The image asset is named after the ID; for example, ID 42 gives "42.jpg".
				recipe.setImageFile(c.getString(0) + ".jpg");
				recipe.setRating(c.getInt(8));
			} while (c.moveToNext());
		}
		c.close();
		rdh.close();

		TextView recipeTitleView = (CustomFontTextViewNoBorder)findViewById(R.id.recipeTitleView);
		recipeTitleView.setText(recipe.getTitle());
		recipeTitleView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		// try to open the recipe's image first
		ImageView image = (ImageView) findViewById(R.id.recipeDetailsImageView);
		InputStream ims = null;
		try {		
			//get input stream
			ims = this.getAssets().open(recipe.getImageFile());
			image.setImageBitmap(BitmapFactory.decodeStream(ims)); 
		}
		// otherwise get the default image
		catch(IOException ex) {
			try {
				//get input stream
				ims = this.getAssets().open("noimage.png");
			}
			catch(IOException e) {
				e.printStackTrace();
			}
			image.setImageBitmap(BitmapFactory.decodeStream(ims)); 
		} finally {
			try {
				// Closes whichever stream was opened, the recipe image or the fallback.
				ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBarDetail);
		// The stored rating is halved for the bar; for example, a stored 7, the favorites
		// threshold, shows as 3.5 stars.
		ratingBar.setRating(recipe.getRating()/2f);
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, rdh, recipeId));

		@SuppressWarnings("unused")
		CustomFontTextViewNoBorder detailsView = (CustomFontTextViewNoBorder)findViewById(R.id.recipeDetailsView);

		TextView linkView = (CustomFontTextViewNoBorder)findViewById(R.id.recipeLinkView);

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// Stored as a string and parsed with Float.valueOf for each row below, so a non-numeric
		// value would throw NumberFormatException.
		String biggerFontListPref = sharedPrefs.getString("biggerFontListPref", "16");

		TableLayout tableLayout = (TableLayout) findViewById(R.id.tableLayout1);

		// CR and LF both act as delimiters, and runs of them collapse, so blank lines produce no
		// rows.
		StringTokenizer tokens = new StringTokenizer(recipe.getIngredients(), "\r\n");

		while (tokens.hasMoreElements()) {
			// countTokens shrinks as tokens are consumed, so one pass stops early and the outer
			// while resumes. With 5 lines, the first pass takes 3, the next takes 1, and the last
			// takes 1; every line is added once, in order.
			for (int i = 1; i <= tokens.countTokens(); i++) {

				TableRow row = new TableRow(this);
				LayoutParams rowlayout = new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				row.setLayoutParams(rowlayout);

				CustomFontTextViewNoBorder field = new CustomFontTextViewNoBorder(this);
				android.widget.TableRow.LayoutParams columnLayout = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				field.setLayoutParams(columnLayout);
				field.setPadding(5, 5, 5, 5);

				// Each line is prefixed with a black circle bullet (U+25CF).
				field.setText(" \u25CF " + tokens.nextElement());
				field.setTextColor(Color.BLACK);
				// Ingredient rows use ToggleTextColorListener; step rows below use the Alt
				// variant.
				field.setOnClickListener(new ToggleTextColorListener(this));
				row.addView(field);
				// The typeface is loaded from assets again for each row.
				field.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ACOdinBold.ttf"));
				field.setTextSize(Float.valueOf(biggerFontListPref).floatValue());
				tableLayout.addView(row);
			}
		}

		TableLayout stepsTableLayout = (TableLayout) findViewById(R.id.tableLayoutSteps);

		// Steps are split and laid out the same way as ingredients, into their own table.
		tokens = new StringTokenizer(recipe.getSteps(), "\r\n");

		while (tokens.hasMoreElements()) {
			for (int i = 1; i <= tokens.countTokens(); i++) {

				TableRow row = new TableRow(this);
				LayoutParams rowlayout = new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				row.setLayoutParams(rowlayout);

				CustomFontTextViewNoBorder field = new CustomFontTextViewNoBorder(this);
				android.widget.TableRow.LayoutParams columnLayout = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				field.setLayoutParams(columnLayout);
				field.setPadding(5, 5, 5, 5);

				field.setText(" \u25CF " + tokens.nextElement());
				field.setTextColor(Color.BLACK);
				field.setOnClickListener(new ToggleTextColorAltListener(this));
				row.addView(field);
				field.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ACOdinBold.ttf"));
				field.setTextSize(Float.valueOf(biggerFontListPref).floatValue());
				stepsTableLayout.addView(row);
			}
		}

        try {
            // The anchor's visible text is the first value that LinkParsers.urlFormat parses from
            // the link; on ParseException the link view keeps no text.
            linkView.setText(Html.fromHtml("<a href="+recipe.getLink()+">"+LinkParsers.urlFormat.parse(recipe.getLink())[0]+"</a>"+"<br><br>"));
        } catch (ParseException e) {
        	e.printStackTrace();
        }
        // Without LinkMovementMethod the anchor would display but not respond to taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

		ImageView facebook = (ImageView) findViewById(R.id.facebookShareView);
		// The share listener receives the fully loaded recipe.
		facebook.setOnClickListener(new ShareClickListener(this, recipe));

		AdView adView = (AdView) this.findViewById(R.id.adViewRD);
		adView.loadAd(new AdRequest.Builder().build());

	}
}
