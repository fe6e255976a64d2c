// Stand-in for the Titanium SDK's KrollModulePrototype: the base prototype of every module's script object.
package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

public class KrollModulePrototype extends KrollProxyPrototype
{
	private static final long serialVersionUID = 1L;
	private static KrollModulePrototype modulePrototype;

	public static KrollModulePrototype getProxyPrototype()
	{
		return modulePrototype;
	}

	public static void dispose()
	{
		modulePrototype = null;
	}

	public KrollModulePrototype()
	{
		if (modulePrototype == null && getClass().equals(KrollModulePrototype.class)) {
			modulePrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype()
	{
		return this == modulePrototype ? KrollProxyPrototype.getProxyPrototype() : modulePrototype;
	}

	@Override
	protected Class<? extends org.appcelerator.kroll.runtime.rhino.Proxy> getParent()
	{
		return KrollProxyPrototype.class;
	}

	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(KrollModule.class, getRhinoObject(), args, creationUrl);
	}

	@Override
	public String getClassName()
	{
		return "KrollModule";
	}
}
