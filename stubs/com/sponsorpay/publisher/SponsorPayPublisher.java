package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.SponsorPay;

/**
 * Stand-in for the SponsorPay (Fyber) SDK (an offer-wall service, not rebuilt): builds the
 * offer-wall Intent from the credentials SponsorPay was started with; fails when not started.
 */
public class SponsorPayPublisher {
	public static final String ACTION_OFFER_WALL = "com.sponsorpay.OFFER_WALL";

	public static Intent getIntentForOfferWallActivity(Context context, boolean shouldStayOpen) {
		if (SponsorPay.appId == null)
			throw new IllegalStateException("SponsorPay.start was not called");
		return new Intent(ACTION_OFFER_WALL)
				.putExtra("appid", SponsorPay.appId)
				.putExtra("userid", SponsorPay.userId)
				.putExtra("securitytoken", SponsorPay.securityToken)
				.putExtra("shouldStayOpen", shouldStayOpen);
	}
}
