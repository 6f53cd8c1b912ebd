/*
 * Picks an ad network adapter at run time from a mediation JSON string and drives it. loadAd reads
 * "adnetwork_class" and "adnetwork_params", creates the named class by reflection and calls its
 * loadAd(Context, CylerenCustomAdListener, Map, Map). showAd and destroyView then call showAd and
 * onInvalidate on that same instance through the shared clsAd and objAd fields, so loadAd must run
 * first. Parse or creation failures reach the listener as onAdFailed(0).
 */
package mobi.cyleren.android.ads.mediation;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mobi.cyleren.android.ads.mediation.partners.CylerenCustomAdListener;

import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class CylerenMediationSelector {
	public boolean LOGS_ENABLED = false;
	private Class clsAd = null;
	private Object objAd = null;
	public Context context;

	private Map<String, Object> serverExtras;
	private Map<String, Object> localExtras;
	private String mediation;
	private String className;

	public CylerenMediationSelector(Context context, String adtype,
			Map<String, Object> localExtras, String mediation) {
		this.context = context;
		this.localExtras = localExtras;
		this.mediation = mediation;
	}

	public void loadAd(CylerenCustomAdListener customListener) {

		if (mediation == null) {

		} else {

			if (LOGS_ENABLED)
				Log.i("cyleren", "CylerenMediationSelector mediation :: "
						+ mediation);
			// This local map shadows the field and is copied to it only after the whole JSON
			// parsed.
			Map<String, Object> serverExtras = new HashMap();

			try {
				JSONObject jObjmain = new JSONObject(mediation);
				JSONObject subObj = null;

				if (jObjmain != null) {
					if (jObjmain.has("adnetwork_class"))
						className = jObjmain.getString("adnetwork_class");
				}
				if (jObjmain != null) {
					if (jObjmain.has("adnetwork_params")) {
						subObj = jObjmain.getJSONObject("adnetwork_params");
						Iterator<?> keys = subObj.keys();
						while (keys.hasNext()) {
							String key = keys.next().toString();
							// Each param is copied unchanged, so {"appid":"x"} gives the adapter
							// the entry appid -> "x", which it reads by key.
							serverExtras.put(key, subObj.get(key));
						}
					}
				}
				// Only keep the extras once the whole mediation JSON parsed
				this.serverExtras = serverExtras;

			} catch (Exception e) {
				if (LOGS_ENABLED)
					Log.i("cyleren", "json Exception" + e);
				if (customListener != null) {
					try {
						customListener.onAdFailed(0);
					} catch (Exception e1) {
						if (LOGS_ENABLED)
							Log.i("cyleren", "Exception e1 " + e);
						e1.printStackTrace();
					}
				}
				e.printStackTrace();
			}
		}

		// This tests the field, not the local map, so a failed parse leaves it null and skips the
		// reflection step.
		if (serverExtras != null) {

			try {

				// If the JSON had no "adnetwork_class", className is null, forName throws, and the
				// listener gets onAdFailed(0).
				clsAd = Class.forName(
						className);
				// newInstance needs a no-argument constructor on the adapter class.
				objAd = clsAd.newInstance();
			} catch (Exception e) {
				if (LOGS_ENABLED)
					Log.i("cyleren", "Exception" + e);
				if (customListener != null) {
					try {
						customListener.onAdFailed(0);
					} catch (Exception e1) {
						if (LOGS_ENABLED)
							Log.i("cyleren", "Exception e1 " + e);
						e1.printStackTrace();
					}
				}
				e.printStackTrace();
			}
		}

		if (objAd != null && clsAd != null) {

			Class[] params = { Context.class, CylerenCustomAdListener.class,
					Map.class, Map.class };

			Method method;
			try {
				// getDeclaredMethod only finds a loadAd declared on the adapter class itself;
				// failures here are printed but not reported to the listener.
				method = clsAd.getDeclaredMethod("loadAd", params);
				method.invoke(objAd, context, customListener, localExtras,
						serverExtras);
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

	public void showAd() {
		if (clsAd != null && objAd != null) {
			Class[] noparams = new Class[] {};
			Method method;
			try {
				method = clsAd.getDeclaredMethod("showAd", noparams);
				// The null argument array means the zero-parameter method is invoked with no
				// arguments.
				method.invoke(objAd, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void destroyView() {
		if (LOGS_ENABLED)
			Log.i("cyleren", "destroyView:: ");
		if (clsAd != null && objAd != null) {
			if (LOGS_ENABLED)
				Log.i("cyleren", "destroyView1:: ");
			Class[] noparams = new Class[] {};
			Method method;
			try {
				method = clsAd.getDeclaredMethod("onInvalidate", noparams);
				method.invoke(objAd, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Clearing both fields turns later showAd and destroyView calls into no-ops until
			// loadAd runs again.
			objAd=null;
			clsAd=null;
		}
	}
}
