// Stand-in for the Titanium SDK's Rhino ProxyFactory: creates a proxy from a script's create call.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory
{
	public static Object createRhinoProxy(Context cx, Scriptable scope, String javaClassName, Object[] args)
	{
		return KrollBindings.getPrototype(KrollBindings.getBinding(javaClassName)).jsConstructor(scope, args);
	}
}
