/*
 * Stores a list of packages sent by broadcast. The receiver takes the "inp" string extra and saves
 * it under the key "packages" in the "GlobalPrefsPackage" shared preferences, where any code
 * reading that file sees the latest value.
 */
package mobi.cyleren.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressWarnings("unchecked")
public class CylerenPackageReceiver extends BroadcastReceiver {
	private String PREFERENCE_NAME_FOR_PACKAGES = "GlobalPrefsPackage";
	private SharedPreferences contextPackagePreference = null;

	public void onReceive(Context context, Intent intent) {
		try {
			String inp = intent.getStringExtra("inp");
			/** From Honeycomb on, open the preferences in multi-process mode **/
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				contextPackagePreference = context.getSharedPreferences(
						PREFERENCE_NAME_FOR_PACKAGES, Context.MODE_MULTI_PROCESS);
			} else {
				contextPackagePreference = context.getSharedPreferences(
						PREFERENCE_NAME_FOR_PACKAGES, Context.MODE_PRIVATE);
			}

			// Only a non-empty value overwrites the stored one; a null or empty extra leaves the
			// last saved string in place.
			if (inp != null && inp.length() > 0) {
				SharedPreferences.Editor editor = contextPackagePreference.edit();
				editor.putString("packages", inp);
				// commit writes synchronously, so the value is saved before onReceive returns.
				editor.commit();
			}
		} catch (Exception e) {
			// Any failure is only printed, and the broadcast is otherwise ignored.
			e.printStackTrace();
		}
	}
}
