/*
 * Exposes one wrapped Parse object to Titanium JavaScript. It forwards reads, writes, refresh,
 * save and delete to that object and converts values between Parse and Titanium forms through
 * F42Helper. Every operation first checks that an object has been wrapped through
 * initWithClassName or setPFObject. Without one, synchronous calls return null, a failure
 * dictionary or nothing, and background calls return false. Synchronous refresh, save and
 * deleteObject report their outcome as a returned dictionary. Each InBackground variant reads
 * optional success and error functions from its argument map, hands them to a callback wrapper,
 * and returns true once the request has started.
 */
package com.jalderia.parseapi;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.Date;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;

public class PFObjectProxy extends KrollProxy {
	/**
	 * The Parse object that every method acts on. It stays null until initWithClassName or
	 * setPFObject runs, and each method tests it before use.
	 */
	protected ParseObject pfObject = null;

	/**
	 * Replaces the wrapped object outright. Passing null returns the proxy to its unset state, so
	 * later calls take their null branches.
	 */
	public void setPFObject(ParseObject obj)
	{
		if (pfObject != null) {
			pfObject = null;
		}
		pfObject = obj;
	}
	
	public ParseObject getPFObject()
	{
		return pfObject;
	}

	/**
	 * Creates a fresh, unsaved Parse object of the given class and wraps it, discarding any object
	 * wrapped before.
	 */
	public void initWithClassName(String className)
	{
		F42Helper.log("[PFObject] initWithClassName: "+className);
		setPFObject(new ParseObject(className));
	}
	
	/**
	 * Reads the value held for key and returns it converted for Titanium. A ParseException from
	 * the read is logged and turned into null, so null can mean no wrapped object, an absent key
	 * or a failed read.
	 */
	public Object objectForKey(String key)
	{
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;			
		}

		try {
			Object value = pfObject.get(key);
			return F42Helper.convertParseToTi(value);
		} catch(ParseException e) {
			F42Helper.log(F42Helper.decodeParseError(e));
			return null;
		}
	}

	/**
	 * Expects a map with key and optional success and error functions; a missing or null function
	 * stays null, and that outcome is then not reported. The boolean result only tells whether the
	 * request was started.
	 */
	public boolean objectForKeyInBackground(HashMap _args)
	{
		KrollDict args = new KrollDict(_args);
		F42Helper.log("[PFObject] objectForKeyInBackground");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return false;			
		}

		KrollFunction successCallback = null;
		if (args.containsKeyAndNotNull("success"))
			successCallback = (KrollFunction) args.get("success");
		KrollFunction errorCallback = null;
		if (args.containsKeyAndNotNull("error"))
			errorCallback = (KrollFunction) args.get("error");

		// The inner callback uses its own successCallback and errorCallback parameters, which
		// shadow the locals handed to PFGetCallback here. It calls them with this proxy's Kroll
		// object as the receiver.
		pfObject.getParseObjectInBackground(args.getString("key"), new PFGetCallback(new PFCallback(){
			@Override
			public void callback(ParseException e, Object _args, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFObject] Callback: objectForKeyInBackground Success");
					KrollDict args = (KrollDict) _args;
					// A result with no error but no object is treated as a failure and reported
					// with code 7001, so success fires only when an object came back.
					if (args.containsKeyAndNotNull("object")) {
						if (successCallback != null) {
							KrollDict data = new KrollDict();
							data.put("object", F42Helper.convertParseToTi((ParseObject)args.get("object")));
							successCallback.call(PFObjectProxy.this.getKrollObject(), data);
						}
					} else {
						F42Helper.log("[PFObject] objectForKeyInBackground: Error: "+F42Helper.decodeParseError(7001));
						if (errorCallback != null) {
							errorCallback.call(PFObjectProxy.this.getKrollObject(), F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001)));
						}
					}
				} else {
					F42Helper.log("[PFObject] Callback: objectForKeyInBackground: Error: "+F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(PFObjectProxy.this.getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}, successCallback, errorCallback));
		return true;
	}

	/**
	 * Converts arg to its Parse form before storing it under key. Conversion or put failures are
	 * logged and swallowed, so the caller gets no sign that the value was not set.
	 */
	public void setObject(Object arg, String key)
	{
		F42Helper.log("[PFObject] setObject");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return;			
		}
		
		F42Helper.log("[PFObject setObject] Object key is "+key);

		try {
			pfObject.put(key, F42Helper.convertTiToParse(arg));
		} catch (IllegalArgumentException e) {
			F42Helper.log("[PFObject] setObject: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
		} catch (RuntimeException e) {
			F42Helper.log("[PFObject] setObject: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
		}
	}

	/**
	 * Failures are logged and swallowed here too; the method returns nothing either way.
	 */
	public void removeObjectForKey(String key)
	{
		F42Helper.log("[PFObject] removeObjectForKey: "+key);
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return;			
		}

		try {
			pfObject.remove(key);
		} catch (IllegalArgumentException e) {
			F42Helper.log("[PFObject] removeObjectForKey: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
		} catch (RuntimeException e) {
			F42Helper.log("[PFObject] removeObjectForKey: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
		}
	}
	
	/**
	 * Reloads the object's fields from the server on the calling thread. With no wrapped object it
	 * returns a dictionary with succeeded false and errorCode -1. Parse failures carry the
	 * exception's own code, and other runtime failures get code 8001 with the exception message
	 * appended.
	 */
	public KrollDict refresh()
	{
		F42Helper.log("[PFObject] refresh");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			KrollDict data = new KrollDict();
			data.put("succeeded", false);
			data.put("error", "[PFObject] Object is NULL");
			data.put("errorCode", -1);
			return data;
		}

		try {
			pfObject.refresh();
			return F42Helper.prepareReturnKD(true);
		} catch (ParseException e) {
			F42Helper.log("[PFObject] refresh: Error: "+F42Helper.decodeParseError(e));
			return F42Helper.prepareReturnKD(false, e);
		} catch (IllegalArgumentException e) {
			F42Helper.log("[PFObject] refresh: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
			return F42Helper.prepareReturnKD(false, 8001, F42Helper.decodeParseError(8001)+": "+e.getMessage());
		} catch (RuntimeException e) {
			F42Helper.log("[PFObject] refresh: Error: "+F42Helper.decodeParseError(8001)+": "+e.getMessage());
			return F42Helper.prepareReturnKD(false, 8001, F42Helper.decodeParseError(8001)+": "+e.getMessage());
		}
	}

	public boolean refreshInBackground(HashMap _args)
	{
		KrollDict args = new KrollDict(_args);
		F42Helper.log("[PFObject] refreshInBackground");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return false;			
		}

		KrollFunction successCallback = null;
		if (args.containsKeyAndNotNull("success"))
			successCallback = (KrollFunction) args.get("success");
		KrollFunction errorCallback = null;
		if (args.containsKeyAndNotNull("error"))
			errorCallback = (KrollFunction) args.get("error");

		// This callback expects _args to be the refreshed ParseObject itself. The get callback
		// above instead expects a dictionary that holds the object under "object".
		pfObject.refreshInBackground(new PFRefreshCallback(new PFCallback(){
			@Override
			public void callback(ParseException e, Object _args, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFObject] Callback: refreshInBackground Success");
					if (successCallback != null) {
						KrollDict data = new KrollDict();
						data.put("object", F42Helper.convertParseToTi((ParseObject)_args));
						successCallback.call(PFObjectProxy.this.getKrollObject(), data);
					}
				} else {
					F42Helper.log("[PFObject] Callback: refreshInBackground: Error: "+F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(PFObjectProxy.this.getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}, successCallback, errorCallback));
		return true;
	}

	/**
	 * A blocking save. Only ParseException is caught here, so any other runtime exception from the
	 * save reaches the caller, unlike in refresh.
	 */
	public KrollDict save()
	{
		F42Helper.log("[PFObject] save");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			KrollDict data = new KrollDict();
			data.put("succeeded", false);
			data.put("error", "[PFObject] Object is NULL");
			data.put("errorCode", -1);
			return data;
		}

		try {
			pfObject.save();
			return F42Helper.prepareReturnKD(true);
		} catch (ParseException e) {
			F42Helper.log("[PFObject] save: Error: "+F42Helper.decodeParseError(e));
			return F42Helper.prepareReturnKD(false, e);
		}
	}

	public boolean saveInBackground(HashMap _args)
	{
		KrollDict args = new KrollDict(_args);
		F42Helper.log("[PFObject] saveInBackground");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return false;			
		}

		KrollFunction successCallback = null;
		if (args.containsKeyAndNotNull("success"))
			successCallback = (KrollFunction) args.get("success");
		KrollFunction errorCallback = null;
		if (args.containsKeyAndNotNull("error"))
			errorCallback = (KrollFunction) args.get("error");

		pfObject.saveInBackground(new PFSaveCallback(new PFCallback(){
			@Override
			public void callback(ParseException e, Object _args, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFObject] Callback: saveInBackground Success");
					if (successCallback != null) {
						// A successful save sends no data, so the success function is called with
						// a null dictionary.
						successCallback.call(PFObjectProxy.this.getKrollObject(), (KrollDict) null);
					}
				} else {
					F42Helper.log("[PFObject] Callback: saveInBackground: Error: "+F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(PFObjectProxy.this.getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}, successCallback, errorCallback));
		return true;
	}

	/**
	 * Deletes the object on the server on the calling thread and reports the outcome in the same
	 * dictionary shape as save.
	 */
	public KrollDict deleteObject()
	{
		F42Helper.log("[PFObject] deleteObject");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			KrollDict data = new KrollDict();
			data.put("succeeded", false);
			data.put("error", "[PFObject] Object is NULL");
			data.put("errorCode", -1);
			return data;
		}

		try {
			pfObject.delete();
			return F42Helper.prepareReturnKD(true);
		} catch (ParseException e) {
			F42Helper.log("[PFObject] deleteObject: Error: "+F42Helper.decodeParseError(e));
			return F42Helper.prepareReturnKD(false, e);
		}
	}

	/**
	 * Takes the same argument map and follows the same return rule as saveInBackground; success
	 * again receives no data.
	 */
	public boolean deleteObjectInBackground(HashMap _args)
	{
		KrollDict args = new KrollDict(_args);
		F42Helper.log("[PFObject] deleteObjectInBackground");
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return false;			
		}

		KrollFunction successCallback = null;
		if (args.containsKeyAndNotNull("success"))
			successCallback = (KrollFunction) args.get("success");
		KrollFunction errorCallback = null;
		if (args.containsKeyAndNotNull("error"))
			errorCallback = (KrollFunction) args.get("error");

		pfObject.deleteInBackground(new PFDeleteCallback(new PFCallback(){
			@Override
			public void callback(ParseException e, Object _args, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFObject] Callback: deleteObjectInBackground Success");
					if (successCallback != null) {
						successCallback.call(PFObjectProxy.this.getKrollObject(), (KrollDict) null);
					}
				} else {
					F42Helper.log("[PFObject] Callback: deleteObjectInBackground: Error: "+F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(PFObjectProxy.this.getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}, successCallback, errorCallback));
		return true;
	}

	// GETTERS
	public String objectId()
	{
		// These getters return null until a wrapped object has been set through initWithClassName
		// or setPFObject.
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;
		}
		// Null until the object has been saved or fetched, even when an object is wrapped.
		return pfObject.getObjectId();
	}

	public Date createdAt()
	{
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;
		}
		return pfObject.getCreatedAt();
	}

	public Date updatedAt()
	{
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;
		}
		return pfObject.getUpdatedAt();
	}

	public String className()
	{
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;
		}
		return pfObject.getClassName();
	}
	
	// SETTERS
	public void setACL(PFACLProxy arg) {
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
		} else {
			// The ACL proxy goes through the same Titanium-to-Parse conversion as setObject values
			// and is then cast to ParseACL.
			pfObject.setACL((ParseACL)F42Helper.convertTiToParse(arg));
		}
	}

	public PFACLProxy ACL() {
		// Without a wrapped object this returns null, like the getters above.
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return null;
		}
		// The object's ACL is converted back to a Titanium proxy and cast to PFACLProxy.
		return (PFACLProxy) F42Helper.convertParseToTi(pfObject.getACL());
	}
	
	// OTHER FUNCTIONS
	public void incrementKey(HashMap _args)
	{
		// Reads key and an optional byAmount from the argument map.
		KrollDict args = new KrollDict(_args);
		if (pfObject == null)
		{
			F42Helper.log("[PFObject] Object is NULL");
			return;			
		}

		// A missing or null key is logged and ignored, leaving the object unchanged.
		if (!args.containsKeyAndNotNull("key")) {
			F42Helper.log("[PFObject] incrementKey: Error: Missing Arguments");
			return;			
		}
		String key = args.getString("key");
		// Without byAmount the counter goes up by one. For example, {key: "score", byAmount: 5}
		// adds 5, and {key: "score"} adds 1.
		if (args.containsKeyAndNotNull("byAmount")) {
			int intBy = args.getInt("byAmount");
			F42Helper.log("[PFObject] incrementKey: "+key+" byAmount: "+intBy);
			pfObject.increment(key, Integer.valueOf(intBy));
		} else {
			F42Helper.log("[PFObject] incrementKey: "+key+" byAmount: 1");
			pfObject.increment(key);
		}
	}
}
