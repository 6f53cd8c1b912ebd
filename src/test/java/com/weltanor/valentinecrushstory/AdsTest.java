/*
 * Runs the activity and the mediation classes under Robolectric and records what they ask for in
 * three places. The manager's request list holds ad requests, the AdSdk call list holds SDK calls,
 * and the static SponsorPay fields hold the partner's start-up values. Because these outlive a
 * single test, they are reset before each test. Failures reach the test through a listener that
 * appends each error code, so one assertion on the list checks both how many failures happened and
 * which codes they carried.
 */
package com.weltanor.valentinecrushstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.iinmobi.adsdk.AdSdk;
import com.sponsorpay.SponsorPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.cyleren.android.ads.CylerenManager;
import mobi.cyleren.android.ads.CylerenPackageReceiver;
import mobi.cyleren.android.ads.mediation.CylerenMediationSelector;
import mobi.cyleren.android.ads.mediation.partners.CylerenCustomAdListener;
import mobi.cyleren.android.ads.mediation.partners.FyberOfferwall;
import mobi.cyleren.android.ads.mediation.partners.FyberOfferwallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The ads the activity asks for, the package receiver, the mediation selector and its Fyber partner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * JUnit builds a new test instance for each test, so this list starts empty every time.
	 */
	private final List<Integer> failures = new ArrayList<Integer>();
	private final CylerenCustomAdListener listener = new CylerenCustomAdListener() {
		@Override
		public void onAdFailed(int errorCode) {
			failures.add(errorCode);
		}
	};
	/**
	 * This list is shared with the activity's ad calls and keeps entries between tests, so
	 * clearRecords must empty it.
	 */
	private final List<String> requests = CylerenManager.getInstance(null).requests;

	@Before
	public void clearRecords() {
		requests.clear();
		AdSdk.getInstance().calls.clear();
		// The Fyber tests read SponsorPay.appId to tell whether a partner started, so a value left
		// by an earlier test would mask a refused load.
		SponsorPay.appId = null;
	}

	@Test
	public void activityAsksForEndAdOnlyOnlineAndStopsAdSdk() {
		ValentineActivity online = Robolectric.buildActivity(ValentineActivity.class).create().start().resume()
				.pause().stop().get();
		// The full lifecycle from create to stop must produce these four SDK calls in exactly this
		// order.
		assertEquals("[start, setLocationQuantity 5, activityStart, activityStop]", AdSdk.getInstance().calls.toString());
		requests.clear();
		online.finish();
		// Finishing while online asks for one END ad; the list is cleared first so the start-up
		// request does not count.
		assertEquals("[END YOUR_CYLEREN_ZONE_ID]", requests.toString());

		// With no active network, finishing still finishes the activity but asks for no ad.
		Game.offline();
		requests.clear();
		ValentineActivity offline = Robolectric.buildActivity(ValentineActivity.class).create().get();
		offline.finish();
		assertTrue(offline.isFinishing());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void adResult888EndsTheActivityOnlyForEndOrNoData() {
		ValentineActivity end = Robolectric.buildActivity(ValentineActivity.class).create().get();
		requests.clear();
		// Request code 888 with showAt END finishes the activity and releases the manager.
		end.onActivityResult(888, Activity.RESULT_OK, new Intent().putExtra("showAt", "END"));
		assertTrue(end.isFinishing());
		assertEquals("[release]", requests.toString());

		ValentineActivity noData = Robolectric.buildActivity(ValentineActivity.class).create().get();
		// A result with no data at all also ends the activity.
		noData.onActivityResult(888, Activity.RESULT_CANCELED, null);
		assertTrue(noData.isFinishing());

		ValentineActivity other = Robolectric.buildActivity(ValentineActivity.class).create().get();
		other.onActivityResult(888, Activity.RESULT_OK, new Intent().putExtra("showAt", "in"));
		// A showAt other than END, or any request code other than 888, leaves the activity
		// running.
		other.onActivityResult(887, Activity.RESULT_OK, null);
		assertFalse(other.isFinishing());
	}

	@Test
	public void packageReceiverStoresNonEmptyInp() {
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent(context, CylerenPackageReceiver.class).putExtra("inp", "com.a,com.b"));
		// Broadcasts are delivered on the main looper, so it must idle before the prefs are read.
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = context.getSharedPreferences("GlobalPrefsPackage", Context.MODE_PRIVATE);
		assertEquals("com.a,com.b", prefs.getString("packages", null));

		// An empty inp and a missing inp both leave the stored package list unchanged.
		context.sendBroadcast(new Intent(context, CylerenPackageReceiver.class).putExtra("inp", ""));
		context.sendBroadcast(new Intent(context, CylerenPackageReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.a,com.b", prefs.getString("packages", null));
	}

	@Test
	public void selectorLoadsAndShowsTheNamedPartner() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// The JSON names the partner class and its params; loadAd creates that class by name and
		// passes the params on as server extras.
		CylerenMediationSelector selector = new CylerenMediationSelector(activity, "offerwall", new HashMap<String, Object>(),
				"{\"adnetwork_class\":\"" + FyberOfferwall.class.getName() + "\","
						+ "\"adnetwork_params\":{\"appid\":\"app1\",\"userid\":\"user1\",\"securitytoken\":\"token1\"}}");
		selector.loadAd(listener);
		assertEquals("app1 token1 user1", SponsorPay.appId + " " + SponsorPay.securityToken + " " + SponsorPay.userId);

		selector.showAd();
		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(FyberOfferwallActivity.class.getName(), shown.getComponent().getClassName());
		// After destroyView, showAd starts nothing, and the whole sequence reports no failure.
		selector.destroyView();
		selector.showAd();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(failures.isEmpty());
	}

	@Test
	public void selectorFailsOnBadJsonOrUnknownClass() {
		// Malformed JSON fails with code 0, and so does a class name that cannot be found.
		new CylerenMediationSelector(RuntimeEnvironment.getApplication(), "offerwall", null, "{not json").loadAd(listener);
		assertEquals("[0]", failures.toString());
		new CylerenMediationSelector(RuntimeEnvironment.getApplication(), "offerwall", null,
				"{\"adnetwork_class\":\"no.such.Partner\",\"adnetwork_params\":{}}").loadAd(listener);
		assertEquals("[0, 0]", failures.toString());
	}

	@Test
	public void fyberRefusesEmptyOrMissingExtras() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		Map<String, Object> empty = new HashMap<String, Object>();
		empty.put("appid", "");
		empty.put("userid", "user1");
		empty.put("securitytoken", "token1");
		// An empty appid is refused just like a missing one.
		new FyberOfferwall().loadAd(activity, listener, null, empty);
		Map<String, Object> missing = new HashMap<String, Object>();
		missing.put("appid", "app1");
		new FyberOfferwall().loadAd(activity, listener, null, missing);
		assertEquals("[0, 0]", failures.toString());
		// Neither refused load reaches SponsorPay, so appId keeps the null set in clearRecords.
		assertNull(SponsorPay.appId);
	}

	@Test
	public void offerwallActivityStartsTheOfferWallAndFinishesOnItsResult() {
		// The offer-wall activity reads the values started here; its started intent carries the
		// app id "app1".
		SponsorPay.start("app1", "token1", "user1", null);
		FyberOfferwallActivity activity = Robolectric.buildActivity(FyberOfferwallActivity.class).create().get();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(879510, started.requestCode);
		assertEquals("app1", started.intent.getStringExtra("appid"));
		assertFalse(activity.isFinishing());
		// Any result for that request code finishes the activity.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(activity.isFinishing());
	}
}
