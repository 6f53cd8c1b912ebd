package org.anddev.andengine.util;

/**
 * Stand-in for AndEngine's MathUtils: the power-of-two helpers the texture loaders use.
 */
public class MathUtils {
	public static boolean isPowerOfTwo(int n) {
		return n > 0 && (n & (n - 1)) == 0;
	}

	public static int nextPowerOfTwo(int n) {
		int power = 1;
		while (power < n)
			power <<= 1;
		return power;
	}
}
