// Stand-in for the Titanium SDK's Rhino runtime: runs scripts on Rhino (interpreted) with the host API the module's jobs need.
package org.appcelerator.kroll.runtime.rhino;

import android.util.Base64;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.proxy.ActivityProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class RhinoRuntime extends KrollRuntime
{
	/**
	 * Only a few Ti calls exist for these scripts (API.info and error, Utils.base64decode,
	 * Android.currentActivity, require); the Titanium SDK's runtime puts its whole Ti namespace in
	 * scope, while here any other Ti call ends in a script TypeError.
	 */
	private static final String HOST_API =
		"var Ti = {"
		+ " API: { info: function(m) { __host.info(String(m)); }, error: function(m) { __host.error(String(m)); } },"
		+ " Utils: { base64decode: function(s) { return __host.base64decode(String(s)); } },"
		+ " Android: {} };"
		+ "var Titanium = Ti;"
		+ "Object.defineProperty(Ti.Android, 'currentActivity', { get: function() { return __host.currentActivity(); } });"
		+ "function require(id) { return __host.require(String(id)); }";

	private static ScriptableObject globalScope;

	protected final Map<String, Class<? extends KrollExternalModule>> externalModules =
		new LinkedHashMap<String, Class<? extends KrollExternalModule>>();
	private final Map<String, Scriptable> modules = new HashMap<String, Scriptable>();

	public static Scriptable getGlobalScope()
	{
		return globalScope;
	}

	/**
	 * Enters Rhino on this thread in interpreted mode; every enter is paired with Context.exit().
	 */
	public static Context enter()
	{
		Context cx = Context.enter();
		cx.setOptimizationLevel(-1);
		cx.setLanguageVersion(Context.VERSION_ES6);
		return cx;
	}

	@Override
	protected void initRuntime()
	{
		Context cx = enter();
		try {
			globalScope = cx.initStandardObjects();
			KrollBindings.dispose();
			ScriptableObject.putProperty(globalScope, "__host", Context.javaToJS(new Host(), globalScope));
			cx.evaluateString(globalScope, HOST_API, "ti:host", 1, null);
		} finally {
			Context.exit();
		}
	}

	@Override
	public String evalString(String source, String filename)
	{
		Context cx = enter();
		try {
			return Context.toString(cx.evaluateString(globalScope, source, filename, 1, null));
		} finally {
			Context.exit();
		}
	}

	/**
	 * The one script object of an external module, loaded through its generated Rhino bindings on
	 * the first require.
	 */
	protected Scriptable require(String id)
	{
		Scriptable module = modules.get(id);
		if (module != null) {
			return module;
		}
		Class<? extends KrollExternalModule> bootstrap = externalModules.get(id);
		if (bootstrap == null) {
			throw Context.reportRuntimeError("Requested module not found: " + id);
		}
		String name = id.substring(id.lastIndexOf('.') + 1);
		String prefix = bootstrap.getPackage().getName() + ".";
		KrollModule javaModule;
		try {
			Class.forName(prefix + name + "GeneratedBindings", true, bootstrap.getClassLoader()).getMethod("init").invoke(null);
			javaModule = (KrollModule) Class.forName(prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Module",
				true, bootstrap.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw Context.reportRuntimeError("Module " + id + " has no Rhino bindings here: " + e);
		}
		module = (Scriptable) TypeConverter.javaObjectToJsObject(javaModule, globalScope);
		modules.put(id, module);
		((TiRootActivity) TiApplication.getAppRootOrCurrentActivity()).addModule(javaModule);
		return module;
	}

	/**
	 * What the host API's script functions call.
	 */
	public class Host
	{
		public void info(String message)
		{
			android.util.Log.i("TiAPI", message);
		}

		public void error(String message)
		{
			android.util.Log.e("TiAPI", message);
		}

		public Object base64decode(String text)
		{
			return TiBlob.blobFromData(Base64.decode(text, Base64.DEFAULT));
		}

		public Object currentActivity()
		{
			return TypeConverter.javaObjectToJsObject(new ActivityProxy(TiApplication.getAppRootOrCurrentActivity()), globalScope);
		}

		public Object require(String id)
		{
			return RhinoRuntime.this.require(id);
		}
	}
}
