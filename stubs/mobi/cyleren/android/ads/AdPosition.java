package mobi.cyleren.android.ads;

/**
 * Stand-in for the Cyleren ad SDK (an ad service, not rebuilt): where in the session an ad is asked for.
 */
public enum AdPosition {
	START, IN, END
}
