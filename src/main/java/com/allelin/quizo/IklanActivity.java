/*
 * Full-screen host activity that reads the stored total score, sets up Play Games sign-in, puts
 * the level list fragment into the tempatFragment container and shows a banner ad unless the
 * remove-ads flag is set. After a successful sign-in, the score read in onCreate is submitted to
 * each leaderboard id given to LogIn. mHelper is created inside LogIn, which onCreate calls, so
 * onStart, onStop, onActivityResult and the Listener methods all need onCreate to have run first.
 * A back press goes to Chartboost first, then pops the fragment back stack, and only then returns
 * to MainActivity.
 */
package com.allelin.quizo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

@SuppressLint({ "NewApi", "CommitTransaction" })
public class IklanActivity extends FragmentActivity implements GameActivity.Listener {

	DAO db;
	private AdView ad;
	Cursor cScore;
	Fragment fragment;
	public GameActivity gameFrag;
	public int totalScore;

	public GameHelper mHelper;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_iklan);

		db = new DAO(this);
		db.open();
		// inisialisasi cursor
		cScore = db.getStatsScore();

		totalScore = cScore.getInt(cScore.getColumnIndex("total_score"));
		// The score is copied into an int first, so the cursor and database can be closed at once.
		cScore.close();
		db.close();

		// Log In
		LogIn(new String[] { getResources().getString(
				R.string.leaderboard_score) });

		// The list fragment is added without a back stack entry, so while it shows, onBackPressed
		// finds zero entries and leaves the activity.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment myFragment = new LevelsActivity();
		ft.add(R.id.tempatFragment, myFragment);
		ft.commit();

		// INIT GameFragment (utk  mHelper yg di GameActivity)
		gameFrag = new GameActivity();
		// gameFrag only gets this activity as its Listener here; this method does not add it to
		// the fragment manager.
		gameFrag.setListener(this);

		// menampilkan iklan admob
		this.ad = (AdView) this.findViewById(R.id.adView);
		// Only when the flag is false is an ad requested; otherwise the banner is hidden with
		// GONE, so it takes no layout space.
		if (MainActivity.removeAdsVersion == false) {
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
		} else
			ad.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		// If Chartboost reports that it handled the press, nothing else happens.
		if (!Chartboost.onBackPressed()) {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
			} else {
				super.onBackPressed();
				Intent a = new Intent(IklanActivity.this, MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity, and
				// NO_ANIMATION skips the transition.
				a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				a.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				startActivity(a);
			}
		}

	}

	// GPGS
	@Override
	public void onStart() {
		super.onStart();
		// mHelper was already created by LogIn in onCreate, which always runs before onStart.
		mHelper.onStart(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	public void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		mHelper.onActivityResult(request, response, data);
	}

	@Override
	public boolean isGameConnected() {
		return mHelper.getApiClient().isConnected();
	}

	// Unlocks an achievement through the games client
	@Override
	public void showAchievment(String number) {
		Games.Achievements.unlock(mHelper.getApiClient(), number);
	}

	@Override
	public void LogIn(final String[] leaderboard_ids) {
		// Each call replaces mHelper with a new helper, and the listener keeps the leaderboard_ids
		// array it was given.
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		mHelper.enableDebugLog(true);
		GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {

			@Override
			public void onSignInSucceeded() {
				// send score for all leaderboard
				for (int i = 0; i < leaderboard_ids.length; i++) {
					// Every pass posts totalScore to leaderboard_ids[i].
					Games.Leaderboards.submitScore(mHelper.getApiClient(),
							leaderboard_ids[i],
							totalScore);
				}

			}

			// A failed sign-in is ignored, so no score is submitted.
			@Override
			public void onSignInFailed() {
			}
		};
		mHelper.setup(listener);
	}

}
