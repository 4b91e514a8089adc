/*
 * Holds the object produced by a pblv.pgla builder so that AdManager.showAd can pass that stored
 * value, rather than the AdConfig itself, to q0. ConfigBuilder setters each forward to an
 * inherited builder method and return the builder for chaining, and build() wraps the result of
 * OooO0O0.
 */
package ad.sdk;

import ms.bz.bd.c.Pgl.pblv;

public final class AdConfig extends pblv
{

	private final pblv parent;

	/**
	 * Private, so instances come from ConfigBuilder.build().
	 */
	private AdConfig(final pblv.pgla builder)
	{
		parent = builder;
	}

	final pblv getParent()
	{
		return parent;
	}

	public static class ConfigBuilder extends pblv.pgla<ConfigBuilder>
	{

		public ConfigBuilder(final String clientId, final String appKey, final String appName, final int formatId)
		{
			super(clientId, appKey, appName, formatId);
		}

		public AdConfig build()
		{
			return new AdConfig(OooO0O0());
		}

		public ConfigBuilder setExtra(final String key, final String value)
		{
			OooO0OO(key, value);
			return this;
		}

		public ConfigBuilder setTimeout(final int timeout)
		{
			OooO0o0(timeout);
			return this;
		}

		public ConfigBuilder setChannel(final String channel)
		{
			OooO0o(channel);
			return this;
		}

		public ConfigBuilder setVersion(final String version)
		{
			OooO0oO(version);
			return this;
		}

	}

}
