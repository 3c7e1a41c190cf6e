/*
 * SQLite store of quotes for offline author and category lists. AddtoFavoriteauthlist writes one
 * row. getFavRow and getCategoryRows both go through getRows, which filters on one id column and
 * rebuilds each ItemQuotes from the columns by position. The UNIQUE key over qid, catid and aid,
 * used with CONFLICT_REPLACE, makes a re-save of the same three values overwrite the row rather
 * than add a duplicate.
 */
package com.dorraro.daily_motivation_quotes.model.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorraro.daily_motivation_quotes.model.item.ItemQuotes;

import java.util.ArrayList;

/**
 * Keeps the quotes of the author and category screens, so an author's or a category's quotes can
 * be listed offline. A quote is kept once for each author id and category id it was saved with.
 */
public class Au_CatList_DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run, which drops every stored quote.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "AuthorCategoryQuotes";
    private static final String TABLE_NAME = "QuoteTable";
    private static final String KEY_QID = "qid";
    private static final String KEY_QUOTE = "quote";
    private static final String KEY_CAT_ID = "catid";
    private static final String KEY_CAT_NAME = "catname";
    private static final String KEY_AUTHOR_ID = "aid";
    private static final String KEY_AUTHOR_NAME = "aname";

    public Au_CatList_DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is the argument order of ItemQuotes, which getRows reads by index.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY_QID + " TEXT," + KEY_QUOTE + " TEXT,"
                + KEY_CAT_ID + " TEXT," + KEY_CAT_NAME + " TEXT," + KEY_AUTHOR_ID + " TEXT,"
                + KEY_AUTHOR_NAME + " TEXT,UNIQUE(" + KEY_QID + "," + KEY_CAT_ID + "," + KEY_AUTHOR_ID + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: the table is dropped and created empty, and it refills only as
        // quote screens load online.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void AddtoFavoriteauthlist(ItemQuotes quote) {
        ContentValues values = new ContentValues();
        values.put(KEY_QID, quote.getQID());
        values.put(KEY_QUOTE, quote.getQuotes());
        values.put(KEY_CAT_ID, quote.getCatId());
        values.put(KEY_CAT_NAME, quote.getCatName());
        values.put(KEY_AUTHOR_ID, quote.getAID());
        values.put(KEY_AUTHOR_NAME, quote.getAname());
        SQLiteDatabase db = this.getWritableDatabase();
        // CONFLICT_REPLACE deletes the clashing row and inserts a new one, so a re-saved quote
        // gets a new rowid and moves to the end of the rowid order. Saving qid 7 with catid 3 and
        // aid "" twice keeps one row; saving it with catid 4 adds a second.
        db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // The connection is closed after every insert, so each save opens it again.
        db.close();
    }

    /**
     * The stored quotes of one author.
     */
    public ArrayList<ItemQuotes> getFavRow(String authorId) {
        return getRows(KEY_AUTHOR_ID, authorId);
    }

    /**
     * The stored quotes of one category.
     */
    public ArrayList<ItemQuotes> getCategoryRows(String categoryId) {
        return getRows(KEY_CAT_ID, categoryId);
    }

    private ArrayList<ItemQuotes> getRows(String column, String id) {
        ArrayList<ItemQuotes> quotes = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a parameter, and ORDER BY rowid returns rows in the order they were
        // last inserted.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + column + "=? ORDER BY rowid",
                new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            // Indexes 0 to 5 follow the column order of onCreate, which matches the ItemQuotes
            // argument order.
            quotes.add(new ItemQuotes(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return quotes;
    }
}
