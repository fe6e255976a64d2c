/*
 * Exposes a native geo-point proxy to Rhino JavaScript: three distance methods live on the
 * prototype, and latitude and longitude are instance properties. Rhino's id-based lookup drives
 * it. Names are mapped to numeric ids by findPrototypeId and findInstanceIdInfo, and
 * initPrototypeId defines the methods. execIdCall or the instance get/set hooks then dispatch by
 * id to wrapper methods, which convert JavaScript values, call the PFGeoPointProxy and convert the
 * result back. A static field holds the first instance built of this exact class, and other
 * instances use it as their prototype.
 */
package com.jalderia.parseapi;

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

public class PFGeoPointProxyPrototype extends KrollProxyPrototype
{
	private static final boolean DBG = TiConfig.LOGD;

	private static final String TAG = "PFGeoPointProxyPrototype";
	private static final String CLASS_TAG = "PFGeoPointProxy";
	/**
	 * Shared prototype: the constructor sets it, dispose clears it, and getPrototype reads it to
	 * link instances into one chain.
	 */
	private static PFGeoPointProxyPrototype pFGeoPointProxyPrototype;

	public static PFGeoPointProxyPrototype getProxyPrototype()
	{
		return pFGeoPointProxyPrototype;
	}

	public static void dispose() {
		pFGeoPointProxyPrototype = null;
	}

	public PFGeoPointProxyPrototype() {
		super();

		// Only the first instance of exactly this class registers, so neither a subclass instance
		// nor a later instance replaces it; after dispose, the next one built registers again.
		if (pFGeoPointProxyPrototype == null && getClass().equals(PFGeoPointProxyPrototype.class)) {
			pFGeoPointProxyPrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype()
	{
		// The registered instance links to the base Kroll prototype and every other instance links
		// to the registered one, giving the chain instance, then registered, then base.
		return this == pFGeoPointProxyPrototype ? KrollProxyPrototype.getProxyPrototype() : pFGeoPointProxyPrototype;
	}

	protected Class<? extends Proxy> getParent() {
		return KrollProxyPrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		// Runs when JavaScript constructs the type; the args, the creation URL and this object's
		// Rhino object are passed to KrollProxy.createProxy to build a PFGeoPointProxy.
		return KrollProxy.createProxy(PFGeoPointProxy.class, getRhinoObject(), args, creationUrl);
	}

// START_DEV_SECTION

	public Object distanceInKilometersTo(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "distanceInKilometersTo()");
		}

		Object result;
		try {
			PFGeoPointProxy proxy = (PFGeoPointProxy) ((Proxy) thisObj).getProxy();

			// Only args[0] is used and extra arguments are ignored; a missing argument throws, and
			// the catch turns that into a script error.
			if (args.length < 1) {
				throw new IllegalArgumentException("distanceInKilometersTo: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			// A JavaScript null passes this check and reaches the distance call after
			// TypeConverter converts it; any other non-proxy value, such as a number, is rejected.
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String error = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}

			PFGeoPointProxy arg0 = (PFGeoPointProxy)TypeConverter.jsObjectToJavaObject(args[0], thisObj);

			double retval = proxy.distanceInKilometersTo(arg0);
			result = retval;
		} catch (Throwable t) {
			// throwAsScriptRuntimeEx always throws, so the Undefined assignment only satisfies
			// definite assignment; Java errors surface in the script as runtime errors.
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}

		return result;
	}

	/**
	 * Same argument checks and error handling as distanceInKilometersTo; only the proxy method
	 * called differs.
	 */
	public Object distanceInRadiansTo(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "distanceInRadiansTo()");
		}

		Object result;
		try {
			PFGeoPointProxy proxy = (PFGeoPointProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("distanceInRadiansTo: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String error = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}

			PFGeoPointProxy arg0 = (PFGeoPointProxy)TypeConverter.jsObjectToJavaObject(args[0], thisObj);

			double retval = proxy.distanceInRadiansTo(arg0);
			result = retval;
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}

		return result;
	}

	public Object distanceInMilesTo(Context context, Scriptable thisObj, Object[] args) {
		if (DBG) {
			Log.d(TAG, "distanceInMilesTo()");
		}

		Object result;
		try {
			PFGeoPointProxy proxy = (PFGeoPointProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("distanceInMilesTo: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			if (!(args[0] instanceof Proxy) && args[0] != null) {
				String error = "Invalid value, expected type Proxy, got: " + args[0];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}

			PFGeoPointProxy arg0 = (PFGeoPointProxy)TypeConverter.jsObjectToJavaObject(args[0], thisObj);

			double retval = proxy.distanceInMilesTo(arg0);
			result = retval;
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}

		return result;
	}

	// END_DEV_SECTION

// START_DEV_SECTION

	// START_PROPERTY_GETTER(longitude)

	public Number getter_longitude() {
		if (DBG) {
			Log.d(TAG, "get longitude");
		}

		// Runs on the object getInstanceIdValue found in the receiver's chain, so this reads that
		// object's native proxy.
		PFGeoPointProxy proxy = (PFGeoPointProxy) getProxy();

		Number result;
		double retval = proxy.longitude();

		result = retval;

		return result;
	}
	// END_PROPERTY_GETTER(longitude)

	// START_PROPERTY_SETTER(longitude)

	public void setter_longitude(Object value) {
		if (DBG) {
			Log.d(TAG, "set longitude");
		}
		PFGeoPointProxy proxy = (PFGeoPointProxy) getProxy();
		// TypeConverter turns any JavaScript value into a double before it reaches the native
		// setter.
		double arg0 = TypeConverter.jsObjectToJavaDouble(value, this);

		proxy.setLongitude(arg0);
			}
	// END_PROPERTY_SETTER(longitude)

	// END_DEV_SECTION

// START_DEV_SECTION

	// START_PROPERTY_GETTER(latitude)

	public Number getter_latitude() {
		if (DBG) {
			Log.d(TAG, "get latitude");
		}

		PFGeoPointProxy proxy = (PFGeoPointProxy) getProxy();

		Number result;
		double retval = proxy.latitude();

		result = retval;

		return result;
	}
	// END_PROPERTY_GETTER(latitude)

	// START_PROPERTY_SETTER(latitude)

	public void setter_latitude(Object value) {
		if (DBG) {
			Log.d(TAG, "set latitude");
		}
		PFGeoPointProxy proxy = (PFGeoPointProxy) getProxy();
		double arg0 = TypeConverter.jsObjectToJavaDouble(value, this);

		proxy.setLatitude(arg0);
			}
	// END_PROPERTY_SETTER(latitude)

	// END_DEV_SECTION

	protected int getMaxPrototypeId()
	{
		// Tells Rhino how many prototype ids exist; it must cover the highest method id.
		return MAX_PROTOTYPE_ID;
	}

	@Override
	protected int findPrototypeId(String s)
	{
		int id = 0;

		int len;
		String X = null;
		len = s.length();
		// Picks a candidate name by length alone, and the check below confirms an exact match. For
		// example, "distanceInMilesTo" has 17 characters, so X becomes that name and id 4
		// survives, while any other 17-character name drops back to 0.
		switch(len) {
			case 11: 
							  
				X="constructor";
				id = Id_constructor;
				break;
			case 17: 
							  
				X="distanceInMilesTo";
				id = Id_distanceInMilesTo;
				break;
			case 19: 
							  
				X="distanceInRadiansTo";
				id = Id_distanceInRadiansTo;
				break;
			case 22: 
							  
				X="distanceInKilometersTo";
				id = Id_distanceInKilometersTo;
				break;
			default: id=0;
		}
		// The identity test skips equals when s is the same string instance; a different string of
		// the same length resets id to 0.
		if (X!=null && X!=s && !X.equals(s)) {
			id = 0;
		}

		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		int arity;
		String name;
		switch (id) {
		case Id_constructor: arity=0; name="constructor"; break;
		case Id_distanceInKilometersTo: arity=1; name="distanceInKilometersTo"; break;
		case Id_distanceInRadiansTo: arity=1; name="distanceInRadiansTo"; break;
		case Id_distanceInMilesTo: arity=1; name="distanceInMilesTo"; break;
			default:
				super.initPrototypeId(id);
				return;
		}
		// Tagging each method with CLASS_TAG is what lets execIdCall recognise the calls it must
		// handle.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		// Functions defined by the parent carry a different tag and are handled there.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}


		// The receiver may be an object whose prototype chain contains this type; walking up
		// reaches the Proxy whose native proxy the wrapper methods read.
		while(thisObj != null && !(thisObj instanceof PFGeoPointProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}
		PFGeoPointProxyPrototype self = (PFGeoPointProxyPrototype) thisObj;
		int id = f.methodId();
		Object result;
		switch (id) {
		case Id_constructor:
			return jsConstructor(scope, args);

		case Id_distanceInKilometersTo:
			result = distanceInKilometersTo(cx, thisObj, args);
			break;
		case Id_distanceInRadiansTo:
			result = distanceInRadiansTo(cx, thisObj, args);
			break;
		case Id_distanceInMilesTo:
			result = distanceInMilesTo(cx, thisObj, args);
			break;

		default:
			throw new IllegalArgumentException(String.valueOf(id));
		}

		return result;
	}

	/**
	 * Instance ids and prototype ids are separate numbering spaces: among instance properties
	 * longitude is 1 and latitude is 2, while among prototype methods constructor is 1.
	 */
	private static final int
	ISTART                   = 0,

		Id_latitude                   = ISTART + 2,
Id_longitude                  = ISTART + 1,

		Id_constructor                = 1;

	public static final int MAX_INSTANCE_ID = ISTART + 2;

	/**
	 * Constructor is 1 and the three distance methods are 2 to 4.
	 */
	public static final int MAX_PROTOTYPE_ID = 4;

	private static final int Id_distanceInKilometersTo= 2;

	private static final int Id_distanceInRadiansTo= 3;

	private static final int Id_distanceInMilesTo= 4;

	@Override
	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	@Override
	protected int findInstanceIdInfo(String s)
	{
		int id= 0;
		String X= null;
		int s_length = s.length();
		// Length alone tells the names apart: 8 characters can only be latitude and 9 only
		// longitude, and any other length gives 0.
		if (s_length==8) {
			X="latitude";id=Id_latitude;
		}
		else if (s_length==9) {
			X="longitude";id=Id_longitude;
		}
		if (X!=null && X!=s && !X.equals(s)) id= 0;
		else {
			// An unknown name returns 0 so Rhino looks elsewhere; a known one is packed with the
			// PERMANENT attribute, which makes the property non-deletable.
			if (id == 0) { return 0; }
			id = instanceIdInfo(PERMANENT, id);
		}
		return id;
	}

	@Override
	protected String getInstanceIdName(int id)
	{
		switch(id) {
		case Id_latitude: return "latitude";
		case Id_longitude: return "longitude";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	@Override
	protected Object getInstanceIdValue(int id, Scriptable target)
	{
		/*
		 * Walk up the prototype chain until a PFGeoPointProxyPrototype is reached.
		 */
		PFGeoPointProxyPrototype self = this;
		while(target != null && !(target instanceof PFGeoPointProxyPrototype)) {
			target = target.getPrototype();
		}
		// If no such object is in the chain, this object's own getter is used.
		if (target instanceof PFGeoPointProxyPrototype) {
			self = (PFGeoPointProxyPrototype) target;
		}

		Number result;
		switch(id) {
		case Id_latitude: result = self.getter_latitude(); break;
		case Id_longitude: result = self.getter_longitude(); break;
		default:
			throw new IllegalArgumentException(String.valueOf(id));
		}

		return result;
	}

	@Override
	protected void setInstanceIdValue(int id, Scriptable target, Object value)
	{
		/*
		 * Walk up the prototype chain until a PFGeoPointProxyPrototype is reached.
		 */
		PFGeoPointProxyPrototype self = this;
		while(target != null && !(target instanceof PFGeoPointProxyPrototype)) {
			target = target.getPrototype();
		}
		// Same fallback as the getter: if no matching object is in the chain, this object's setter
		// runs.
		if (target instanceof PFGeoPointProxyPrototype) {
			self = (PFGeoPointProxyPrototype) target;
		}

		switch(id) {
		case Id_latitude: self.setter_latitude(value); return;
		case Id_longitude: self.setter_longitude(value); return;
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	@Override
	public String getClassName() {
		return CLASS_TAG;
	}
}
