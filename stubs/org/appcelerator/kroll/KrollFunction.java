// Stand-in for the Titanium SDK's KrollFunction: a script function that Java code calls back.
package org.appcelerator.kroll;

import java.util.HashMap;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Here a class over one Rhino function; in the SDK, an interface with more call forms.
 */
public class KrollFunction
{
	private final Function function;

	public KrollFunction(Function function)
	{
		this.function = function;
	}

	/**
	 * Runs the function with the script object of thisObject as this and args, converted, as its
	 * one argument.
	 */
	@SuppressWarnings("rawtypes")
	public Object call(KrollObject thisObject, HashMap args)
	{
		Context cx = RhinoRuntime.enter();
		try {
			Scriptable scope = RhinoRuntime.getGlobalScope();
			Scriptable self = thisObject != null ? thisObject.getScriptObject() : scope;
			Object arg = TypeConverter.javaObjectToJsObject(args, scope);
			return function.call(cx, scope, self, new Object[] { arg });
		} finally {
			Context.exit();
		}
	}
}
