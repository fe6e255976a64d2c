/*
 * Exposes PFACLProxy's four access-control setters to Rhino JavaScript as prototype methods. Rhino
 * turns a property name into a numeric id through findPrototypeId. initPrototypeId then builds a
 * function tagged with CLASS_TAG for that id, and execIdCall later routes calls carrying that tag
 * to the matching Java wrapper. Each wrapper gets the native PFACLProxy from its scope, requires
 * at least one argument, converts it from JavaScript and forwards it, rethrowing any failure as a
 * script error. One static instance is the shared prototype that other instances chain to, and
 * dispose clears it.
 */
package com.jalderia.parseapi;

import java.util.HashMap;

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

/**
* Prototype class for the PFACLProxy.
**/
public class PFACLProxyPrototype extends KrollProxyPrototype {
    /**
     * Log tag for this prototype's debug output.
     */
    private static final String TAG = "PFACLProxyPrototype";
    /**
     * Attached to every function built in initPrototypeId; execIdCall uses it to tell this class's
     * calls from inherited ones.
     */
    private static final String CLASS_TAG = "PFACLProxy";
    /**
     * Debug logging in the wrappers runs only when the Titanium config enables it.
     */
    private static final boolean DBG = TiConfig.LOGD;

    // Internal Rhino properties
    private static final int Id_constructor = 1;
    /**
     * Ids must stay distinct and within 1 to MAX_PROTOTYPE_ID; findPrototypeId, initPrototypeId
     * and execIdCall all switch on these same constants.
     */
    private static final int Id_setPublicReadAccessAllowed = 4;
    private static final int Id_setPublicWriteAccessAllowed = 5;
    private static final int Id_setReadAccess = 3;
    private static final int Id_setWriteAccess = 2;
    public static final int MAX_INSTANCE_ID = -1;
    /**
     * Must equal the largest id above (Id_setPublicWriteAccessAllowed = 5), because
     * getMaxPrototypeId reports it to the parent.
     */
    public static final int MAX_PROTOTYPE_ID = 5;
    /**
     * Shared singleton, set by the first exact-class instance constructed and read by
     * getProxyPrototype and getPrototype.
     */
    private static PFACLProxyPrototype pFACLProxyPrototype;

    public static PFACLProxyPrototype getProxyPrototype()
    {
        return pFACLProxyPrototype;
    }

    /**
     * After this, the next PFACLProxyPrototype constructed becomes the shared prototype.
     */
    public static void dispose()
    {
        pFACLProxyPrototype = null;
    }

    public PFACLProxyPrototype()
    {
        // Only the first instance of exactly this class is registered; subclasses and later
        // instances leave the existing singleton in place.
        if (pFACLProxyPrototype == null && this.getClass().equals(PFACLProxyPrototype.class)) {
            pFACLProxyPrototype = this;
        }
    }

    @Override
    public Scriptable getPrototype() {
        Scriptable rv = null;
        // The singleton chains up to the base Kroll proxy prototype, and any other instance chains
        // to the singleton, so lookups reach this class's methods first and the base ones after.
        if (this == pFACLProxyPrototype) {
            rv = KrollProxyPrototype.getProxyPrototype();
        }
        else {
            rv = pFACLProxyPrototype;
        }
        return rv;
    }

    @Override
    protected Class<? extends Proxy> getParent()
    {
        
        // Returns the parent class
        return KrollProxyPrototype.class;
    }

    /**
     * Builds the native PFACLProxy for a JavaScript construction, binding it to this prototype's
     * Rhino object and passing through the creation URL and arguments.
     */
    @Override
    protected KrollProxySupport createProxy(String creationUrl, Object[] args)
    {
        
        // Creates a new PFACLProxy
        return KrollProxy.createProxy(PFACLProxy.class, getRhinoObject(), args, creationUrl);
    }

    /**
     * @param _args the arguments
    **/
    public void setWriteAccess(Context context, Scriptable scope, Object[] _args)
    {
        if (DBG) {
            Log.d(TAG, "setWriteAccess()");
        }

        try {

            // The scope here is the this object that execIdCall resolved; it must be a Rhino Proxy
            // wrapping a PFACLProxy, or the cast fails and the catch below reports it.
            PFACLProxy proxy = (PFACLProxy) ((Proxy) scope).getProxy();

            // Extra arguments are ignored; with none, the exception thrown here becomes a script
            // error through the catch.
            if (_args.length < 1) {
                throw new  IllegalArgumentException("setWriteAccess: Invalid number of arguments. Expected 1 but got " + _args.length);
            }

            // Parsing input arguments
            HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(_args[0], scope);
            // The converted argument must be a HashMap; any other type fails the cast above and
            // surfaces as a script error.
            proxy.setWriteAccess(arg0);
        } catch (Throwable err) {
            // Rethrows any failure, including argument-count and cast errors, as a Rhino script
            // runtime exception for the JavaScript caller.
            Context.throwAsScriptRuntimeEx(err);
        }
    }

    /**
     * @param _args the arguments
    **/
    public void setReadAccess(Context context, Scriptable scope, Object[] _args)
    {
        if (DBG) {
            Log.d(TAG, "setReadAccess()");
        }

        try {

            PFACLProxy proxy = (PFACLProxy) ((Proxy) scope).getProxy();

            if (_args.length < 1) {
                throw new  IllegalArgumentException("setReadAccess: Invalid number of arguments. Expected 1 but got " + _args.length);
            }

            // Parsing input arguments
            HashMap arg0 = (HashMap) TypeConverter.jsObjectToJavaObject(_args[0], scope);
            // Same checks and conversion as setWriteAccess, forwarding the map to the read-access
            // setter instead.
            proxy.setReadAccess(arg0);
        } catch (Throwable err) {
            Context.throwAsScriptRuntimeEx(err);
        }
    }

    /**
     * @param _args the arguments
    **/
    public void setPublicReadAccessAllowed(Context context, Scriptable scope, Object[] _args)
    {
        if (DBG) {
            Log.d(TAG, "setPublicReadAccessAllowed()");
        }

        try {

            PFACLProxy proxy = (PFACLProxy) ((Proxy) scope).getProxy();

            if (_args.length < 1) {
                throw new  IllegalArgumentException("setPublicReadAccessAllowed: Invalid number of arguments. Expected 1 but got " + _args.length);
            }

            // Parsing input arguments
            Boolean arg0 = (Boolean) TypeConverter.jsObjectToJavaObject(_args[0], scope);
            // The argument must convert to a Boolean; a value that converts to another type, such
            // as a number, fails the cast and surfaces as a script error.
            proxy.setPublicReadAccessAllowed(arg0);
        } catch (Throwable err) {
            Context.throwAsScriptRuntimeEx(err);
        }
    }

    /**
     * @param _args the arguments
    **/
    public void setPublicWriteAccessAllowed(Context context, Scriptable scope, Object[] _args)
    {
        if (DBG) {
            Log.d(TAG, "setPublicWriteAccessAllowed()");
        }

        try {

            PFACLProxy proxy = (PFACLProxy) ((Proxy) scope).getProxy();

            if (_args.length < 1) {
                throw new  IllegalArgumentException("setPublicWriteAccessAllowed: Invalid number of arguments. Expected 1 but got " + _args.length);
            }

            // Parsing input arguments
            Boolean arg0 = (Boolean) TypeConverter.jsObjectToJavaObject(_args[0], scope);
            // Mirrors setPublicReadAccessAllowed, for public write access.
            proxy.setPublicWriteAccessAllowed(arg0);
        } catch (Throwable err) {
            Context.throwAsScriptRuntimeEx(err);
        }
    }

    @Override
    protected int getMaxPrototypeId()
    {
        return MAX_PROTOTYPE_ID;
    }

    @Override
    protected int findPrototypeId(String s)
    {
        int id = 0;
        String X = null;
        // Switching on length leaves one candidate per name; for example "setReadAccess" has 13
        // characters and yields Id_setReadAccess (3).
        switch (s.length()) {
            case 11 : 
                X = "constructor";
                id = Id_constructor;
                break;

            case 13 : 
                X = "setReadAccess";
                id = Id_setReadAccess;
                break;

            case 14 : 
                X = "setWriteAccess";
                id = Id_setWriteAccess;
                break;

            case 26 : 
                X = "setPublicReadAccessAllowed";
                id = Id_setPublicReadAccessAllowed;
                break;

            case 27 : 
                X = "setPublicWriteAccessAllowed";
                id = Id_setPublicWriteAccessAllowed;
                break;
        }
        // Confirms the full name matches the candidate, so another 13-character string returns 0,
        // meaning not a property of this class; the identity check lets the same String instance
        // skip equals.
        if (X != null && X != s && !X.equals(s)) {
            id = 0;
        }
        return id;
    }

    @Override
    protected void initPrototypeId(int id)
    {
        int arity = 0;
        String name = null;
        // The constructor takes no arguments and each setter takes one; unknown ids go to the
        // parent so inherited methods still initialize.
        switch (id) {
            case Id_constructor:
                arity = 0;
                name = "constructor"; 
                break;
            case Id_setWriteAccess:
                arity = 1;
                name = "setWriteAccess"; 
                break;
            case Id_setReadAccess:
                arity = 1;
                name = "setReadAccess"; 
                break;
            case Id_setPublicReadAccessAllowed:
                arity = 1;
                name = "setPublicReadAccessAllowed"; 
                break;
            case Id_setPublicWriteAccessAllowed:
                arity = 1;
                name = "setPublicWriteAccessAllowed"; 
                break;
            default:
                super.initPrototypeId(id);
                return;
        }
        // The CLASS_TAG tag is what lets execIdCall recognize these functions later.
        initPrototypeMethod(CLASS_TAG, id, name, arity);
    }

    @Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Calls not tagged for this class go to the parent
        if (!f.hasTag(CLASS_TAG)) {
            return super.execIdCall(f, cx, scope, thisObj, args);
        }

        // A call can arrive with a this object further down the prototype chain, so walk up to the
        // first PFACLProxyPrototype, which the wrappers then use as the Proxy holding the native
        // object.
        while (thisObj != null && !(thisObj instanceof PFACLProxyPrototype)) {
            thisObj = thisObj.getPrototype();
        }

        PFACLProxyPrototype proto = (PFACLProxyPrototype) thisObj;
        int id = f.methodId();

        switch (id) {
            case Id_constructor:
                // Constructor calls work from the scope rather than the resolved this object.
                return jsConstructor(scope, args);

            case Id_setWriteAccess:
                setWriteAccess(cx, thisObj, args);
                // Each setter returns undefined to JavaScript.
                return Undefined.instance;

            case Id_setReadAccess:
                setReadAccess(cx, thisObj, args);
                return Undefined.instance;

            case Id_setPublicReadAccessAllowed:
                setPublicReadAccessAllowed(cx, thisObj, args);
                return Undefined.instance;

            case Id_setPublicWriteAccessAllowed:
                setPublicWriteAccessAllowed(cx, thisObj, args);
                return Undefined.instance;
        }

        // An id tagged with CLASS_TAG but not handled above is rejected, with the id number as the
        // message.
        throw new IllegalArgumentException(String.valueOf(id));
    }

    public String getClassName()
    {
        return CLASS_TAG;
    }
}
