/*
 * Keeps saved quotes in a local SQLite table through SQLiteOpenHelper, with one row per quote
 * holding its id, text and author name. AddtoFavoritelatest writes an
 * Item_Latest_QuoteList_Activity into the table, and RemoveFav deletes by that same id. getFavRow
 * looks rows up by that id, and getAllData turns every row into an ItemQuotes. AddtoFavoritelatest
 * and RemoveFav close the connection when done, while the two readers close only their cursor. The
 * nested DatabaseManager enum holds one shared helper and connection, with a flag that tracks
 * whether that connection is open.
 */
package com.dorraro.daily_motivation_quotes.model.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;
import com.dorraro.daily_motivation_quotes.model.item.Item_Latest_QuoteList_Activity;

import java.util.ArrayList;
import java.util.List;

public class Latest_DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "Latest";
    // Favorites table name
    private static final String TABLE_NAME = "AuthCateTable";
    // Favorites table column names
    private static final String KEY_ID = "id";
    /**
     * Caller-supplied quote id; getFavRow and RemoveFav match on this column, never on KEY_ID.
     */
    private static final String KEY_LAT_ID = "latid";
    /**
     * Quote text, declared UNIQUE in onCreate, so the same text can be stored only once.
     */
    private static final String KEY_LAT_QUOTES = "latquotes";
    private static final String KEY_LAT_QNAME = "latname";

    /**
     * Refers to the database file "Latest" at version 1; the table is built by onCreate the first
     * time a connection is opened, not here.
     */
    public Latest_DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order id, latid, latquotes, latname gives the indexes 0 to 3 that getAllData and
        // getFavRow read by position. KEY_ID as INTEGER PRIMARY KEY is filled by SQLite when an
        // insert leaves it out.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_LAT_ID + " TEXT,"
                + KEY_LAT_QUOTES + " TEXT," + KEY_LAT_QNAME + " TEXT,UNIQUE("
                + KEY_LAT_QUOTES + "))";

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved row and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * On a UNIQUE clash SQLiteDatabase.insert returns -1 instead of throwing, and that result is
     * ignored here, so a repeated quote text is silently not added.
     */
    public void AddtoFavoritelatest(Item_Latest_QuoteList_Activity quote) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LAT_ID, quote.getAllListId());
        values.put(KEY_LAT_QUOTES, quote.getAllListQuotes());
        values.put(KEY_LAT_QNAME, quote.getAllListAuthorName());

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Maps column 1 to qid, 2 to quotes and 3 to aname, and passes "" for catId, catName and aid.
     * An empty table returns an empty list.
     */
    public ArrayList<ItemQuotes> getAllData() {
        ArrayList<ItemQuotes> quoteList = new ArrayList<ItemQuotes>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // Indexes follow the CREATE TABLE order; inserting a column before latname would
                // shift them.
                ItemQuotes quote = new ItemQuotes(cursor.getString(1),cursor.getString(2),"","",""
                		,cursor.getString(3));
                quoteList.add(quote);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // return favorites list
        return quoteList;

    }

    /**
     * Returns every row whose latid equals quoteid, rebuilt through setters; for example, one
     * saved row with id "5" gives a list of size 1, and an unknown id gives an empty list.
     */
    public List<Item_Latest_QuoteList_Activity> getFavRow(String quoteid) {
        List<Item_Latest_QuoteList_Activity> quoteList = new ArrayList<Item_Latest_QuoteList_Activity>();
        // A null id matches no row
        if (quoteid == null) {
            return quoteList;
        }
        // Select the rows with the given id
        String selectQuery = "SELECT  * FROM " + TABLE_NAME
                + " WHERE latid=?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{quoteid});

        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                Item_Latest_QuoteList_Activity quote = new Item_Latest_QuoteList_Activity();

                quote.setAllListId(cursor.getString(1));
                quote.setAllListQuotes(cursor.getString(2));
                quote.setAllListAuthorName(cursor.getString(3));
                // Adding quote to list
                quoteList.add(quote);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favorites list
        return quoteList;
    }

    /**
     * Deletes every row with this latid. String.valueOf turns a null id into the text "null",
     * which then matches only a row whose latid is that text.
     */
    public void RemoveFav(Item_Latest_QuoteList_Activity quote) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_LAT_ID + " = ?",
                new String[]{String.valueOf(quote.getAllListId())});
        db.close();
    }

    /**
     * Enum singleton holding one helper and one connection. Each init builds a new helper, but a
     * connection is opened only while the flag says closed.
     */
    public enum DatabaseManager {
        INSTANCE;
        Latest_DatabaseHandler dbHelper;
        private SQLiteDatabase db;
        /**
         * Starts true so that the first init opens a connection.
         */
        private boolean isDbClosed = true;

        public void init(Context context) {
            dbHelper = new Latest_DatabaseHandler(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        /**
         * Acts only if a connection is open; it sets the flag first, so isDatabaseClosed reports
         * true, and a later init opens a new connection.
         */
        public void closeDatabase() {

            if (!isDbClosed && db != null) {

                isDbClosed = true;
                db.close();
                dbHelper.close();
            }

        }
    }
}
