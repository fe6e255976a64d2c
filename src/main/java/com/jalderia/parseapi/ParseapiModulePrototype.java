/*
 * Connects the JavaScript side of the Kroll module to the Java ParseapiModule in the Rhino
 * runtime. Rhino resolves names to numeric ids through findPrototypeId for methods and
 * findInstanceIdInfo for properties. It then builds the functions in initPrototypeId, runs them in
 * execIdCall, and reads or writes properties through getInstanceIdValue and setInstanceIdValue.
 * Each method wrapper checks and converts its arguments with TypeConverter, calls the
 * ParseapiModule behind the calling object, and converts the result back. Named values such as the
 * kParse..., kTiBlob... and Facebook... properties come from the module on every read, while six
 * API properties return proxy bindings that are created on first use and cached. One static
 * instance serves as the shared prototype that every other instance chains to.
 */
package com.jalderia.parseapi;

import java.util.Date;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.ActivityProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Extends KrollModulePrototype, and every method or property id this class does not recognise is
 * handed to the superclass in initPrototypeId and execIdCall. Its own ids must therefore stay
 * within the maxima that getMaxPrototypeId and getMaxInstanceId report.
 */
@SuppressWarnings("all")
public class ParseapiModulePrototype extends KrollModulePrototype
{
	/**
	 * Log tag for the debug traces and argument errors. It is separate from CLASS_TAG, which tags
	 * the prototype functions and names the JavaScript class.
	 */
	private static final String TAG = "ParseapiModulePrototype";
	/**
	 * The shared prototype instance. The first plain ParseapiModulePrototype constructed sets it,
	 * and dispose() clears it. Every other instance returns it from getPrototype(), so all of them
	 * resolve ids through this object's chain.
	 */
	private static ParseapiModulePrototype parseapiModulePrototype;
	/**
	 * Copied from TiConfig.LOGD once, when the class loads. Changing that flag later has no effect
	 * on the Log.d calls guarded by DBG in this class.
	 */
	private static final boolean DBG = TiConfig.LOGD;

	/**
	 * Tag that initPrototypeId gives every function it creates. execIdCall checks
	 * f.hasTag(CLASS_TAG) to tell these functions from those built by a superclass, and
	 * getClassName returns the same string.
	 */
	private static final String CLASS_TAG = "ParseapiModule";

	/**
	 * Base for the instance property ids. The constants use ISTART+1 to ISTART+50 and the API
	 * bindings use ISTART+51 to ISTART+56. Zero stays free because findInstanceIdInfo returns 0 to
	 * mean the name was not found.
	 */
	private static final int ISTART = 0;

	// Constants
	private static final int Id_ParseHasFacebookApplicationId = ISTART+1;
	private static final int Id_kParseErrorUserWrongCredentials = ISTART+2;
	private static final int Id_kParseErrorObjectNotFound = ISTART+3;
	private static final int Id_kParseErrorInvalidJSON = ISTART+4;
	private static final int Id_kParseErrorCommandUnavailable = ISTART+5;
	private static final int Id_kParseErrorUsernameTakenError = ISTART+6;
	private static final int Id_kParseErrorTimeout = ISTART+7;
	private static final int Id_kParseErrorInvalidACL = ISTART+8;
	private static final int Id_kParseErrorOperationForbidden = ISTART+9;
	private static final int Id_kParseErrorUserIdMismatch = ISTART+10;
	private static final int Id_kParseErrorInvalidDeviceToken = ISTART+11;
	private static final int Id_kParseErrorInvalidFileName = ISTART+12;
	private static final int Id_kParseCachePolicyNetworkOnly = ISTART+13;
	private static final int Id_kParseErrorUserEmailTakenError = ISTART+14;
	private static final int Id_kParseErrorInternalServer = ISTART+15;
	private static final int Id_kParseErrorUserCanOnlyBeCreatedThroughSignUp = ISTART+16;
	private static final int Id_kParseErrorInvalidPointer = ISTART+17;
	private static final int Id_kParseErrorUserEmailMissing = ISTART+18;
	private static final int Id_kParseErrorObjectTooLarge = ISTART+19;
	private static final int Id_kParseErrorPushMisconfigured = ISTART+20;
	private static final int Id_kParseCachePolicyCacheElseNetwork = ISTART+21;
	private static final int Id_kParseErrorIncorrectType = ISTART+22;
	private static final int Id_kParseErrorUserWithEmailNotFound = ISTART+23;
	private static final int Id_kParseErrorFacebookLoginCancelled = ISTART+24;
	private static final int Id_kParseErrorQueryNoObjectsFound = ISTART+25;
	private static final int Id_kParseErrorCacheMiss = ISTART+26;
	private static final int Id_kParseErrorMissingOrInvalidArguments = ISTART+27;
	private static final int Id_kParseCachePolicyCacheOnly = ISTART+28;
	private static final int Id_kParseErrorUsernameMissingError = ISTART+29;
	private static final int Id_kParseErrorInvalidQuery = ISTART+30;
	private static final int Id_FacebookSessionExpirationDate = ISTART+31;
	private static final int Id_kParseErrorFacebookIdMissing = ISTART+32;
	private static final int Id_FacebookSessionIsValid = ISTART+33;
	private static final int Id_kParseErrorMissingObjectId = ISTART+34;
	private static final int Id_kParseErrorUserPasswordMissingError = ISTART+35;
	private static final int Id_kParseErrorInvalidClassName = ISTART+36;
	private static final int Id_kParseErrorFunctionDidNotSucceed = ISTART+37;
	private static final int Id_kTiBlobImageDefaultJPEG = ISTART+38;
	private static final int Id_kParseErrorInvalidEmailAddress = ISTART+39;
	private static final int Id_kParseErrorFacebookAccountAlreadyLinked = ISTART+40;
	private static final int Id_kParseErrorInvalidChannelName = ISTART+41;
	private static final int Id_kParseErrorFacebookInvalidSession = ISTART+42;
	private static final int Id_kParseErrorInvalidKeyName = ISTART+43;
	private static final int Id_kParseErrorInvalidNestedKey = ISTART+44;
	private static final int Id_kParseCachePolicyNetworkElseCache = ISTART+45;
	private static final int Id_kTiBlobImageDefaultPNG = ISTART+46;
	private static final int Id_kParseErrorUserCannotBeAlteredWithoutSession = ISTART+47;
	private static final int Id_kParseErrorConnectionFailed = ISTART+48;
	private static final int Id_kParseCachePolicyCacheThenNetwork = ISTART+49;
	/**
	 * Last constant id, 50. Every id from 1 to 50 must appear in findInstanceIdInfo,
	 * getInstanceIdName, getInstanceIdValue and setInstanceIdValue, because the name, get and set
	 * paths each have their own switch and throw in the default case.
	 */
	private static final int Id_kParseCachePolicyIgnoreCache = ISTART+50;
	
	
	// APIs
	private static final int Id_PFACL = ISTART+51;
	private static final int Id_PFUser = ISTART+52;
	private static final int Id_PFFile = ISTART+53;
	private static final int Id_PFObject = ISTART+54;
	private static final int Id_PFGeoPoint = ISTART+55;
	/**
	 * Highest instance id, 56. MAX_INSTANCE_ID below is a separate literal expression, so it must
	 * be raised by hand whenever a property id is added after this one.
	 */
	private static final int Id_PFQuery = ISTART+56;

	//MAX INSTANCE ID
	public static final int MAX_INSTANCE_ID = ISTART+56;

	//MAX PROTOTYPE ID
	public static final int MAX_PROTOTYPE_ID = ISTART+46;
	
	// Method mapping
	private static final int Id_constructor = 1;
	/**
	 * Method ids are numbered separately from the instance ids above; both start at 1. They run
	 * from 1 for the constructor to 46, and MAX_PROTOTYPE_ID repeats that highest value, so adding
	 * a method means a new id, a larger maximum, and new cases in findPrototypeId, initPrototypeId
	 * and execIdCall.
	 */
	private static final int Id_PFACLCreateACLWithUser = 2;
	private static final int Id_PFUserCurrentUser = 3;
	private static final int Id_enableParseModuleDebugLog = 4;
	private static final int Id_willTiBlobBeSavedWithDefaultImageRepresentation = 5;
	private static final int Id_PFUserLogin = 6;
	private static final int Id_getTiBlobDefaultImageRepresentation = 7;
	private static final int Id_PFQueryCreateQueryForUser = 8;
	private static final int Id_ParseAndroidPushSendPushDataToChannelInBackground = 9;
	private static final int Id_PFUserRequestPasswordResetForEmail = 10;
	private static final int Id_ParseAndroidPushUnsubscribe = 11;
	private static final int Id_PFFileCreateFileWithData = 12;
	private static final int Id_ParseAndroidPushUnregisterDefaultActionReceiver = 13;
	private static final int Id_ParseAndroidPushGetSubscriptions = 14;
	private static final int Id_PFUserLogout = 15;
	private static final int Id_ParseAndroidPushRegisterDefaultActionReceiver = 16;
	private static final int Id_ParseAndroidPushSendPushMessageToChannelInBackground = 17;
	private static final int Id_PFACLCreateACL = 18;
	private static final int Id_PFQueryCreateObjectOfClassAndId = 19;
	private static final int Id_PFFileCreateFileWithNameAndData = 20;
	private static final int Id_initParse = 21;
	private static final int Id_PFUserLoginInBackground = 22;
	private static final int Id_PFObjectSaveAllInBackground = 23;
	private static final int Id_PFGeoPointCreateGeoPointWithLatitudeAndLongitude = 24;
	private static final int Id_PFQueryCreateUserObjectWithId = 25;
	private static final int Id_PFUserRequestPasswordResetForEmailInBackground = 26;
	private static final int Id_ParseAndroidPushSendPushDataToChannel = 27;
	private static final int Id_setDefaultTiBlobImageRepresentation = 28;
	private static final int Id_ParseAndroidPushSetupDefaultActionReceiver = 29;
	private static final int Id_PFUserLoginWithFacebookInBackground = 30;
	private static final int Id_ParseAndroidPushSubscribeWithActivity = 31;
	private static final int Id_PFObjectSaveAll = 32;
	private static final int Id_ParseAndroidPushSubscribeWithClassName = 33;
	private static final int Id_ParseAndroidPushSendPushMessageToChannel = 34;
	private static final int Id_ParseAndroidPushClearAllNotifications = 35;
	private static final int Id_ParseAndroidPushSubscribeWithURL = 36;
	private static final int Id_PFGeoPointCreateGeoPoint = 37;
	private static final int Id_ParseAndroidPushSubscribe = 38;
	private static final int Id_PFObjectCreateObjectWithClassName = 39;
	private static final int Id_PFQueryCreateQueryWithClassName = 40;
	private static final int Id_createPFACL = 41;
	private static final int Id_createPFFile = 42;
	private static final int Id_createPFGeoPoint = 43;
	private static final int Id_createPFObject = 44;
	private static final int Id_createPFQuery = 45;
	/**
	 * Last method id. The six create* ids, 41 to 46, have no wrapper method; execIdCall serves
	 * them directly through ProxyFactory, naming the Java proxy class as a string.
	 */
	private static final int Id_createPFUser = 46;
	
	/**
	 * Cached binding objects for the six API properties, held per prototype instance. Each starts
	 * null, is filled on its first read in getInstanceIdValue, and is replaced when a Proxy is
	 * assigned through setInstanceIdValue.
	 */
	private Object API_PFACL = null;
	private Object API_PFUser = null;
	private Object API_PFFile = null;
	private Object API_PFObject = null;
	private Object API_PFGeoPoint = null;
	private Object API_PFQuery = null;

	/**
	 * Only the first instance whose runtime class is exactly ParseapiModulePrototype becomes the
	 * shared prototype. Subclass instances and any later instances leave the static field
	 * unchanged until dispose() clears it.
	 */
	public ParseapiModulePrototype()
	{
		if(parseapiModulePrototype == null && this.getClass().equals(ParseapiModulePrototype.class)) {
			parseapiModulePrototype = this;
		}
		// Sets the inherited isModule flag on every instance, including those that did not become
		// the shared prototype.
		this.isModule = true;
	}


	/**
	 * Returns null before the first plain instance is constructed and again after dispose().
	 */
	public static ParseapiModulePrototype getProxyPrototype()
	{
		return parseapiModulePrototype;
	}

	/**
	 * Clears the shared prototype so that the next plain instance constructed registers itself. An
	 * instance whose getPrototype() runs while the field is null gets null back.
	 */
	public static void dispose()
	{
		parseapiModulePrototype = null;
	}

	/**
	 * Builds a two-level chain. The shared instance's prototype is KrollModulePrototype's shared
	 * prototype, and any other instance's prototype is the shared instance, so a property lookup
	 * on an ordinary module object meets this class's ids before the Kroll ones.
	 */
	@Override
	public Scriptable getPrototype()
	{
		if(this == parseapiModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}
		return parseapiModulePrototype;
	}

	/**
	 * Names KrollModulePrototype as the parent proxy class, which is the class this prototype
	 * extends.
	 */
	@Override
	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	/**
	 * Creates the Java side when a script object is created. It builds a ParseapiModule proxy tied
	 * to this object's Rhino object and passes the creation arguments and URL through unchanged.
	 */
	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArgs)
	{
		return KrollProxy.createProxy(ParseapiModule.class, getRhinoObject(), creationArgs, creationUrl);
	}
	
	// APIs
	public Object PFACLCreateACLWithUser(Context ctx, Scriptable thisObj, Object[] args)
	{
		// Needs one argument that is a Proxy or null. A null value skips the type check and goes
		// through jsObjectToJavaObject. A number or string is rejected with an
		// IllegalArgumentException, logged first, which the catch turns into a script error.
		if (DBG) {
			Log.d(TAG, "PFACLCreateACLWithUser()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			// Unwraps the ParseapiModule behind the calling object. If thisObj is not a Proxy, or
			// wraps another kind of proxy, the ClassCastException is raised inside the try and
			// reaches the script through the catch below.
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			// Arguments after the first are ignored; only an empty argument list is an error. The
			// check sits inside the try, so a missing argument reaches the script in the same way
			// as a module failure.
			if (args.length >= 1) {
				PFUserProxy p0 = null;
				if (args[0] instanceof Proxy || args[0] == null) {
					// The PFUserProxy cast is only checked at run time. A Proxy of another type
					// passes the instanceof test above and fails here, still inside the try.
					p0 = (PFUserProxy) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
				} else {
					String errorStr = "Invalid value, expected type Proxy, got: " + args[0];
					Log.e(TAG, errorStr);
					throw new IllegalArgumentException(errorStr);
				}

				PFACLProxy javaResult = proxy.PFACLCreateACLWithUser(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFACLCreateACLWithUser: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			// Rethrows t wrapped as a Rhino script exception. JavaScript callers therefore see
			// argument errors, cast failures and module errors as thrown exceptions rather than as
			// a returned value.
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and ignores any that are given. The module's current-user proxy is
	 * converted back into its Rhino proxy before it is returned.
	 */
	public Object PFUserCurrentUser(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserCurrentUser()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			PFUserProxy javaResult = proxy.PFUserCurrentUser();
			rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Accepts only a real Boolean. A number or string such as 1 or "true" fails the instanceof
	 * check and is reported as an error rather than coerced. There is no result; execIdCall
	 * returns Undefined for this id.
	 */
	public void enableParseModuleDebugLog(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "enableParseModuleDebugLog()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				if (!(args[0] instanceof Boolean)) {
					String errorStr = "Invalid value, expected type Boolean, got: " + args[0];
					Log.e(TAG, errorStr);
					throw new IllegalArgumentException(errorStr);
				}

				boolean p0 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);

				proxy.enableParseModuleDebugLog(p0);
			} else {
				throw new IllegalArgumentException("enableParseModuleDebugLog: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Passes the first argument through jsObjectToJavaObject without any type check, so the module
	 * decides which values it accepts. Its boolean answer is returned to JavaScript unchanged.
	 */
	public Object willTiBlobBeSavedWithDefaultImageRepresentation(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "willTiBlobBeSavedWithDefaultImageRepresentation()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				Object p0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.willTiBlobBeSavedWithDefaultImageRepresentation(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("willTiBlobBeSavedWithDefaultImageRepresentation: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * The first argument must convert to a HashMap. Any other converted value fails the cast,
	 * inside the try, and becomes a script error. The module's KrollDict is converted into a
	 * JavaScript object for the return.
	 */
	public Object PFUserLogin(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserLogin()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				KrollDict javaResult = proxy.PFUserLogin(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFUserLogin: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and returns the module's String as it is, with no TypeConverter step,
	 * unlike the wrappers that return proxies or dictionaries.
	 */
	public Object getTiBlobDefaultImageRepresentation(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "getTiBlobDefaultImageRepresentation()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			String javaResult = proxy.getTiBlobDefaultImageRepresentation();
			rhinoResult = javaResult;
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and ignores any given. The module's query proxy is converted to its Rhino
	 * form.
	 */
	public Object PFQueryCreateQueryForUser(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFQueryCreateQueryForUser()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			PFQueryProxy javaResult = proxy.PFQueryCreateQueryForUser();
			rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes one map argument and returns the module's boolean.
	 * ParseAndroidPushSendPushDataToChannel, with the same input, returns a KrollDict instead.
	 */
	public Object ParseAndroidPushSendPushDataToChannelInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSendPushDataToChannelInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.ParseAndroidPushSendPushDataToChannelInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSendPushDataToChannelInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * The single argument goes through jsObjectToJavaString instead of a type check, so values
	 * that are not strings are converted rather than rejected. The module's KrollDict result
	 * becomes a JavaScript object.
	 */
	public Object PFUserRequestPasswordResetForEmail(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserRequestPasswordResetForEmail()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				KrollDict javaResult = proxy.PFUserRequestPasswordResetForEmail(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFUserRequestPasswordResetForEmail: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String, hands it to the module and returns the boolean answer;
	 * with no argument it throws before reaching the module.
	 */
	public Object ParseAndroidPushUnsubscribe(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushUnsubscribe()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				boolean javaResult = proxy.ParseAndroidPushUnsubscribe(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushUnsubscribe: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Passes the argument to the module without a type check, and the module returns a file proxy.
	 * PFFileCreateFileWithNameAndData, by contrast, requires a map.
	 */
	public Object PFFileCreateFileWithData(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFFileCreateFileWithData()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				Object p0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				PFFileProxy javaResult = proxy.PFFileCreateFileWithData(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFFileCreateFileWithData: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and returns nothing; execIdCall supplies Undefined to the script after
	 * this returns.
	 */
	public void ParseAndroidPushUnregisterDefaultActionReceiver(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushUnregisterDefaultActionReceiver()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			proxy.ParseAndroidPushUnregisterDefaultActionReceiver();
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Converts the module's String array with javaStringArrayToJsArray, which builds a JavaScript
	 * array, rather than with javaObjectToJsObject as the other wrappers do.
	 */
	public Object ParseAndroidPushGetSubscriptions(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushGetSubscriptions()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			String[] javaResult = proxy.ParseAndroidPushGetSubscriptions();
			rhinoResult = TypeConverter.javaStringArrayToJsArray(javaResult, this);
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and returns nothing. Module errors still reach the script through the
	 * catch.
	 */
	public void PFUserLogout(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserLogout()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			proxy.PFUserLogout();
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Has the same zero-argument, no-result shape as
	 * ParseAndroidPushUnregisterDefaultActionReceiver, and any arguments passed are ignored.
	 */
	public void ParseAndroidPushRegisterDefaultActionReceiver(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushRegisterDefaultActionReceiver()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			proxy.ParseAndroidPushRegisterDefaultActionReceiver();
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes a map and returns a boolean. A missing argument is rejected before the module is
	 * called, and an argument that is not a map fails at the HashMap cast.
	 */
	public Object ParseAndroidPushSendPushMessageToChannelInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSendPushMessageToChannelInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.ParseAndroidPushSendPushMessageToChannelInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSendPushMessageToChannelInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and returns the module's ACL proxy. PFACLCreateACLWithUser is the variant
	 * that takes a user proxy.
	 */
	public Object PFACLCreateACL(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFACLCreateACL()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			PFACLProxy javaResult = proxy.PFACLCreateACL();
			rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes a map and returns a KrollDict, converted to a JavaScript object. An argument that does
	 * not convert to a HashMap fails the cast inside the try.
	 */
	public Object PFQueryCreateObjectOfClassAndId(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFQueryCreateObjectOfClassAndId()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				KrollDict javaResult = proxy.PFQueryCreateObjectOfClassAndId(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFQueryCreateObjectOfClassAndId: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes one map rather than separate name and data arguments. The module returns a file proxy,
	 * which is converted to its Rhino form.
	 */
	public Object PFFileCreateFileWithNameAndData(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFFileCreateFileWithNameAndData()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				PFFileProxy javaResult = proxy.PFFileCreateFileWithNameAndData(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFFileCreateFileWithNameAndData: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes one map argument and returns nothing. A missing or non-map argument is thrown to the
	 * script before the module sees it.
	 */
	public void initParse(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "initParse()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				proxy.initParse(p0);
			} else {
				throw new IllegalArgumentException("initParse: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes a map and returns a boolean, while PFUserLogin takes the same kind of argument and
	 * returns a KrollDict.
	 */
	public Object PFUserLoginInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserLoginInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.PFUserLoginInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("PFUserLoginInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * The argument must convert to a HashMap, whereas PFObjectSaveAll passes its argument through
	 * untyped. The module's boolean is returned as it is.
	 */
	public Object PFObjectSaveAllInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFObjectSaveAllInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.PFObjectSaveAllInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("PFObjectSaveAllInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * The only wrapper that reads numbers. Both arguments go through jsObjectToJavaDouble, so they
	 * are converted rather than type-checked, and fewer than two arguments is an error before any
	 * conversion takes place.
	 */
	public Object PFGeoPointCreateGeoPointWithLatitudeAndLongitude(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFGeoPointCreateGeoPointWithLatitudeAndLongitude()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 2) {
				double p0 = TypeConverter.jsObjectToJavaDouble(args[0], thisObj);
			
				double p1 = TypeConverter.jsObjectToJavaDouble(args[1], thisObj);

				PFGeoPointProxy javaResult = proxy.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(p0, p1);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFGeoPointCreateGeoPointWithLatitudeAndLongitude: Invalid number of arguments. Expected 2 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String. The module returns a user proxy, which is wrapped for
	 * JavaScript.
	 */
	public Object PFQueryCreateUserObjectWithId(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFQueryCreateUserObjectWithId()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				PFUserProxy javaResult = proxy.PFQueryCreateUserObjectWithId(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFQueryCreateUserObjectWithId: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes a map and returns a boolean. PFUserRequestPasswordResetForEmail instead takes a single
	 * String and returns a KrollDict.
	 */
	public Object PFUserRequestPasswordResetForEmailInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserRequestPasswordResetForEmailInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.PFUserRequestPasswordResetForEmailInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("PFUserRequestPasswordResetForEmailInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes a map and returns a KrollDict converted to a JavaScript object. The InBackground form
	 * of this call returns a boolean instead.
	 */
	public Object ParseAndroidPushSendPushDataToChannel(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSendPushDataToChannel()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				KrollDict javaResult = proxy.ParseAndroidPushSendPushDataToChannel(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSendPushDataToChannel: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String and hands it to the module; there is no result.
	 */
	public void setDefaultTiBlobImageRepresentation(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "setDefaultTiBlobImageRepresentation()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				proxy.setDefaultTiBlobImageRepresentation(p0);
			} else {
				throw new IllegalArgumentException("setDefaultTiBlobImageRepresentation: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes two arguments, a String and a function. The second is cast to KrollFunction after
	 * conversion, so a value that is not a function fails that cast and is thrown to the script;
	 * with only one argument nothing is converted.
	 */
	public void ParseAndroidPushSetupDefaultActionReceiver(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSetupDefaultActionReceiver()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 2) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
				KrollFunction p1 = (KrollFunction) TypeConverter.jsObjectToJavaObject(args[1], thisObj);

				proxy.ParseAndroidPushSetupDefaultActionReceiver(p0, p1);
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSetupDefaultActionReceiver: Invalid number of arguments. Expected 2 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes a map and returns a boolean, with the same checks as PFUserLoginInBackground.
	 */
	public Object PFUserLoginWithFacebookInBackground(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFUserLoginWithFacebookInBackground()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				boolean javaResult = proxy.PFUserLoginWithFacebookInBackground(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("PFUserLoginWithFacebookInBackground: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes two arguments, a String and an activity proxy. The second may be a Proxy or null;
	 * other values are rejected by the instanceof test, and a Proxy of another kind fails at the
	 * ActivityProxy cast.
	 */
	public Object ParseAndroidPushSubscribeWithActivity(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSubscribeWithActivity()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 2) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
				ActivityProxy p1 = null;
				if (args[1] instanceof Proxy || args[1] == null) {
					p1 = (ActivityProxy) TypeConverter.jsObjectToJavaObject(args[1], thisObj);
				} else {
					String errorStr = "Invalid value, expected type Proxy, got: " + args[1];
					Log.e(TAG, errorStr);
					throw new IllegalArgumentException(errorStr);
				}

				boolean javaResult = proxy.ParseAndroidPushSubscribeWithActivity(p0, p1);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSubscribeWithActivity: Invalid number of arguments. Expected 2 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Passes the argument to the module untyped, unlike the InBackground variant, which requires a
	 * map. The KrollDict result becomes a JavaScript object.
	 */
	public Object PFObjectSaveAll(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFObjectSaveAll()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				Object p0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				KrollDict javaResult = proxy.PFObjectSaveAll(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFObjectSaveAll: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes two arguments, both converted with jsObjectToJavaString, and returns the module's
	 * boolean. Fewer than two arguments is an error.
	 */
	public Object ParseAndroidPushSubscribeWithClassName(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSubscribeWithClassName()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 2) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
				String p1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);

				boolean javaResult = proxy.ParseAndroidPushSubscribeWithClassName(p0, p1);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSubscribeWithClassName: Invalid number of arguments. Expected 2 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes a map and returns a KrollDict. ParseAndroidPushSendPushMessageToChannelInBackground
	 * takes the same input and returns a boolean.
	 */
	public Object ParseAndroidPushSendPushMessageToChannel(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSendPushMessageToChannel()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				HashMap p0 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

				KrollDict javaResult = proxy.ParseAndroidPushSendPushMessageToChannel(p0);
				rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSendPushMessageToChannel: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments and returns nothing; the module call is the only step.
	 */
	public void ParseAndroidPushClearAllNotifications(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushClearAllNotifications()");
		}
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			proxy.ParseAndroidPushClearAllNotifications();
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes two String arguments and returns a boolean, with the same checks as
	 * ParseAndroidPushSubscribeWithClassName.
	 */
	public Object ParseAndroidPushSubscribeWithURL(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSubscribeWithURL()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 2) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			
				String p1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);

				boolean javaResult = proxy.ParseAndroidPushSubscribeWithURL(p0, p1);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSubscribeWithURL: Invalid number of arguments. Expected 2 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Takes no arguments. PFGeoPointCreateGeoPointWithLatitudeAndLongitude is the variant that
	 * needs two numbers.
	 */
	public Object PFGeoPointCreateGeoPoint(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFGeoPointCreateGeoPoint()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			PFGeoPointProxy javaResult = proxy.PFGeoPointCreateGeoPoint();
			rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String and returns the module's boolean.
	 */
	public Object ParseAndroidPushSubscribe(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "ParseAndroidPushSubscribe()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				boolean javaResult = proxy.ParseAndroidPushSubscribe(p0);
				rhinoResult = javaResult;
			} else {
				throw new IllegalArgumentException("ParseAndroidPushSubscribe: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String. The returned object proxy is converted into its Rhino
	 * form.
	 */
	public Object PFObjectCreateObjectWithClassName(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFObjectCreateObjectWithClassName()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				PFObjectProxy javaResult = proxy.PFObjectCreateObjectWithClassName(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFObjectCreateObjectWithClassName: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	/**
	 * Converts one argument to a String and returns a query proxy. This is the last method
	 * wrapper; like the others it is reached only through execIdCall.
	 */
	public Object PFQueryCreateQueryWithClassName(Context ctx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "PFQueryCreateQueryWithClassName()");
		}
		Object rhinoResult = null;
		ParseapiModule proxy;
		try {
			proxy = (ParseapiModule) ((Proxy) thisObj).getProxy();
		
			if (args.length >= 1) {
				String p0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

				PFQueryProxy javaResult = proxy.PFQueryCreateQueryWithClassName(p0);
				rhinoResult = (Proxy) TypeConverter.javaObjectToJsObject(javaResult, this);
			} else {
				throw new IllegalArgumentException("PFQueryCreateQueryWithClassName: Invalid number of arguments. Expected 1 but got " + args.length);
			}
		} catch(Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			rhinoResult = Undefined.instance;
		}
		return rhinoResult;
	}

	// Constants
	public Boolean getter_ParseHasFacebookApplicationId()
	{
		// The getters below take no arguments and, unlike the method wrappers, have no try/catch,
		// so a module failure propagates out of getInstanceIdValue unchanged. Each one asks the
		// module through this object's getProxy() on every read and caches nothing. This one boxes
		// a boolean; findInstanceIdInfo reaches it in its length-29 branch.
		if (DBG) {
			Log.d(TAG, "get ParseHasFacebookApplicationId");
		}
		Boolean rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		boolean javaResult = proxy.ParseHasFacebookApplicationId();
		rhinoResult = (Boolean) javaResult;

		return rhinoResult;
	}

	/**
	 * The cast to Number boxes the int to an Integer, so the script sees a plain number.
	 * findInstanceIdInfo separates this name from the other 31-character name by the character at
	 * index 15.
	 */
	public Number getter_kParseErrorUserWrongCredentials()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserWrongCredentials");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserWrongCredentials();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Found in findInstanceIdInfo's length-25 branch, which holds six names told apart by the
	 * character at index 20.
	 */
	public Number getter_kParseErrorObjectNotFound()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorObjectNotFound");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorObjectNotFound();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Shares length 22 with kTiBlobImageDefaultPNG and FacebookSessionIsValid; findInstanceIdInfo
	 * chooses among them by the character at index 1.
	 */
	public Number getter_kParseErrorInvalidJSON()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidJSON");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidJSON();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of the seven 29-character names that findInstanceIdInfo separates by the character at
	 * index 18.
	 */
	public Number getter_kParseErrorCommandUnavailable()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorCommandUnavailable");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorCommandUnavailable();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Also in the length-29 group keyed on index 18. A read calls the module method each time, so
	 * the value can change between reads if the module's does.
	 */
	public Number getter_kParseErrorUsernameTakenError()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUsernameTakenError");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUsernameTakenError();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 18-character property, so findInstanceIdInfo picks it on length alone and relies on
	 * the final equals check.
	 */
	public Number getter_kParseErrorTimeout()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorTimeout");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorTimeout();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 21-character property, matched on length and confirmed by equals.
	 */
	public Number getter_kParseErrorInvalidACL()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidACL");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidACL();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-29 name separated on index 18.
	 */
	public Number getter_kParseErrorOperationForbidden()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorOperationForbidden");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorOperationForbidden();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Part of the six-name length-25 group keyed on index 20.
	 */
	public Number getter_kParseErrorUserIdMismatch()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserIdMismatch");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserIdMismatch();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Part of the length-29 group. The getter returns whatever int the module reports, with no
	 * range check.
	 */
	public Number getter_kParseErrorInvalidDeviceToken()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidDeviceToken");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidDeviceToken();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * In findInstanceIdInfo's length-26 branch, where three names are told apart by the character
	 * at index 11.
	 */
	public Number getter_kParseErrorInvalidFileName()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidFileName");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidFileName();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of four 28-character names distinguished by the character at index 17.
	 */
	public Number getter_kParseCachePolicyNetworkOnly()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyNetworkOnly");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyNetworkOnly();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of three 30-character names distinguished by the character at index 11.
	 */
	public Number getter_kParseErrorUserEmailTakenError()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserEmailTakenError");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserEmailTakenError();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Part of the length-25 group keyed on index 20.
	 */
	public Number getter_kParseErrorInternalServer()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInternalServer");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInternalServer();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of two 44-character names, split on the character at index 18.
	 */
	public Number getter_kParseErrorUserCanOnlyBeCreatedThroughSignUp()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserCanOnlyBeCreatedThroughSignUp");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserCanOnlyBeCreatedThroughSignUp();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another of the six length-25 names.
	 */
	public Number getter_kParseErrorInvalidPointer()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidPointer");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidPointer();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of four 27-character names, split on the character at index 20.
	 */
	public Number getter_kParseErrorUserEmailMissing()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserEmailMissing");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserEmailMissing();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The last of the length-25 names listed in this class's getters; all six go through the same
	 * index-20 switch.
	 */
	public Number getter_kParseErrorObjectTooLarge()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorObjectTooLarge");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorObjectTooLarge();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-28 name, told apart on index 17.
	 */
	public Number getter_kParseErrorPushMisconfigured()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorPushMisconfigured");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorPushMisconfigured();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of five 33-character names that findInstanceIdInfo splits on the character at index 22.
	 */
	public Number getter_kParseCachePolicyCacheElseNetwork()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyCacheElseNetwork");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyCacheElseNetwork();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 24-character property, matched on length and confirmed by equals.
	 */
	public Number getter_kParseErrorIncorrectType()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorIncorrectType");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorIncorrectType();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * One of two 32-character names, split on the character at index 11.
	 */
	public Number getter_kParseErrorUserWithEmailNotFound()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserWithEmailNotFound");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserWithEmailNotFound();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-33 name, keyed on index 22.
	 */
	public Number getter_kParseErrorFacebookLoginCancelled()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorFacebookLoginCancelled");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorFacebookLoginCancelled();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-30 name, keyed on index 11.
	 */
	public Number getter_kParseErrorQueryNoObjectsFound()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorQueryNoObjectsFound");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorQueryNoObjectsFound();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 20-character property, matched on length alone before the equals check.
	 */
	public Number getter_kParseErrorCacheMiss()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorCacheMiss");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorCacheMiss();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 36-character property.
	 */
	public Number getter_kParseErrorMissingOrInvalidArguments()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorMissingOrInvalidArguments");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorMissingOrInvalidArguments();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-26 name, keyed on index 11.
	 */
	public Number getter_kParseCachePolicyCacheOnly()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyCacheOnly");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyCacheOnly();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The second 31-character name, split from kParseErrorUserWrongCredentials on index 15.
	 */
	public Number getter_kParseErrorUsernameMissingError()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUsernameMissingError");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUsernameMissingError();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Shares length 23 with kTiBlobImageDefaultJPEG and is separated from it by the character at
	 * index 1.
	 */
	public Number getter_kParseErrorInvalidQuery()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidQuery");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidQuery();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only getter that runs its value through TypeConverter. The Date from the module is
	 * converted to a script value, whereas the int and boolean getters return boxed values
	 * directly.
	 */
	public Object getter_FacebookSessionExpirationDate()
	{
		if (DBG) {
			Log.d(TAG, "get FacebookSessionExpirationDate");
		}
		Object rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		Date javaResult = proxy.FacebookSessionExpirationDate();
		rhinoResult = TypeConverter.javaObjectToJsObject(javaResult, this);

		return rhinoResult;
	}

	/**
	 * Another length-28 name, keyed on index 17.
	 */
	public Number getter_kParseErrorFacebookIdMissing()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorFacebookIdMissing");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorFacebookIdMissing();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Boxes the module's boolean. It is in the length-22 group, keyed on index 1.
	 */
	public Boolean getter_FacebookSessionIsValid()
	{
		if (DBG) {
			Log.d(TAG, "get FacebookSessionIsValid");
		}
		Boolean rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		boolean javaResult = proxy.FacebookSessionIsValid();
		rhinoResult = (Boolean) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-26 name, keyed on index 11.
	 */
	public Number getter_kParseErrorMissingObjectId()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorMissingObjectId");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorMissingObjectId();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 35-character property, matched on length alone.
	 */
	public Number getter_kParseErrorUserPasswordMissingError()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserPasswordMissingError");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserPasswordMissingError();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-27 name, keyed on index 20.
	 */
	public Number getter_kParseErrorInvalidClassName()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidClassName");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidClassName();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The other 32-character name, keyed on index 11.
	 */
	public Number getter_kParseErrorFunctionDidNotSucceed()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorFunctionDidNotSucceed");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorFunctionDidNotSucceed();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Returns the module's String with no conversion. It is in the length-23 group keyed on index
	 * 1.
	 */
	public String getter_kTiBlobImageDefaultJPEG()
	{
		if (DBG) {
			Log.d(TAG, "get kTiBlobImageDefaultJPEG");
		}
		String rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		String javaResult = proxy.kTiBlobImageDefaultJPEG();
		rhinoResult = javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-30 name, keyed on index 11.
	 */
	public Number getter_kParseErrorInvalidEmailAddress()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidEmailAddress");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidEmailAddress();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The only 39-character property.
	 */
	public Number getter_kParseErrorFacebookAccountAlreadyLinked()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorFacebookAccountAlreadyLinked");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorFacebookAccountAlreadyLinked();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-29 name, keyed on index 18.
	 */
	public Number getter_kParseErrorInvalidChannelName()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidChannelName");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidChannelName();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-33 name, keyed on index 22.
	 */
	public Number getter_kParseErrorFacebookInvalidSession()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorFacebookInvalidSession");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorFacebookInvalidSession();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another of the length-25 names keyed on index 20.
	 */
	public Number getter_kParseErrorInvalidKeyName()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidKeyName");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidKeyName();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-27 name, keyed on index 20.
	 */
	public Number getter_kParseErrorInvalidNestedKey()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorInvalidNestedKey");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorInvalidNestedKey();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-33 name, keyed on index 22.
	 */
	public Number getter_kParseCachePolicyNetworkElseCache()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyNetworkElseCache");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyNetworkElseCache();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Returns the module's String as it is. It is in the length-22 group keyed on index 1.
	 */
	public String getter_kTiBlobImageDefaultPNG()
	{
		if (DBG) {
			Log.d(TAG, "get kTiBlobImageDefaultPNG");
		}
		String rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		String javaResult = proxy.kTiBlobImageDefaultPNG();
		rhinoResult = javaResult;

		return rhinoResult;
	}

	/**
	 * The second 44-character name, split on index 18.
	 */
	public Number getter_kParseErrorUserCannotBeAlteredWithoutSession()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorUserCannotBeAlteredWithoutSession");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorUserCannotBeAlteredWithoutSession();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * Another length-27 name, keyed on index 20.
	 */
	public Number getter_kParseErrorConnectionFailed()
	{
		if (DBG) {
			Log.d(TAG, "get kParseErrorConnectionFailed");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseErrorConnectionFailed();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The fifth length-33 name, keyed on index 22.
	 */
	public Number getter_kParseCachePolicyCacheThenNetwork()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyCacheThenNetwork");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyCacheThenNetwork();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}

	/**
	 * The last constant getter, in the length-28 group keyed on index 17.
	 */
	public Number getter_kParseCachePolicyIgnoreCache()
	{
		if (DBG) {
			Log.d(TAG, "get kParseCachePolicyIgnoreCache");
		}
		Number rhinoResult = null;
		ParseapiModule proxy = (ParseapiModule) getProxy();

		int javaResult = proxy.kParseCachePolicyIgnoreCache();
		rhinoResult = (Number) javaResult;

		return rhinoResult;
	}
	
	/**
	 * Reports the highest method id, 46, to the Kroll base class; it must match the largest Id_
	 * value handled in initPrototypeId.
	 */
	@Override
	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * Maps a method name to its id in two steps. It first switches on the name's length; where
	 * several names share a length, a second switch on the character at one fixed index picks a
	 * candidate, which is then compared in full. Any name that is not one of these methods returns
	 * 0.
	 */
	@Override
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		// For example, "initParse" has length 9 and is the only name of that length, so X is set
		// without a character test and the final equals confirms it. "initParsE", also length 9,
		// gets the same X but fails equals and ends with id 0.
		switch (s.length()) {
		case 9:
			X = "initParse";
			id = Id_initParse;
			break;
		case 11:
			// Length 11 holds three names, "PFUserLogin", "constructor" and "createPFACL",
			// separated by their second character. A length-11 name whose second character matches
			// none of the cases leaves X null and id 0.
			switch (s.charAt(1)) {
			case 70:
				X = "PFUserLogin";
				id = Id_PFUserLogin;
				break;
			case 111:
				X = "constructor";
				id = Id_constructor;
				break;
			case 114:
				X = "createPFACL";
				id = Id_createPFACL;
				break;
			}
			break;
		case 12:
			// The three 12-character names differ at index 8, so that one character is enough to
			// pick the candidate.
			switch (s.charAt(8)) {
			case 70:
				X = "createPFFile";
				id = Id_createPFFile;
				break;
			case 85:
				X = "createPFUser";
				id = Id_createPFUser;
				break;
			case 103:
				X = "PFUserLogout";
				id = Id_PFUserLogout;
				break;
			}
			break;
		case 13:
			X = "createPFQuery";
			id = Id_createPFQuery;
			break;
		case 14:
			switch (s.charAt(0)) {
			case 80:
				X = "PFACLCreateACL";
				id = Id_PFACLCreateACL;
				break;
			case 99:
				X = "createPFObject";
				id = Id_createPFObject;
				break;
			}
			break;
		case 15:
			X = "PFObjectSaveAll";
			id = Id_PFObjectSaveAll;
			break;
		case 16:
			X = "createPFGeoPoint";
			id = Id_createPFGeoPoint;
			break;
		case 17:
			X = "PFUserCurrentUser";
			id = Id_PFUserCurrentUser;
			break;
		case 22:
			X = "PFACLCreateACLWithUser";
			id = Id_PFACLCreateACLWithUser;
			break;
		case 23:
			X = "PFUserLoginInBackground";
			id = Id_PFUserLoginInBackground;
			break;
		case 24:
			switch (s.charAt(2)) {
			case 70:
				X = "PFFileCreateFileWithData";
				id = Id_PFFileCreateFileWithData;
				break;
			case 71:
				X = "PFGeoPointCreateGeoPoint";
				id = Id_PFGeoPointCreateGeoPoint;
				break;
			}
			break;
		case 25:
			// Three 25-character names with different second characters. The inner switch only
			// narrows the choice; the full match still happens at the end.
			switch (s.charAt(1)) {
			case 70:
				X = "PFQueryCreateQueryForUser";
				id = Id_PFQueryCreateQueryForUser;
				break;
			case 97:
				X = "ParseAndroidPushSubscribe";
				id = Id_ParseAndroidPushSubscribe;
				break;
			case 110:
				X = "enableParseModuleDebugLog";
				id = Id_enableParseModuleDebugLog;
				break;
			}
			break;
		case 27:
			switch (s.charAt(1)) {
			case 70:
				X = "PFObjectSaveAllInBackground";
				id = Id_PFObjectSaveAllInBackground;
				break;
			case 97:
				X = "ParseAndroidPushUnsubscribe";
				id = Id_ParseAndroidPushUnsubscribe;
				break;
			}
			break;
		case 29:
			X = "PFQueryCreateUserObjectWithId";
			id = Id_PFQueryCreateUserObjectWithId;
			break;
		case 31:
			// The three 31-character names share a long common start, so the test uses index 13,
			// where they differ.
			switch (s.charAt(13)) {
			case 105:
				X = "PFFileCreateFileWithNameAndData";
				id = Id_PFFileCreateFileWithNameAndData;
				break;
			case 79:
				X = "PFQueryCreateObjectOfClassAndId";
				id = Id_PFQueryCreateObjectOfClassAndId;
				break;
			case 81:
				X = "PFQueryCreateQueryWithClassName";
				id = Id_PFQueryCreateQueryWithClassName;
				break;
			}
			break;
		case 32:
			switch (s.charAt(16)) {
			case 71:
				X = "ParseAndroidPushGetSubscriptions";
				id = Id_ParseAndroidPushGetSubscriptions;
				break;
			case 83:
				X = "ParseAndroidPushSubscribeWithURL";
				id = Id_ParseAndroidPushSubscribeWithURL;
				break;
			}
			break;
		case 33:
			X = "PFObjectCreateObjectWithClassName";
			id = Id_PFObjectCreateObjectWithClassName;
			break;
		case 34:
			X = "PFUserRequestPasswordResetForEmail";
			id = Id_PFUserRequestPasswordResetForEmail;
			break;
		case 35:
			switch (s.charAt(0)) {
			case 80:
				X = "PFUserLoginWithFacebookInBackground";
				id = Id_PFUserLoginWithFacebookInBackground;
				break;
			case 103:
				X = "getTiBlobDefaultImageRepresentation";
				id = Id_getTiBlobDefaultImageRepresentation;
				break;
			case 115:
				X = "setDefaultTiBlobImageRepresentation";
				id = Id_setDefaultTiBlobImageRepresentation;
				break;
			}
			break;
		case 37:
			// The three 37-character names all start with the same push prefix and differ at index
			// 17.
			switch (s.charAt(17)) {
			case 101:
				X = "ParseAndroidPushSendPushDataToChannel";
				id = Id_ParseAndroidPushSendPushDataToChannel;
				break;
			case 108:
				X = "ParseAndroidPushClearAllNotifications";
				id = Id_ParseAndroidPushClearAllNotifications;
				break;
			case 117:
				X = "ParseAndroidPushSubscribeWithActivity";
				id = Id_ParseAndroidPushSubscribeWithActivity;
				break;
			}
			break;
		case 38:
			X = "ParseAndroidPushSubscribeWithClassName";
			id = Id_ParseAndroidPushSubscribeWithClassName;
			break;
		case 40:
			X = "ParseAndroidPushSendPushMessageToChannel";
			id = Id_ParseAndroidPushSendPushMessageToChannel;
			break;
		case 42:
			X = "ParseAndroidPushSetupDefaultActionReceiver";
			id = Id_ParseAndroidPushSetupDefaultActionReceiver;
			break;
		case 45:
			X = "ParseAndroidPushRegisterDefaultActionReceiver";
			id = Id_ParseAndroidPushRegisterDefaultActionReceiver;
			break;
		case 46:
			X = "PFUserRequestPasswordResetForEmailInBackground";
			id = Id_PFUserRequestPasswordResetForEmailInBackground;
			break;
		case 47:
			switch (s.charAt(0)) {
			case 80:
				X = "ParseAndroidPushUnregisterDefaultActionReceiver";
				id = Id_ParseAndroidPushUnregisterDefaultActionReceiver;
				break;
			case 119:
				X = "willTiBlobBeSavedWithDefaultImageRepresentation";
				id = Id_willTiBlobBeSavedWithDefaultImageRepresentation;
				break;
			}
			break;
		case 48:
			X = "PFGeoPointCreateGeoPointWithLatitudeAndLongitude";
			id = Id_PFGeoPointCreateGeoPointWithLatitudeAndLongitude;
			break;
		case 49:
			X = "ParseAndroidPushSendPushDataToChannelInBackground";
			id = Id_ParseAndroidPushSendPushDataToChannelInBackground;
			break;
		case 52:
			X = "ParseAndroidPushSendPushMessageToChannelInBackground";
			id = Id_ParseAndroidPushSendPushMessageToChannelInBackground;
			break;
		}
		// The identity test X != s is a shortcut for when the caller passes the very same String
		// instance; otherwise equals decides. This check is required because the switches look
		// only at the length and one character.
		if (X != null && X != s && !X.equals(s))
			id = 0;
		return id;
	}

	/**
	 * Called with a method id. It pairs the id with its JavaScript name and declared arity and
	 * registers the function under CLASS_TAG, so execIdCall later recognises it as one of this
	 * class's functions.
	 */
	@Override
	protected void initPrototypeId(int id)
	{
		String s;
		// The arity only becomes the function's declared length and is not enforced. Each wrapper
		// counts its own arguments, and extra arguments are ignored.
		int arity = 0;
		switch(id) {
			case Id_constructor:
				arity = 0;
				s = "constructor";
				break;
			case Id_PFACLCreateACLWithUser:
				arity = 1;
				s = "PFACLCreateACLWithUser";
				break;
			case Id_PFUserCurrentUser:
				arity = 0;
				s = "PFUserCurrentUser";
				break;
			case Id_enableParseModuleDebugLog:
				arity = 1;
				s = "enableParseModuleDebugLog";
				break;
			case Id_willTiBlobBeSavedWithDefaultImageRepresentation:
				arity = 1;
				s = "willTiBlobBeSavedWithDefaultImageRepresentation";
				break;
			case Id_PFUserLogin:
				arity = 1;
				s = "PFUserLogin";
				break;
			case Id_getTiBlobDefaultImageRepresentation:
				arity = 0;
				s = "getTiBlobDefaultImageRepresentation";
				break;
			case Id_PFQueryCreateQueryForUser:
				arity = 0;
				s = "PFQueryCreateQueryForUser";
				break;
			case Id_ParseAndroidPushSendPushDataToChannelInBackground:
				arity = 1;
				s = "ParseAndroidPushSendPushDataToChannelInBackground";
				break;
			case Id_PFUserRequestPasswordResetForEmail:
				arity = 1;
				s = "PFUserRequestPasswordResetForEmail";
				break;
			case Id_ParseAndroidPushUnsubscribe:
				arity = 1;
				s = "ParseAndroidPushUnsubscribe";
				break;
			case Id_PFFileCreateFileWithData:
				arity = 1;
				s = "PFFileCreateFileWithData";
				break;
			case Id_ParseAndroidPushUnregisterDefaultActionReceiver:
				arity = 0;
				s = "ParseAndroidPushUnregisterDefaultActionReceiver";
				break;
			case Id_ParseAndroidPushGetSubscriptions:
				arity = 0;
				s = "ParseAndroidPushGetSubscriptions";
				break;
			case Id_PFUserLogout:
				arity = 0;
				s = "PFUserLogout";
				break;
			case Id_ParseAndroidPushRegisterDefaultActionReceiver:
				arity = 0;
				s = "ParseAndroidPushRegisterDefaultActionReceiver";
				break;
			case Id_ParseAndroidPushSendPushMessageToChannelInBackground:
				arity = 1;
				s = "ParseAndroidPushSendPushMessageToChannelInBackground";
				break;
			case Id_PFACLCreateACL:
				arity = 0;
				s = "PFACLCreateACL";
				break;
			case Id_PFQueryCreateObjectOfClassAndId:
				arity = 1;
				s = "PFQueryCreateObjectOfClassAndId";
				break;
			case Id_PFFileCreateFileWithNameAndData:
				arity = 1;
				s = "PFFileCreateFileWithNameAndData";
				break;
			case Id_initParse:
				arity = 1;
				s = "initParse";
				break;
			case Id_PFUserLoginInBackground:
				arity = 1;
				s = "PFUserLoginInBackground";
				break;
			case Id_PFObjectSaveAllInBackground:
				arity = 1;
				s = "PFObjectSaveAllInBackground";
				break;
			case Id_PFGeoPointCreateGeoPointWithLatitudeAndLongitude:
				arity = 2;
				s = "PFGeoPointCreateGeoPointWithLatitudeAndLongitude";
				break;
			case Id_PFQueryCreateUserObjectWithId:
				arity = 1;
				s = "PFQueryCreateUserObjectWithId";
				break;
			case Id_PFUserRequestPasswordResetForEmailInBackground:
				arity = 1;
				s = "PFUserRequestPasswordResetForEmailInBackground";
				break;
			case Id_ParseAndroidPushSendPushDataToChannel:
				arity = 1;
				s = "ParseAndroidPushSendPushDataToChannel";
				break;
			case Id_setDefaultTiBlobImageRepresentation:
				arity = 1;
				s = "setDefaultTiBlobImageRepresentation";
				break;
			case Id_ParseAndroidPushSetupDefaultActionReceiver:
				arity = 2;
				s = "ParseAndroidPushSetupDefaultActionReceiver";
				break;
			case Id_PFUserLoginWithFacebookInBackground:
				arity = 1;
				s = "PFUserLoginWithFacebookInBackground";
				break;
			case Id_ParseAndroidPushSubscribeWithActivity:
				arity = 2;
				s = "ParseAndroidPushSubscribeWithActivity";
				break;
			case Id_PFObjectSaveAll:
				arity = 1;
				s = "PFObjectSaveAll";
				break;
			case Id_ParseAndroidPushSubscribeWithClassName:
				arity = 2;
				s = "ParseAndroidPushSubscribeWithClassName";
				break;
			case Id_ParseAndroidPushSendPushMessageToChannel:
				arity = 1;
				s = "ParseAndroidPushSendPushMessageToChannel";
				break;
			case Id_ParseAndroidPushClearAllNotifications:
				arity = 0;
				s = "ParseAndroidPushClearAllNotifications";
				break;
			case Id_ParseAndroidPushSubscribeWithURL:
				arity = 2;
				s = "ParseAndroidPushSubscribeWithURL";
				break;
			case Id_PFGeoPointCreateGeoPoint:
				arity = 0;
				s = "PFGeoPointCreateGeoPoint";
				break;
			case Id_ParseAndroidPushSubscribe:
				arity = 1;
				s = "ParseAndroidPushSubscribe";
				break;
			case Id_PFObjectCreateObjectWithClassName:
				arity = 1;
				s = "PFObjectCreateObjectWithClassName";
				break;
			case Id_PFQueryCreateQueryWithClassName:
				arity = 1;
				s = "PFQueryCreateQueryWithClassName";
				break;
			// The create* entries declare arity 1, but execIdCall hands the whole argument array
			// to ProxyFactory whatever its length.
			case Id_createPFACL:
				arity = 1;
				s = "createPFACL";
				break;
			case Id_createPFFile:
				arity = 1;
				s = "createPFFile";
				break;
			case Id_createPFGeoPoint:
				arity = 1;
				s = "createPFGeoPoint";
				break;
			case Id_createPFObject:
				arity = 1;
				s = "createPFObject";
				break;
			case Id_createPFQuery:
				arity = 1;
				s = "createPFQuery";
				break;
			case Id_createPFUser:
				arity = 1;
				s = "createPFUser";
				break;
			// Ids this class does not define belong to the superclass, which sets them up itself.
			// Returning here skips the initPrototypeMethod call below.
			default:
				super.initPrototypeId(id);
				return;
		}
		
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	/**
	 * Entry point for every prototype function call. A function without CLASS_TAG came from a
	 * superclass and is passed up unchanged; the rest are dispatched on f.methodId().
	 */
	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object rhinoResult = null;

		if(!f.hasTag(CLASS_TAG)) {
			rhinoResult = super.execIdCall(f, cx, scope, thisObj, args);
			return rhinoResult;
		}
		// thisObj may be an object that only inherits from a ParseapiModulePrototype. The loop
		// walks the prototype chain to the nearest one, and the wrappers unwrap that object's
		// proxy; if the chain holds none, thisObj ends as null.
		while(thisObj != null && !(thisObj instanceof ParseapiModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		ParseapiModulePrototype proto = (ParseapiModulePrototype) thisObj;
		int methodId = f.methodId();
		switch(methodId) {
			case Id_constructor:
				// The constructor goes to jsConstructor with the scope and arguments and does not
				// use the thisObj found above.
				rhinoResult = jsConstructor(scope, args);
				break;
			case Id_PFACLCreateACLWithUser:
				rhinoResult = PFACLCreateACLWithUser(cx, thisObj, args);
				break;
			case Id_PFUserCurrentUser:
				rhinoResult = PFUserCurrentUser(cx, thisObj, args);
				break;
			case Id_enableParseModuleDebugLog:
				// Void wrappers produce no value, so the call returns Undefined to the script. The
				// same pattern applies to every void method below.
				enableParseModuleDebugLog(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_willTiBlobBeSavedWithDefaultImageRepresentation:
				rhinoResult = willTiBlobBeSavedWithDefaultImageRepresentation(cx, thisObj, args);
				break;
			case Id_PFUserLogin:
				rhinoResult = PFUserLogin(cx, thisObj, args);
				break;
			case Id_getTiBlobDefaultImageRepresentation:
				rhinoResult = getTiBlobDefaultImageRepresentation(cx, thisObj, args);
				break;
			case Id_PFQueryCreateQueryForUser:
				rhinoResult = PFQueryCreateQueryForUser(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSendPushDataToChannelInBackground:
				rhinoResult = ParseAndroidPushSendPushDataToChannelInBackground(cx, thisObj, args);
				break;
			case Id_PFUserRequestPasswordResetForEmail:
				rhinoResult = PFUserRequestPasswordResetForEmail(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushUnsubscribe:
				rhinoResult = ParseAndroidPushUnsubscribe(cx, thisObj, args);
				break;
			case Id_PFFileCreateFileWithData:
				rhinoResult = PFFileCreateFileWithData(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushUnregisterDefaultActionReceiver:
				ParseAndroidPushUnregisterDefaultActionReceiver(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_ParseAndroidPushGetSubscriptions:
				rhinoResult = ParseAndroidPushGetSubscriptions(cx, thisObj, args);
				break;
			case Id_PFUserLogout:
				PFUserLogout(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_ParseAndroidPushRegisterDefaultActionReceiver:
				ParseAndroidPushRegisterDefaultActionReceiver(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_ParseAndroidPushSendPushMessageToChannelInBackground:
				rhinoResult = ParseAndroidPushSendPushMessageToChannelInBackground(cx, thisObj, args);
				break;
			case Id_PFACLCreateACL:
				rhinoResult = PFACLCreateACL(cx, thisObj, args);
				break;
			case Id_PFQueryCreateObjectOfClassAndId:
				rhinoResult = PFQueryCreateObjectOfClassAndId(cx, thisObj, args);
				break;
			case Id_PFFileCreateFileWithNameAndData:
				rhinoResult = PFFileCreateFileWithNameAndData(cx, thisObj, args);
				break;
			case Id_initParse:
				initParse(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_PFUserLoginInBackground:
				rhinoResult = PFUserLoginInBackground(cx, thisObj, args);
				break;
			case Id_PFObjectSaveAllInBackground:
				rhinoResult = PFObjectSaveAllInBackground(cx, thisObj, args);
				break;
			case Id_PFGeoPointCreateGeoPointWithLatitudeAndLongitude:
				rhinoResult = PFGeoPointCreateGeoPointWithLatitudeAndLongitude(cx, thisObj, args);
				break;
			case Id_PFQueryCreateUserObjectWithId:
				rhinoResult = PFQueryCreateUserObjectWithId(cx, thisObj, args);
				break;
			case Id_PFUserRequestPasswordResetForEmailInBackground:
				rhinoResult = PFUserRequestPasswordResetForEmailInBackground(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSendPushDataToChannel:
				rhinoResult = ParseAndroidPushSendPushDataToChannel(cx, thisObj, args);
				break;
			case Id_setDefaultTiBlobImageRepresentation:
				setDefaultTiBlobImageRepresentation(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_ParseAndroidPushSetupDefaultActionReceiver:
				ParseAndroidPushSetupDefaultActionReceiver(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_PFUserLoginWithFacebookInBackground:
				rhinoResult = PFUserLoginWithFacebookInBackground(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSubscribeWithActivity:
				rhinoResult = ParseAndroidPushSubscribeWithActivity(cx, thisObj, args);
				break;
			case Id_PFObjectSaveAll:
				rhinoResult = PFObjectSaveAll(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSubscribeWithClassName:
				rhinoResult = ParseAndroidPushSubscribeWithClassName(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSendPushMessageToChannel:
				rhinoResult = ParseAndroidPushSendPushMessageToChannel(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushClearAllNotifications:
				ParseAndroidPushClearAllNotifications(cx, thisObj, args);
				rhinoResult = Undefined.instance;
				break;
			case Id_ParseAndroidPushSubscribeWithURL:
				rhinoResult = ParseAndroidPushSubscribeWithURL(cx, thisObj, args);
				break;
			case Id_PFGeoPointCreateGeoPoint:
				rhinoResult = PFGeoPointCreateGeoPoint(cx, thisObj, args);
				break;
			case Id_ParseAndroidPushSubscribe:
				rhinoResult = ParseAndroidPushSubscribe(cx, thisObj, args);
				break;
			case Id_PFObjectCreateObjectWithClassName:
				rhinoResult = PFObjectCreateObjectWithClassName(cx, thisObj, args);
				break;
			case Id_PFQueryCreateQueryWithClassName:
				rhinoResult = PFQueryCreateQueryWithClassName(cx, thisObj, args);
				break;
			case Id_createPFACL:
				// The create* ids build a new Rhino proxy of the named Java proxy class straight
				// from the raw arguments. They bypass the wrappers, so this class performs no
				// argument check for them.
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFACLProxy", args);
				break;
			case Id_createPFFile:
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFFileProxy", args);
				break;
			case Id_createPFGeoPoint:
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFGeoPointProxy", args);
				break;
			case Id_createPFObject:
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFObjectProxy", args);
				break;
			case Id_createPFQuery:
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFQueryProxy", args);
				break;
			case Id_createPFUser:
				rhinoResult = ProxyFactory.createRhinoProxy(cx, scope, "com.jalderia.parseapi.PFUserProxy", args);
				break;
			// Reached only by a CLASS_TAG function whose id has no case here, which means the id
			// tables in this class disagree.
			default:
				throw new IllegalArgumentException(String.valueOf(methodId));
		}
		return rhinoResult;
	}
	
	/**
	 * Highest instance id, 56. Every id up to it must be handled by getInstanceIdName and by the
	 * get and set methods, whose default cases throw.
	 */
	@Override
	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	/**
	 * Uses the same length-then-character scheme as findPrototypeId, applied to the 56 property
	 * names. A match is packed with its attributes before it is returned, and 0 means the name is
	 * not one of these properties.
	 */
	@Override
	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		switch (s.length()) {
		case 5:
			X = "PFACL";
			id = Id_PFACL;
			break;
		case 6:
			// "PFFile" and "PFUser" both have six characters and are told apart by the character
			// at index 2.
			switch (s.charAt(2)) {
			case 70:
				X = "PFFile";
				id = Id_PFFile;
				break;
			case 85:
				X = "PFUser";
				id = Id_PFUser;
				break;
			}
			break;
		case 7:
			X = "PFQuery";
			id = Id_PFQuery;
			break;
		case 8:
			X = "PFObject";
			id = Id_PFObject;
			break;
		case 10:
			X = "PFGeoPoint";
			id = Id_PFGeoPoint;
			break;
		case 18:
			X = "kParseErrorTimeout";
			id = Id_kParseErrorTimeout;
			break;
		case 20:
			X = "kParseErrorCacheMiss";
			id = Id_kParseErrorCacheMiss;
			break;
		case 21:
			X = "kParseErrorInvalidACL";
			id = Id_kParseErrorInvalidACL;
			break;
		case 22:
			switch (s.charAt(1)) {
			case 80:
				X = "kParseErrorInvalidJSON";
				id = Id_kParseErrorInvalidJSON;
				break;
			case 84:
				X = "kTiBlobImageDefaultPNG";
				id = Id_kTiBlobImageDefaultPNG;
				break;
			case 97:
				X = "FacebookSessionIsValid";
				id = Id_FacebookSessionIsValid;
				break;
			}
			break;
		case 23:
			switch (s.charAt(1)) {
			case 80:
				X = "kParseErrorInvalidQuery";
				id = Id_kParseErrorInvalidQuery;
				break;
			case 84:
				X = "kTiBlobImageDefaultJPEG";
				id = Id_kTiBlobImageDefaultJPEG;
				break;
			}
			break;
		case 24:
			X = "kParseErrorIncorrectType";
			id = Id_kParseErrorIncorrectType;
			break;
		case 25:
			// Six 25-character names share the "kParseError" prefix and are told apart by the
			// character at index 20.
			switch (s.charAt(20)) {
			case 70:
				X = "kParseErrorObjectNotFound";
				id = Id_kParseErrorObjectNotFound;
				break;
			case 76:
				X = "kParseErrorObjectTooLarge";
				id = Id_kParseErrorObjectTooLarge;
				break;
			case 101:
				X = "kParseErrorInternalServer";
				id = Id_kParseErrorInternalServer;
				break;
			case 105:
				X = "kParseErrorInvalidPointer";
				id = Id_kParseErrorInvalidPointer;
				break;
			case 109:
				X = "kParseErrorUserIdMismatch";
				id = Id_kParseErrorUserIdMismatch;
				break;
			case 121:
				X = "kParseErrorInvalidKeyName";
				id = Id_kParseErrorInvalidKeyName;
				break;
			}
			break;
		case 26:
			switch (s.charAt(11)) {
			case 73:
				X = "kParseErrorInvalidFileName";
				id = Id_kParseErrorInvalidFileName;
				break;
			case 77:
				X = "kParseErrorMissingObjectId";
				id = Id_kParseErrorMissingObjectId;
				break;
			case 80:
				X = "kParseCachePolicyCacheOnly";
				id = Id_kParseCachePolicyCacheOnly;
				break;
			}
			break;
		case 27:
			switch (s.charAt(20)) {
			case 77:
				X = "kParseErrorUserEmailMissing";
				id = Id_kParseErrorUserEmailMissing;
				break;
			case 97:
				X = "kParseErrorInvalidClassName";
				id = Id_kParseErrorInvalidClassName;
				break;
			case 110:
				X = "kParseErrorConnectionFailed";
				id = Id_kParseErrorConnectionFailed;
				break;
			case 115:
				X = "kParseErrorInvalidNestedKey";
				id = Id_kParseErrorInvalidNestedKey;
				break;
			}
			break;
		case 28:
			switch (s.charAt(17)) {
			case 73:
				X = "kParseCachePolicyIgnoreCache";
				id = Id_kParseCachePolicyIgnoreCache;
				break;
			case 78:
				X = "kParseCachePolicyNetworkOnly";
				id = Id_kParseCachePolicyNetworkOnly;
				break;
			case 111:
				X = "kParseErrorFacebookIdMissing";
				id = Id_kParseErrorFacebookIdMissing;
				break;
			case 115:
				X = "kParseErrorPushMisconfigured";
				id = Id_kParseErrorPushMisconfigured;
				break;
			}
			break;
		case 29:
			// Seven names of length 29, including the two that do not start with "kParseError",
			// are split on the character at index 18.
			switch (s.charAt(18)) {
			case 67:
				X = "kParseErrorInvalidChannelName";
				id = Id_kParseErrorInvalidChannelName;
				break;
			case 68:
				X = "kParseErrorInvalidDeviceToken";
				id = Id_kParseErrorInvalidDeviceToken;
				break;
			case 85:
				X = "kParseErrorCommandUnavailable";
				id = Id_kParseErrorCommandUnavailable;
				break;
			case 101:
				X = "kParseErrorUsernameTakenError";
				id = Id_kParseErrorUsernameTakenError;
				break;
			case 111:
				X = "kParseErrorOperationForbidden";
				id = Id_kParseErrorOperationForbidden;
				break;
			case 105:
				X = "FacebookSessionExpirationDate";
				id = Id_FacebookSessionExpirationDate;
				break;
			case 112:
				X = "ParseHasFacebookApplicationId";
				id = Id_ParseHasFacebookApplicationId;
				break;
			}
			break;
		case 30:
			switch (s.charAt(11)) {
			case 85:
				X = "kParseErrorUserEmailTakenError";
				id = Id_kParseErrorUserEmailTakenError;
				break;
			case 73:
				X = "kParseErrorInvalidEmailAddress";
				id = Id_kParseErrorInvalidEmailAddress;
				break;
			case 81:
				X = "kParseErrorQueryNoObjectsFound";
				id = Id_kParseErrorQueryNoObjectsFound;
				break;
			}
			break;
		case 31:
			switch (s.charAt(15)) {
			case 110:
				X = "kParseErrorUsernameMissingError";
				id = Id_kParseErrorUsernameMissingError;
				break;
			case 87:
				X = "kParseErrorUserWrongCredentials";
				id = Id_kParseErrorUserWrongCredentials;
				break;
			}
			break;
		case 32:
			switch (s.charAt(11)) {
			case 70:
				X = "kParseErrorFunctionDidNotSucceed";
				id = Id_kParseErrorFunctionDidNotSucceed;
				break;
			case 85:
				X = "kParseErrorUserWithEmailNotFound";
				id = Id_kParseErrorUserWithEmailNotFound;
				break;
			}
			break;
		case 33:
			// Five names of length 33 are split on the character at index 22.
			switch (s.charAt(22)) {
			case 69:
				X = "kParseCachePolicyCacheElseNetwork";
				id = Id_kParseCachePolicyCacheElseNetwork;
				break;
			case 84:
				X = "kParseCachePolicyCacheThenNetwork";
				id = Id_kParseCachePolicyCacheThenNetwork;
				break;
			case 97:
				X = "kParseErrorFacebookInvalidSession";
				id = Id_kParseErrorFacebookInvalidSession;
				break;
			case 105:
				X = "kParseErrorFacebookLoginCancelled";
				id = Id_kParseErrorFacebookLoginCancelled;
				break;
			case 114:
				X = "kParseCachePolicyNetworkElseCache";
				id = Id_kParseCachePolicyNetworkElseCache;
				break;
			}
			break;
		case 35:
			X = "kParseErrorUserPasswordMissingError";
			id = Id_kParseErrorUserPasswordMissingError;
			break;
		case 36:
			X = "kParseErrorMissingOrInvalidArguments";
			id = Id_kParseErrorMissingOrInvalidArguments;
			break;
		case 39:
			X = "kParseErrorFacebookAccountAlreadyLinked";
			id = Id_kParseErrorFacebookAccountAlreadyLinked;
			break;
		case 44:
			switch (s.charAt(18)) {
			case 79:
				X = "kParseErrorUserCanOnlyBeCreatedThroughSignUp";
				id = Id_kParseErrorUserCanOnlyBeCreatedThroughSignUp;
				break;
			case 110:
				X = "kParseErrorUserCannotBeAlteredWithoutSession";
				id = Id_kParseErrorUserCannotBeAlteredWithoutSession;
				break;
			}
			break;
		}
		// The same confirmation step as in findPrototypeId: a name that only matched on length and
		// one character is reset to 0 here.
		if (X != null && X != s && !X.equals(s))
			id = 0;
		
		if (id != 0) {
			// instanceIdInfo, from Rhino's IdScriptableObject, combines the attribute value 4 and
			// the id into one int. The get and set methods below still receive the plain id, which
			// is why their switches use the Id_ values directly.
			id = instanceIdInfo(4, id);
		}
		return id;
	}
	
	/**
	 * Turns an instance id back into its property name, the reverse of findInstanceIdInfo. Any id
	 * outside 1 to 56 throws instead of returning a name.
	 */
	@Override
	protected String getInstanceIdName(int id)
	{
		String name = "";
		switch(id) {
			case Id_ParseHasFacebookApplicationId:
				name = "ParseHasFacebookApplicationId";
				break;
			case Id_kParseErrorUserWrongCredentials:
				name = "kParseErrorUserWrongCredentials";
				break;
			case Id_kParseErrorObjectNotFound:
				name = "kParseErrorObjectNotFound";
				break;
			case Id_kParseErrorInvalidJSON:
				name = "kParseErrorInvalidJSON";
				break;
			case Id_kParseErrorCommandUnavailable:
				name = "kParseErrorCommandUnavailable";
				break;
			case Id_kParseErrorUsernameTakenError:
				name = "kParseErrorUsernameTakenError";
				break;
			case Id_kParseErrorTimeout:
				name = "kParseErrorTimeout";
				break;
			case Id_kParseErrorInvalidACL:
				name = "kParseErrorInvalidACL";
				break;
			case Id_kParseErrorOperationForbidden:
				name = "kParseErrorOperationForbidden";
				break;
			case Id_kParseErrorUserIdMismatch:
				name = "kParseErrorUserIdMismatch";
				break;
			case Id_kParseErrorInvalidDeviceToken:
				name = "kParseErrorInvalidDeviceToken";
				break;
			case Id_kParseErrorInvalidFileName:
				name = "kParseErrorInvalidFileName";
				break;
			case Id_kParseCachePolicyNetworkOnly:
				name = "kParseCachePolicyNetworkOnly";
				break;
			case Id_kParseErrorUserEmailTakenError:
				name = "kParseErrorUserEmailTakenError";
				break;
			case Id_kParseErrorInternalServer:
				name = "kParseErrorInternalServer";
				break;
			case Id_kParseErrorUserCanOnlyBeCreatedThroughSignUp:
				name = "kParseErrorUserCanOnlyBeCreatedThroughSignUp";
				break;
			case Id_kParseErrorInvalidPointer:
				name = "kParseErrorInvalidPointer";
				break;
			case Id_kParseErrorUserEmailMissing:
				name = "kParseErrorUserEmailMissing";
				break;
			case Id_kParseErrorObjectTooLarge:
				name = "kParseErrorObjectTooLarge";
				break;
			case Id_kParseErrorPushMisconfigured:
				name = "kParseErrorPushMisconfigured";
				break;
			case Id_kParseCachePolicyCacheElseNetwork:
				name = "kParseCachePolicyCacheElseNetwork";
				break;
			case Id_kParseErrorIncorrectType:
				name = "kParseErrorIncorrectType";
				break;
			case Id_kParseErrorUserWithEmailNotFound:
				name = "kParseErrorUserWithEmailNotFound";
				break;
			case Id_kParseErrorFacebookLoginCancelled:
				name = "kParseErrorFacebookLoginCancelled";
				break;
			case Id_kParseErrorQueryNoObjectsFound:
				name = "kParseErrorQueryNoObjectsFound";
				break;
			case Id_kParseErrorCacheMiss:
				name = "kParseErrorCacheMiss";
				break;
			case Id_kParseErrorMissingOrInvalidArguments:
				name = "kParseErrorMissingOrInvalidArguments";
				break;
			case Id_kParseCachePolicyCacheOnly:
				name = "kParseCachePolicyCacheOnly";
				break;
			case Id_kParseErrorUsernameMissingError:
				name = "kParseErrorUsernameMissingError";
				break;
			case Id_kParseErrorInvalidQuery:
				name = "kParseErrorInvalidQuery";
				break;
			case Id_FacebookSessionExpirationDate:
				name = "FacebookSessionExpirationDate";
				break;
			case Id_kParseErrorFacebookIdMissing:
				name = "kParseErrorFacebookIdMissing";
				break;
			case Id_FacebookSessionIsValid:
				name = "FacebookSessionIsValid";
				break;
			case Id_kParseErrorMissingObjectId:
				name = "kParseErrorMissingObjectId";
				break;
			case Id_kParseErrorUserPasswordMissingError:
				name = "kParseErrorUserPasswordMissingError";
				break;
			case Id_kParseErrorInvalidClassName:
				name = "kParseErrorInvalidClassName";
				break;
			case Id_kParseErrorFunctionDidNotSucceed:
				name = "kParseErrorFunctionDidNotSucceed";
				break;
			case Id_kTiBlobImageDefaultJPEG:
				name = "kTiBlobImageDefaultJPEG";
				break;
			case Id_kParseErrorInvalidEmailAddress:
				name = "kParseErrorInvalidEmailAddress";
				break;
			case Id_kParseErrorFacebookAccountAlreadyLinked:
				name = "kParseErrorFacebookAccountAlreadyLinked";
				break;
			case Id_kParseErrorInvalidChannelName:
				name = "kParseErrorInvalidChannelName";
				break;
			case Id_kParseErrorFacebookInvalidSession:
				name = "kParseErrorFacebookInvalidSession";
				break;
			case Id_kParseErrorInvalidKeyName:
				name = "kParseErrorInvalidKeyName";
				break;
			case Id_kParseErrorInvalidNestedKey:
				name = "kParseErrorInvalidNestedKey";
				break;
			case Id_kParseCachePolicyNetworkElseCache:
				name = "kParseCachePolicyNetworkElseCache";
				break;
			case Id_kTiBlobImageDefaultPNG:
				name = "kTiBlobImageDefaultPNG";
				break;
			case Id_kParseErrorUserCannotBeAlteredWithoutSession:
				name = "kParseErrorUserCannotBeAlteredWithoutSession";
				break;
			case Id_kParseErrorConnectionFailed:
				name = "kParseErrorConnectionFailed";
				break;
			case Id_kParseCachePolicyCacheThenNetwork:
				name = "kParseCachePolicyCacheThenNetwork";
				break;
			case Id_kParseCachePolicyIgnoreCache:
				name = "kParseCachePolicyIgnoreCache";
				break;
			case Id_PFACL:
				name = "PFACL";
				break;
			case Id_PFUser:
				name = "PFUser";
				break;
			case Id_PFFile:
				name = "PFFile";
				break;
			case Id_PFObject:
				name = "PFObject";
				break;
			case Id_PFGeoPoint:
				name = "PFGeoPoint";
				break;
			case Id_PFQuery:
				name = "PFQuery";
				break;
			default:
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return name;
	}
	
	/**
	 * Reads a property on behalf of start. It acts on the nearest ParseapiModulePrototype on
	 * start's chain, falling back to this when start is null or has none, so each getter queries
	 * the proxy of that object.
	 */
	@Override
	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		ParseapiModulePrototype proto = this;
		while(start != null && !(start instanceof ParseapiModulePrototype)) {
			start = start.getPrototype();
		}
		if(start instanceof ParseapiModulePrototype) {
			proto = (ParseapiModulePrototype) start;
		}

		Object rhinoResult = null;

		// Constant ids call the getters above, which ask the module on every read. The six API ids
		// instead return a binding cached on proto.
		switch(id) {
			case Id_ParseHasFacebookApplicationId:
				rhinoResult = proto.getter_ParseHasFacebookApplicationId();
				break;
			case Id_kParseErrorUserWrongCredentials:
				rhinoResult = proto.getter_kParseErrorUserWrongCredentials();
				break;
			case Id_kParseErrorObjectNotFound:
				rhinoResult = proto.getter_kParseErrorObjectNotFound();
				break;
			case Id_kParseErrorInvalidJSON:
				rhinoResult = proto.getter_kParseErrorInvalidJSON();
				break;
			case Id_kParseErrorCommandUnavailable:
				rhinoResult = proto.getter_kParseErrorCommandUnavailable();
				break;
			case Id_kParseErrorUsernameTakenError:
				rhinoResult = proto.getter_kParseErrorUsernameTakenError();
				break;
			case Id_kParseErrorTimeout:
				rhinoResult = proto.getter_kParseErrorTimeout();
				break;
			case Id_kParseErrorInvalidACL:
				rhinoResult = proto.getter_kParseErrorInvalidACL();
				break;
			case Id_kParseErrorOperationForbidden:
				rhinoResult = proto.getter_kParseErrorOperationForbidden();
				break;
			case Id_kParseErrorUserIdMismatch:
				rhinoResult = proto.getter_kParseErrorUserIdMismatch();
				break;
			case Id_kParseErrorInvalidDeviceToken:
				rhinoResult = proto.getter_kParseErrorInvalidDeviceToken();
				break;
			case Id_kParseErrorInvalidFileName:
				rhinoResult = proto.getter_kParseErrorInvalidFileName();
				break;
			case Id_kParseCachePolicyNetworkOnly:
				rhinoResult = proto.getter_kParseCachePolicyNetworkOnly();
				break;
			case Id_kParseErrorUserEmailTakenError:
				rhinoResult = proto.getter_kParseErrorUserEmailTakenError();
				break;
			case Id_kParseErrorInternalServer:
				rhinoResult = proto.getter_kParseErrorInternalServer();
				break;
			case Id_kParseErrorUserCanOnlyBeCreatedThroughSignUp:
				rhinoResult = proto.getter_kParseErrorUserCanOnlyBeCreatedThroughSignUp();
				break;
			case Id_kParseErrorInvalidPointer:
				rhinoResult = proto.getter_kParseErrorInvalidPointer();
				break;
			case Id_kParseErrorUserEmailMissing:
				rhinoResult = proto.getter_kParseErrorUserEmailMissing();
				break;
			case Id_kParseErrorObjectTooLarge:
				rhinoResult = proto.getter_kParseErrorObjectTooLarge();
				break;
			case Id_kParseErrorPushMisconfigured:
				rhinoResult = proto.getter_kParseErrorPushMisconfigured();
				break;
			case Id_kParseCachePolicyCacheElseNetwork:
				rhinoResult = proto.getter_kParseCachePolicyCacheElseNetwork();
				break;
			case Id_kParseErrorIncorrectType:
				rhinoResult = proto.getter_kParseErrorIncorrectType();
				break;
			case Id_kParseErrorUserWithEmailNotFound:
				rhinoResult = proto.getter_kParseErrorUserWithEmailNotFound();
				break;
			case Id_kParseErrorFacebookLoginCancelled:
				rhinoResult = proto.getter_kParseErrorFacebookLoginCancelled();
				break;
			case Id_kParseErrorQueryNoObjectsFound:
				rhinoResult = proto.getter_kParseErrorQueryNoObjectsFound();
				break;
			case Id_kParseErrorCacheMiss:
				rhinoResult = proto.getter_kParseErrorCacheMiss();
				break;
			case Id_kParseErrorMissingOrInvalidArguments:
				rhinoResult = proto.getter_kParseErrorMissingOrInvalidArguments();
				break;
			case Id_kParseCachePolicyCacheOnly:
				rhinoResult = proto.getter_kParseCachePolicyCacheOnly();
				break;
			case Id_kParseErrorUsernameMissingError:
				rhinoResult = proto.getter_kParseErrorUsernameMissingError();
				break;
			case Id_kParseErrorInvalidQuery:
				rhinoResult = proto.getter_kParseErrorInvalidQuery();
				break;
			case Id_FacebookSessionExpirationDate:
				rhinoResult = proto.getter_FacebookSessionExpirationDate();
				break;
			case Id_kParseErrorFacebookIdMissing:
				rhinoResult = proto.getter_kParseErrorFacebookIdMissing();
				break;
			case Id_FacebookSessionIsValid:
				rhinoResult = proto.getter_FacebookSessionIsValid();
				break;
			case Id_kParseErrorMissingObjectId:
				rhinoResult = proto.getter_kParseErrorMissingObjectId();
				break;
			case Id_kParseErrorUserPasswordMissingError:
				rhinoResult = proto.getter_kParseErrorUserPasswordMissingError();
				break;
			case Id_kParseErrorInvalidClassName:
				rhinoResult = proto.getter_kParseErrorInvalidClassName();
				break;
			case Id_kParseErrorFunctionDidNotSucceed:
				rhinoResult = proto.getter_kParseErrorFunctionDidNotSucceed();
				break;
			case Id_kTiBlobImageDefaultJPEG:
				rhinoResult = proto.getter_kTiBlobImageDefaultJPEG();
				break;
			case Id_kParseErrorInvalidEmailAddress:
				rhinoResult = proto.getter_kParseErrorInvalidEmailAddress();
				break;
			case Id_kParseErrorFacebookAccountAlreadyLinked:
				rhinoResult = proto.getter_kParseErrorFacebookAccountAlreadyLinked();
				break;
			case Id_kParseErrorInvalidChannelName:
				rhinoResult = proto.getter_kParseErrorInvalidChannelName();
				break;
			case Id_kParseErrorFacebookInvalidSession:
				rhinoResult = proto.getter_kParseErrorFacebookInvalidSession();
				break;
			case Id_kParseErrorInvalidKeyName:
				rhinoResult = proto.getter_kParseErrorInvalidKeyName();
				break;
			case Id_kParseErrorInvalidNestedKey:
				rhinoResult = proto.getter_kParseErrorInvalidNestedKey();
				break;
			case Id_kParseCachePolicyNetworkElseCache:
				rhinoResult = proto.getter_kParseCachePolicyNetworkElseCache();
				break;
			case Id_kTiBlobImageDefaultPNG:
				rhinoResult = proto.getter_kTiBlobImageDefaultPNG();
				break;
			case Id_kParseErrorUserCannotBeAlteredWithoutSession:
				rhinoResult = proto.getter_kParseErrorUserCannotBeAlteredWithoutSession();
				break;
			case Id_kParseErrorConnectionFailed:
				rhinoResult = proto.getter_kParseErrorConnectionFailed();
				break;
			case Id_kParseCachePolicyCacheThenNetwork:
				rhinoResult = proto.getter_kParseCachePolicyCacheThenNetwork();
				break;
			case Id_kParseCachePolicyIgnoreCache:
				rhinoResult = proto.getter_kParseCachePolicyIgnoreCache();
				break;
			case Id_PFACL:
				// The PFACL binding is created once per prototype object, from the current Rhino
				// context and the runtime's global scope, and reused on later reads. A newly
				// constructed instance starts with a null field and builds its own binding on
				// first read.
				if (proto.API_PFACL == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFACL = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFACLProxy", PFACLProxyPrototype.class);
				}
				rhinoResult = proto.API_PFACL;
				break;
			case Id_PFUser:
				// The PFUser binding is built the same lazy way, with PFUserProxyPrototype as its
				// prototype class.
				if (proto.API_PFUser == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFUser = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFUserProxy", PFUserProxyPrototype.class);
				}
				rhinoResult = proto.API_PFUser;
				break;
			case Id_PFFile:
				// The PFFile binding is likewise built lazily, with PFFileProxyPrototype.
				if (proto.API_PFFile == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFFile = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFFileProxy", PFFileProxyPrototype.class);
				}
				rhinoResult = proto.API_PFFile;
				break;
			case Id_PFObject:
				// The PFObject binding is built lazily with PFObjectProxyPrototype and cached in
				// API_PFObject.
				if (proto.API_PFObject == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFObject = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFObjectProxy", PFObjectProxyPrototype.class);
				}
				rhinoResult = proto.API_PFObject;
				break;
			case Id_PFGeoPoint:
				// The PFGeoPoint binding is built lazily with PFGeoPointProxyPrototype.
				if (proto.API_PFGeoPoint == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFGeoPoint = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFGeoPointProxy", PFGeoPointProxyPrototype.class);
				}
				rhinoResult = proto.API_PFGeoPoint;
				break;
			case Id_PFQuery:
				// The PFQuery binding is built lazily with PFQueryProxyPrototype; it is the last
				// of the six API properties.
				if (proto.API_PFQuery == null) {
					Context ctx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_PFQuery = KrollBindings.getProxyBinding(ctx, scope, "com.jalderia.parseapi.PFQueryProxy", PFQueryProxyPrototype.class);
				}
				rhinoResult = proto.API_PFQuery;
				break;
			default:
				// Any id without a case throws, so ids beyond the 56 defined here must go to the
				// superclass before reaching this method.
				throw new IllegalArgumentException(String.valueOf(id));
		}

		return rhinoResult;
	}
	
	/**
	 * Handles assignment to any of the 56 properties. start is walked up the chain to find the
	 * prototype to act on, while _start keeps the original object, because a non-Proxy value for
	 * an API property is defined there rather than on the prototype.
	 */
	@Override
	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		Scriptable _start = start;
		ParseapiModulePrototype proto = this;
		while(start != null && !(start instanceof ParseapiModulePrototype)) {
			start = start.getPrototype();
		}
		if(start instanceof ParseapiModulePrototype) {
			proto = (ParseapiModulePrototype) start;
		}

		switch(id) {
			case Id_ParseHasFacebookApplicationId:
				// Assigning a constant stores the value with setProperty and then calls
				// onPropertyChanged, in that order. A later read still goes through the getter to
				// the module method rather than returning this stored value.
				proto.setProperty("ParseHasFacebookApplicationId", value);
				proto.onPropertyChanged("ParseHasFacebookApplicationId", value);
				break;
			case Id_kParseErrorUserWrongCredentials:
				proto.setProperty("kParseErrorUserWrongCredentials", value);
				proto.onPropertyChanged("kParseErrorUserWrongCredentials", value);
				break;
			case Id_kParseErrorObjectNotFound:
				proto.setProperty("kParseErrorObjectNotFound", value);
				proto.onPropertyChanged("kParseErrorObjectNotFound", value);
				break;
			case Id_kParseErrorInvalidJSON:
				proto.setProperty("kParseErrorInvalidJSON", value);
				proto.onPropertyChanged("kParseErrorInvalidJSON", value);
				break;
			case Id_kParseErrorCommandUnavailable:
				proto.setProperty("kParseErrorCommandUnavailable", value);
				proto.onPropertyChanged("kParseErrorCommandUnavailable", value);
				break;
			case Id_kParseErrorUsernameTakenError:
				proto.setProperty("kParseErrorUsernameTakenError", value);
				proto.onPropertyChanged("kParseErrorUsernameTakenError", value);
				break;
			case Id_kParseErrorTimeout:
				proto.setProperty("kParseErrorTimeout", value);
				proto.onPropertyChanged("kParseErrorTimeout", value);
				break;
			case Id_kParseErrorInvalidACL:
				proto.setProperty("kParseErrorInvalidACL", value);
				proto.onPropertyChanged("kParseErrorInvalidACL", value);
				break;
			case Id_kParseErrorOperationForbidden:
				proto.setProperty("kParseErrorOperationForbidden", value);
				proto.onPropertyChanged("kParseErrorOperationForbidden", value);
				break;
			case Id_kParseErrorUserIdMismatch:
				proto.setProperty("kParseErrorUserIdMismatch", value);
				proto.onPropertyChanged("kParseErrorUserIdMismatch", value);
				break;
			case Id_kParseErrorInvalidDeviceToken:
				proto.setProperty("kParseErrorInvalidDeviceToken", value);
				proto.onPropertyChanged("kParseErrorInvalidDeviceToken", value);
				break;
			case Id_kParseErrorInvalidFileName:
				proto.setProperty("kParseErrorInvalidFileName", value);
				proto.onPropertyChanged("kParseErrorInvalidFileName", value);
				break;
			case Id_kParseCachePolicyNetworkOnly:
				proto.setProperty("kParseCachePolicyNetworkOnly", value);
				proto.onPropertyChanged("kParseCachePolicyNetworkOnly", value);
				break;
			case Id_kParseErrorUserEmailTakenError:
				proto.setProperty("kParseErrorUserEmailTakenError", value);
				proto.onPropertyChanged("kParseErrorUserEmailTakenError", value);
				break;
			case Id_kParseErrorInternalServer:
				proto.setProperty("kParseErrorInternalServer", value);
				proto.onPropertyChanged("kParseErrorInternalServer", value);
				break;
			case Id_kParseErrorUserCanOnlyBeCreatedThroughSignUp:
				proto.setProperty("kParseErrorUserCanOnlyBeCreatedThroughSignUp", value);
				proto.onPropertyChanged("kParseErrorUserCanOnlyBeCreatedThroughSignUp", value);
				break;
			case Id_kParseErrorInvalidPointer:
				proto.setProperty("kParseErrorInvalidPointer", value);
				proto.onPropertyChanged("kParseErrorInvalidPointer", value);
				break;
			case Id_kParseErrorUserEmailMissing:
				proto.setProperty("kParseErrorUserEmailMissing", value);
				proto.onPropertyChanged("kParseErrorUserEmailMissing", value);
				break;
			case Id_kParseErrorObjectTooLarge:
				proto.setProperty("kParseErrorObjectTooLarge", value);
				proto.onPropertyChanged("kParseErrorObjectTooLarge", value);
				break;
			case Id_kParseErrorPushMisconfigured:
				proto.setProperty("kParseErrorPushMisconfigured", value);
				proto.onPropertyChanged("kParseErrorPushMisconfigured", value);
				break;
			case Id_kParseCachePolicyCacheElseNetwork:
				proto.setProperty("kParseCachePolicyCacheElseNetwork", value);
				proto.onPropertyChanged("kParseCachePolicyCacheElseNetwork", value);
				break;
			case Id_kParseErrorIncorrectType:
				proto.setProperty("kParseErrorIncorrectType", value);
				proto.onPropertyChanged("kParseErrorIncorrectType", value);
				break;
			case Id_kParseErrorUserWithEmailNotFound:
				proto.setProperty("kParseErrorUserWithEmailNotFound", value);
				proto.onPropertyChanged("kParseErrorUserWithEmailNotFound", value);
				break;
			case Id_kParseErrorFacebookLoginCancelled:
				proto.setProperty("kParseErrorFacebookLoginCancelled", value);
				proto.onPropertyChanged("kParseErrorFacebookLoginCancelled", value);
				break;
			case Id_kParseErrorQueryNoObjectsFound:
				proto.setProperty("kParseErrorQueryNoObjectsFound", value);
				proto.onPropertyChanged("kParseErrorQueryNoObjectsFound", value);
				break;
			case Id_kParseErrorCacheMiss:
				proto.setProperty("kParseErrorCacheMiss", value);
				proto.onPropertyChanged("kParseErrorCacheMiss", value);
				break;
			case Id_kParseErrorMissingOrInvalidArguments:
				proto.setProperty("kParseErrorMissingOrInvalidArguments", value);
				proto.onPropertyChanged("kParseErrorMissingOrInvalidArguments", value);
				break;
			case Id_kParseCachePolicyCacheOnly:
				proto.setProperty("kParseCachePolicyCacheOnly", value);
				proto.onPropertyChanged("kParseCachePolicyCacheOnly", value);
				break;
			case Id_kParseErrorUsernameMissingError:
				proto.setProperty("kParseErrorUsernameMissingError", value);
				proto.onPropertyChanged("kParseErrorUsernameMissingError", value);
				break;
			case Id_kParseErrorInvalidQuery:
				proto.setProperty("kParseErrorInvalidQuery", value);
				proto.onPropertyChanged("kParseErrorInvalidQuery", value);
				break;
			case Id_FacebookSessionExpirationDate:
				proto.setProperty("FacebookSessionExpirationDate", value);
				proto.onPropertyChanged("FacebookSessionExpirationDate", value);
				break;
			case Id_kParseErrorFacebookIdMissing:
				proto.setProperty("kParseErrorFacebookIdMissing", value);
				proto.onPropertyChanged("kParseErrorFacebookIdMissing", value);
				break;
			case Id_FacebookSessionIsValid:
				proto.setProperty("FacebookSessionIsValid", value);
				proto.onPropertyChanged("FacebookSessionIsValid", value);
				break;
			case Id_kParseErrorMissingObjectId:
				proto.setProperty("kParseErrorMissingObjectId", value);
				proto.onPropertyChanged("kParseErrorMissingObjectId", value);
				break;
			case Id_kParseErrorUserPasswordMissingError:
				proto.setProperty("kParseErrorUserPasswordMissingError", value);
				proto.onPropertyChanged("kParseErrorUserPasswordMissingError", value);
				break;
			case Id_kParseErrorInvalidClassName:
				proto.setProperty("kParseErrorInvalidClassName", value);
				proto.onPropertyChanged("kParseErrorInvalidClassName", value);
				break;
			case Id_kParseErrorFunctionDidNotSucceed:
				proto.setProperty("kParseErrorFunctionDidNotSucceed", value);
				proto.onPropertyChanged("kParseErrorFunctionDidNotSucceed", value);
				break;
			case Id_kTiBlobImageDefaultJPEG:
				proto.setProperty("kTiBlobImageDefaultJPEG", value);
				proto.onPropertyChanged("kTiBlobImageDefaultJPEG", value);
				break;
			case Id_kParseErrorInvalidEmailAddress:
				proto.setProperty("kParseErrorInvalidEmailAddress", value);
				proto.onPropertyChanged("kParseErrorInvalidEmailAddress", value);
				break;
			case Id_kParseErrorFacebookAccountAlreadyLinked:
				proto.setProperty("kParseErrorFacebookAccountAlreadyLinked", value);
				proto.onPropertyChanged("kParseErrorFacebookAccountAlreadyLinked", value);
				break;
			case Id_kParseErrorInvalidChannelName:
				proto.setProperty("kParseErrorInvalidChannelName", value);
				proto.onPropertyChanged("kParseErrorInvalidChannelName", value);
				break;
			case Id_kParseErrorFacebookInvalidSession:
				proto.setProperty("kParseErrorFacebookInvalidSession", value);
				proto.onPropertyChanged("kParseErrorFacebookInvalidSession", value);
				break;
			case Id_kParseErrorInvalidKeyName:
				proto.setProperty("kParseErrorInvalidKeyName", value);
				proto.onPropertyChanged("kParseErrorInvalidKeyName", value);
				break;
			case Id_kParseErrorInvalidNestedKey:
				proto.setProperty("kParseErrorInvalidNestedKey", value);
				proto.onPropertyChanged("kParseErrorInvalidNestedKey", value);
				break;
			case Id_kParseCachePolicyNetworkElseCache:
				proto.setProperty("kParseCachePolicyNetworkElseCache", value);
				proto.onPropertyChanged("kParseCachePolicyNetworkElseCache", value);
				break;
			case Id_kTiBlobImageDefaultPNG:
				proto.setProperty("kTiBlobImageDefaultPNG", value);
				proto.onPropertyChanged("kTiBlobImageDefaultPNG", value);
				break;
			case Id_kParseErrorUserCannotBeAlteredWithoutSession:
				proto.setProperty("kParseErrorUserCannotBeAlteredWithoutSession", value);
				proto.onPropertyChanged("kParseErrorUserCannotBeAlteredWithoutSession", value);
				break;
			case Id_kParseErrorConnectionFailed:
				proto.setProperty("kParseErrorConnectionFailed", value);
				proto.onPropertyChanged("kParseErrorConnectionFailed", value);
				break;
			case Id_kParseCachePolicyCacheThenNetwork:
				proto.setProperty("kParseCachePolicyCacheThenNetwork", value);
				proto.onPropertyChanged("kParseCachePolicyCacheThenNetwork", value);
				break;
			case Id_kParseCachePolicyIgnoreCache:
				proto.setProperty("kParseCachePolicyIgnoreCache", value);
				proto.onPropertyChanged("kParseCachePolicyIgnoreCache", value);
				break;
			case Id_PFACL:
				// A Proxy replaces the cached PFACL binding on proto, so every object that reads
				// through that prototype gets the new value. Any other value is defined as a
				// property named PFACL, with attributes 0, on the object the assignment started
				// from.
				if(value instanceof Proxy) {
					proto.API_PFACL = value;
				} else {
					defineProperty(_start, "PFACL", value, 0);
				}
				break;
			case Id_PFUser:
				// The same rule applies to PFUser: a Proxy overwrites API_PFUser, and any other
				// value becomes a property on _start.
				if(value instanceof Proxy) {
					proto.API_PFUser = value;
				} else {
					defineProperty(_start, "PFUser", value, 0);
				}
				break;
			case Id_PFFile:
				// For PFFile, a Proxy updates the cached binding; otherwise the value is defined
				// on _start.
				if(value instanceof Proxy) {
					proto.API_PFFile = value;
				} else {
					defineProperty(_start, "PFFile", value, 0);
				}
				break;
			case Id_PFObject:
				// For PFObject, a Proxy updates API_PFObject; otherwise the value is defined on
				// _start.
				if(value instanceof Proxy) {
					proto.API_PFObject = value;
				} else {
					defineProperty(_start, "PFObject", value, 0);
				}
				break;
			case Id_PFGeoPoint:
				// For PFGeoPoint, a Proxy updates the cached binding; otherwise the value is
				// defined on _start.
				if(value instanceof Proxy) {
					proto.API_PFGeoPoint = value;
				} else {
					defineProperty(_start, "PFGeoPoint", value, 0);
				}
				break;
			case Id_PFQuery:
				// For PFQuery, the same Proxy-or-define rule applies as for the other five API
				// properties.
				if(value instanceof Proxy) {
					proto.API_PFQuery = value;
				} else {
					defineProperty(_start, "PFQuery", value, 0);
				}
				break;
			default:
				// An unknown id throws here, just as in getInstanceIdValue and getInstanceIdName.
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/**
	 * Returns CLASS_TAG, so the JavaScript class name matches the tag placed on the prototype
	 * functions.
	 */
	@Override
	public String getClassName() {
		return CLASS_TAG;
	}

}
