package com.sponsorpay.utils;

/**
 * Stand-in for the SponsorPay (Fyber) SDK's log listener.
 */
public interface SPLoggerListener {
	void log(SponsorPayLogger.Level level, String tag, String message, Exception exception);
}
