package mobi.cyleren.android.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cyleren ad manager (an ad service, not rebuilt): shows no ad, and records each
 * request as "position zone type" and each release, in the order asked.
 */
public class CylerenManager {
	private static final CylerenManager INSTANCE = new CylerenManager();

	public final List<String> requests = new ArrayList<String>();
	private AdPosition showAt;

	public static CylerenManager getInstance(Context context) {
		return INSTANCE;
	}

	public void setShowAt(AdPosition position) {
		showAt = position;
	}

	public void displayAd(String zone) {
		requests.add(showAt + " " + zone);
	}

	public void displayAd(String zone, AdType type) {
		requests.add(showAt + " " + zone + " " + type);
	}

	public void release(Activity activity) {
		requests.add("release");
	}
}
