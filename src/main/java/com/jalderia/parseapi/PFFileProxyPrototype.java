/*
 * Exposes the native PFFileProxy object to Rhino JavaScript by mapping method and property names
 * to small integer ids and dispatching on them. findPrototypeId turns a method name into an id,
 * initPrototypeId registers that function with its arity under CLASS_TAG, and execIdCall sends
 * each tagged call to a wrapper. Each wrapper unwraps the PFFileProxy from thisObj, converts
 * arguments with TypeConverter and rethrows any failure as a script runtime exception. Properties
 * take a parallel path through findInstanceIdInfo, getInstanceIdValue and setInstanceIdValue. The
 * first instance of exactly this class is kept in a static field, which getProxyPrototype returns
 * until dispose clears it.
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

public class PFFileProxyPrototype extends KrollProxyPrototype
{
	private static final String TAG = "PFFileProxyPrototype";

	private static final String CLASS_TAG = "PFFileProxy";
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Shared prototype instance, set by the first constructor call of exactly this class and reset
	 * to null by dispose.
	 */
	private static PFFileProxyPrototype pFFileProxyPrototype;

	public static PFFileProxyPrototype getProxyPrototype() {
		return pFFileProxyPrototype;
	}

	public static void dispose() {
		pFFileProxyPrototype = null;
	}

	public PFFileProxyPrototype()
	{
		super();

		// The class equality check keeps subclass instances from becoming the shared prototype,
		// and a second instance never replaces an existing one.
		if (pFFileProxyPrototype == null && getClass().equals(PFFileProxyPrototype.class)) {
			pFFileProxyPrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance chains to the generic Kroll proxy prototype, and every other
		// instance chains to the shared one, so they find the methods registered on it; after
		// dispose the latter return null.
		return (this == pFFileProxyPrototype) ? KrollProxyPrototype.getProxyPrototype() : pFFileProxyPrototype;
	}

	protected Class<? extends Proxy> getParent() {
		return KrollProxyPrototype.class;
	}

	/**
	 * Creates a PFFileProxy bound to this Rhino object, passing the creation arguments and URL
	 * straight through.
	 */
	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArgs) {
		return KrollProxy.createProxy(PFFileProxy.class, getRhinoObject(), creationArgs, creationUrl);
	}

	// Methods
	// PFFileProxy.fileWithNameAndData(arguments)
	public Object fileWithNameAndData(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "fileWithNameAndData()");
		}

		Object result;

		try {
			// thisObj must be a Proxy wrapping a PFFileProxy, or the cast throws and the catch
			// below turns the failure into a script error.
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			// Only a missing argument is rejected; extra arguments are ignored.
			if (args.length < 1) {
				throw new IllegalArgumentException("fileWithNameAndData: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// The converted argument must be a HashMap, otherwise a ClassCastException surfaces to
			// the script as a runtime error.
			HashMap param0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			// The proxy's return value goes back unconverted, unlike save and getData, which pass
			// theirs through javaObjectToJsObject.
			result = proxy.fileWithNameAndData(param0);

		} catch (Throwable t) {
			// throwAsScriptRuntimeEx throws, so the Undefined assignment below only keeps result
			// definitely assigned.
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// PFFileProxy.save()
	public Object save(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "save()");
		}

		Object result;

		try {
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			// save's return value is converted to a JavaScript value, with this prototype as the
			// conversion scope.
			result = TypeConverter.javaObjectToJsObject(proxy.save(), this);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// PFFileProxy.getData()
	public Object getData(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "getData()");
		}

		Object result;

		try {
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			result = TypeConverter.javaObjectToJsObject(proxy.getData(), this);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// PFFileProxy.fileWithData(arguments)
	public Object fileWithData(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "fileWithData()");
		}

		Object result;

		try {
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("fileWithData: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// Unlike the other one-argument wrappers, the converted argument is passed on as a
			// plain Object with no cast.
			Object param0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			result = proxy.fileWithData(param0);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// PFFileProxy.saveInBackground(arguments)
	public Object saveInBackground(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "saveInBackground()");
		}

		Object result;

		try {
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("saveInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// The options object must convert to a HashMap, the same rule as fileWithNameAndData.
			HashMap param0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			result = proxy.saveInBackground(param0);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// PFFileProxy.getDataInBackground(arguments)
	public Object getDataInBackground(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "getDataInBackground()");
		}

		Object result;

		try {
			PFFileProxy proxy = (PFFileProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("getDataInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			HashMap param0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			// As in saveInBackground, a non-map argument fails at the cast and becomes a script
			// error.
			result = proxy.getDataInBackground(param0);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;
	}

	// Properties
	// PFFileProxy.name
	public String getter_name()
	{
		if (DBG) {
			Log.d(TAG, "get name");
		}

		// Property getters read the proxy of this prototype object, not of thisObj, so
		// getInstanceIdValue first finds the right instance on the chain.
		PFFileProxy proxy = (PFFileProxy) getProxy();
		String result = proxy.name();

		return result;
	}

	// PFFileProxy.dirty
	public Boolean getter_dirty()
	{
		if (DBG) {
			Log.d(TAG, "get dirty");
		}

		PFFileProxy proxy = (PFFileProxy) getProxy();
		// The boolean from isDirty is boxed so it can be returned as a JavaScript value.
		Boolean result = proxy.isDirty();

		return result;
	}

	// PFFileProxy.url
	public String getter_url()
	{
		if (DBG) {
			Log.d(TAG, "get url");
		}

		PFFileProxy proxy = (PFFileProxy) getProxy();
		String result = proxy.url();

		return result;
	}

	// PFFileProxy.dataAvailable
	public Boolean getter_dataAvailable()
	{
		if (DBG) {
			Log.d(TAG, "get dataAvailable");
		}

		PFFileProxy proxy = (PFFileProxy) getProxy();
				Boolean result = proxy.isDataAvailable();

		return result;
	}

	// Prototype Initialization/Identifier-Mapping Methods
	public static final int
		MAX_INSTANCE_ID 	= 4,
		MAX_PROTOTYPE_ID 	= 7,
	// IDs. For static and instance methods/properties respectively:
		Id_fileWithNameAndData = 2, Id_fileWithData = 5, Id_getDataInBackground = 7,
		Id_saveInBackground = 6, Id_dataAvailable = 4, Id_constructor = 1, 
		Id_save = 3, Id_dirty = 2, Id_url = 3, Id_name = 1, Id_getData = 4;

	/**
	 * Upper bound of the prototype ids, 1 through 7, that findPrototypeId and initPrototypeId use.
	 */
	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * The name's length picks a single candidate, then an exact comparison confirms it. For
	 * example "getData" has length 7 and yields 4, while "getDatb", also length 7, fails the
	 * comparison and yields 0, which means no such method.
	 */
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;

		switch (s.length()) {
		default:
		break;
		case 4:
			X = "save";
			id = Id_save;
		break;
		case 7:
			X = "getData";
			id = Id_getData;
		break;
		case 11:
			X = "constructor";
			id = Id_constructor;
		break;
		case 12:
			X = "fileWithData";
			id = Id_fileWithData;
		break;
		case 16:
			X = "saveInBackground";
			id = Id_saveInBackground;
		break;
		case 19:
			// Both 19-letter names land here, so their first character's code decides which
			// candidate to test.
			int c = s.charAt(0);
			if (c == 102) {
				X = "fileWithNameAndData";
				id = Id_fileWithNameAndData;
				
			}
			else if (c == 103) {
				X = "getDataInBackground";
				id = Id_getDataInBackground;
			}
		break;
		}

		// The reference check is a quick path before the full equals, and any mismatch resets the
		// id to 0.
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}
		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		String name;
		int arity;

		switch (id) {

		default:
			// Ids outside this class's set go to the parent prototype for registration.
			super.initPrototypeId(id);
			return;
		case Id_constructor:
			arity = 0;
			name = "constructor";
		break;
		case Id_fileWithNameAndData:
			arity = 1;
			name = "fileWithNameAndData";
		break;
		case Id_save:
			arity = 0;
			name = "save";
		break;
		case Id_getData:
			arity = 0;
			name = "getData";
		break;
		case Id_fileWithData:
			arity = 1;
			name = "fileWithData";
		break;
		case Id_saveInBackground:
			arity = 1;
			name = "saveInBackground";
		break;
		case Id_getDataInBackground:
			arity = 1;
			name = "getDataInBackground";
		break;
		}

		// Registering under CLASS_TAG is what lets execIdCall recognise these functions as its
		// own.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result;

		// Functions carrying another tag are handled by the parent class.
		if (f.hasTag(CLASS_TAG)) {
			// Walks up the prototype chain to the nearest PFFileProxyPrototype; the wrappers then
			// receive that object as thisObj.
			while (thisObj != null && !(thisObj instanceof PFFileProxyPrototype)) {
				thisObj = thisObj.getPrototype();
			}

			PFFileProxyPrototype instance = (PFFileProxyPrototype) thisObj;

			int id = f.methodId();
			switch (id) {
			// Constructor 
				case Id_constructor:
					result = jsConstructor(scope, args);
				break;

			// Methods
			case Id_fileWithNameAndData:
				result = fileWithNameAndData(cx, thisObj, args);
				break;
			case Id_save:
				result = save(cx, thisObj, args);
				break;
			case Id_getData:
				result = getData(cx, thisObj, args);
				break;
			case Id_fileWithData:
				result = fileWithData(cx, thisObj, args);
				break;
			case Id_saveInBackground:
				result = saveInBackground(cx, thisObj, args);
				break;
			case Id_getDataInBackground:
				result = getDataInBackground(cx, thisObj, args);
				break;

			default:
				// An id tagged with CLASS_TAG but not listed here is rejected.
				throw new IllegalArgumentException(String.valueOf(id));
			}
		} else {
			result = super.execIdCall(f, cx, scope, thisObj, args);
		}
		return result;
	}

	// Property/Instance Identifier-Mapping Methods
	protected int getMaxInstanceId() {
		// Upper bound of the property ids, 1 through 4; these numbers overlap the method ids but
		// are looked up separately.
		return MAX_INSTANCE_ID;
	}

	/**
	 * Uses the same length-then-compare scheme as findPrototypeId, but a matched id is packed with
	 * attribute value 4 through instanceIdInfo before it is returned.
	 */
	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;

		switch (s.length()) {
		default:
			break;
		case 3:
			X = "url";
			id = Id_url;
			break;
		case 4:
			X = "name";
			id = Id_name;
			break;
		case 5:
			X = "dirty";
			id = Id_dirty;
			break;
		case 13:
			X = "dataAvailable";
			id = Id_dataAvailable;
			break;
		}

		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}
		// A zero id stays unpacked, so callers see 0 for any unknown property name.
		if (id != 0) {
			id = instanceIdInfo(4, id);
		}
		return id;
	}

	protected String getInstanceIdName(int id) {
		switch (id) {
		case Id_name:
			return "name";
		case Id_dirty:
			return "dirty";
		case Id_url:
			return "url";
		case Id_dataAvailable:
			return "dataAvailable";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		// Falls back to this prototype when start has no PFFileProxyPrototype anywhere on its
		// chain.
		PFFileProxyPrototype instance = this;
		while (start != null && !(start instanceof PFFileProxyPrototype)) {
			start = start.getPrototype();
		}
		
		if (start instanceof PFFileProxyPrototype) {
			instance = (PFFileProxyPrototype) start;
		}
		switch (id) {
		case Id_name:
			return instance.getter_name();
		case Id_dirty:
			return instance.getter_dirty();
		case Id_url:
			return instance.getter_url();
		case Id_dataAvailable:
			return instance.getter_dataAvailable();
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		PFFileProxyPrototype instance = this;
		while (start != null && !(start instanceof PFFileProxyPrototype)) {
			start = start.getPrototype();
		}
		
		if (start instanceof PFFileProxyPrototype) {
			instance = (PFFileProxyPrototype) start;
		}

		switch (id) {
		case Id_name:
			// Each write stores the value through setProperty and then raises onPropertyChanged
			// with that same value.
			instance.setProperty("name", value);
			instance.onPropertyChanged("name", value);	
			break;
		case Id_dirty:
			instance.setProperty("dirty", value);
			instance.onPropertyChanged("dirty", value);
			break;
		case Id_url:
			instance.setProperty("url", value);
			instance.onPropertyChanged("url", value);
			break;
		case Id_dataAvailable:
			instance.setProperty("dataAvailable", value);
			instance.onPropertyChanged("dataAvailable", value);
			break;
		default:
			throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	@Override
	public String getClassName() {
		// CLASS_TAG serves both as the script-visible class name and as the tag for registered
		// functions.
		return CLASS_TAG;
	}
}
