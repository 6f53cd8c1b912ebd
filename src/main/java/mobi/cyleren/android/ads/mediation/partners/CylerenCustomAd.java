/*
 * Defines the three calls a mediation partner answers: a load that receives a failure listener and
 * two extras maps, a show, and an invalidate.
 */
package mobi.cyleren.android.ads.mediation.partners;

import android.content.Context;

import java.util.Map;

/**
 * A mediation partner: CylerenMediationSelector creates one by its class name and calls these
 * methods by reflection.
 */
public abstract class CylerenCustomAd {
	public abstract void loadAd(Context context,
			CylerenCustomAdListener cylerenCustomAdListener,
			Map<String, Object> localExtras, Map<String, Object> serverExtras);

	public abstract void showAd();

	public abstract void onInvalidate();
}
