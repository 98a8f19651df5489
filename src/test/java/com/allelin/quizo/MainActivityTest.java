/*
 * Follows the launcher's play button into IklanActivity: the click's intent is captured rather
 * than run, then used to build the level screen, which should list one row for each seeded level.
 */
package com.allelin.quizo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start: the launcher's button opens the level screen, which lists the seeded levels.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void playOpensLevelScreenWithSeededLevels() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.play).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(IklanActivity.class.getName(), started.getComponent().getClassName());

		// Building from the captured intent starts the screen as the click would; idling the
		// looper lets the level list fill before its rows are counted.
		IklanActivity levels = Robolectric.buildActivity(IklanActivity.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView grid = (ListView) levels.findViewById(R.id.levelsGrid);
		assertEquals(DAO.SEED.length, grid.getAdapter().getCount());
		System.out.println("Level screen lists " + grid.getAdapter().getCount() + " levels");
	}
}
