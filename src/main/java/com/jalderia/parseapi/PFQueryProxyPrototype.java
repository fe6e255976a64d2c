/*
 * Lets JavaScript use a native PFQueryProxy through a Rhino prototype. Script calls reach
 * execIdCall with a method id, which walks up to a PFQueryProxyPrototype and sends the call to a
 * wrapper. The wrapper unwraps the native proxy, checks and converts arguments with TypeConverter,
 * calls the proxy and converts the result back. Property reads and writes go through
 * findInstanceIdInfo and get/setInstanceIdValue to the getter_ and setter_ methods. The first
 * plain instance built becomes a static shared prototype that others chain to, until dispose
 * clears it.
 */
package com.jalderia.parseapi;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxyPrototype;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class PFQueryProxyPrototype extends KrollProxyPrototype {

	/**
	 * Tag given to the functions registered in initPrototypeId; execIdCall checks it to tell its
	 * own methods from functions that a parent prototype registered.
	 */
	private static final String CLASS_TAG = "PFQueryProxy";
	private static final String TAG = "PFQueryProxyPrototype";
	/**
	 * Read once when the class loads, so changing TiConfig.LOGD later does not turn the debug
	 * logging in these methods on or off.
	 */
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Shared prototype, set by the constructor and cleared by dispose; it stays null until a plain
	 * PFQueryProxyPrototype is constructed.
	 */
	private static PFQueryProxyPrototype pFQueryProxyPrototype;

	/**
	 * Returns null before the first plain instance is built and after dispose until a new one is
	 * constructed.
	 */
	public static PFQueryProxyPrototype getProxyPrototype() {
		return pFQueryProxyPrototype;
	}

	/**
	 * After this runs, the next plain instance constructed becomes the shared prototype again.
	 */
	public static void dispose() {
		pFQueryProxyPrototype = null;
	}

	/**
	 * Only an instance of exactly this class, not a subclass, takes the static slot, and only
	 * while the slot is empty, so later instances leave the first one shared.
	 */
	public PFQueryProxyPrototype() {
		if (pFQueryProxyPrototype == null && getClass().equals(PFQueryProxyPrototype.class)) {
			pFQueryProxyPrototype = this;
		}
	}

	/**
	 * The shared instance chains to the generic Kroll proxy prototype and any other instance
	 * chains to the shared one, so lookups on a proxy object reach the method ids registered here.
	 */
	@Override
	public Scriptable getPrototype() {
		return this == pFQueryProxyPrototype ? KrollProxyPrototype.getProxyPrototype() : pFQueryProxyPrototype;
	}

	protected Class<? extends Proxy> getParent() {
		return KrollProxyPrototype.class;
	}

	/**
	 * Builds the native PFQueryProxy bound to this prototype's Rhino object, passing the script's
	 * constructor arguments and creation URL straight through.
	 */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(PFQueryProxy.class, getRhinoObject(), args, creationUrl);
	}

	/**
	 * Returns the proxy's boolean to script as a boolean; args[0] must convert to a HashMap, and
	 * any other value makes the cast fail inside the try.
	 */
	public Object getObjectInBackgroundWithId(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "getObjectInBackgroundWithId()");
		}

		Object returnValue;

		try {
			// Fails with a ClassCastException, or a NullPointerException when thisObj is null;
			// either way the catch rethrows it to script.
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			// Only the first argument is read, and any extra ones are ignored, so the sole failure
			// here is a call with no arguments at all.
			if (args.length < 1) {
				throw new IllegalArgumentException("getObjectInBackgroundWithId: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap params = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			boolean result = proxy.getObjectInBackgroundWithId(params);
			returnValue = result;
		} catch (Throwable t) {
			// Rhino's throwAsScriptRuntimeEx always throws, so the Undefined assignment after it
			// never runs; it is there only to satisfy Java's definite-assignment rule.
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Converts args[0] to a Java string and passes it on; returns nothing, and execIdCall hands
	 * undefined back to script.
	 */
	public void includeKey(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "includeKey()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("includeKey: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String key = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
			proxy.includeKey(key);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Same conversion path as getObjectInBackgroundWithId: one map argument in, the proxy's
	 * boolean out.
	 */
	public Object findObjectsInBackground(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "findObjectsInBackground()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("findObjectsInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap params = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			boolean result = proxy.findObjectsInBackground(params);
			returnValue = result;
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Same shape as findObjectsInBackground: the first argument must convert to a map, and the
	 * boolean result goes back to script.
	 */
	public Object countInBackground(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "countInBackground()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("countInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap params = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			boolean result = proxy.countInBackground(params);
			returnValue = result;
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Passes the converted map to the proxy with no return value; failures in conversion or in the
	 * proxy surface as script exceptions.
	 */
	public void whereKey(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "whereKey()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("whereKey: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap params = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			proxy.whereKey(params);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes no arguments and does not read args, so anything the script passes is ignored.
	 */
	public void cancel(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "cancel()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			proxy.cancel();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * The KrollDict result is converted into a JS object using this prototype, not thisObj, as the
	 * scope for conversion.
	 */
	public Object findObjects(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "findObjects()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			KrollDict result = proxy.findObjects();
			returnValue = TypeConverter.javaObjectToJsObject(result, this);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Same path as findObjects: no arguments are read, and the returned KrollDict is converted to
	 * a JS object.
	 */
	public Object countObjects(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "countObjects()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			KrollDict result = proxy.countObjects();
			returnValue = TypeConverter.javaObjectToJsObject(result, this);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Reads no arguments and returns the proxy's boolean.
	 */
	public Object resetQuery(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "resetQuery()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			boolean result = proxy.resetQuery();
			returnValue = result;
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}

	/**
	 * Converts args[0] to a string key for the proxy; only a call with no arguments is rejected
	 * here.
	 */
	public void orderByDescending(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "orderByDescending()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("orderByDescending: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String key = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
			proxy.orderByDescending(key);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Mirrors orderByDescending, with the same single string argument and check.
	 */
	public void orderByAscending(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "orderByAscending()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("orderByAscending: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String key = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
			proxy.orderByAscending(key);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Like whereKey, takes one map argument and returns undefined to script.
	 */
	public void whereKeyContainedIn(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "whereKeyContainedIn()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("whereKeyContainedIn: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap params = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			proxy.whereKeyContainedIn(params);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Converts the first argument to a string class name and hands it to the proxy; nothing is
	 * returned.
	 */
	public void queryWithClassName(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "queryWithClassName()");
		}

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("queryWithClassName: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String className = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
			proxy.queryWithClassName(className);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Converts the string id argument and returns the proxy's KrollDict as a JS object.
	 */
	public Object getObjectWithId(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
    		Log.d(TAG, "getObjectWithId()");
		}

		Object returnValue;

		try {
			PFQueryProxy proxy = (PFQueryProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("getObjectWithId: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String objectId = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
			KrollDict result = proxy.getObjectWithId(objectId);
			returnValue = TypeConverter.javaObjectToJsObject(result, this);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			returnValue = Undefined.instance;
		}

		return returnValue;
	}




	// Properties
	// Number limit: get/set
	public Number getter_limit() {
		if (DBG) {
    		Log.d(TAG, "get limit");
		}

		// The proxy comes from this prototype instance rather than from a thisObj argument;
		// getInstanceIdValue picks which instance this getter runs on.
		PFQueryProxy proxy = (PFQueryProxy) getProxy();

		int javaResult = proxy.limit();
		// The int from the proxy is autoboxed to an Integer so it can be returned as a Number.
		Number result = javaResult;
		return result;
	}

	public void setter_limit(Object value) {
		if (DBG) {
    		Log.d(TAG, "set limit");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();
		
		// Converts the script value to an int with TypeConverter before the proxy's setter sees
		// it.
		int arg0 = TypeConverter.jsObjectToJavaInt(value, this);
		
		proxy.setLimit(arg0);
	}
	// String className: get
	public String getter_className() {
		if (DBG) {
    		Log.d(TAG, "get className");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();

		// className has only a getter; a script write to it is handled in setInstanceIdValue
		// without going through the proxy.
		String javaResult = proxy.className();
		String result = javaResult;

		return result;
	}
	// Number skip: get/set
	public Number getter_skip() {
		if (DBG) {
    		Log.d(TAG, "get skip");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();

		int javaResult = proxy.skip();
		Number result = javaResult;
		return result;
	}

	public void setter_skip(Object value) {
		if (DBG) {
    		Log.d(TAG, "set skip");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();
		
		// Same int conversion as setter_limit before the value reaches setSkip.
		int arg0 = TypeConverter.jsObjectToJavaInt(value, this);
		
		proxy.setSkip(arg0);
	}
	// Number cachePolicy: get/set
	public Number getter_cachePolicy() {
		if (DBG) {
    		Log.d(TAG, "get cachePolicy");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();

		int javaResult = proxy.cachePolicy();
		Number result = javaResult;
		return result;
	}

	public void setter_cachePolicy(Object value) {
		if (DBG) {
    		Log.d(TAG, "set cachePolicy");
		}

		PFQueryProxy proxy = (PFQueryProxy) getProxy();
		
		// Converted to an int like limit and skip; any range rule on the value is left to
		// setCachePolicy.
		int arg0 = TypeConverter.jsObjectToJavaInt(value, this);
		
		proxy.setCachePolicy(arg0);
	}


/* -------- CONST AND PROTOTYPE BINDINGS BELOW -------- */

	// Prototype method ids
	private static final int
		Id_constructor = 1,
		Id_getObjectInBackgroundWithId = 2,
		Id_includeKey = 3,
		Id_findObjectsInBackground = 4,
		Id_countInBackground = 5,
		Id_whereKey = 6,
		Id_cancel = 7,
		Id_findObjects = 8,
		Id_countObjects = 9,
		Id_resetQuery = 10,
		Id_orderByDescending = 11,
		Id_orderByAscending = 12,
		Id_whereKeyContainedIn = 13,
		Id_queryWithClassName = 14,
		Id_getObjectWithId = 15;

	// Instance property ids
	private static final int
		Id_limit = 1,
		Id_className = 2,
		Id_skip = 3,
		Id_cachePolicy = 4;

	/**
	 * These maxima must equal the highest ids above (15 methods, 4 properties); adding an id
	 * without raising them would leave it outside the range the lookups use.
	 */
	public static final int
		MAX_INSTANCE_ID = 4,
		MAX_PROTOTYPE_ID = 15;

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	// #string_id_map#
	protected int findPrototypeId(String s)
	{
		// Picks one candidate name by length, and by first letter where two names share a length,
		// then confirms with a full compare. Example: "cancel" has length 6 and resolves to
		// Id_cancel (7), while "cancal" also picks "cancel" but fails the compare and yields 0.
		int id = 0;
		String X = null;
		switch (s.length()) {
			case 6:
				X = "cancel";
				id = Id_cancel;
				break;
			case 8:
				X = "whereKey";
				id = Id_whereKey;
				break;
			// Two names have length 10; a first letter other than 'i' or 'r' leaves X null, so the
			// result is 0.
			case 10: {
				int c = s.charAt(0);
				if (c == 'i') {
					X = "includeKey";
					id = Id_includeKey;
				} else if (c == 'r') {
					X = "resetQuery";
					id = Id_resetQuery;
				}
				break;
			}
			// "constructor" and "findObjects" both have length 11 and are told apart by their
			// first letter.
			case 11: {
				int c = s.charAt(0);
				if (c == 'c') {
					X = "constructor";
					id = Id_constructor;
				} else if (c == 'f') {
					X = "findObjects";
					id = Id_findObjects;
				}
				break;
			}
			case 12:
				X = "countObjects";
				id = Id_countObjects;
				break;
			case 15:
				X = "getObjectWithId";
				id = Id_getObjectWithId;
				break;
			case 16:
				X = "orderByAscending";
				id = Id_orderByAscending;
				break;
			// "countInBackground" and "orderByDescending" share length 17, split on 'c' versus
			// 'o'.
			case 17: {
				int c = s.charAt(0);
				if (c == 'c') {
					X = "countInBackground";
					id = Id_countInBackground;
				} else if (c == 'o') {
					X = "orderByDescending";
					id = Id_orderByDescending;
				}
				break;
			}
			case 18:
				X = "queryWithClassName";
				id = Id_queryWithClassName;
				break;
			case 19:
				X = "whereKeyContainedIn";
				id = Id_whereKeyContainedIn;
				break;
			case 23:
				X = "findObjectsInBackground";
				id = Id_findObjectsInBackground;
				break;
			case 27:
				X = "getObjectInBackgroundWithId";
				id = Id_getObjectInBackgroundWithId;
				break;
		}

		// The identity test skips equals when s is the same interned string; a length with no case
		// leaves X null and id 0.
		if (X != null && X != s && !X.equals(s)) id = 0;
		return id;
	}

	/**
	 * The arity given here becomes the JS function's declared length; ids outside this class's
	 * table are passed to the parent.
	 */
	@Override
	protected void initPrototypeId(int id)
	{
		String name;
		int arity;

		switch (id) {

			case Id_constructor:
				arity = 0;
				name = "constructor";
				break;
			case Id_getObjectInBackgroundWithId:
				arity = 1;
				name = "getObjectInBackgroundWithId";
				break;
			case Id_includeKey:
				arity = 1;
				name = "includeKey";
				break;
			case Id_findObjectsInBackground:
				arity = 1;
				name = "findObjectsInBackground";
				break;
			case Id_countInBackground:
				arity = 1;
				name = "countInBackground";
				break;
			case Id_whereKey:
				arity = 1;
				name = "whereKey";
				break;
			case Id_cancel:
				arity = 0;
				name = "cancel";
				break;
			case Id_findObjects:
				arity = 0;
				name = "findObjects";
				break;
			case Id_countObjects:
				arity = 0;
				name = "countObjects";
				break;
			case Id_resetQuery:
				arity = 0;
				name = "resetQuery";
				break;
			case Id_orderByDescending:
				arity = 1;
				name = "orderByDescending";
				break;
			case Id_orderByAscending:
				arity = 1;
				name = "orderByAscending";
				break;
			case Id_whereKeyContainedIn:
				arity = 1;
				name = "whereKeyContainedIn";
				break;
			case Id_queryWithClassName:
				arity = 1;
				name = "queryWithClassName";
				break;
			case Id_getObjectWithId:
				arity = 1;
				name = "getObjectWithId";
				break;
			default:
				super.initPrototypeId(id);
				return;
		}
		// Registering under CLASS_TAG lets execIdCall recognise the function later and dispatch it
		// here.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions registered by parent prototypes carry another tag and are handled by the
		// parent.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walks up from the receiver to the nearest PFQueryProxyPrototype so the wrappers can
		// unwrap a native proxy; if none is found thisObj ends as null and the wrapper's cast
		// fails inside its try.
		while (thisObj != null && !(thisObj instanceof PFQueryProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		PFQueryProxyPrototype prototype = (PFQueryProxyPrototype) thisObj;

		int id = f.methodId();
		Object returnValue;

		switch (id) {

			// The constructor id builds a new proxy object through jsConstructor using the call's
			// scope and arguments.
			case Id_constructor:
				returnValue = jsConstructor(scope, args);
				break;

			case Id_getObjectInBackgroundWithId:
				returnValue = getObjectInBackgroundWithId(cx, thisObj, args);
				break;
			case Id_includeKey:
				// Void wrappers give script undefined; the other wrappers return their converted
				// result.
				includeKey(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_findObjectsInBackground:
				returnValue = findObjectsInBackground(cx, thisObj, args);
				break;
			case Id_countInBackground:
				returnValue = countInBackground(cx, thisObj, args);
				break;
			case Id_whereKey:
				whereKey(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_cancel:
				cancel(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_findObjects:
				returnValue = findObjects(cx, thisObj, args);
				break;
			case Id_countObjects:
				returnValue = countObjects(cx, thisObj, args);
				break;
			case Id_resetQuery:
				returnValue = resetQuery(cx, thisObj, args);
				break;
			case Id_orderByDescending:
				orderByDescending(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_orderByAscending:
				orderByAscending(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_whereKeyContainedIn:
				whereKeyContainedIn(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_queryWithClassName:
				queryWithClassName(cx, thisObj, args);
				returnValue = Undefined.instance;
				break;
			case Id_getObjectWithId:
				returnValue = getObjectWithId(cx, thisObj, args);
				break;

			default:
				// Only ids outside 1 to 15 can reach here, since the cases above cover all
				// fifteen.
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return returnValue;
	}

	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	/**
	 * Each of lengths 4, 5, 9 and 11 maps to a single property name, confirmed by a full compare;
	 * this table is separate from the method table, so "cachePolicy" and "constructor", both 11
	 * long, do not clash.
	 */
	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		switch (s.length()) {
			case 4:
				X = "skip";
				id = Id_skip;
				break;
			case 5:
				X = "limit";
				id = Id_limit;
				break;
			case 9:
				X = "className";
				id = Id_className;
				break;
			case 11:
				X = "cachePolicy";
				id = Id_cachePolicy;
				break;
		}

		if (X != null && X != s && !X.equals(s)) id = 0;
		// attribute flags 4: permanent property
		return (id != 0) ? instanceIdInfo(4, id) : 0;
	}

	/**
	 * Reverse of findInstanceIdInfo; an id outside 1 to 4 throws.
	 */
	protected String getInstanceIdName(int id)
	{
		String name;
		switch (id) {

			case Id_limit:
				name = "limit";
				break;

			case Id_className:
				name = "className";
				break;

			case Id_skip:
				name = "skip";
				break;

			case Id_cachePolicy:
				name = "cachePolicy";
				break;

			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return name;
	}

	protected Object getInstanceIdValue(int id, Scriptable thisObj)
	{
		// Starts from this instance so a getter still has a receiver when the walk up from thisObj
		// finds no PFQueryProxyPrototype.
		PFQueryProxyPrototype prototype = this;
		while (thisObj != null && !(thisObj instanceof PFQueryProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		if (thisObj instanceof PFQueryProxyPrototype) {
			prototype = (PFQueryProxyPrototype) thisObj;
		}

		Object returnValue;
		switch (id) {
			case Id_limit:
				returnValue = prototype.getter_limit();
				break;
			case Id_className:
				returnValue = prototype.getter_className();
				break;
			case Id_skip:
				returnValue = prototype.getter_skip();
				break;
			case Id_cachePolicy:
				returnValue = prototype.getter_cachePolicy();
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return returnValue;
	}

	/**
	 * Uses the same chain walk and fallback to this as getInstanceIdValue.
	 */
	protected void setInstanceIdValue(int id, Scriptable thisObj, Object value)
	{
		PFQueryProxyPrototype prototype = this;
		while (thisObj != null && !(thisObj instanceof PFQueryProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		if (thisObj instanceof PFQueryProxyPrototype) {
			prototype = (PFQueryProxyPrototype) thisObj;
		}

		switch (id) {
			case Id_limit:
				prototype.setter_limit(value);
				break;
			case Id_className:
				// Unlike the other properties, a write to className is stored with setProperty and
				// then reported through onPropertyChanged, in that order, instead of calling the
				// proxy.
				prototype.setProperty("className", value);
				prototype.onPropertyChanged("className", value);
				break;
			case Id_skip:
				prototype.setter_skip(value);
				break;
			case Id_cachePolicy:
				prototype.setter_cachePolicy(value);
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/**
	 * Gives Rhino the class name it reports for these objects, matching CLASS_TAG.
	 */
	public String getClassName() {
		return "PFQueryProxy";
	}

}
