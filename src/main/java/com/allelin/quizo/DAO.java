package com.allelin.quizo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The quiz's SQLite store: the levels and their logos, created and seeded on first open.
 */
public class DAO {

	static final String KEY_LOGO_NAME = "lo_name";
	// Each level's country and flag drawable; the first level is open, the others locked.
	static final String[][] SEED = { { "Indonesia", "flag_indonesia" },
			{ "Brazil", "flag_brazil" }, { "Sweden", "flag_sweden" } };
	static final int SEED_LOGOS = 3;

	private DbHelper helper;
	SQLiteDatabase database;

	public DAO(Context context) {
		helper = new DbHelper(context);
	}

	public void open() {
		database = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	// One row per level, with the sum of its logos' scores, their count and how many are solved.
	public Cursor getLevels() {
		return first(database.rawQuery("SELECT _leid, le_country, le_flag, le_open, le_flag_sdcard,"
				+ " IFNULL(SUM(lo_score), 0) AS level_score, COUNT(_loid) AS logos_count,"
				+ " IFNULL(SUM(lo_completed), 0) AS completed_logos_count"
				+ " FROM levels LEFT JOIN logos ON lo_level = _leid GROUP BY _leid ORDER BY _leid", null));
	}

	public Cursor getLogos(int levelId) {
		return first(database.rawQuery("SELECT lo_name FROM logos WHERE lo_level = ? ORDER BY _loid",
				new String[] { String.valueOf(levelId) }));
	}

	public Cursor getStatsScore() {
		return first(database.rawQuery("SELECT IFNULL(SUM(lo_score), 0) AS total_score FROM logos", null));
	}

	public Cursor getStatsLogosAndMedals() {
		return first(database.rawQuery(
				"SELECT IFNULL(SUM(lo_completed), 0) AS completed_logos_count FROM logos", null));
	}

	// Callers read the current row before any move, so each cursor starts on its first row.
	private static Cursor first(Cursor c) {
		c.moveToFirst();
		return c;
	}

	static class DbHelper extends SQLiteOpenHelper {

		DbHelper(Context context) {
			super(context, "quizo.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE levels (_leid INTEGER PRIMARY KEY, le_country TEXT, le_flag TEXT,"
					+ " le_open INTEGER, le_flag_sdcard INTEGER)");
			db.execSQL("CREATE TABLE logos (_loid INTEGER PRIMARY KEY, lo_level INTEGER, lo_name TEXT,"
					+ " lo_completed INTEGER, lo_score INTEGER)");
			for (int i = 0; i < SEED.length; i++) {
				db.execSQL("INSERT INTO levels VALUES (?, ?, ?, ?, 0)",
						new Object[] { i + 1, SEED[i][0], SEED[i][1], i == 0 ? 1 : 0 });
				for (int n = 1; n <= SEED_LOGOS; n++) {
					db.execSQL("INSERT INTO logos (lo_level, lo_name, lo_completed, lo_score) VALUES (?, ?, 0, 0)",
							new Object[] { i + 1, SEED[i][0] + " logo " + n });
				}
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
