package com.iinmobi.adsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the iinmobi ad SDK (an ad service, not rebuilt): shows nothing, records the calls.
 */
public class AdSdk {
	private static final AdSdk INSTANCE = new AdSdk();

	public final List<String> calls = new ArrayList<String>();

	public static AdSdk getInstance() {
		return INSTANCE;
	}

	public void start(Activity activity) {
		calls.add("start");
	}

	public void setLocationQuantity(int quantity) {
		calls.add("setLocationQuantity " + quantity);
	}

	public void activityStart(Activity activity) {
		calls.add("activityStart");
	}

	public void activityStop(Activity activity) {
		calls.add("activityStop");
	}
}
