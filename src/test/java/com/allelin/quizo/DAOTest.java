/*
 * Checks DAO's aggregate queries against the seeded database after changing rows directly through
 * its database field; open and get are shared with the other test classes.
 */
package com.allelin.quizo;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DAOTest {

	static DAO open() {
		DAO dao = new DAO(RuntimeEnvironment.getApplication());
		dao.open();
		return dao;
	}

	static int get(Cursor c, String column) {
		return c.getInt(c.getColumnIndex(column));
	}

	@Test
	public void levelsAndTotalsSumTheirLogos() {
		DAO dao = open();
		// Solve logos 1 and 2 of level 1 and logo 4 (level 2); add a level with no logos.
		dao.database.execSQL("UPDATE logos SET lo_completed = 1, lo_score = _loid * 10 WHERE _loid IN (?, ?, ?)",
				new Object[] { 1, 2, 4 });
		// Level 9 has no logos, so the LEFT JOIN gives it one row of nulls, which COUNT and IFNULL
		// turn into zeros.
		dao.database.execSQL("INSERT INTO levels VALUES (?, ?, ?, 0, 0)", new Object[] { 9, "Empty", "flag_sweden" });

		Cursor c = dao.getLevels();
		assertEquals(0, c.getPosition());
		assertEquals(DAO.SEED.length + 1, c.getCount());
		// Seeded logos get ids 1-3, 4-6 and 7-9 by level, so level 1 scores 10+20=30 with 2 solved
		// and level 2 scores 40 with 1; the totals are 70 and 3.
		int[][] expected = { { 1, 30, 3, 2, 1 }, { 2, 40, 3, 1, 0 }, { 3, 0, 3, 0, 0 }, { 9, 0, 0, 0, 0 } };
		for (int[] row : expected) {
			assertEquals(row[0], get(c, LevelsActivity.KEY_ID));
			assertEquals(row[1], get(c, LevelsActivity.KEY_LEVEL_SCORE));
			assertEquals(row[2], get(c, LevelsActivity.KEY_LOGOS_COUNT));
			assertEquals(row[3], get(c, LevelsActivity.KEY_COMPLETED_LOGOS_COUNT));
			assertEquals(row[4], get(c, LevelsActivity.KEY_OPEN));
			c.moveToNext();
		}
		assertEquals(70, get(dao.getStatsScore(), "total_score"));
		assertEquals(3, get(dao.getStatsLogosAndMedals(), LevelsActivity.KEY_COMPLETED_LOGOS_COUNT));
	}
}
