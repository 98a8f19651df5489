package com.allelin.quizo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: its button opens the level screen IklanActivity.
 */
public class MainActivity extends Activity {

	// No purchase exists in this app, so ads always stay on.
	public static boolean removeAdsVersion = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, IklanActivity.class));
			}
		});
	}
}
