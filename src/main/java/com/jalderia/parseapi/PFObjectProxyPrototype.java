/*
 * Exposes a native PFObjectProxy to Rhino JavaScript as a prototype object, so that script method
 * calls and property reads and writes on a PFObject arrive here as numeric ids and are sent on to
 * the proxy. Name lookups (findPrototypeId, findInstanceIdInfo) turn a property name into an id.
 * initPrototypeId registers each method with CLASS_TAG and its arity, and execIdCall or
 * get/setInstanceIdValue dispatch on that id. Each method wrapper checks the argument count,
 * converts JS values to Java with TypeConverter, calls the proxy and converts the result back. A
 * static field holds one shared prototype instance; the first exact-class constructor call sets it
 * and dispose clears it.
 */
package com.jalderia.parseapi;

import java.util.Date;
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

public class PFObjectProxyPrototype
    extends KrollProxyPrototype
{
    /**
     * Shared prototype that other instances chain to. It is null until the first instance of
     * exactly this class is built, and null again after dispose().
     */
    private static PFObjectProxyPrototype pFObjectProxyPrototype = null;
    /**
     * Tag stamped on every method registered in initPrototypeId; execIdCall uses it to tell this
     * class's functions from inherited ones.
     */
    private static final String CLASS_TAG = "PFObjectProxy";
    private static final String TAG = "PFObjectProxyPrototype";
    /**
     * Debug logging in the wrappers and getters is gated on this flag, which is read once at class
     * load.
     */
    private static final boolean DBG = TiConfig.LOGD;

    public static PFObjectProxyPrototype getProxyPrototype()
    {
        return pFObjectProxyPrototype;
    }

    public static void dispose()
    {
        // After this, the next construction of exactly this class becomes the shared prototype
        // again.
        pFObjectProxyPrototype = null;
    }

    public PFObjectProxyPrototype()
    {
        super();

        // Only the first instance of exactly this class is recorded; subclass instances and later
        // instances leave the shared prototype unchanged.
        if (pFObjectProxyPrototype == null && getClass().equals(PFObjectProxyPrototype.class)) {
            pFObjectProxyPrototype = this;
        }
    }
    public Scriptable getPrototype()
    {
        // The shared instance chains to the generic Kroll proxy prototype, and every other
        // instance chains to the shared one: instance, then the shared PFObject prototype, then
        // KrollProxyPrototype's prototype.
        return this == pFObjectProxyPrototype ? KrollProxyPrototype.getProxyPrototype() : pFObjectProxyPrototype;
    }

    protected Class<? extends Proxy> getParent()
    {
        return KrollProxyPrototype.class;
    }

    protected KrollProxySupport createProxy(String creationUrl, Object[] args)
    {
        // Builds the native PFObjectProxy for a JS construction, binding it to this object's Rhino
        // object and passing the script arguments and creation URL through.
        return KrollProxy.createProxy(PFObjectProxy.class, getRhinoObject(), args, creationUrl);
    }

    // Methods
    public Object refreshInBackground(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "refreshInBackground()");
        }

        Object result = null;
        try {
            // Wrappers read the native proxy from the JS receiver, which execIdCall has already
            // walked up to a PFObjectProxyPrototype. A failed cast here is caught below and
            // rethrown into script.
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            // The proxy lookup runs before the count check, so both failures surface the same way:
            // as a script exception raised from the catch block.
            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "refreshInBackground: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            // The single argument must convert to a HashMap, meaning a JS object; anything else
            // fails the cast and becomes a script error. The proxy's boolean is returned to JS
            // as-is.
            HashMap param1 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            boolean res = proxy.refreshInBackground(param1);
            result = res;

        } catch (Throwable t) {
            // Rhino's throwAsScriptRuntimeEx rethrows any Throwable as a script exception, so the
            // JS caller sees the failure instead of a return value.
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * Takes no arguments, and any that are passed are ignored. The KrollDict from the proxy is
     * converted to a JS object scoped to this prototype.
     */
    public Object deleteObject(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "deleteObject()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            KrollDict res = proxy.deleteObject();
            result = TypeConverter.javaObjectToJsObject(res, this);

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * Void wrapper, so execIdCall returns undefined to script. Needs at least one argument,
     * converted to a String key; extra arguments are ignored.
     */
    public void removeObjectForKey(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "removeObjectForKey()");
        }

        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "removeObjectForKey: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            String param1 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

            proxy.removeObjectForKey(param1);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    /**
     * Same shape as deleteObject: no arguments are read, and the KrollDict result is converted to
     * a JS object.
     */
    public Object save(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "save()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            KrollDict res = proxy.save();
            result = TypeConverter.javaObjectToJsObject(res, this);

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * The argument order is value first, key second: setObject(value, key). The value keeps
     * whatever Java type TypeConverter produces; only the key is forced to a String.
     */
    public void setObject(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "setObject()");
        }

        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 2) {
                throw new IllegalArgumentException(
                        "setObject: Invalid number of arguments. Expected 2 but got " +
                        args.length);
            }
            Object param1 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
            String param2 = TypeConverter.jsObjectToJavaString(args[1], thisObj);

            proxy.setObject(param1, param2);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    /**
     * Needs one JS object argument, cast to HashMap, and returns the proxy's boolean, in the same
     * pattern as refreshInBackground.
     */
    public Object deleteObjectInBackground(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "deleteObjectInBackground()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "deleteObjectInBackground: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            HashMap param1 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            boolean res = proxy.deleteObjectInBackground(param1);
            result = res;

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * Converts the first argument to a String key and returns the stored value converted back to
     * JS, so Java objects reach script as JS values.
     */
    public Object objectForKey(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "objectForKey()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "objectForKey: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            String param1 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

            Object res = proxy.objectForKey(param1);
            result = TypeConverter.javaObjectToJsObject(res, this);

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * One HashMap argument and a boolean result, like refreshInBackground and
     * deleteObjectInBackground.
     */
    public Object saveInBackground(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "saveInBackground()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "saveInBackground: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            HashMap param1 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            boolean res = proxy.saveInBackground(param1);
            result = res;

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * Void; needs one argument, converted to the class-name String passed to the proxy.
     */
    public void initWithClassName(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "initWithClassName()");
        }

        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "initWithClassName: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            String param1 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

            proxy.initWithClassName(param1);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    /**
     * No arguments; returns the proxy's KrollDict as a JS object.
     */
    public Object refresh(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "refresh()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            KrollDict res = proxy.refresh();
            result = TypeConverter.javaObjectToJsObject(res, this);

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    /**
     * Takes a JS object converted to a HashMap, not a plain key string, and yields undefined to
     * script through execIdCall.
     */
    public void incrementKey(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "incrementKey()");
        }

        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "incrementKey: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            HashMap param1 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            proxy.incrementKey(param1);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }
    }

    /**
     * Unlike objectForKey, takes a HashMap argument and returns only the proxy's boolean, not the
     * stored value.
     */
    public Object objectForKeyInBackground(Context context, Scriptable thisObj, Object[] args) {
        if (DBG) {
            Log.d(TAG, "objectForKeyInBackground()");
        }

        Object result = null;
        try {
            PFObjectProxy proxy = (PFObjectProxy) ((Proxy) thisObj).getProxy();

            if (args.length < 1) {
                throw new IllegalArgumentException(
                        "objectForKeyInBackground: Invalid number of arguments. Expected 1 but got " +
                        args.length);
            }
            HashMap param1 = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            boolean res = proxy.objectForKeyInBackground(param1);
            result = res;

        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
            result = Undefined.instance;
        }
        return result;
    }

    // Properties/Fields
    public Object getter_updatedAt() {
        if (DBG) {
            Log.d(TAG, "get updatedAt");
        }

        // Property getters use this prototype's own native proxy; getInstanceIdValue picks the
        // right prototype object before calling them.
        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        // The Date goes through TypeConverter rather than reaching script as a java.util.Date.
        Date _result = proxy.updatedAt();
        Object result = TypeConverter.javaObjectToJsObject(_result, this);
        return result;
    }

    public Object getter_createdAt() {
        if (DBG) {
            Log.d(TAG, "get createdAt");
        }

        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        Date _result = proxy.createdAt();
        Object result = TypeConverter.javaObjectToJsObject(_result, this);
        return result;
    }

    /**
     * Returned as a Java String without TypeConverter, which Rhino accepts as a JS string value.
     */
    public String getter_objectId() {
        if (DBG) {
            Log.d(TAG, "get objectId");
        }

        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        String result = proxy.objectId();
        return result;
    }

    public String getter_className() {
        if (DBG) {
            Log.d(TAG, "get className");
        }

        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        String result = proxy.className();
        return result;
    }

    /**
     * Read side of the uppercase ACL property: the PFACLProxy is converted to its JS object and
     * cast to Proxy.
     */
    public Proxy getter_ACL() {
        if (DBG) {
            Log.d(TAG, "get ACL");
        }

        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        PFACLProxy _result = proxy.ACL();
        Proxy result = (Proxy) TypeConverter.javaObjectToJsObject(_result, this);
        return result;
    }
    /**
     * Write side of the lowercase aCL property, called from setInstanceIdValue. A value that is
     * neither a Proxy nor null is only logged; the conversion and the cast to PFACLProxy still
     * run, and their outcome decides what happens. Writes to uppercase ACL do not come here.
     */
    public void setter_aCL(Object value) {
        if (DBG) {
            Log.d(TAG, "set aCL");
        }

        PFObjectProxy proxy = (PFObjectProxy) getProxy();

        if (!(value instanceof Proxy) && value != null) {
            String err = "Invalid value, expected type Proxy, got: " + value;
            Log.e(TAG, err);
        }
        PFACLProxy acl = (PFACLProxy)TypeConverter.jsObjectToJavaObject(value, this);
        proxy.setACL(acl);
    }

    // Emulated Scriptable methods
    private static final int
        Id_constructor = 1,
        Id_refreshInBackground = 2,
        Id_deleteObject = 3,
        Id_removeObjectForKey = 4,
        Id_save = 5,
        Id_setObject = 6,
        Id_deleteObjectInBackground = 7,
        Id_objectForKey = 8,
        Id_saveInBackground = 9,
        Id_initWithClassName = 10,
        Id_refresh = 11,
        Id_incrementKey = 12,
        Id_objectForKeyInBackground = 13;
    /**
     * Method ids run from 1 to 13. This must equal the largest Id_ method constant, because Rhino
     * sizes its method table from getMaxPrototypeId.
     */
    public static final int MAX_PROTOTYPE_ID = 13;

    // Emulated Scriptable property identifiers
    private static final int
        Id_updatedAt = 1,
        Id_createdAt = 2,
        Id_objectId = 3,
        Id_className = 4,
        Id_ACL = 5,
        Id_aCL = 6;
    /**
     * Property ids run from 1 to 6, and getMaxInstanceId reports this to Rhino so each Id_
     * property constant gets a slot. ACL and aCL are two distinct properties.
     */
    public static final int MAX_INSTANCE_ID = 6;

    protected int getMaxPrototypeId()
    {
        return MAX_PROTOTYPE_ID;
    }

    /**
     * Maps a method name to its id, or 0 if there is none. It switches on length first and, where
     * lengths collide, on the first character to pick one candidate, then confirms with a full
     * comparison. Example: "objectForKey" has length 12 and starts with 'o', giving candidate
     * "objectForKey" and id 8. "objectForKay" picks the same candidate but fails the comparison
     * and returns 0.
     */
    protected int findPrototypeId(String s) {
        int id = 0;
        String X = null;
        int s_length = s.length();

        switch (s_length) {
        case 4:
            X = "save";
            id = Id_save;
            break;

        case 7:
            X = "refresh";
            id = Id_refresh;
            break;

        case 9:
            X = "setObject";
            id = Id_setObject;
            break;

        case 11:
            X = "constructor";
            id = Id_constructor;
            break;

        case 12:
            // Three names share length 12 and are told apart by their first letter. A length-12
            // name starting with any other letter leaves X null and id 0.
            int c = s.charAt(0);
            if (c == 'd') {
                X = "deleteObject";
                id = Id_deleteObject;
            } else {
                if (c == 'i') {
                    X = "incrementKey";
                    id = Id_incrementKey;
                } else {
                    if (c == 'o') {
                        X = "objectForKey";
                        id = Id_objectForKey;
                    }
                }
            }
            break;

        case 16:
            X = "saveInBackground";
            id = Id_saveInBackground;
            break;

        case 17:
            X = "initWithClassName";
            id = Id_initWithClassName;
            break;

        case 18:
            X = "removeObjectForKey";
            id = Id_removeObjectForKey;
            break;

        case 19:
            X = "refreshInBackground";
            id = Id_refreshInBackground;
            break;

        case 24:
            // The two length-24 names differ only in their first letter.
            int c2 = s.charAt(0);
            if (c2 == 'd') {
                X = "deleteObjectInBackground";
                id = Id_deleteObjectInBackground;
            } else {
                if (c2 == 'o') {
                    X = "objectForKeyInBackground";
                    id = Id_objectForKeyInBackground;
                }
            }
            break;
        }
        // The reference check is a cheap shortcut for the identical string, and equals() decides
        // otherwise. When no candidate was chosen, X is null and id is already 0.
        if (X != null && X != s && !X.equals(s)) {
            id = 0;
        }

        return id;
    }

  /**
   * Called by Rhino with ids from findPrototypeId. Registers each method under CLASS_TAG with its
   * declared arity, which becomes the function's JS length. Unknown ids go to the superclass so
   * inherited Kroll methods still initialise.
   */
  protected void initPrototypeId(int id) {
    String s;
    int arity;
    switch (id) {
      case Id_constructor:
        arity = 0;
        s = "constructor";
        break;
      case Id_refreshInBackground:
        arity = 1;
        s = "refreshInBackground";
        break;
      case Id_deleteObject:
        arity = 0;
        s = "deleteObject";
        break;
      case Id_removeObjectForKey:
        arity = 1;
        s = "removeObjectForKey";
        break;
      case Id_save:
        arity = 0;
        s = "save";
        break;
      case Id_setObject:
        arity = 2;
        s = "setObject";
        break;
      case Id_deleteObjectInBackground:
        arity = 1;
        s = "deleteObjectInBackground";
        break;
      case Id_objectForKey:
        arity = 1;
        s = "objectForKey";
        break;
      case Id_saveInBackground:
        arity = 1;
        s = "saveInBackground";
        break;
      case Id_initWithClassName:
        arity = 1;
        s = "initWithClassName";
        break;
      case Id_refresh:
        arity = 0;
        s = "refresh";
        break;
      case Id_incrementKey:
        arity = 1;
        s = "incrementKey";
        break;
      case Id_objectForKeyInBackground:
        arity = 1;
        s = "objectForKeyInBackground";
        break;
      default:
        super.initPrototypeId(id);
        return;
    }
    initPrototypeMethod(CLASS_TAG, id, s, arity);
  }

    /**
     * Runs a registered method. Functions without CLASS_TAG belong to the superclass and are
     * handed back to it. The receiver may be a script object deriving from this prototype, so it
     * is walked up the prototype chain to the nearest PFObjectProxyPrototype, whose native proxy
     * the wrappers then use.
     */
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj,
            Object[] args) {

        if (!f.hasTag(CLASS_TAG)) {
            return super.execIdCall(f, cx, scope, thisObj, args);
        }

        while(thisObj != null && !(thisObj instanceof PFObjectProxyPrototype)) {
            thisObj = thisObj.getPrototype();
        }

        PFObjectProxyPrototype pFObjectProxyPrototype = (PFObjectProxyPrototype) thisObj;
        Object result = null;
        int id = f.methodId();
        switch (id) {

            // The constructor id builds a new instance through jsConstructor with the call's scope
            // and arguments.
            case Id_constructor :
                return jsConstructor(scope, args);
            case Id_refreshInBackground : {
                Object obj = refreshInBackground(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_deleteObject : {
                Object obj = deleteObject(cx, thisObj, args);
                result = obj;
                return result;

            }
            // Void wrappers report undefined to script.
            case Id_removeObjectForKey : {
                removeObjectForKey(cx, thisObj, args);
                result = Undefined.instance;
                return result;

            }
            case Id_save : {
                Object obj = save(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_setObject : {
                setObject(cx, thisObj, args);
                result = Undefined.instance;
                return result;

            }
            case Id_deleteObjectInBackground : {
                Object obj = deleteObjectInBackground(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_objectForKey : {
                Object obj = objectForKey(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_saveInBackground : {
                Object obj = saveInBackground(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_initWithClassName : {
                initWithClassName(cx, thisObj, args);
                result = Undefined.instance;
                return result;

            }
            case Id_refresh : {
                Object obj = refresh(cx, thisObj, args);
                result = obj;
                return result;

            }
            case Id_incrementKey : {
                incrementKey(cx, thisObj, args);
                result = Undefined.instance;
                return result;

            }
            case Id_objectForKeyInBackground : {
                Object obj = objectForKeyInBackground(cx, thisObj, args);
                result = obj;
                return result;

            }
        }

        // Reached only for an id that carries CLASS_TAG but has no case above.
        throw new IllegalArgumentException(String.valueOf(id));
    }

    protected int getMaxInstanceId()
    {
        return MAX_INSTANCE_ID;
    }

      /**
       * Maps a property name to packed id info, or 0. Three-letter names are checked letter by
       * letter, so only "ACL" and "aCL" match, and break L0 skips the final comparison.
       * Nine-letter names split on the second character: "className" has 'l' and gives 4,
       * "updatedAt" has 'p' and gives 1, "createdAt" has 'r' and gives 2. The comparison then
       * rejects look-alikes of the same length.
       */
      protected int findInstanceIdInfo(String s) {
        int id = 0;
        String X = null;
        int s_length = s.length();
    L0: {
        if (s_length == 3) {
          int c = s.charAt(0);
          if (c == 'A') {
            if (s.charAt(2) == 'L' && s.charAt(1) == 'C') {id = Id_ACL; break L0;}
          }
          else if (c == 'a') {
            if (s.charAt(2) == 'L' && s.charAt(1) == 'C') {id = Id_aCL; break L0;}
          }
        }
        else if (s_length == 8) { X="objectId";id=Id_objectId; }
        else if (s_length == 9) {
          int c = s.charAt(1);
          if (c == 'l') { X="className";id=Id_className; }
          else if (c == 'p') { X="updatedAt";id=Id_updatedAt; }
          else if (c == 'r') { X="createdAt";id=Id_createdAt; }
        }

        if (X!=null && X!=s && !X.equals(s)) id = 0;
    }
        if (id != 0) {
          // Packs the id with attribute flags 4, Rhino's ScriptableObject.PERMANENT, so these
          // properties cannot be deleted from script.
          id = instanceIdInfo(4, id);
        }
        return id;
      }

    /**
     * Reverse of findInstanceIdInfo; an id outside 1 to 6 throws.
     */
    protected String getInstanceIdName(int id)
    {
        String ret = null;
        switch (id) {
            case Id_updatedAt:
                ret = "updatedAt";
                break;

            case Id_createdAt:
                ret = "createdAt";
                break;

            case Id_objectId:
                ret = "objectId";
                break;

            case Id_className:
                ret = "className";
                break;

            case Id_ACL:
                ret = "ACL";
                break;

            case Id_aCL:
                ret = "aCL";
                break;
        }
        if (ret == null) {
            throw new IllegalArgumentException(String.valueOf(id));
        }
        return ret;
    }
    /**
     * Resolves a property read against the nearest PFObjectProxyPrototype on start's chain,
     * falling back to this when none is found. A read through a derived object therefore reaches
     * its own native proxy.
     */
    protected Object getInstanceIdValue(int id, Scriptable start)
    {
        PFObjectProxyPrototype proxy = this;
        while (start != null && !(start instanceof PFObjectProxyPrototype)) {
            start = start.getPrototype();
        }
        if (start instanceof PFObjectProxyPrototype) {
            proxy = (PFObjectProxyPrototype)start;
        }
        Object ret = null;
        switch (id) {
        case Id_updatedAt:
            ret = proxy.getter_updatedAt();
            break;
        case Id_createdAt:
            ret = proxy.getter_createdAt();
            break;
        case Id_objectId:
            ret = proxy.getter_objectId();
            break;
        case Id_className:
            ret = proxy.getter_className();
            break;
        case Id_ACL:
            ret = proxy.getter_ACL();
            break;
        case Id_aCL:
            // aCL is read from the stored property map, not from the proxy; only writes to it go
            // to setACL.
            ret = proxy.getProperty("aCL");
            break;
        default:
            throw new IllegalArgumentException(String.valueOf(id));
        }
        return ret;
    }
    /**
     * Writes resolve the target object the same way as reads. Every property except aCL is stored
     * with setProperty and then passed to onPropertyChanged; only aCL goes through setter_aCL and
     * setACL.
     */
    protected void setInstanceIdValue(int id, Scriptable start, Object value)
    {
        PFObjectProxyPrototype proxy = this;
        while (start != null && !(start instanceof PFObjectProxyPrototype)) {
            start = start.getPrototype();
        }
        if (start instanceof PFObjectProxyPrototype) {
            proxy = (PFObjectProxyPrototype)start;
        }
        switch (id) {
            case Id_updatedAt:
                proxy.setProperty("updatedAt", value);
                proxy.onPropertyChanged("updatedAt", value);
                return;
            case Id_createdAt:
                proxy.setProperty("createdAt", value);
                proxy.onPropertyChanged("createdAt", value);
                return;
            case Id_objectId:
                proxy.setProperty("objectId", value);
                proxy.onPropertyChanged("objectId", value);
                return;
            case Id_className:
                proxy.setProperty("className", value);
                proxy.onPropertyChanged("className", value);
                return;
            case Id_ACL:
                proxy.setProperty("ACL", value);
                proxy.onPropertyChanged("ACL", value);
                return;
            case Id_aCL:
                proxy.setter_aCL(value);
                return;
        }
        // Any id outside 1 to 6 ends here.
        throw new IllegalArgumentException(String.valueOf(id));
    }

    /**
     * Script-visible class name, the same tag used to mark this class's methods.
     */
    public String getClassName() {
        return CLASS_TAG;
    }
}
