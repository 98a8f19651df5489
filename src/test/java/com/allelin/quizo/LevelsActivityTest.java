/*
 * Exercises the level list inside IklanActivity over the real seeded database: row contents and
 * colours, the score in the title bar, opening an open level's logos, the message and shake for
 * locked levels, and the two back paths. Data is changed through DAOTest.open before the activity
 * starts, and the main looper is idled so posted work such as fragment transactions has run before
 * the checks.
 */
package com.allelin.quizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The level list that IklanActivity hosts, over the real DAO.
@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

	IklanActivity start() {
		IklanActivity activity = Robolectric.setupActivity(IklanActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// Marks the first n seeded logos solved, each worth 10.
	static void solve(int n) {
		DAOTest.open().database.execSQL("UPDATE logos SET lo_completed = 1, lo_score = ? WHERE _loid <= ?",
				new Object[] { 10, n });
	}

	// Taps a row as the list would, with the row's own view.
	static View tap(ListView grid, int position) {
		// A new row is built with no view to recycle, so the click sees exactly the view returned
		// here and the test can check its animation.
		View row = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(row, position, position);
		return row;
	}

	@Test
	public void listShowsLevelsAndScoreSum() {
		// Four solved logos: all three of level 1 and the first of level 2, giving 3/3, 1/3 and a
		// score of 40.
		solve(4);
		IklanActivity activity = start();
		ListView grid = (ListView) activity.findViewById(R.id.levelsGrid);
		assertEquals(DAO.SEED.length, grid.getAdapter().getCount());
		View open = grid.getAdapter().getView(0, null, grid);
		View locked = grid.getAdapter().getView(1, null, grid);
		assertEquals("Indonesia", text(open, R.id.country));
		assertEquals("3/3", text(open, R.id.progress));
		assertEquals("1/3", text(locked, R.id.progress));
		assertTrue(((ColorDrawable) open.getBackground()).getColor() != ((ColorDrawable) locked.getBackground()).getColor());
		assertEquals("40", text(activity.findViewById(R.id.titleBar), R.id.scoreValue));
	}

	@Test
	public void noLevelsShowsZero() {
		// With no levels the query returns no rows, and the title still shows 0.
		DAOTest.open().database.delete("levels", null, null);
		assertEquals("0", text(start().findViewById(R.id.titleBar), R.id.scoreValue));
	}

	@Test
	public void openLevelShowsItsLogosAndBackReturns() {
		solve(4);
		IklanActivity activity = start();
		tap((ListView) activity.findViewById(R.id.levelsGrid), 0);
		shadowOf(Looper.getMainLooper()).idle();
		LogosActivity logos = (LogosActivity) activity.getSupportFragmentManager().findFragmentById(R.id.tempatFragment);
		assertEquals(1, logos.getArguments().getInt("LevelId"));
		// The ListView that LogosActivity returns is reached as the first child of the fragment's
		// view.
		ListAdapter names = ((ListView) ((ViewGroup) logos.getView()).getChildAt(0)).getAdapter();
		assertEquals(DAO.SEED_LOGOS, names.getCount());
		assertEquals("Indonesia logo 1", names.getItem(0));

		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tempatFragment) instanceof LevelsActivity);
		// Back from the logos returns to the level list without finishing, and the score is shown
		// again.
		assertTrue(!activity.isFinishing());
		assertEquals("40", text(activity.findViewById(R.id.titleBar), R.id.scoreValue));
	}

	@Test
	public void lockedLevelShakesAndTellsLogosToGo() {
		solve(5);
		View row = tap((ListView) start().findViewById(R.id.levelsGrid), 1);
		assertNotNull(row.getAnimation());
		// With 5 solved, 15 more means the level at position 1 asks for 20.
		assertEquals("To unlock, solve 15 more logos !", text(ShadowToast.getLatestToast().getView(), R.id.text));
	}

	@Test
	public void thresholdGrowsByPositionAndLastOnlyShakes() {
		solve(5);
		// Adds levels 4 to 21, for 21 rows at positions 0 to 20.
		for (int id = DAO.SEED.length + 1; id <= 21; id++) {
			DAOTest.open().database.execSQL("INSERT INTO levels VALUES (?, ?, ?, 0, 0)",
					new Object[] { id, "Level " + id, "flag_sweden" });
		}
		ListView grid = (ListView) start().findViewById(R.id.levelsGrid);
		tap(grid, 19);
		// Position 19 asks for 675 + 5 = 680 solved; position 20, the last, only shakes, so the
		// one toast shown is this one.
		assertEquals("To unlock, solve 675 more logos !", text(ShadowToast.getLatestToast().getView(), R.id.text));
		assertNotNull(tap(grid, 20).getAnimation());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void titleBackFinishesWithoutMain() {
		IklanActivity activity = start();
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// The title-bar back finishes without starting another activity, unlike the system back
		// below.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void systemBackFinishesToMain() {
		IklanActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// System back from the level list finishes and starts MainActivity with CLEAR_TOP set.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
