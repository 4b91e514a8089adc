/*
 * Static entry points that pass a client id, or an AdConfig's stored parent, to q0. All three
 * methods are synchronized on the AdManager class, so calls from different threads run one at a
 * time.
 */
package ad.sdk;

import android.content.Context;

import ms.bz.bd.c.Pgl.p0;
import ms.bz.bd.c.Pgl.q0;

@SuppressWarnings({"unused", "all"})
public final class AdManager
{

	public synchronized static AdCallbackWrapper getAdInstance(final String clientId)
	{
		final p0 instance = q0.OooO0O0(clientId);
		// Returns null when q0 yields no instance for the id, so callers must check before use.
		return instance != null ? new AdCallbackWrapper(instance) : null;
	}

	public synchronized static boolean showAd(final Context context, final AdConfig config)
	{
		return q0.OooO0o0(context, config.getParent());
	}

	public synchronized static void removeAd(final String clientId)
	{
		q0.OooO0Oo(clientId);
	}

}
