package gr.mitavan.recipes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The database ships as an asset and is copied over the file SQLite opened. The constructor opens
 * it once so onCreate or onUpgrade can set the flags. prepareDatabase must then be called before
 * any query.
 */
public class RecipeDatabaseHelper extends SQLiteOpenHelper {

	private static  String databasePath = "";
	private boolean created = false;
	private boolean upgraded = false;
	private List storedRatings = new ArrayList();

	/** Called when no database exists in disk and the helper class needs
    to create a new one. */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates no tables; the flag only tells prepareDatabase to copy the asset.
		this.created = true;
		Log.v("INFO", "trying to create DB...");
	}

	/** Called when there is a database version mismatch meaning that
    the version of the database on disk needs to be upgraded to
    the current version. */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Log the version upgrade.
		Log.v("INFO", "trying to upgrade DB...");
		// Ratings are read here from the old file, because prepareDatabase deletes and replaces
		// it.
		this.upgraded = true;
		Log.v("INFO","Storing ratings...");
		//preserve existing ratings
		try{
			StringBuilder query = new StringBuilder("SELECT ID,RATING FROM ");
			query.append("RECIPE").append(" WHERE RATING > 0 ");
			Cursor cursor = db.rawQuery(query.toString(), null);
			// An empty result leaves storedRatings empty, and nothing is restored later.
			if(cursor.moveToFirst()){
				do{
					// Each pair is {ID, RATING}, matched back by ID after the copy.
					Integer[] ratingPair = new Integer[2];
					ratingPair[0] = cursor.getInt(0);
					ratingPair[1] = cursor.getInt(1);
					storedRatings.add(ratingPair);
				}while(cursor.moveToNext());
			}
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/** Prepares the database. If the database has just been created
    or needs an upgrade, it is copied from the assets and the stored
    ratings are restored. Returns whether it was copied. */
	public boolean prepareDatabase() {
		boolean copied = false;
		// Only an upgrade deletes the old file. After a create, the asset is written over the file
		// just made.
		if(upgraded)
			context.deleteDatabase(RecipeDatabaseHelper.databasePath);
		if(this.created || this.upgraded) {
			copied = true;
			try {
				// Open the resource
				InputStream is =
					context.getAssets().open("recipes.jpg");

				// Open the empty db as the output stream

				OutputStream os = new FileOutputStream(RecipeDatabaseHelper.databasePath);

				// Transfer bytes from the input file to the output file
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at end of stream, which ends the loop.
				while ((length = is.read(buffer)) > 0) {
					os.write(buffer, 0, length);
				}

				// Close the streams
				os.flush();
				os.close();
				is.close();

				//revert scores
				if(!this.storedRatings.isEmpty()){
					SQLiteDatabase db = SQLiteDatabase.openDatabase(RecipeDatabaseHelper.databasePath, null, SQLiteDatabase.OPEN_READWRITE);
					// All ratings go in one transaction. Any failure rolls back every restore,
					// because setTransactionSuccessful is not reached.
					db.beginTransaction();
					try{
						Iterator recPairs = this.storedRatings.iterator();
						while(recPairs.hasNext()){
							Integer[] curPair = (Integer[]) recPairs.next();
							StringBuilder sb = new StringBuilder("UPDATE RECIPE SET RATING = ");
							sb.append(curPair[1]).append(" WHERE ID = ").append(curPair[0]);
							db.execSQL(sb.toString());
						}
						db.setTransactionSuccessful();
					}catch(Exception e){
						e.printStackTrace();
					}finally{
						db.endTransaction();
					}
					db.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A failed copy leaves no usable database, so it is deleted, to be made and copied
				// again on the next start, and raised as an Error instead of returning false.
				context.deleteDatabase(RecipeDatabaseHelper.databasePath);
				throw new Error("Error copying database");
			}
		}

		return copied;
	}

	public RecipeDatabaseHelper(Context ctx) {
		// Raising the version number makes SQLiteOpenHelper call onUpgrade on existing installs.
		// That re-copies the asset and keeps ratings.
		super(ctx, "recipes.jpg", null, 145); 
		this.context = ctx;


		// Get the db path
		SQLiteDatabase db = this.getReadableDatabase();
		// Static so prepareDatabase has the path.
		RecipeDatabaseHelper.databasePath = db.getPath();
		db.close();
	}

	public Cursor searchByTitle(String title){
		SQLiteDatabase db = getWritableDatabase();
		StringBuilder query = new StringBuilder("SELECT ID ");
		query.append("_id,TITLE,RATING");
		query.append(" from RECIPE WHERE LOWER(TITLE_LATIN) LIKE ?");
		query.append(" ORDER BY TITLE");
		// Spaces become wildcards, so "pasta me" matches "%pasta%me%". The input is not lowercased
		// here, and a null title throws.
		Cursor ret = db.rawQuery(query.toString(), new String[]{"%" + title.replaceAll(" ","%") + "%"});
		// Positions the cursor on the first row; callers get it already at row 0 when there is
		// any.
		if (ret != null) ret.moveToFirst();
		return ret;
	}

	public Cursor getRecipes(String category,String ingrNum){
		System.out.println(category);
		
		SQLiteDatabase db = getWritableDatabase();
		
		Cursor ret;
		if(category.equals("98")){
			// Counts newlines in INGREDIENTS. "a\nb\nc" gives 5-3=2, so it matches when ingrNum is
			// "3" or more.
			String sub = "LENGTH(INGREDIENTS)-LENGTH(REPLACE(INGREDIENTS,x'0a',''))";
			StringBuilder query = new StringBuilder("SELECT ID AS ");
			query.append("_id,TITLE,RATING");
			query.append(" from RECIPE WHERE ").append(sub).append(" < ");
			query.append(ingrNum).append(" ORDER BY TITLE");
			ret = db.rawQuery(query.toString(), null);
		}else if(category.equals("99")){
			StringBuilder query = new StringBuilder("SELECT ID AS ");
			query.append("_id,TITLE,RATING");
			query.append(" from RECIPE WHERE KEYWORDS");
			query.append(" = '1'").append(" ORDER BY TITLE");
			ret = db.rawQuery(query.toString(), null);
		}else{
			StringBuilder query = new StringBuilder("SELECT ID AS ");
			query.append("_id,TITLE,RATING");
			query.append(" from RECIPE WHERE CATEGORY");
			query.append(" LIKE ? ORDER BY TITLE");
			// Substring match, so a category stored inside a longer CATEGORY value is found too.
			ret = db.rawQuery(query.toString(), new String[]{"%" + category + "%"});
		}
		if (ret != null) ret.moveToFirst();
		return ret;

	}

	public synchronized void close() {
		if(database != null)
			database.close();
		super.close();
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// disableWriteAheadLogging only exists from API 16, so older versions skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			db.disableWriteAheadLogging();
		}
	}

	private SQLiteDatabase database; 

	private final Context context;


}
