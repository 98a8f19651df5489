/*
 * Drives IklanActivity through Robolectric and checks its banner and Play Games calls; the Games
 * calls are read back as log messages under the tag "Games", and sign-in succeeds as soon as the
 * activity starts.
 */
package com.allelin.quizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// The banner and Play Games, through the stand-ins in stubs/.
@RunWith(RobolectricTestRunner.class)
public class IklanActivityTest {

	/**
	 * removeAdsVersion is static, so it is reset after each test to keep one test's setting out of
	 * the next.
	 */
	@After
	public void adsOn() {
		MainActivity.removeAdsVersion = false;
	}

	static List<String> gamesCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Games")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void bannerLoadsUnlessAdsRemoved() {
		TextView ad = (TextView) Robolectric.setupActivity(IklanActivity.class).findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad", ad.getText().toString());

		MainActivity.removeAdsVersion = true;
		assertEquals(View.GONE, Robolectric.setupActivity(IklanActivity.class).findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void signInPostsStoredScore() {
		// All nine seeded logos get score 7, so the single submission expected is 9 × 7 = 63.
		DAOTest.open().database.execSQL("UPDATE logos SET lo_completed = 1, lo_score = ?", new Object[] { 7 });
		Robolectric.setupActivity(IklanActivity.class);
		assertEquals(List.of("submitScore quizo_total_score 63"), gamesCalls());
	}

	@Test
	public void signInPostsToEachLeaderboard() {
		ActivityController<IklanActivity> controller = Robolectric.buildActivity(IklanActivity.class).create();
		// The ids are set after create but before start, since sign-in happens on start; the fresh
		// seed has no score, hence 0 for each board.
		controller.get().LogIn(new String[] { "board_a", "board_b" });
		controller.start();
		assertEquals(List.of("submitScore board_a 0", "submitScore board_b 0"), gamesCalls());
	}

	@Test
	public void connectionFollowsSignInAndAchievementUnlocks() {
		ActivityController<IklanActivity> controller = Robolectric.buildActivity(IklanActivity.class).setup();
		IklanActivity activity = controller.get();
		assertTrue(activity.isGameConnected());
		activity.showAchievment("first_logo");
		assertTrue(gamesCalls().contains("unlock first_logo"));
		// The test expects the connection to end once the activity stops.
		controller.pause().stop();
		assertFalse(activity.isGameConnected());
	}
}
