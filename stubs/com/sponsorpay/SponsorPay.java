package com.sponsorpay;

import android.app.Activity;

/**
 * Stand-in for the SponsorPay (Fyber) SDK (an offer-wall service, not rebuilt): keeps the
 * credentials it was started with.
 */
public class SponsorPay {
	public static String appId, securityToken, userId;

	public static void start(String appId, String securityToken, String userId, Activity activity) {
		SponsorPay.appId = appId;
		SponsorPay.securityToken = securityToken;
		SponsorPay.userId = userId;
	}
}
