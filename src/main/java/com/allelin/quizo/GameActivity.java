package com.allelin.quizo;

import android.support.v4.app.Fragment;

/**
 * Holds the Play Games listener that IklanActivity sets.
 */
public class GameActivity extends Fragment {

	public interface Listener {
		boolean isGameConnected();

		void showAchievment(String number);

		void LogIn(String[] leaderboard_ids);
	}

	Listener mListener;

	public void setListener(Listener listener) {
		mListener = listener;
	}
}
