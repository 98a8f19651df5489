// Stand-in for the Play Games sign-in helper: onStart connects the stand-in client and reports
// success at once; there is no account, consent screen or server.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private boolean debugLog;
	private GameHelperListener listener;
	private GoogleApiClient client;

	public GameHelper(Activity activity, int clients) {
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		client = new GoogleApiClient();
	}

	public void onStart(Activity activity) {
		client.connect();
		if (debugLog) {
			Log.d("GameHelper", "signed in");
		}
		listener.onSignInSucceeded();
	}

	public void onStop() {
		client.disconnect();
	}

	// The real helper handles the result of a sign-in screen it started; this stand-in starts
	// none, so no result is its own.
	public void onActivityResult(int request, int response, Intent data) {
	}

	public GoogleApiClient getApiClient() {
		return client;
	}
}
