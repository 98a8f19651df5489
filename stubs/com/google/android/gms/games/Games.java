// Stand-in for the Play Games API: each call is written to the log (tag "Games") instead of sent.
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {

	public static class Achievements {
		public static void unlock(GoogleApiClient client, String id) {
			Log.i("Games", "unlock " + id);
		}
	}

	public static class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Log.i("Games", "submitScore " + leaderboardId + " " + score);
		}
	}
}
