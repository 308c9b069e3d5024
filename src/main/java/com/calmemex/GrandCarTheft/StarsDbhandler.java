/*
 * Stores one row per level in the SQLite table starrecord, keyed by Level_id, with the star count
 * and first-time value. SQLiteOpenHelper calls onCreate when the stardb file is first opened and
 * onUpgrade when DATABASE_VERSION rises, which drops every saved row before recreating the table.
 * Rows are mapped to and from Stars objects by column position.
 */
package com.calmemex.GrandCarTheft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class StarsDbhandler extends SQLiteOpenHelper {
	 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "stardb";
 
    // Star table name
    private static final String STAR_TABLE = "starrecord";
 
    // Star table column names
    private static final String LEVEL_NO = "Level_id";
    private static final String STAR_NO = "Star_no";
    private static final String FIRST_TIME = "FirstTime";
 
    public StarsDbhandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here (Level_id, Star_no, FirstTime) is what getStar and getAllrecord rely
        // on when they read indices 0, 1 and 2.
        String CREATE_STAR_TABLE = "CREATE TABLE " + STAR_TABLE + "("
                + LEVEL_NO + " INTEGER PRIMARY KEY," + STAR_NO + " INTEGER,"
                + FIRST_TIME + " INTEGER" + ")";
        db.execSQL(CREATE_STAR_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + STAR_TABLE);
 
        // Create tables again
        onCreate(db);
    }
 
    // Adding new star
    void addstar(Stars starobj) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
 
        // SQLiteDatabase.insert reports a failed row, such as a repeated Level_id, by returning -1
        // rather than throwing, so adding a level twice leaves the first row unchanged.
        ContentValues values = new ContentValues();
        values.put(LEVEL_NO, starobj.getID()); 
        values.put(STAR_NO, starobj.getnoofstars()); 
        values.put(FIRST_TIME, starobj.getFirsttime());
 
        // Inserting Row
        db.insert(STAR_TABLE, null, values);
        db.close(); // Closing database connection
    }
 
    // Getting single star record
    Stars getStar(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
 
        Cursor cursor = db.rawQuery("select * from starrecord WHERE Level_id = " + id, null);
        // If no row matches, this default object is returned with id, stars and first-time all 0,
        // so getStar(7) for an unsaved level gives a Stars whose getID() is 0, not 7.
        Stars star = new Stars();
        if (cursor.moveToFirst()) 
        {
        	star.setID(cursor.getInt(0));
        	star.setnoofstars(cursor.getInt(1));
        	star.setFirsttime(cursor.getInt(2));
        }
        cursor.close();
        return star;
    }
    public List<Stars> getAllrecord() 
    {
        List<Stars> starlist = new ArrayList<Stars>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + STAR_TABLE;
        
        SQLiteDatabase db = this.getWritableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, null);
        
        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            // A do-while fits because moveToFirst has already placed the cursor on the first row;
            // an empty table skips the loop and returns an empty list.
            do {
            	Stars star = new Stars();
            	star.setID(cursor.getInt(0));
            	star.setnoofstars(cursor.getInt(1));
            	star.setFirsttime(cursor.getInt(2));
            	starlist.add(star);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return starlist;
    }
    // Updating single star
    public int updateStar(Stars stars) 
    {
        // update rewrites the row whose Level_id equals the object's id and returns how many rows
        // changed, 0 when that level was never inserted.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LEVEL_NO, stars.getID()); 
        values.put(STAR_NO, stars.getnoofstars()); 
        values.put(FIRST_TIME, stars.getFirsttime());
        // updating row
        return db.update(STAR_TABLE, values, LEVEL_NO + " = ?", new String[] { String.valueOf(stars.getID())});
    }
	Stars star;
}
