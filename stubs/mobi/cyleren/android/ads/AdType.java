package mobi.cyleren.android.ads;

/**
 * Stand-in for the Cyleren ad SDK (an ad service, not rebuilt): the kind of ad asked for.
 */
public enum AdType {
	INTERSTITIAL
}
