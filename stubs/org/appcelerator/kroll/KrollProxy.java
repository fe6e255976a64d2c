// Stand-in for the Titanium SDK's KrollProxy: a Java object that scripts see as a script object.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport
{
	private final Map<String, Object> properties = new HashMap<String, Object>();
	private KrollObject krollObject;

	/**
	 * Creates the Java proxy of the given class for a script object that a script created, and
	 * links the two both ways. A first dictionary argument sets the proxy's properties.
	 */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject,
		Object[] creationArgs, String creationUrl)
	{
		try {
			KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
			proxy.link((Proxy) rhinoObject);
			if (creationArgs != null && creationArgs.length > 0 && creationArgs[0] instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) creationArgs[0]).entrySet()) {
					proxy.setProperty(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
			return proxy;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Unable to create proxy " + proxyClass.getName(), e);
		}
	}

	public void link(Proxy scriptObject)
	{
		krollObject = new KrollObject(scriptObject);
		scriptObject.setProxy(this);
	}

	/**
	 * The script object of this proxy; one made in Java gets it here, from its class's binding.
	 */
	public KrollObject getKrollObject()
	{
		if (krollObject == null) {
			TypeConverter.javaObjectToJsObject(this, RhinoRuntime.getGlobalScope());
		}
		return krollObject;
	}

	public boolean hasKrollObject()
	{
		return krollObject != null;
	}

	@Override
	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}

	@Override
	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	/**
	 * The body is empty here, so a change reported this way is not kept; the SDK's KrollProxy
	 * stores the new value in its properties.
	 */
	@Override
	public void onPropertyChanged(String name, Object value)
	{
	}
}
