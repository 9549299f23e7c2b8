/*
 * Opens the SDK's stars.db file and defines its four tables: download progress, cached ads,
 * repeated events and queued tracking payloads. CacheDataHelper reads and writes them through the
 * writable database this helper returns.
 */
package com.selvavio.stu.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(Context context) {
        // Version 1013 is compared with the version stored in the file, and a lower stored version
        // triggers onUpgrade.
        super(context, "stars.db", null, 1013);
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table download"
                + "(id integer primary key autoincrement,path text,url text," +
                "downSize text,totalSize text,state integer,percent integer)");
        // ad_cache uses its text id as primary key, which lets getCacheAD replace an ad in place;
        // create_at plus cache_timeout sets each row's expiry.
        String createTable = "create table ad_cache(id text primary key,price integer,type integer,bid integer,"
                + "error_count integer,create_at integer,cache_timeout integer,original text)";

        db.execSQL(createTable);
        String createEventTable = "create table ad_event(kid text,s text,sid text,d text,e text,u text,c integer)";

        db.execSQL(createEventTable);
        // us defaults to 0, the waiting state that selectAllTrack reads.
        String createTrackTable = "create table ad_track(kid text,j text,us integer DEFAULT 0,ct integer)";

        db.execSQL(createTrackTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade drops all four tables and recreates them empty, so downloads, ads, events
        // and tracks are discarded whatever the old version was.
        db.execSQL("drop table if exists download");
        db.execSQL("drop table if exists ad_cache");
        db.execSQL("drop table if exists ad_event");
        db.execSQL("drop table if exists ad_track");
        db.execSQL("create table download"
                + "(id integer primary key autoincrement,path text,url text," +
                "downSize text,totalSize text,state integer,percent integer)");
        String createTable = "create table ad_cache(id text primary key,price integer,type integer,bid integer,"
                + "error_count integer,create_at integer,cache_timeout integer,original text)";

        db.execSQL(createTable);
        String createEventTable = "create table ad_event(kid text,s text,sid text,d text,e text,u text,c integer)";

        db.execSQL(createEventTable);
        String createTrackTable = "create table ad_track(kid text,j text,us integer DEFAULT 0,ct integer)";

        db.execSQL(createTrackTable);
    }


}
