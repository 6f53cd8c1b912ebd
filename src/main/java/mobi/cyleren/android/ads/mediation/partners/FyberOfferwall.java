/*
 * Adapter for the Fyber offer wall, which the mediation selector creates by class name. loadAd
 * keeps the context as an Activity along with the listener, then starts SponsorPay with the appid,
 * securitytoken and userid server extras. showAd opens FyberOfferwallActivity from that Activity,
 * and that activity shows the wall, so loadAd must come first. SponsorPay log messages also arrive
 * here through SPLoggerListener.
 */
package mobi.cyleren.android.ads.mediation.partners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.utils.SPLoggerListener;
import com.sponsorpay.utils.SponsorPayLogger;

import java.util.Map;

@SuppressWarnings("unused")
public class FyberOfferwall extends CylerenCustomAd implements SPLoggerListener {
	final private String APP_ID = "appid";
	final private String USER_ID = "userid";
	final private String SECURITY_TOKEN = "securitytoken";
	private final String TAG = "FyberOfferwall";
	public boolean LOGS_ENABLED = true;
	Activity context = null;
	int OFFERWALL_REQUEST_CODE = 879510;
	private CylerenCustomAdListener mCylerenCustomAdListener;

	@Override
	public void loadAd(Context context,
			CylerenCustomAdListener cylerenCustomAdListener,
			Map<String, Object> localExtras, Map<String, Object> serverExtras) {
		try {
			if (LOGS_ENABLED) {
				Log.i(TAG, "TapjoyOffer loadad inter.");
			}
			// The context must be an Activity; any other kind throws ClassCastException, which the
			// catch below turns into onAdFailed(0).
			this.context = (Activity) context;
			mCylerenCustomAdListener = cylerenCustomAdListener;
			// An empty appid or securitytoken fails the load without starting SponsorPay.
			if (extrasAreValid(serverExtras)) {
				final String appId = serverExtras.get(APP_ID).toString();
				final String securityToken = serverExtras.get(SECURITY_TOKEN).toString();
				final String userId = serverExtras.get(USER_ID).toString();
				SponsorPay.start(appId, securityToken, userId, this.context);
			} else if (mCylerenCustomAdListener != null) {
				mCylerenCustomAdListener.onAdFailed(0);

			}
		} catch (RuntimeException e) {
			if (LOGS_ENABLED) {
				Log.i(TAG, String.valueOf(e.getLocalizedMessage()));
			}
			if (mCylerenCustomAdListener != null) {
				mCylerenCustomAdListener.onAdFailed(0);
			}
			e.printStackTrace();

		}
	}

	@Override
	public void showAd() {
		try {
			Intent fyberOfferwallActivity = new Intent(context,
					FyberOfferwallActivity.class);
			// This uses the Activity stored by loadAd; if none was stored, the call throws and the
			// listener gets onAdFailed(0).
			context.startActivity(fyberOfferwallActivity);
		} catch (Exception e) {
			if (mCylerenCustomAdListener != null) {
				mCylerenCustomAdListener.onAdFailed(0);
			}
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is held here to release; the selector drops this instance after calling it.
	 */
	@Override
	public void onInvalidate() {

	}

	/**
	 * Only appid and securitytoken must be non-empty; userid is read but may be empty.
	 */
	boolean extrasAreValid(Map<String, Object> serverExtras) {
		final String appId = serverExtras.get(APP_ID).toString();
		final String userId = serverExtras.get(USER_ID).toString();
		final String securityToken = serverExtras.get(SECURITY_TOKEN).toString();

		return (appId != null && appId.length() > 0)
				&& (securityToken != null && securityToken.length() > 0);
	}

	/**
	 * Called by SponsorPay for its log output, and only echoed to Logcat while LOGS_ENABLED is
	 * true.
	 */
	@Override
	public void log(SponsorPayLogger.Level level, String tag, String message, Exception exception) {
		if (LOGS_ENABLED) {
			Log.i(TAG, "Level = " + level + " arg1 = " + tag + " arg2 = "
					+ message + " Exception = " + exception);
		}
	}

}
