/*
 * Exposes the user proxy's methods and properties to Rhino JavaScript through an id table:
 * findPrototypeId and findInstanceIdInfo map a name to a small integer, and initPrototypeId
 * registers each method with its arity. execIdCall or getInstanceIdValue then switch on that
 * integer to reach a wrapper. Each wrapper unwraps the Java proxy from the script object, converts
 * arguments with TypeConverter, calls PFUserProxy and converts the result back. A static singleton
 * prototype, set by the first direct instance, links the chain to PFObjectProxyPrototype, and any
 * Throwable in a wrapper reaches the script as a Rhino runtime error.
 */
package com.jalderia.parseapi;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class PFUserProxyPrototype extends PFObjectProxyPrototype {

	/**
	 * The tag marks this class's method functions; initPrototypeMethod, the hasTag check in
	 * execIdCall and getClassName all rely on this same value.
	 */
	private static final String CLASS_TAG = "PFUserProxy";

	private static final boolean DBG = TiConfig.LOGD;
	private static final String TAG = "PFUserProxyPrototype";
	/**
	 * Shared prototype; it stays null until the first instance of exactly this class is built, and
	 * dispose resets it.
	 */
	private static PFUserProxyPrototype pFUserProxyPrototype = null;
	
	public static PFUserProxyPrototype getProxyPrototype(){
		return pFUserProxyPrototype;
	}

	public static void dispose(){
		pFUserProxyPrototype = null;
	}

	public PFUserProxyPrototype(){
		// Because of the exact class check, subclass instances never become the singleton, and
		// later instances leave the first one in place.
		if (pFUserProxyPrototype == null && getClass().equals(PFUserProxyPrototype.class)) {
			pFUserProxyPrototype = this;
		}
	}

	@Override
	public Scriptable getPrototype(){
		// The singleton chains to the parent class's prototype and every other instance chains to
		// the singleton, giving object, then singleton, then PFObjectProxyPrototype.
		if (this == pFUserProxyPrototype) {
			return PFObjectProxyPrototype.getProxyPrototype();
		} else {
			return pFUserProxyPrototype;
		}
	}

	@SuppressWarnings("unchecked")
	protected Class<? extends Proxy> getParent() {
		return (Class<? extends Proxy>) PFObjectProxyPrototype.class;
	}

	/**
	 * Builds the Java PFUserProxy behind a script-side construction, bound to this prototype's
	 * Rhino object.
	 */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(PFUserProxy.class, getRhinoObject(), args, creationUrl);
	}

	/**
	 * Method ids run from 1 (constructor) to 8 and must stay in step with MAX_PROTOTYPE_ID,
	 * findPrototypeId, initPrototypeId and execIdCall.
	 */
	private static final int Id_finishSignUpInBackground = 2;

	public Object finishSignUpInBackground(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "finishSignUpInBackground()");

		Object result;

		try {
			// If thisObj is not a Proxy wrapping a PFUserProxy, this cast fails and the failure is
			// reported to the script by the catch below.
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			// Only the first argument is read and extra ones are ignored; it is converted to a
			// HashMap, and a value that does not convert to one makes the cast fail.
			if (args.length < 1) throw new IllegalArgumentException("finishSignUpInBackground" + ": Invalid number of arguments. Expected 1 but got " + args.length);
			java.util.HashMap _args = (java.util.HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			boolean javaResult = proxy.finishSignUpInBackground(_args);
			result = javaResult;
		} catch( Throwable t ) {
			// throwAsScriptRuntimeEx rethrows t as a script error, so the Undefined assignment
			// only keeps result definitely assigned under Java's rules.
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;

	}	
		
	private static final int Id_linkToFacebookInBackground = 3;

	public Object linkToFacebookInBackground(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "linkToFacebookInBackground()");

		Object result;

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) throw new IllegalArgumentException("linkToFacebookInBackground" + ": Invalid number of arguments. Expected 1 but got " + args.length);
			java.util.HashMap _args = (java.util.HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			boolean javaResult = proxy.linkToFacebookInBackground(_args);
			result = javaResult;
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;

	}	
		
	private static final int Id_initSignUp = 4;

	/**
	 * Returns nothing; execIdCall hands Undefined to the script.
	 */
	public void initSignUp(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "initSignUp()");

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) throw new IllegalArgumentException("initSignUp" + ": Invalid number of arguments. Expected 1 but got " + args.length);
			java.util.HashMap _args = (java.util.HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.initSignUp(_args);
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
		}

	}	
		
	private static final int Id_unlinkFromFacebookInBackground = 5;

	public Object unlinkFromFacebookInBackground(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "unlinkFromFacebookInBackground()");

		Object result;

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) throw new IllegalArgumentException("unlinkFromFacebookInBackground" + ": Invalid number of arguments. Expected 1 but got " + args.length);
			java.util.HashMap _args = (java.util.HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			boolean javaResult = proxy.unlinkFromFacebookInBackground(_args);
			result = javaResult;
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;

	}	
		
	private static final int Id_unlinkFromFacebook = 6;

	public Object unlinkFromFacebook(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "unlinkFromFacebook()");

		Object result;

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			// No arguments are read; the returned dictionary becomes a JavaScript object scoped to
			// this prototype.
			org.appcelerator.kroll.KrollDict javaResult = proxy.unlinkFromFacebook();
			result = TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;

	}	
		
	private static final int Id_setPassword = 7;

	public void setPassword(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "setPassword()");

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			if (args.length < 1) throw new IllegalArgumentException("setPassword" + ": Invalid number of arguments. Expected 1 but got " + args.length);
			// The value is converted to a Java string; PFUserProxy.setPassword ignores a null
			// result.
			String password = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			proxy.setPassword(password);
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
		}

	}	
		
	private static final int Id_finishSignUp = 8;

	public Object finishSignUp(Context context, Scriptable thisObj, Object[] args){

		if (DBG) Log.d(TAG, "finishSignUp()");

		Object result;

		try {
			PFUserProxy proxy = (PFUserProxy) ((Proxy) thisObj).getProxy();
			org.appcelerator.kroll.KrollDict javaResult = proxy.finishSignUp();
			result = TypeConverter.javaObjectToJsObject(javaResult, this);
		} catch( Throwable t ) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}
		return result;

	}	

	/**
	 * Property getters ask the proxy attached to this prototype instance rather than a script
	 * object; getInstanceIdValue first picks which prototype instance that is.
	 */
	public Boolean getter_authenticated() {
		if(DBG) Log.d(TAG, "get authenticated");
		PFUserProxy proxy = (PFUserProxy) getProxy();
		Boolean rhinoResult;
		boolean javaResult = proxy.isAuthenticated();
		rhinoResult = javaResult;
		return rhinoResult;
	}

	public String getter_facebookId() {
		if(DBG) Log.d(TAG, "get facebookId");
		PFUserProxy proxy = (PFUserProxy) getProxy();
		String rhinoResult;
		String javaResult = proxy.facebookId();
		rhinoResult = javaResult;
		return rhinoResult;
	}

	public Boolean getter_hasFacebook() {
		if(DBG) Log.d(TAG, "get hasFacebook");
		PFUserProxy proxy = (PFUserProxy) getProxy();
		Boolean rhinoResult;
		boolean javaResult = proxy.hasFacebook();
		rhinoResult = javaResult;
		return rhinoResult;
	}

	public Boolean getter_new() {
		if(DBG) Log.d(TAG, "get new");
		PFUserProxy proxy = (PFUserProxy) getProxy();
		Boolean rhinoResult;
		boolean javaResult = proxy.isNew();
		rhinoResult = javaResult;
		return rhinoResult;
	}

/**
 * The constructor shares id 1 with the instance property new; prototype ids and instance ids are
 * separate numbering spaces.
 */
private static final int Id_constructor = 1;
public static final int MAX_PROTOTYPE_ID = 8;
/**
 * Four instance properties with ids 1 to 4, resolved by findInstanceIdInfo.
 */
public static final int MAX_INSTANCE_ID = 4;
private static final int Id_new = 1,
Id_hasFacebook = 2,
Id_authenticated = 3,
Id_facebookId = 4;

protected int getMaxPrototypeId() {
	return MAX_PROTOTYPE_ID;
}

// Picks a candidate by name length (and first char), then confirms with a full compare.
protected int findPrototypeId(String s) {
    int id = 0;
    String X = null;
    int c;
        c=s.length();
        if (c==10) { X="initSignUp";id=Id_initSignUp; }
        else if (c==11) {c=s.charAt(0);
            // Length 11 is shared by two names, so the first character separates them; any other
            // first letter leaves X null and id 0.
            if (c=='c') { X="constructor";id=Id_constructor; }
            else if (c=='s') { X="setPassword";id=Id_setPassword; }
        }
        else if (c==12) { X="finishSignUp";id=Id_finishSignUp; }
        else if (c==18) { X="unlinkFromFacebook";id=Id_unlinkFromFacebook; }
        else if (c==24) { X="finishSignUpInBackground";id=Id_finishSignUpInBackground; }
        else if (c==26) { X="linkToFacebookInBackground";id=Id_linkToFacebookInBackground; }
        else if (c==30) { X="unlinkFromFacebookInBackground";id=Id_unlinkFromFacebookInBackground; }
    // Example: "setPassword" has length 11 and starts with 's', giving candidate "setPassword" and
    // id 7; "setPasswort" reaches the same candidate but fails equals and yields 0. X!=s is only
    // an identity shortcut before equals.
    if (X!=null && X!=s && !X.equals(s)) id = 0;
    return id;
	}

/**
 * Registers each method under CLASS_TAG with the argument count scripts see as its length; ids
 * this class does not handle go to the superclass.
 */
protected void initPrototypeId(int id) {
    String s;
    int arity;
    switch (id) {
          case Id_constructor: arity=0; s="constructor"; break;
          case Id_finishSignUpInBackground: arity=1; s="finishSignUpInBackground"; break;
          case Id_linkToFacebookInBackground: arity=1; s="linkToFacebookInBackground"; break;
          case Id_initSignUp: arity=1; s="initSignUp"; break;
          case Id_unlinkFromFacebookInBackground: arity=1; s="unlinkFromFacebookInBackground"; break;
          case Id_unlinkFromFacebook: arity=0; s="unlinkFromFacebook"; break;
          case Id_setPassword: arity=1; s="setPassword"; break;
          case Id_finishSignUp: arity=0; s="finishSignUp"; break;
          default: super.initPrototypeId(id); return;
    }
    initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
    // Functions registered under a different tag are not this class's methods, so the superclass
    // handles them.
    if (!f.hasTag(CLASS_TAG)) {
        return super.execIdCall(f, cx, scope, thisObj,args);
    }
    // Walks up from thisObj to the nearest PFUserProxyPrototype; if there is none, thisObj ends up
    // null and the wrapper's cast fails inside its try, which surfaces as a script error.
    while (thisObj != null && !(thisObj instanceof PFUserProxyPrototype)) {
        thisObj = thisObj.getPrototype();
    }
    PFUserProxyPrototype proto = (PFUserProxyPrototype) thisObj;
    int id = f.methodId();
    switch (id) {
        case Id_constructor:
            // The constructor id is handed to jsConstructor with the call's scope and arguments.
            return jsConstructor(scope, args);
        case Id_finishSignUpInBackground:
            return finishSignUpInBackground(cx, thisObj, args);
        case Id_linkToFacebookInBackground:
            return linkToFacebookInBackground(cx, thisObj, args);
        case Id_initSignUp:
            initSignUp(cx, thisObj, args);
            return Undefined.instance;
        case Id_unlinkFromFacebookInBackground:
            return unlinkFromFacebookInBackground(cx, thisObj, args);
        case Id_unlinkFromFacebook:
            return unlinkFromFacebook(cx, thisObj, args);
        case Id_setPassword:
            setPassword(cx, thisObj, args);
            return Undefined.instance;
        case Id_finishSignUp:
            return finishSignUp(cx, thisObj, args);
    }
    // An id carrying this tag but with no case here is rejected, with the id as the message.
    throw new IllegalArgumentException(String.valueOf(id));
	}

protected int getMaxInstanceId() {
	return MAX_INSTANCE_ID;
	}

protected int findInstanceIdInfo(String s) {
    int id = 0;
    String X = null;
    int c;
        c=s.length();
        // Example: "authenticated" has length 13, so the candidate is "authenticated" and id 3; an
        // unknown name of the same length fails equals below and returns 0.
        if (c==3) { X="new";id=Id_new; }
        else if (c==10) { X="facebookId";id=Id_facebookId; }
        else if (c==11) { X="hasFacebook";id=Id_hasFacebook; }
        else if (c==13) { X="authenticated";id=Id_authenticated; }
    if (X!=null && X!=s && !X.equals(s)) id = 0;
    // Zero means no match here; a known id is packed through instanceIdInfo before returning.
    if (id == 0) return 0;
    return instanceIdInfo(MAX_INSTANCE_ID, id);
	}

protected String getInstanceIdName(int id) {
    switch (id) {
          case Id_new: return "new";
          case Id_hasFacebook: return "hasFacebook";
          case Id_authenticated: return "authenticated";
          case Id_facebookId: return "facebookId";
    }
    throw new IllegalArgumentException(String.valueOf(id));
	}

/**
 * Reads through the nearest PFUserProxyPrototype on s's chain, falling back to this instance when
 * the chain has none.
 */
protected Object getInstanceIdValue(int id, Scriptable s) {
    PFUserProxyPrototype proto = this;
    while (s != null && !(s instanceof PFUserProxyPrototype)) {
        s = s.getPrototype();
    }
    if (s instanceof PFUserProxyPrototype) {
        proto = (PFUserProxyPrototype) s;
    }
    switch (id) {
            case Id_new:
                return proto.getter_new();
            case Id_hasFacebook:
                return proto.getter_hasFacebook();
            case Id_authenticated:
                return proto.getter_authenticated();
            case Id_facebookId:
                return proto.getter_facebookId();
    }
    throw new IllegalArgumentException(String.valueOf(id));
	}

/**
 * A write stores the value as a property and fires onPropertyChanged; the getters above still read
 * from the proxy, not from this stored value.
 */
protected void setInstanceIdValue(int id, Scriptable s, Object value) {
    PFUserProxyPrototype proto = this;
    while (s != null && !(s instanceof PFUserProxyPrototype)) {
        s = s.getPrototype();
    }
    if (s instanceof PFUserProxyPrototype) {
        proto = (PFUserProxyPrototype) s;
    }
    switch (id) {
        case Id_new:
            proto.setProperty("new", value);
            proto.onPropertyChanged("new", value);
            break;
        case Id_hasFacebook:
            proto.setProperty("hasFacebook", value);
            proto.onPropertyChanged("hasFacebook", value);
            break;
        case Id_authenticated:
            proto.setProperty("authenticated", value);
            proto.onPropertyChanged("authenticated", value);
            break;
        case Id_facebookId:
            proto.setProperty("facebookId", value);
            proto.onPropertyChanged("facebookId", value);
            break;
    	default:
    		throw new IllegalArgumentException(String.valueOf(id));
    }
	}

/**
 * Returns CLASS_TAG, the name reported for objects of this class.
 */
public String getClassName() {
	return CLASS_TAG;
}	}
