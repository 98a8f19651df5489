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

	// Request code of a sign-in resolution screen; the real helper starts one when sign-in needs
	// the user, this stand-in never does.
	static final int RC_RESOLVE = 5001;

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
		signIn();
	}

	private void signIn() {
		client.connect();
		if (debugLog) {
			Log.d("GameHelper", "signed in");
		}
		listener.onSignInSucceeded();
	}

	public void onStop() {
		client.disconnect();
	}

	// An accepted resolution signs in, a cancelled one fails; other results are not the helper's.
	public void onActivityResult(int request, int response, Intent data) {
		if (request != RC_RESOLVE) {
			return;
		}
		if (response == Activity.RESULT_OK) {
			signIn();
		} else {
			listener.onSignInFailed();
		}
	}

	public GoogleApiClient getApiClient() {
		return client;
	}
}
