// Stand-in for the Titanium SDK's Rhino TypeConverter: values between scripts and Java.
package org.appcelerator.kroll.runtime.rhino;

import java.util.Date;
import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class TypeConverter
{
	/**
	 * Script objects become KrollDicts, arrays Object[], functions KrollFunctions, dates Dates and
	 * proxy objects their Java proxies; undefined becomes null.
	 */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope)
	{
		if (value == null || value instanceof Undefined) {
			return null;
		} else if (value instanceof Proxy) {
			return ((Proxy) value).getProxy();
		} else if (value instanceof Wrapper) {
			return ((Wrapper) value).unwrap();
		} else if (value instanceof Function) {
			return new KrollFunction((Function) value);
		} else if (value instanceof NativeArray) {
			NativeArray array = (NativeArray) value;
			Object[] result = new Object[(int) array.getLength()];
			for (int i = 0; i < result.length; i++) {
				result[i] = jsObjectToJavaObject(array.get(i, array), scope);
			}
			return result;
		} else if (value instanceof Scriptable && "Date".equals(((Scriptable) value).getClassName())) {
			return new Date((long) ScriptRuntime.toNumber(value));
		} else if (value instanceof Scriptable) {
			Scriptable object = (Scriptable) value;
			KrollDict dict = new KrollDict();
			for (Object id : object.getIds()) {
				String key = id.toString();
				dict.put(key, jsObjectToJavaObject(ScriptableObject.getProperty(object, key), scope));
			}
			return dict;
		} else if (value instanceof CharSequence) {
			return value.toString();
		}
		return value;
	}

	public static String jsObjectToJavaString(Object value, Scriptable scope)
	{
		return value == null || value instanceof Undefined ? null : Context.toString(value);
	}

	public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope)
	{
		return Context.toBoolean(value);
	}

	public static int jsObjectToJavaInt(Object value, Scriptable scope)
	{
		return (int) Context.toNumber(value);
	}

	public static double jsObjectToJavaDouble(Object value, Scriptable scope)
	{
		return Context.toNumber(value);
	}

	/**
	 * Java proxies become their script objects (one made in Java gets it from the binding of its
	 * class), maps script objects, arrays script arrays; other Java objects are wrapped for scripts.
	 */
	public static Object javaObjectToJsObject(Object value, Scriptable scope)
	{
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
			|| value instanceof Scriptable) {
			return value;
		}
		Context cx = RhinoRuntime.enter();
		try {
			Scriptable global = RhinoRuntime.getGlobalScope();
			if (value instanceof KrollProxy) {
				KrollProxy proxy = (KrollProxy) value;
				if (!proxy.hasKrollObject()) {
					proxy.link(KrollBindings.newScriptObject(KrollBindings.getBinding(proxy.getClass())));
				}
				return proxy.getKrollObject().getScriptObject();
			} else if (value instanceof Map) {
				Scriptable object = cx.newObject(global);
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					object.put(String.valueOf(entry.getKey()), object, javaObjectToJsObject(entry.getValue(), scope));
				}
				return object;
			} else if (value instanceof Object[]) {
				Object[] array = (Object[]) value;
				Object[] converted = new Object[array.length];
				for (int i = 0; i < array.length; i++) {
					converted[i] = javaObjectToJsObject(array[i], scope);
				}
				return cx.newArray(global, converted);
			} else if (value instanceof Date) {
				return cx.newObject(global, "Date", new Object[] { (double) ((Date) value).getTime() });
			}
			return Context.javaToJS(value, global);
		} finally {
			Context.exit();
		}
	}

	public static Object javaStringArrayToJsArray(String[] value, Scriptable scope)
	{
		return javaObjectToJsObject(value, scope);
	}
}
