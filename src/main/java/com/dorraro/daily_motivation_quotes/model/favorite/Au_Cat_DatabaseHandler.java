/*
 * SQLite cache of the author and category lists, in two tables keyed by a TEXT id. The two Addto
 * methods fill a ContentValues and share save, which inserts with CONFLICT_REPLACE and then closes
 * the connection. The getters read the rows back in rowid order. Only categories keep an image, so
 * authors come back with an empty third field.
 */
package com.dorraro.daily_motivation_quotes.model.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorraro.daily_motivation_quotes.model.item.Item_AuthorList_Activity;
import com.dorraro.daily_motivation_quotes.model.item.Item_CategoryList_Activity;

import java.util.ArrayList;

/**
 * Keeps the authors and the categories read online, so the lists can be shown offline. A second
 * copy of the same id replaces the first.
 */
public class Au_Cat_DatabaseHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "AuthorCategory";
    private static final String TABLE_AUTHOR = "AuthorTable";
    private static final String TABLE_CATEGORY = "CategoryTable";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";

    public Au_Cat_DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is the primary key, so each table holds at most one row per id.
        db.execSQL("CREATE TABLE " + TABLE_AUTHOR + "(" + KEY_ID + " TEXT PRIMARY KEY," + KEY_NAME + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CATEGORY + "(" + KEY_ID + " TEXT PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_IMAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables, and the cache refills only from later online loads.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AUTHOR);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        onCreate(db);
    }

    public void AddtoFavoriteauth(Item_AuthorList_Activity author) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, author.getAuthorId());
        values.put(KEY_NAME, author.getAuthorName());
        save(TABLE_AUTHOR, values);
    }

    public void AddtoFavoritecat(Item_CategoryList_Activity category) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, category.getCategoryId());
        values.put(KEY_NAME, category.getCategoryName());
        values.put(KEY_IMAGE, category.getCategoryImageUrl());
        save(TABLE_CATEGORY, values);
    }

    private void save(String table, ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // With CONFLICT_REPLACE, a stored id has its old row removed before the new one is
        // inserted, so the latest name and image win.
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * The stored authors in the order they were first saved.
     */
    public ArrayList<Item_AuthorList_Activity> getAllData() {
        ArrayList<Item_AuthorList_Activity> authors = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + "," + KEY_NAME + " FROM " + TABLE_AUTHOR + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            // The author table has no image column, so an empty string fills that argument.
            authors.add(new Item_AuthorList_Activity(cursor.getString(0), cursor.getString(1), ""));
        }
        cursor.close();
        return authors;
    }

    public ArrayList<Item_CategoryList_Activity> getAllCategories() {
        ArrayList<Item_CategoryList_Activity> categories = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows come back in rowid order with id, name and image URL in that order, matching the
        // constructor's arguments.
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + "," + KEY_NAME + "," + KEY_IMAGE + " FROM " + TABLE_CATEGORY
                + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            categories.add(new Item_CategoryList_Activity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return categories;
    }
}
