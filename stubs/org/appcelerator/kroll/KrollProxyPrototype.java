// Stand-in for the Titanium SDK's KrollProxyPrototype: the base prototype of every proxy's script object.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Also the script object of a proxy class that has no binding of its own (an ActivityProxy).
 */
public class KrollProxyPrototype extends Proxy
{
	private static final long serialVersionUID = 1L;
	private static KrollProxyPrototype proxyPrototype;

	public static KrollProxyPrototype getProxyPrototype()
	{
		return proxyPrototype;
	}

	public static void dispose()
	{
		proxyPrototype = null;
	}

	public KrollProxyPrototype()
	{
		if (proxyPrototype == null && getClass().equals(KrollProxyPrototype.class)) {
			proxyPrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype()
	{
		return this == proxyPrototype ? ScriptableObject.getObjectPrototype(RhinoRuntime.getGlobalScope()) : proxyPrototype;
	}

	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(KrollProxy.class, getRhinoObject(), args, creationUrl);
	}

	@Override
	public String getClassName()
	{
		return "KrollProxy";
	}
}
