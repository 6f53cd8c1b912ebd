package com.sponsorpay.utils;

/**
 * Stand-in for the SponsorPay (Fyber) SDK's logger: only its level type.
 */
public class SponsorPayLogger {
	public enum Level { VERBOSE, DEBUG, INFO, WARNING, ERROR }
}
