// Stand-in for the Chartboost ad SDK: no interstitial is ever open here.
package com.chartboost.sdk;

public class Chartboost {

	// Whether an open ad took the back press; with no ad open it never does.
	public static boolean onBackPressed() {
		return false;
	}
}
