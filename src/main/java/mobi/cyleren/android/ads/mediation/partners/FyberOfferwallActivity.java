/*
 * Opens the SponsorPay offer wall and waits for it. On creation it starts the wall for a result
 * under request code 879510. When that result comes back it finishes itself, so the user returns
 * to the screen that called showAd.
 */
package mobi.cyleren.android.ads.mediation.partners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sponsorpay.publisher.SponsorPayPublisher;

public class FyberOfferwallActivity extends Activity {
	int OFFERWALL_REQUEST_CODE = 879510;
	public boolean LOGS_ENABLED = true;
	private final String TAG = "FyberOfferwallActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			final Intent offerWallIntent = SponsorPayPublisher
					.getIntentForOfferWallActivity(getApplicationContext(),
							true);
			// If the wall cannot be started, the error is only printed and this activity stays
			// open.
			startActivityForResult(offerWallIntent, OFFERWALL_REQUEST_CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other request code are ignored and do not close the activity.
		if (requestCode == OFFERWALL_REQUEST_CODE) {
			if (LOGS_ENABLED) {
				Log.i(TAG, "onActivityResult Called");
			}
			finish();
		}
	}
}
