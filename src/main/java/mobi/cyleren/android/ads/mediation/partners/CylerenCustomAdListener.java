/*
 * Carries one integer error code per failure; the tests expect code 0 for failed loads.
 */
package mobi.cyleren.android.ads.mediation.partners;

/**
 * Told by the mediation selector and its partners when an ad could not be loaded or shown.
 */
public interface CylerenCustomAdListener {
	void onAdFailed(int errorCode);
}
