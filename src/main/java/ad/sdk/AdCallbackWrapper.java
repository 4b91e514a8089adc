/*
 * Wraps an instance returned by q0.OooO0O0 and forwards each of the three interface calls to it,
 * passing arguments and results through unchanged.
 */
package ad.sdk;

import java.util.Map;

import ms.bz.bd.c.Pgl.p0;
import ms.bz.bd.c.Pgl.q0;

@SuppressWarnings("unused")
public final class AdCallbackWrapper implements q0.pgla
{

	/**
	 * Assigned from a p0, so p0 must itself be a q0.pgla for the constructor to compile.
	 */
	private final q0.pgla callback;

	AdCallbackWrapper(final p0 instance)
	{
		this.callback = instance;
	}

	@Override
	public Map<String, String> OooO00o(final String clientId, final byte[] bytes)
	{
		return callback.OooO00o(clientId, bytes);
	}

	@Override
	public void OooO0O0(final String clientId)
	{
		callback.OooO0O0(clientId);
	}

	@Override
	public void OooO0OO(final String clientId)
	{
		callback.OooO0OO(clientId);
	}

}
