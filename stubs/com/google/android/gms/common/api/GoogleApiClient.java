// Stand-in for the Google Play services client: only its connection state, no service behind it.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
