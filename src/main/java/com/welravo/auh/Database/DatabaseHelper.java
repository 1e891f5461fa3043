/*
 * Serves data from an SQLite file shipped in the app assets: CopyDatabase writes it to the
 * databases directory, CheckDatabase tests that it opens, and onUpgrade copies it again when the
 * version rises. The read methods turn each cursor row into a Category or Upchar, then close both
 * cursor and database, while updateFavourite writes one article's fav column.
 */
package com.welravo.auh.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welravo.auh.Model.Category;
import com.welravo.auh.Model.Upchar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    /**
     * Static and reassigned by every constructor call; CheckDatabase and CopyDatabase build their
     * file names from it, so it is null until a helper has been constructed.
     */
    private static String DATABASE_PATH;
    /**
     * Used both as the asset file name and as the name of the copied file on disk.
     */
    private static String DATABASE_NAME = "ayurved_upchar";
    public static final String DATABASE_NAME_NEW = "ayurved_upchar";

    /**
     * Table and column names the queries are built from; cat_id and Category_id hold the same
     * text, and Cat_id names the catl1_id column used by the filtered article query.
     */
    private static String cat_id="cat_id";
    private static String  id="id";
    private static String Title="title";
    private static String Description="text";
    private static String Favourite="fav";
    private static String  Cat_id="catl1_id";
    private static String TableCategory="cat_l1";
    private static String TableUpchar="articles";
    private static String  Category_id = "cat_id";
    private static String  Category_name = "cat_name";
    private static String  Category_icon = "icon";
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version rise the existing file is deleted and the asset copied again; any exception
        // from the copy is caught and dropped, so the method returns normally either way.
        if(oldVersion < newVersion) {
            File dbFile = new File ("/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME);
            if ( dbFile.exists() ) {
                dbFile.delete();
            }
            try {
                CopyDatabase();
            }
            catch(Exception e) { }
        }
    }

    /**
     * Returns true only when the file at DATABASE_PATH + DATABASE_NAME opens read-write; an
     * exception leaves checkDB null and gives false, and an opened handle is closed at once.
     */
    public boolean CheckDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch(Exception e) { }
        if(checkDB != null) checkDB.close();
        return checkDB != null;
    }

    // Copies the bundled database from the assets into the app's databases directory
    public void CopyDatabase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        try (InputStream myInput = context.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            // Bytes move in chunks of up to 1048; the loop ends once read returns 0 or -1, and
            // try-with-resources closes both streams even when a write fails. An existing file of
            // that name is overwritten.
            byte[] buffer = new byte[1048];
            int length;
            while ((length = myInput.read(buffer)) > 0) myOutput.write(buffer, 0, length);
            myOutput.flush();
        }
    }

    public ArrayList<Category> getCategoryList() {
        ArrayList<Category> categoryList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TableCategory;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty table makes moveToFirst false, so the else branch closes everything and returns
        // the empty list.
        if(cursor != null && cursor.moveToFirst()) {
            do {
                Category category = new Category(
                        cursor.getInt(cursor.getColumnIndex(Category_id)),
                        cursor.getString(cursor.getColumnIndex(Category_name)),
                        cursor.getString(cursor.getColumnIndex(Category_icon)));
                categoryList.add(category);
            }
            while (cursor.moveToNext());
            cursor.close();
            db.close();
            return categoryList;
        } else {
            cursor.close();
            db.close();
            return categoryList;
        }
    }

    public ArrayList<Upchar> getUpcharList() {
        ArrayList<Upchar> upcharList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TableUpchar;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                Upchar upchar = new Upchar(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getInt(cursor.getColumnIndex(cat_id)),
                        cursor.getString(cursor.getColumnIndex(Title)),
                        cursor.getString(cursor.getColumnIndex(Description)),
                        cursor.getString(cursor.getColumnIndex(Favourite)));
                upcharList.add(upchar);
            }
            while (cursor.moveToNext());
            cursor.close();
            db.close();
            return upcharList;
        } else {
            cursor.close();
            db.close();
            return upcharList;
        }
    }

    public ArrayList<Upchar> getUpcharList(int Cat_Id, boolean isFavourites) {
        ArrayList<Upchar> upcharList = new ArrayList<>();
        // With isFavourites true the category id is ignored and only rows with fav=1 match;
        // otherwise, for example, (5, false) gives SELECT * FROM articles WHERE catl1_id=5.
        String selectQuery = (isFavourites) ? "SELECT * FROM " + TableUpchar + " WHERE " + Favourite + "=1" : "SELECT * FROM " + TableUpchar + " WHERE " + Cat_id + "=" + Cat_Id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                Upchar upchar = new Upchar(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getInt(cursor.getColumnIndex(Cat_id)),
                        cursor.getString(cursor.getColumnIndex(Title)),
                        cursor.getString(cursor.getColumnIndex(Description)),
                        cursor.getString(cursor.getColumnIndex(Favourite)));
                upcharList.add(upchar);
            }
            while (cursor.moveToNext());
            cursor.close();
            db.close();
            return upcharList;
        } else {
            cursor.close();
            db.close();
            return upcharList;
        }
    }

    /**
     * Writes the article's favourite string into fav for the row whose id matches and returns the
     * number of rows changed, 0 when no row has that id; the database is left open here.
     */
    public int updateFavourite(Upchar upchar) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Favourite, upchar.getFavourite());
        return db.update(TableUpchar, values, id + " = ?", new String[]{String.valueOf(upchar.getId())});
    }
}
