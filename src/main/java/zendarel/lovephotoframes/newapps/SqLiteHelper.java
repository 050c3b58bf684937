/*
 * Stores two lists of NewAppsData, banners and new apps, in a local SQLite database whose two
 * tables share one schema: url, name and icon. Each insert, read or clear opens the database and
 * closes it before returning, so calls never share an open handle. Reads wrap each row in a new
 * NewAppsData in the order the query returns the rows. The clear methods empty a table without
 * dropping it.
 */
package zendarel.lovephotoframes.newapps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SqLiteHelper extends SQLiteOpenHelper {

    private static String DBNAME = "newapps";
    private static String BANNERS_TABLE = "banners_table";
    private static String NEWAPPS_TABLE = "newapps_table";

    public SqLiteHelper(Context context) {
        // The schema version is 1; raising it runs onUpgrade.
        super(context, DBNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // url is the primary key, so each table holds at most one row per url.
        db.execSQL("Create Table "
                + BANNERS_TABLE
                + " (url text primary key, name text,icon text)");
        db.execSQL("Create Table "
                + NEWAPPS_TABLE
                + " (url text primary key, name text,icon text)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade discards all stored rows instead of migrating them, then onCreate rebuilds
        // the empty tables.
        db.execSQL("Drop Table if exists " + BANNERS_TABLE);
        db.execSQL("Drop Table if exists " + NEWAPPS_TABLE);
        onCreate(db);

    }

    public void InsertNewApps(NewAppsData newappsData) {
        long l;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("url", newappsData.getAppUrl());
        cv.put("name", newappsData.getAppName());
        cv.put("icon", newappsData.getAppIcon());
        // insert returns the new row id, or -1 when the row is rejected, for example when its url
        // is already in the table; no exception reaches the caller.
        l = db.insert(NEWAPPS_TABLE, null, cv);
        System.out.println("sss :newappsData " + l);
        db.close();

    }


    public ArrayList<NewAppsData> GetNewApps() {
        ArrayList<NewAppsData> newappsData = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("Select * From " + NEWAPPS_TABLE, null);
        if (c.moveToFirst()) {
            do {
                NewAppsData data = new NewAppsData();
                // Indexes 0, 1 and 2 rely on Select * returning columns in the order declared in
                // onCreate: url, name, icon.
                data.setAppUrl(c.getString(0));
                data.setAppName(c.getString(1));
                data.setAppIcon(c.getString(2));
                System.out.println("sss :newappsData " + c.getString(0) + " " + c.getString(2));
                newappsData.add(data);
            } while (c.moveToNext());

        }
        c.close();
        db.close();
        return newappsData;
    }

    public void InsertBanners(NewAppsData newappsData) {
        long l;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("url", newappsData.getAppUrl());
        cv.put("name", newappsData.getAppName());
        cv.put("icon", newappsData.getAppIcon());
        // The same rule as InsertNewApps applies: a url already present yields -1, and the row is
        // not added.
        l = db.insert(BANNERS_TABLE, null, cv);
        System.out.println("sss :bannerData " + l);
        db.close();

    }


    public ArrayList<NewAppsData> GetBanners() {
        ArrayList<NewAppsData> newappsData = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("Select * From " + BANNERS_TABLE, null);
        if (c.moveToFirst()) {
            do {
                NewAppsData data = new NewAppsData();
                data.setAppUrl(c.getString(0));
                data.setAppName(c.getString(1));
                data.setAppIcon(c.getString(2));
                System.out.println("sss :bannerData " + c.getString(0) + " " + c.getString(2));
                newappsData.add(data);
            } while (c.moveToNext());

        }
        c.close();
        db.close();
        return newappsData;
    }

    public void ClearNewBanners() {
        SQLiteDatabase db = this.getWritableDatabase();
        // This deletes every row but keeps the table, so re-inserting the same urls succeeds
        // afterwards.
        db.execSQL("Delete From " + BANNERS_TABLE);
        db.close();
    }

    public void ClearNewApps() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("Delete From " + NEWAPPS_TABLE);
        db.close();
    }

}
