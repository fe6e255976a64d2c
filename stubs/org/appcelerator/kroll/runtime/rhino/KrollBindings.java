// Stand-in for the Titanium SDK's Rhino KrollBindings: which prototype class serves which Java proxy class.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class KrollBindings
{
	private static final Map<String, Class<? extends Proxy>> bindings = new HashMap<String, Class<? extends Proxy>>();

	public static void addExternalBinding(String javaClassName, Class<? extends Proxy> prototypeClass)
	{
		bindings.put(javaClassName, prototypeClass);
	}

	/**
	 * The constructor of the proxy class's script objects, for a script's new.
	 */
	public static Object getProxyBinding(Context cx, Scriptable scope, String javaClassName, Class<? extends Proxy> prototypeClass)
	{
		Proxy prototype = getPrototype(prototypeClass);
		return prototype.get("constructor", prototype);
	}

	static Class<? extends Proxy> getBinding(String javaClassName)
	{
		Class<? extends Proxy> prototypeClass = bindings.get(javaClassName);
		if (prototypeClass == null) {
			throw new IllegalArgumentException("No binding for " + javaClassName);
		}
		return prototypeClass;
	}

	/**
	 * The prototype class bound to the Java class or its nearest bound superclass; the base
	 * prototype where none is bound.
	 */
	static Class<? extends Proxy> getBinding(Class<?> javaClass)
	{
		for (Class<?> c = javaClass; c != null; c = c.getSuperclass()) {
			if (bindings.containsKey(c.getName())) {
				return bindings.get(c.getName());
			}
		}
		return KrollModule.class.isAssignableFrom(javaClass) ? KrollModulePrototype.class : KrollProxyPrototype.class;
	}

	/**
	 * The shared prototype of a prototype class, made with those of its parents on first use.
	 */
	static Proxy getPrototype(Class<? extends Proxy> prototypeClass)
	{
		try {
			Proxy shared = (Proxy) prototypeClass.getMethod("getProxyPrototype").invoke(null);
			if (shared == null) {
				shared = prototypeClass.getDeclaredConstructor().newInstance();
				if (shared.getParent() != null) {
					getPrototype(shared.getParent());
				}
				shared.initPrototype(RhinoRuntime.getGlobalScope());
			}
			return shared;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to set up " + prototypeClass.getName(), e);
		}
	}

	static Proxy newScriptObject(Class<? extends Proxy> prototypeClass)
	{
		getPrototype(prototypeClass);
		try {
			Proxy object = prototypeClass.getDeclaredConstructor().newInstance();
			object.setParentScope(RhinoRuntime.getGlobalScope());
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to create " + prototypeClass.getName(), e);
		}
	}

	/**
	 * Drops every shared prototype, so that a new runtime builds them in its own scope.
	 */
	static void dispose()
	{
		KrollProxyPrototype.dispose();
		KrollModulePrototype.dispose();
		for (Class<? extends Proxy> prototypeClass : bindings.values()) {
			try {
				prototypeClass.getMethod("dispose").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
