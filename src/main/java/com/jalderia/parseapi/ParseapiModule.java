package com.jalderia.parseapi;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.PushService;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.io.TiFile;
import org.appcelerator.titanium.proxy.ActivityProxy;
import org.json.JSONObject;

public class ParseapiModule extends KrollModule
{
	// Characters replaced with underscores when building class names from URLs
	protected static char[] escapeChars = { '\\', '/', ' ', '.', '$', '&', '@' };
	
	// Android Push Custom Broadcast Receiver
	private PFPushBroadcastReceiver PushReceiver = null;
	/**
	 * Set together with PushReceiver in ParseAndroidPushSetupDefaultActionReceiver, and null until
	 * that has run. Register refuses to run while PushReceiver is null. Both are registered on the
	 * application context, not on an activity.
	 */
	private IntentFilter PushReceiverFilter = null;

	@Override
	public void onStart(Activity activity) {
		// Initiailze the F42Settings Shared Object
        F42Settings.shared();
        
        super.onStart(activity);
	}
	
	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
	}
	
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
	}
	
	// Setup Method
	@Kroll.method
	public void initParse(@SuppressWarnings("rawtypes") HashMap args)
	{
		KrollDict kd = new KrollDict(args);
		
		// Both keys must be present and non-null. Otherwise Parse is left uninitialized and only a
		// log line reports it.
		if ( kd.containsKeyAndNotNull("applicationId") && kd.containsKeyAndNotNull("clientKey") )
		{
			Parse.initialize(TiApplication.getAppRootOrCurrentActivity(), kd.getString("applicationId"), kd.getString("clientKey"));
		}
		else
		{
			F42Helper.log("[Parse Module] initParse: Arguments Missing");
			return;
		}
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFACL
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method public PFACLProxy PFACLCreateACL() {
		
		F42Helper.log("[PFACL] PFACLCreateACL");
		// Create a new PFACLProxy
		PFACLProxy acl = new PFACLProxy();
		acl.setPFACL( new ParseACL());
		// Return the Proxy
		return acl;
	}
	
	@Kroll.method public PFACLProxy PFACLCreateACLWithUser(PFUserProxy user) {
		
		F42Helper.log("[PFACL] PFACLCreateACLWithUser");
		// Create a new PFACLProxy
		PFACLProxy acl = new PFACLProxy();
		// The user proxy must convert to a ParseUser; anything else throws ClassCastException
		// here.
		acl.setPFACL( new ParseACL((ParseUser) F42Helper.convertTiToParse(user)));
		// Return the Proxy
		return acl;
	}
	
	// END OF PFACL
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFGeoPoint
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method public PFGeoPointProxy PFGeoPointCreateGeoPoint() {
		
		F42Helper.log("[PFACL] PFGeoPointCreateGeoPoint");
		// Create a new PFGeoPointProxy
		PFGeoPointProxy geopoint = new PFGeoPointProxy();
		// Start a new ParseGeoPoint
		geopoint.setPFGeoPoint( new ParseGeoPoint());
		// Return the PFGeoPointProxy
		return geopoint;
	}
	
	@Kroll.method public PFGeoPointProxy PFGeoPointCreateGeoPointWithLatitudeAndLongitude(double latitude, double longitude) {
		
		F42Helper.log("[PFACL] PFGeoPointCreateGeoPointWithLatitudeAndLongitude");
		// Create a new PFGeoPointProxy
		PFGeoPointProxy geopoint = new PFGeoPointProxy();
		// Start a new ParseGeoPoint
		geopoint.setPFGeoPoint( new ParseGeoPoint(latitude, longitude));
		// Return the PFGeoPointProxy
		return geopoint;
	}
	// END OF PFGeoPoint
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFObject
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method public PFObjectProxy PFObjectCreateObjectWithClassName(String className) {
		
		// Create a new PFObjectProxy
		PFObjectProxy object = new PFObjectProxy();
		// Init it
		object.initWithClassName(className);
		// Return it to Ti
		return object;
	}
	

	
	// END OF PFObject
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFQuery
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method public PFQueryProxy PFQueryCreateQueryForUser() {
		
		F42Helper.log("[PFQuery] PFQueryCreateQueryForUser");
		// Craft a new PFQuery
		PFQueryProxy queryProxy = new PFQueryProxy();
		// Create the Parse Query
		queryProxy.setPFQuery(ParseQuery.getUserQuery());
		// Return it
		return queryProxy;
	}
	
	@Kroll.method public PFUserProxy PFQueryCreateUserObjectWithId(String objectId) {
		
		F42Helper.log("[PFQuery] PFQueryCreateUserObjectWithId: " + objectId);
		// Craft a new ParseQuery
		ParseQuery query = ParseQuery.getUserQuery();
		// Attempt to get the object with the supplied objectId
		ParseUser user = null;
		// Any ParseException becomes null, including one for a missing user. JS therefore cannot
		// tell a missing user from a network or server error.
		try {
			user = (ParseUser) query.get(objectId);
		} catch (ParseException e) {
			user = null;
		}
		
		if ( user == null )
		{
			return null;
		}
		// Create the PFUserProxy
		PFUserProxy outobject = new PFUserProxy();
		outobject.setPFUser(user);
		// Return it
		return outobject;
	}
	
	
	@Kroll.method public PFQueryProxy PFQueryCreateQueryWithClassName(String className) {
		
		F42Helper.log("[PFQuery] PFQueryCreateQueryWithClassName: " + className);
		// Craft a new PFQuery
		PFQueryProxy queryProxy = new PFQueryProxy();
		// Create the Parse Query
		queryProxy.setPFQuery(new ParseQuery(className));
		// Return it
		return queryProxy;
	}
	
	@Kroll.method public KrollDict PFQueryCreateObjectOfClassAndId(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Peel off the Dictionary Parameters
		KrollDict options = new KrollDict(args);
		// Replaced on every path below. Each return carries an "object" key, null unless the get
		// succeeded.
		KrollDict outgoing = new KrollDict();
		
		// Validity testing on the provided mandatory arguments
		if ( !options.containsKeyAndNotNull("objectClass") || !options.containsKeyAndNotNull("objectId") )
		{
			// Stop now. No data for the retrieve.
			F42Helper.log("[PFQuery] PFQueryCreateObjectOfClassAndId: Missing or Invalid Arguments");
			outgoing = new KrollDict();
			outgoing = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
			outgoing.put("object", null);
			return outgoing;
		}
		
		// Get the arguments
		String objectClass = options.getString("objectClass");
		String objectId = options.getString("objectId");
		
		F42Helper.log("[PFQuery] PFQueryCreateObjectOfClassAndId: objectClass: " + objectClass + " objectId: " + objectId);
		
		// Craft a Query
		ParseQuery pq = new ParseQuery(objectClass);
		
		try {
			// Get the object
			ParseObject retrievedObject = pq.get(objectId);
			// A null returned without an exception is reported as 7001.
			if ( retrievedObject == null )
			{
				// Error Log
				F42Helper.log("[PFQuery] getObjectWithId: Error: " + F42Helper.decodeParseError(kParseErrorQueryNoObjectsFound()));
				// Error Return Dictionary
				outgoing = F42Helper.prepareReturnKD(false, kParseErrorQueryNoObjectsFound(), F42Helper.decodeParseError(kParseErrorQueryNoObjectsFound()));
				outgoing.put("object", null);
			}
			else
			{
				// Success Return Dictionary
				outgoing = F42Helper.prepareReturnKD(true);
				outgoing.put("object", F42Helper.convertParseToTi(retrievedObject));
			}
		} catch (ParseException e) {
			// Error Log
			F42Helper.log("[PFObject] refresh: Error: " + F42Helper.decodeParseError(e));
			// Error Return Dictionary
			outgoing = F42Helper.prepareReturnKD(false, e);
			outgoing.put("object", null);
		}
		
		// Return
		return outgoing;
	}
	// END OF PFQuery
	/////////////////////////////////////////////////////////////////////////////////////////////////

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFFile
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method public PFFileProxy PFFileCreateFileWithNameAndData(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Returns null instead of a proxy when fileWithNameAndData reports failure, so JS never
		// gets a proxy whose data was not set.
		KrollDict kd = new KrollDict(args);
		
		F42Helper.log("[PFFile] PFFileCreateFileWithNameAndData");
		
		// Create a PFFile Proxy
		PFFileProxy pffile = new PFFileProxy();
		
		// Set the data and return the PFFileProxy
		return (pffile.fileWithNameAndData(kd)) ? pffile : null;
	}
	
	/**
	 * Same rule: null when fileWithData reports failure.
	 */
	@Kroll.method public PFFileProxy PFFileCreateFileWithData(Object data) {
		
		F42Helper.log("[PFFile] PFFileCreateFileWithData");
		
		// Create a PFFile Proxy
		PFFileProxy pffile = new PFFileProxy();
		
		// Set the data and return the PFFileProxy
		return (pffile.fileWithData(data)) ? pffile : null;
	}
	// END OF PFFile
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Utility Functions
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method
	public KrollDict PFObjectSaveAll(Object args)
	{	
		KrollDict outgoing;
		
		F42Helper.log("[PFObject] PFObjectSaveAll");
		
		// A JS array reaches Java as Object[]. Null or any other type returns 8000 without
		// touching Parse.
		if ( args == null || !(args instanceof Object[]) )
		{
			F42Helper.log("[PFObject] PFObjectSaveAll: Error:" + F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
			outgoing = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
		}	
		else // Valid Parameters
		{
			ParseObject[] poObjects = F42Helper.unproxyPFObjectArray((Object[]) args);
			// A null from the unproxy step is reported exactly like a non-array argument.
			if ( poObjects == null )
			{
				F42Helper.log("[PFObject] PFObjectSaveAll: Error:" + F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
				outgoing = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
			}
			else
			{		
				try {
				    // Synchronous: this blocks the calling thread until Parse answers, and a
				    // failure comes back as one ParseException for the whole batch.
				    ParseObject.saveAll(Arrays.asList(poObjects));
					// Success!
					outgoing = F42Helper.prepareReturnKD(true);
					
				} catch (ParseException e) {
					F42Helper.log("[PFObject] PFObjectSaveAll: Error: " + F42Helper.decodeParseError(e));
					outgoing = F42Helper.prepareReturnKD(false, e);
					
				} catch (IllegalArgumentException ie) {
					// IllegalArgumentException must be caught before RuntimeException, its
					// superclass. In the reverse order the narrower catch would be unreachable and
					// the code would not compile. Both branches report 8001.
					F42Helper.log("[PFObject] PFObjectSaveAll: Error: " + F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + ie.getMessage());
					outgoing = F42Helper.prepareReturnKD(false, kParseErrorFunctionDidNotSucceed(), F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed())  + ": " + ie.getMessage());
					
				} catch (RuntimeException e) {
					F42Helper.log("[PFObject] PFObjectSaveAll: Error: " + F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + e.getMessage());
					outgoing = F42Helper.prepareReturnKD(false, kParseErrorFunctionDidNotSucceed(), F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + e.getMessage());
				}
			}
		}
		
		return outgoing;
	}
	
	@Kroll.method
	public boolean PFObjectSaveAllInBackground(@SuppressWarnings("rawtypes") HashMap args)
	{
		boolean result;
		KrollDict krolldict = new KrollDict(args);
		
		F42Helper.log("[PFObject] PFObjectSaveAllInBackground");
		
		// Validity testing on the provided mandatory arguments
		if ( !krolldict.containsKeyAndNotNull("objects") )
		{
			F42Helper.log("[PFObject] PFObjectSaveAllInBackground: Error:" + F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
			result = false;
			
		} else {
			
			// "objects" must be an array here. The cast has no instanceof guard, so any other type
			// throws ClassCastException from this method instead of returning false.
			ParseObject[] poObjects = F42Helper.unproxyPFObjectArray((Object[]) krolldict.get("objects"));
			if ( poObjects == null )
			{
				F42Helper.log("[PFObject] PFObjectSaveAll: Error:" + F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
				result = false;
			}
			else
			{	
				// Success & Error Function Callbacks
				KrollFunction fnsuccess = null;
				KrollFunction fnerror = null;
				
				// Both callbacks are optional; when given they must be functions, since the casts
				// are unchecked. The outcome reaches JS only through them, because the method
				// returns true as soon as the save is queued.
				if ( krolldict.containsKeyAndNotNull("success") )
				{				
					fnsuccess = (KrollFunction) krolldict.get("success");
				}
				if ( krolldict.containsKeyAndNotNull("error") )
				{				
					fnerror = (KrollFunction) krolldict.get("error");
				}
				
			    // Let's call saveAllInBackground
				ParseObject.saveAllInBackground(Arrays.asList(poObjects),
						new PFSaveCallback(new PFCallback() {
							// The fnsuccess and fnerror parameters shadow the locals of the same
							// name; the values used are the ones PFSaveCallback passes in.
							@Override
							public void callback(ParseException e,  Object object, KrollFunction fnsuccess, KrollFunction fnerror ) {
		
								if ( e == null )
								{
									F42Helper.log("[PFObject] Callback: PFObjectSaveAll Success");
									// The success callback gets no payload; only the error path
									// receives a result dictionary.
									if ( fnsuccess != null ) { fnsuccess.call(getKrollObject(), (KrollDict)null); }
								}
								else
								{
									F42Helper.log("[PFObject] Callback: PFObjectSaveAll: Error: " + F42Helper.decodeParseError(e));
									if ( fnerror != null ) { fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, e)); }
								}
							}
						}, fnsuccess, fnerror));
				
				// Return the positive result
				result = true;
			}
		
		}
		
		return result;
	}
	
	@Kroll.method
	public void setDefaultTiBlobImageRepresentation(String rep)
	{
		// Kept on F42Settings.shared(), not on this module instance; getTiBlobDefaultImageRepresentation
		// reads the same value back.
		F42Settings.shared().setDefaultImageRepresentation(rep);
	}
	
	@Kroll.method
	public String getTiBlobDefaultImageRepresentation()
	{
		return F42Settings.shared().getDefaultImageRepresentation();
	}
	
	@Kroll.method
	public boolean willTiBlobBeSavedWithDefaultImageRepresentation(Object object) {
		
		boolean result = false;
		
		// A TiFile is rejected with a log hint instead of being converted. Only a TiBlob of
		// TYPE_IMAGE yields true; any other object, null included, yields false.
		if ( object instanceof TiFile )
		{
			F42Helper.log("TiFile is not a supported data type. Please use myfile.toBlob() to provide a TiBlob data type.");
		}
		else if ( object instanceof TiBlob )
		{
			TiBlob utblob = (TiBlob) object;
			if ( utblob.getType() == TiBlob.TYPE_IMAGE )
			{
				result = true;
			}
		}

		// Else not a TiBlob, so return false
		
		return result;
	}
	
	@Kroll.getProperty
	public String kTiBlobImageDefaultPNG()
	{
		return "png";
	}
	
	@Kroll.getProperty
	public String kTiBlobImageDefaultJPEG()
	{
		return "jpeg";
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// PFUser
	/////////////////////////////////////////////////////////////////////////////////////////////////
	@Kroll.method
	public PFUserProxy PFUserCurrentUser() {
		// Wrap the current user in a proxy
		return (PFUserProxy) F42Helper.convertParseToTi(ParseUser.getCurrentUser());
	}
	
	@Kroll.method
	public void enableParseModuleDebugLog(boolean enable)
	{
		F42Settings.shared().setDebugEnabled(enable);
	}
		
	@Kroll.method
	public KrollDict PFUserLogin(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Peel off the Dictionary Parameters
		KrollDict options = new KrollDict(args);
		// Every return path puts a "user" key, null on any failure, so JS can read result.user
		// without checking success first.
		KrollDict outgoing;
		
		F42Helper.log("[PFUser] Logging In");
		
		// Validity testing on the provided mandatory arguments
		if ( !options.containsKeyAndNotNull("username") || !options.containsKeyAndNotNull("password") )
		{
			F42Helper.log("[PFUser] PFUserLogin: Error: Please set the username and password. They are mandatory.");
			outgoing = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
			outgoing.put("user", null);
			return outgoing;
		}
		
		// Get the arguments
		String username = options.getString("username");
		String password = options.getString("password");
		
		// Try to log in the user
		try {
			
			ParseUser pu = ParseUser.logIn(username, password);
			// A null user returned without an exception is reported as 7000.
			if ( pu == null )
			{
				F42Helper.log("[PFUser] PFUserLogin: Error: " + F42Helper.decodeParseError(kParseErrorUserWrongCredentials()));
				outgoing = F42Helper.prepareReturnKD(false, kParseErrorUserWrongCredentials(), F42Helper.decodeParseError(kParseErrorUserWrongCredentials()));
				outgoing.put("user", null);
			}
			else // Valid login, so we craft the outgoing dictionary
			{
				outgoing = F42Helper.prepareReturnKD(true);
				outgoing.put("user", F42Helper.convertParseToTi(pu));
			}
		} catch (ParseException e) {
			F42Helper.log("[PFUser] PFUserLogin: Error: " + F42Helper.decodeParseError(e));
			// Error Return Dictionary
			outgoing = F42Helper.prepareReturnKD(false, e);
			outgoing.put("user", null);
			
		} catch (IllegalArgumentException ie) {
			// Same catch order as PFObjectSaveAll: the IllegalArgumentException branch must
			// precede the RuntimeException one.
			F42Helper.log("[PFUser] PFUserLogin: Error: " + F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + ie.getMessage());
			outgoing = F42Helper.prepareReturnKD(false, kParseErrorFunctionDidNotSucceed(), F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + ie.getMessage());
			outgoing.put("user", null);
			
		} catch (RuntimeException e) {
			F42Helper.log("[PFUser] PFUserLogin: Error: " + F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + e.getMessage());
			outgoing = F42Helper.prepareReturnKD(false, kParseErrorFunctionDidNotSucceed(), F42Helper.decodeParseError(kParseErrorFunctionDidNotSucceed()) + ": " + e.getMessage());
			outgoing.put("user", null);
		}
		
	
		return outgoing;
	}
	
	@Kroll.method
	public boolean PFUserLoginInBackground(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Peel off the Dictionary Parameters
		KrollDict krolldict = new KrollDict(args);
		boolean result;
		
		F42Helper.log("[PFUser] Logging In");
		
		// Validity testing on the provided mandatory arguments
		if ( !krolldict.containsKeyAndNotNull("username") || !krolldict.containsKeyAndNotNull("password") )
		{
			F42Helper.log("[PFUser] PFUserLoginInBackground: Error: Please set the username and password. They are mandatory.");
			result = false;
		}
		else
		{
		
			// Get the arguments
			String username = krolldict.getString("username");
			String password = krolldict.getString("password");
			
			// Success & Error Function Callbacks
			KrollFunction fnsuccess = null;
			KrollFunction fnerror = null;
			
			// Retrieve the callback functions if they exist
			if ( krolldict.containsKeyAndNotNull("success") )
			{				
				fnsuccess = (KrollFunction) krolldict.get("success");
			}
			if ( krolldict.containsKeyAndNotNull("error") )
			{				
				fnerror = (KrollFunction) krolldict.get("error");
			}
			
		    // Let's call logInInBackground
		    ParseUser.logInInBackground(username, password,
		            new PFLogInCallback(new PFCallback() {
		                public void callback(ParseException e, Object object, KrollFunction fnsuccess, KrollFunction fnerror ) {

		                    if (e == null) {
		                    	F42Helper.log("[PFUser] Callback: PFUserLoginInBackground Success");

		        				// Retrieve the Hash Map result
		        				KrollDict userDict = (KrollDict) object;
		                    	// object is cast to KrollDict without a check, so PFLogInCallback
		                    	// must deliver one. A dictionary with no non-null "user" is
		                    	// reported through the error callback as 7000.
		                    	if ( !userDict.containsKeyAndNotNull("user") )
		                    	{
		                    		F42Helper.log("[PFUser] PFUserLoginInBackground: Error: " + F42Helper.decodeParseError(kParseErrorUserWrongCredentials()));
		                    		if ( fnerror != null )
		                    		{
		                    			fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, kParseErrorUserWrongCredentials(), F42Helper.decodeParseError(kParseErrorUserWrongCredentials())));
		                    		}
		                    	}
		                    	else if ( fnsuccess != null )
		                    	{
		                    		// The payload carries a "user" key, matching what the
		                    		// synchronous PFUserLogin returns. When a user is present but
		                    		// no success callback was given, the login still happens and
		                    		// nothing is reported to JS.
		                    		KrollDict d = new KrollDict();
		                    		d.put("user", F42Helper.convertParseToTi((ParseUser) userDict.get("user")));
		                    		fnsuccess.call(getKrollObject(), d);
		                    	}
		                    } else {
		                    	F42Helper.log("[PFUser] Callback: PFUserLoginInBackground: Error: " + F42Helper.decodeParseError(e));
		                    	if ( fnerror != null ) { fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, e)); }
		                    }
		                }
		            }, fnsuccess, fnerror));
		    
		    // Return the positive result
		    result = true;
		}
		
	    
	    return result;
	}
	    
	
	@Kroll.method
	public void PFUserLogout() {
		
		// Logout the current user
		ParseUser.logOut();
	}
	
	@Kroll.method
	public KrollDict PFUserRequestPasswordResetForEmail(String email) {
		
		// Outgoing Dictionary
		KrollDict outgoing;
		
		F42Helper.log("[PFUser] PFUserRequestPasswordResetForEmail");
	
		// Attempt the password reset
		try {
			
			ParseUser.requestPasswordReset(email);
			outgoing = F42Helper.prepareReturnKD(true);
		
		} catch (ParseException e) {
			F42Helper.log("[PFUser] PFUserRequestPasswordResetForEmail: Error: " + F42Helper.decodeParseError(e));
			// Error Return Dictionary
			outgoing = F42Helper.prepareReturnKD(false, e);
		}
		
		return outgoing;
	}
	
	@Kroll.method
	public boolean PFUserRequestPasswordResetForEmailInBackground(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Peel off the Dictionary Parameters
		KrollDict krolldict = new KrollDict(args);
		// A missing email returns false without calling the error callback; true only means the
		// request was queued.
		boolean result;
		
		F42Helper.log("[PFUser] Logging In");
		
		// Validity testing on the provided mandatory arguments
		if ( !krolldict.containsKeyAndNotNull("email") )
		{
			F42Helper.log("[PFUser] PFUserRequestPasswordResetForEmailInBackground: Error: email argument is missing");
			result = false;
		}
		else
		{
			// Get the arguments
			String email = krolldict.getString("email");
			
			// Success & Error Function Callbacks
			KrollFunction fnsuccess = null;
			KrollFunction fnerror = null;
			
			// Retrieve the callback functions if they exist
			if ( krolldict.containsKeyAndNotNull("success") )
			{				
				fnsuccess = (KrollFunction) krolldict.get("success");
			}
			if ( krolldict.containsKeyAndNotNull("error") )
			{				
				fnerror = (KrollFunction) krolldict.get("error");
			}
			
		    ParseUser.requestPasswordResetInBackground(email,
		            new PFRequestPasswordResetCallback(new PFCallback() {
		                public void callback(ParseException e, Object object, KrollFunction fnsuccess, KrollFunction fnerror ) {
		                    if (e == null) {
		                    	F42Helper.log("[PFUser] Callback: PFUserRequestPasswordResetForEmailInBackground Success");				
		                    	if ( fnsuccess != null )
		                    	{
		                    		fnsuccess.call(getKrollObject(), (KrollDict)null);
		                    	}
		                    } else {
		                    	F42Helper.log("[PFUser] Callback: PFUserRequestPasswordResetForEmailInBackground: Error: " + F42Helper.decodeParseError(e));
		                    	if ( fnerror != null )
		                    	{
		                    		fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, e));
		                    	}
		                    }
		                }
		            }, fnsuccess, fnerror));
		    
		    // Return the positive result
		    result = true;
		}
		
	    
	    return result;
	}
	
	@Kroll.method
	public boolean PFUserLoginWithFacebookInBackground(@SuppressWarnings("rawtypes") HashMap args) {
		
		// Android stub: always returns false and never calls any callback found in args.
		boolean result = false;
		KrollDict krolldict = new KrollDict(args);
		
		F42Helper.log("[PFUser] Warning: the PFUserLoginWithFacebookInBackground method is currently not available for Android. Returning false.");
		
		return result;
	}
	
	@Kroll.getProperty
	public boolean FacebookSessionIsValid() {
		
		F42Helper.log("[PFUser] Warning: the FacebookSessionIsValid property is currently not available for Android. Returning false.");
		
		return false;
	}
	
	@Kroll.getProperty
	public Date FacebookSessionExpirationDate() {
		
		F42Helper.log("[PFUser] Warning: the FacebookSessionExpirationDate property is currently not available for Android. Returning null.");
		
		return null;
	}
	
	@Kroll.getProperty
	public boolean ParseHasFacebookApplicationId() {
		// Always false on Android.
		return false;
	}
	// END OF PFUser
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Enumerated Constants
	/////////////////////////////////////////////////////////////////////////////////////////////////
	
	 @Kroll.getProperty public int kParseCachePolicyIgnoreCache() { return ParseQuery.CachePolicy.IGNORE_CACHE.ordinal(); }
	 /**
	  * These getters, like the one above, expose enum ordinals, so the JS values follow the
	  * declaration order of ParseQuery.CachePolicy. Code that turns a value back into a policy
	  * must index CachePolicy.values() the same way, and a reordered enum shifts every value.
	  */
	 @Kroll.getProperty public int kParseCachePolicyCacheOnly() { return ParseQuery.CachePolicy.CACHE_ONLY.ordinal(); }
	 @Kroll.getProperty public int kParseCachePolicyNetworkOnly() { return ParseQuery.CachePolicy.NETWORK_ONLY.ordinal(); }
	 @Kroll.getProperty public int kParseCachePolicyCacheElseNetwork() { return ParseQuery.CachePolicy.CACHE_ELSE_NETWORK.ordinal(); }
	 @Kroll.getProperty public int kParseCachePolicyNetworkElseCache() { return ParseQuery.CachePolicy.NETWORK_ELSE_CACHE.ordinal(); }
	 @Kroll.getProperty public int kParseCachePolicyCacheThenNetwork() { return ParseQuery.CachePolicy.CACHE_THEN_NETWORK.ordinal(); }
	
	// kParseErrorInternalServer; An internal server error occurred. Try again later.
	@Kroll.getProperty public int kParseErrorInternalServer() {
		return 1;
	}
	
	// kParseErrorConnectionFailed; The connection to the Parse servers failed.
	@Kroll.getProperty public int kParseErrorConnectionFailed() {
		return 100;
	}
	
	// kParseErrorObjectNotFound; Object doesn't exist, or has an incorrect password.
	@Kroll.getProperty public int kParseErrorObjectNotFound() {
		return 101;
	}
	
	// kParseErrorInvalidQuery; You tried to find values matching a datatype that doesn't
	// support exact database matching, like an array or a dictionary.
	@Kroll.getProperty public int kParseErrorInvalidQuery() {
		return 102;
	}
	
	// kParseErrorInvalidClassName; Missing or invalid classname. Classnames are case-sensitive.
	// They must start with a letter, and a-zA-Z0-9_ are the only valid characters.
	@Kroll.getProperty public int kParseErrorInvalidClassName() {
		return 103;
	}
	
	// kParseErrorMissingObjectId; Missing object id.
	@Kroll.getProperty public int kParseErrorMissingObjectId() {
		return 104;
	
	}
	
	// kParseErrorInvalidKeyName; Invalid key name. Keys are case-sensitive. They must
	// start with a letter, and a-zA-Z0-9_ are the only valid characters.
	@Kroll.getProperty public int kParseErrorInvalidKeyName() {
		return 105;
	}
	
	// kParseErrorInvalidPointer; Malformed pointer. Pointers must be arrays of a classname
	// and an object id.
	@Kroll.getProperty public int kParseErrorInvalidPointer() {
		return 106;
	}
	
	// kParseErrorInvalidJSON; Malformed json object. A json dictionary is expected.
	@Kroll.getProperty public int kParseErrorInvalidJSON() {
		return 107;
	}
	
	// kParseErrorCommandUnavailable; Tried to access a feature only available internally.
	@Kroll.getProperty public int kParseErrorCommandUnavailable() {
		return 108;
	}
	
	// kParseErrorIncorrectType; Field set to incorrect type.
	@Kroll.getProperty public int kParseErrorIncorrectType() {
		return 111;
	}
	
	// kParseErrorInvalidChannelName; Invalid channel name. A channel name is either
	// an empty string (the broadcast channel) or contains only a-zA-Z0-9_ characters
	// and starts with a letter.
	@Kroll.getProperty public int kParseErrorInvalidChannelName() {
		return 112;
	}
	
	// kParseErrorInvalidDeviceToken; Invalid device token.
	@Kroll.getProperty public int kParseErrorInvalidDeviceToken() {
		return 114;
	}
	
	// kParseErrorPushMisconfigured; Push is misconfigured. See details to find out how.
	@Kroll.getProperty public int kParseErrorPushMisconfigured() {
		return 115;
	}

	// kParseErrorObjectTooLarge; The object is too large.
	@Kroll.getProperty public int kParseErrorObjectTooLarge() {
		return 116;
	}
	
	// kParseErrorOperationForbidden; That operation isn't allowed for clients.
	@Kroll.getProperty public int kParseErrorOperationForbidden() {
		return 119;
	}
	
	// kParseErrorCacheMiss; The results were not found in the cache.
	@Kroll.getProperty public int kParseErrorCacheMiss() {
		return 120;
	}
	
	// kParseErrorInvalidNestedKey; Keys in nested dictionary values may not include '$' or '.'.
	@Kroll.getProperty public int kParseErrorInvalidNestedKey() {
		return 121;
	}
	
	// kParseErrorInvalidFileName; Invalid file name. A file name contains only a-zA-Z0-9_. characters
	// and is between 1 and 25 characters.
	@Kroll.getProperty public int kParseErrorInvalidFileName() {
		return 122;
	}
	
	@Kroll.getProperty public int kParseErrorInvalidACL() {
		return 123;
	}
	
	// kParseErrorTimeout; The request timed out on the server. Typically this indicates the request is too expensive.
	@Kroll.getProperty public int kParseErrorTimeout() {
		return 124;
	}
	
	// kParseErrorInvalidEmailAddress; The email address was invalid.
	@Kroll.getProperty public int kParseErrorInvalidEmailAddress() {
		return 125;
	}

	// kParseErrorUsernameMissingError; The username is missing or empty
	@Kroll.getProperty public int kParseErrorUsernameMissingError() {
		return 200;
	}
	
	// kParseErrorUserPasswordMissingError; The password is missing or empty
	@Kroll.getProperty public int kParseErrorUserPasswordMissingError() {
		return 201;
	}
	
	// kParseErrorUsernameTakenError; The username has already been taken
	@Kroll.getProperty public int kParseErrorUsernameTakenError() {
		return 202;
	}
	
	// kParseErrorUserEmailTakenError; The email has already been taken
	@Kroll.getProperty public int kParseErrorUserEmailTakenError() {
		return 203;
	}
	
	// kParseErrorUserEmailMissing; The email is missing, and must be specified
	@Kroll.getProperty public int kParseErrorUserEmailMissing() {
		return 204;
	}
	
	// kParseErrorUserWithEmailNotFound; A user with the specified email was not found
	@Kroll.getProperty public int kParseErrorUserWithEmailNotFound() {
		return 205;
	}
	
	// kParseErrorUserCannotBeAlteredWithoutSession; The user cannot be altered without a session
	@Kroll.getProperty public int kParseErrorUserCannotBeAlteredWithoutSession() {
		return 206;
	}
	
	// kParseErrorUserCanOnlyBeCreatedThroughSignUp; Users can only be created through sign up
	@Kroll.getProperty public int kParseErrorUserCanOnlyBeCreatedThroughSignUp() {
		return 207;
	}
	
	// kParseErrorFacebookAccountAlreadyLinked; The Facebook account has already been linked
	// to another user.
	@Kroll.getProperty public int kParseErrorFacebookAccountAlreadyLinked() {
		return 208;
	}
	
	// kParseErrorUserIdMismatch; The users authData does not match what's already
	// linked to the cached user.
	@Kroll.getProperty public int kParseErrorUserIdMismatch() {
		return 209;
	}
	
	
	// kParseErrorFacebookIdMissing; Facebook id missing from request
	@Kroll.getProperty public int kParseErrorFacebookIdMissing() {
		return 250;
	}
	
	
	// kParseErrorFacebookInvalidSession; Invalid Facebook session
	@Kroll.getProperty public int kParseErrorFacebookInvalidSession() {
		return 251;
	}
	
	
	// kParseErrorUserWrongCredentials; The login did not return a user
	@Kroll.getProperty public int kParseErrorUserWrongCredentials() {
		// Codes from 7000 up are raised by this module itself, never taken from a ParseException.
		// 7000 is used when a login yields no user and 7001 when a get by id yields null. Being
		// above every Parse code listed here, they cannot be confused with server errors.
		return 7000;
	}
	
	// kParseErrorQueryNoObjectsFound; When PFQuery is expecting only one reulst, but none are found in the query
	@Kroll.getProperty public int kParseErrorQueryNoObjectsFound() {
		return 7001;
	}
	
	@Kroll.getProperty public int kParseErrorFacebookLoginCancelled() {
		return 7002;
	}
	
	// Expected success/error function did NOT work on the provided Kroll Objects
	@Kroll.getProperty public int kParseErrorFunctionDidNotSucceed() {
		// Used when a synchronous call throws an unexpected RuntimeException; the exception
		// message is appended to the decoded text.
		return 8001;
	}
	
	// Expected arguments are missing or are invalid
	@Kroll.getProperty public int kParseErrorMissingOrInvalidArguments() {
		// Used for argument checks that fail before any Parse call is made.
		return 8000;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Parse Android Push Notifications
	/////////////////////////////////////////////////////////////////////////////////////////////////
	protected static String getURLClassName(String url, String appendage)
	{
		// e.g. "url": "app://foo/bar/flo.js" --> "Foo_Bar_FloActivity"
		
		// Break up the URL into its path context
		List<String> path = Arrays.asList(url.split("/"));
		
		// If the path is zero, then return null, it is an unkown class name
		if ( path.size() == 0 ) { return null; }
		
		// Remove the "app://" portion of the URL path if it is added
		int startIndex = 0;
		if ( path.get(0).equals("app:") && path.size() >= 3 ) { startIndex = 2; }
		
		// Join the path list with an underscore. This "joins" all the paths up to a valid output.
		// e.g. foo/bar/flo --> foo_bar_flo
		String outputClassName = TextUtils.join("_", path.subList(startIndex, path.size()));
		
		// We remove often used ".js" from the end of paths.
		if ( outputClassName.endsWith(".js") ) { outputClassName = outputClassName.substring(0, outputClassName.length()-3); }
		
		// Upcase the first letter (not upcased in Android JS)
		if ( outputClassName.length() > 1 )
		{
			outputClassName = outputClassName.substring(0,1).toUpperCase() + outputClassName.substring(1);
		}
		else // length==1
		{
			// Also reached for an empty name, where toUpperCase leaves it empty and the result is
			// the appendage alone.
			outputClassName = outputClassName.toUpperCase();
		}
		
		// Massage the outputClassName with escape characters. This might get tricky.
		for ( char inchar : escapeChars ) { outputClassName = outputClassName.replace(inchar, '_'); }
		
		// Add the appendage
		outputClassName = outputClassName + appendage;
		
		return outputClassName;
	}
	
	/**
	 * The unchecked warning comes from the raw (Class) cast below: PushService.subscribe takes an
	 * Activity subclass, and a Class<?> from loadClass cannot be proven to be one at compile time.
	 */
	@SuppressWarnings("unchecked")
	@Kroll.method
	public boolean ParseAndroidPushSubscribeWithURL(String channel, String url)
	{
		boolean success = false;
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribeWithURL: " + url);
		// Get the application's package name to append to the URL
		String packageName = TiApplication.getAppRootOrCurrentActivity().getPackageName();
		// The activity must sit directly in the app package, e.g. "<package>.Foo_bar_floActivity"
		// for the URL above. If getURLClassName returns null, the concatenation yields
		// "<package>.null", loadClass throws ClassNotFoundException, and the method returns false.
		String className = packageName + "." + getURLClassName(url, "Activity");
		// Get the activity class by path
		try {
			Class<?> activityClass = TiApplication.getAppRootOrCurrentActivity().getClassLoader().loadClass(className);
			// The raw cast means a loaded class that is not an Activity is not rejected here.
			// Anything subscribe throws at runtime is caught below as RuntimeException and
			// reported as false.
			PushService.subscribe(TiApplication.getInstance().getApplicationContext(), channel, (Class) activityClass);
			success = true;  
		} catch (ClassNotFoundException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: Unable to locate class for name: " + className);
			success = false;
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: " + e.getMessage());
			success = false;
		}
		return success;
		
	}
	
	@SuppressWarnings("unchecked")
	@Kroll.method
	public boolean ParseAndroidPushSubscribeWithClassName(String channel, String className)
	{
		boolean success = false;
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribeWithClassName: " + className);
		// Get the activity class by path
		try {
			// className goes to loadClass as given, with no package prefix added, so it must be
			// fully qualified.
			Class<?> activityClass = TiApplication.getAppRootOrCurrentActivity().getClassLoader().loadClass(className);
			PushService.subscribe(TiApplication.getInstance().getApplicationContext(), channel, (Class) activityClass);
			success = true;  
		} catch (ClassNotFoundException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: Unable to locate class for name: " + className);
			success = false;
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: " + e.getMessage());
			success = false;
		}
		return success;
		
	}
	
	@Kroll.method 
	public boolean ParseAndroidPushSubscribeWithActivity(String channel, ActivityProxy activity)
	{
		// activity.getActivity() is dereferenced here, outside the try, so a failure at this point
		// is not turned into false.
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribeWithActivity. ClassName: " + activity.getActivity().getClass());
		boolean result;
		
		// Log the component name of the activity
		ComponentName cn = new ComponentName(TiApplication.getInstance().getApplicationContext(), activity.getActivity().getClass());
		String className = cn.getClassName();
		String packageName = cn.getPackageName();
		F42Helper.log("[ParseAndroidPush] activityClass: " + className);
		F42Helper.log("[ParseAndroidPush] activityPackage: " + packageName);
		
		try {
			PushService.subscribe(TiApplication.getInstance().getApplicationContext(), channel, activity.getActivity().getClass());
			result = true;
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: " + e.getMessage());
			result = false;
		}
		
		return result;
	}
	
	@Kroll.method 
	public boolean ParseAndroidPushSubscribe(String channel)
	{
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe");
		// Subscribes with the class of whichever activity getAppRootOrCurrentActivity returns at
		// call time.
		boolean result;
		
		// Log the component name of the root activity
		ComponentName cn = new ComponentName(TiApplication.getInstance().getApplicationContext(), TiApplication.getAppRootOrCurrentActivity().getClass());
		String className = cn.getClassName();
		String packageName = cn.getPackageName();
		F42Helper.log("[ParseAndroidPush] activityClass: " + className);
		F42Helper.log("[ParseAndroidPush] activityPackage: " + packageName);
		
		try {
			PushService.subscribe(TiApplication.getInstance().getApplicationContext(), channel, TiApplication.getAppRootOrCurrentActivity().getClass());
			result = true;
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSubscribe Error: " + e.getMessage());
			result = false;
		}
		
		return result;
	}
	
	@Kroll.method
	public boolean ParseAndroidPushUnsubscribe(String channel)
	{
		boolean result;
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushUnsubscribe");
		
		try {
			PushService.unsubscribe(TiApplication.getInstance().getApplicationContext(), channel);
			result = true;
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushUnsubscribe Error: " + e.getMessage());
			result = false;
		}
		
		return result;
	}
	
	@Kroll.method
	public String[] ParseAndroidPushGetSubscriptions()
	{
		String[] array;
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushGetSubscriptions");
		
		// Returns null both when the subscription set is null and when the lookup throws. An empty
		// set still becomes an empty array.
		try {
			// Get the channels
			Set<String> set = PushService.getSubscriptions(TiApplication.getAppRootOrCurrentActivity());
			
			// If they are null (i.e. none), return null
			if ( set == null )
			{
				return null;
			}
			
			// Convert to array
			array = set.toArray(new String[set.size()]);
			
		} catch (RuntimeException e) {
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushGetSubscriptions Error: " + e.getMessage());
			array = null;
		}
		
		return array;
	}
	
	@Kroll.method
	public void ParseAndroidPushClearAllNotifications()
	{
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushClearAllNotifications");
		String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) TiApplication.getAppRootOrCurrentActivity().getSystemService(ns);
        // cancelAll removes every notification this app has posted, not only those raised by Parse
        // pushes.
        mNotificationManager.cancelAll();
	}
	
	@Kroll.method
	public void ParseAndroidPushSetupDefaultActionReceiver(String action, KrollFunction callback)
	{
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSetupDefaultActionReceiver");	
		// Can't unregister receivers that don't exist. Could do this once but unncessary
		try {
			// The previous receiver is unregistered before the field is overwritten, because after
			// replacement the old instance could no longer be unregistered. unregisterReceiver
			// throws IllegalArgumentException for a receiver that was set up but never registered,
			// which is the normal case when setup runs twice without a register.
			if ( PushReceiver != null )
			{
				TiApplication.getInstance().getApplicationContext().unregisterReceiver(PushReceiver);
				PushReceiver = null;
			}
		} catch (IllegalArgumentException e) {
			PushReceiver = null;
		}
				
		// Setup the Custom Callback Broadcast Receiver
		PushReceiver = new PFPushBroadcastReceiver(callback, this.getKrollObject());
	    IntentFilter ParseReceiverFilter =new IntentFilter();
	    ParseReceiverFilter.addAction(action);
	    PushReceiverFilter = ParseReceiverFilter;
	}
	
	@Kroll.method
	public void ParseAndroidPushRegisterDefaultActionReceiver()
	{
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushRegisterDefaultActionReceiver");
		if ( PushReceiver == null )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushRegisterDefaultActionReceiver Error: Please Setup the Default Action Receiver First.");	
		}
		else
		{
			try {
				// Can't unregister receivers that don't exist
				if ( PushReceiver != null )
				{
					// Unregistering first makes repeated register calls leave exactly one
					// registration, using the current filter. The IllegalArgumentException on a
					// first register is expected and ignored.
					TiApplication.getInstance().getApplicationContext().unregisterReceiver(PushReceiver);
				}
			} catch (IllegalArgumentException e) {}
			
			// Setup the Custom Callback Broadcast Receiver
		    TiApplication.getInstance().getApplicationContext().registerReceiver(PushReceiver, PushReceiverFilter);
		}
			
	}
	
	@Kroll.method
	public void ParseAndroidPushUnregisterDefaultActionReceiver()
	{
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushUnregisterDefaultActionReceiver");
		if ( PushReceiver == null )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushUnregisterDefaultActionReceiver Error: Please Setup the Default Action Receiver First.");	
		}
		else
		{
			try {
				// Can't unregister receivers that don't exist
				if ( PushReceiver != null )
				{
					// PushReceiver and its filter stay set after unregistering, so register can be
					// called again without repeating setup.
					TiApplication.getInstance().getApplicationContext().unregisterReceiver(PushReceiver);
				}
			} catch (IllegalArgumentException e) {
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushUnregisterDefaultActionReceiver Warning: Never registered default action receiver");
			}
		}
			
	}
	
	@Kroll.method
	public KrollDict ParseAndroidPushSendPushMessageToChannel( @SuppressWarnings("rawtypes") HashMap params) {
		
		// Blocks the calling thread in push.send(). Only ParseException is mapped to a result
		// dictionary; any other exception leaves the method.
		KrollDict q = new KrollDict(params);
		KrollDict dict;
		// Channel is checked before message. Both failures return the same 8000 code and differ
		// only in the log text. pushToAndroid and pushToIOS are applied only when present;
		// otherwise ParsePush keeps its own settings.
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel");
		// Validity testing on the provided mandatory arguments
		if ( !q.containsKeyAndNotNull("channel") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel: Error: channel argument is missing");
			dict = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
		}
		else if ( !q.containsKeyAndNotNull("message") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel: Error: message argument is missing");
			dict = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
		}
		else
		{
		
			// Attempt to send the push
			try {

				// Create the ParsePush Object
				ParsePush push = new ParsePush();
				// Set the channel
				push.setChannel(q.getString("channel"));
				// Set the message
				push.setMessage(q.getString("message"));
				// Set any optional parameters
				if ( q.containsKeyAndNotNull("pushToAndroid") )
				{
					F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel: setPushToAndroid: " + q.getBoolean("pushToAndroid"));
					push.setPushToAndroid(q.getBoolean("pushToAndroid"));
				}
				if ( q.containsKeyAndNotNull("pushToIOS") )
				{
					F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel: setPushToIOS: " + q.getBoolean("pushToIOS"));
					push.setPushToIOS(q.getBoolean("pushToIOS"));
				}
				// Send the push notification
				push.send();
				// Return the dictionary
				dict = F42Helper.prepareReturnKD(true);
			
			} catch (ParseException pe) {
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannel: Error: " + F42Helper.decodeParseError(pe));
				// Error Return Dictionary
				dict = F42Helper.prepareReturnKD(false, pe);
			}
		}
		
		return dict;
	}
	
	@Kroll.method
	public boolean ParseAndroidPushSendPushMessageToChannelInBackground( @SuppressWarnings("rawtypes") HashMap args)
	{
		// False only for a missing channel or message, and in that case no callback runs. True
		// means the push was queued, with the outcome reported later through success or error.
		boolean success = false;
		// Peel off the Dictionary Parameters
		KrollDict q = new KrollDict(args);
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannelInBackground");
		// Validity testing on the provided mandatory arguments
		if ( !q.containsKeyAndNotNull("channel") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannelInBackground: Error: channel argument is missing");
		}
		else if ( !q.containsKeyAndNotNull("message") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannelInBackground: Error: message argument is missing");
		}
		else
		{
			// Success & Error Function Callbacks
			KrollFunction fnsuccess = null;
			KrollFunction fnerror = null;
			
			// Retrieve the callback functions if they exist
			if ( q.containsKeyAndNotNull("success") )
			{				
				fnsuccess = (KrollFunction) q.get("success");
			}
			if ( q.containsKeyAndNotNull("error") )
			{				
				fnerror = (KrollFunction) q.get("error");
			}
			
			// Create the ParsePush Object
			ParsePush push = new ParsePush();
			// Set the channel
			push.setChannel(q.getString("channel"));
			// Set the message
			push.setMessage(q.getString("message"));
			// Set any optional parameters
			if ( q.containsKeyAndNotNull("pushToAndroid") )
			{
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannelInBackground: setPushToAndroid: " + q.getBoolean("pushToAndroid"));
				push.setPushToAndroid(q.getBoolean("pushToAndroid"));
			}
			if ( q.containsKeyAndNotNull("pushToIOS") )
			{
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushMessageToChannelInBackground: setPushToIOS: " + q.getBoolean("pushToIOS"));
				push.setPushToIOS(q.getBoolean("pushToIOS"));
			}
			// Send the push notification
		    push.sendInBackground( new PFSendCallback(new PFCallback() {
		            public void callback(ParseException e, Object object, KrollFunction fnsuccess, KrollFunction fnerror)
		            {
		                if (e == null) {
		                	F42Helper.log("[ParseAndroidPush] Callback: ParseAndroidPushSendPushMessageToChannelInBackground Success");

		                	if ( fnsuccess != null )
		                	{
		                		fnsuccess.call(getKrollObject(), (KrollDict)null);
		                	}
		                } else {
		                	F42Helper.log("[ParseAndroidPush] Callback: ParseAndroidPushSendPushMessageToChannelInBackground: Error: " + F42Helper.decodeParseError(e));

		                	if ( fnerror != null )
		                	{
		                		fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, e));
		                	}
		                }
		            }
		        }, fnsuccess, fnerror));
		    
		    // The push was handed off
		    success = true;
		    
		}
		
		return success;
	}
	
	@Kroll.method
	public KrollDict ParseAndroidPushSendPushDataToChannel( @SuppressWarnings("rawtypes") HashMap params) {
		
		KrollDict q = new KrollDict(params);
		// "data" must convert to a JSONObject. The cast is unchecked, and a ClassCastException
		// escapes because only ParseException is caught.
		KrollDict dict;
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel");
		// Validity testing on the provided mandatory arguments
		if ( !q.containsKeyAndNotNull("channel") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel: Error: channel argument is missing");
			dict = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
		}
		else if ( !q.containsKeyAndNotNull("data") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel: Error: data argument is missing");
			dict = F42Helper.prepareReturnKD(false, kParseErrorMissingOrInvalidArguments(), F42Helper.decodeParseError(kParseErrorMissingOrInvalidArguments()));
		}
		else
		{
		
			// Attempt to send the push
			try {

				// Create the ParsePush Object
				ParsePush push = new ParsePush();
				// Set the channel
				push.setChannel(q.getString("channel"));
				// Set the data
				push.setData((JSONObject) F42Helper.convertTiToParse(q.get("data")));
				// Set any optional parameters
				if ( q.containsKeyAndNotNull("pushToAndroid") )
				{
					F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel: setPushToAndroid: " + q.getBoolean("pushToAndroid"));
					push.setPushToAndroid(q.getBoolean("pushToAndroid"));
				}
				if ( q.containsKeyAndNotNull("pushToIOS") )
				{
					F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel: setPushToIOS: " + q.getBoolean("pushToIOS"));
					push.setPushToIOS(q.getBoolean("pushToIOS"));
				}
				// Send the push notification
				push.send();
				// Return the dictionary
				dict = F42Helper.prepareReturnKD(true);
			
			} catch (ParseException pe) {
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannel: Error: " + F42Helper.decodeParseError(pe));
				// Error Return Dictionary
				dict = F42Helper.prepareReturnKD(false, pe);
			}
		}
		
		return dict;
	}
	
	@Kroll.method
	public boolean ParseAndroidPushSendPushDataToChannelInBackground( @SuppressWarnings("rawtypes") HashMap args)
	{
		// Same rules as the message variant. The "data" cast runs before sendInBackground, so a
		// conversion failure throws from this method and never reaches the error callback.
		boolean success = false;
		// Peel off the Dictionary Parameters
		KrollDict q = new KrollDict(args);
		F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannelInBackground");
		// Validity testing on the provided mandatory arguments
		if ( !q.containsKeyAndNotNull("channel") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannelInBackground: Error: channel argument is missing");
		}
		else if ( !q.containsKeyAndNotNull("data") )
		{
			F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannelInBackground: Error: data argument is missing");
		}
		else
		{
			// Success & Error Function Callbacks
			KrollFunction fnsuccess = null;
			KrollFunction fnerror = null;
			
			// Retrieve the callback functions if they exist
			if ( q.containsKeyAndNotNull("success") )
			{				
				fnsuccess = (KrollFunction) q.get("success");
			}
			if ( q.containsKeyAndNotNull("error") )
			{				
				fnerror = (KrollFunction) q.get("error");
			}
			
			// Create the ParsePush Object
			ParsePush push = new ParsePush();
			// Set the channel
			push.setChannel(q.getString("channel"));
			// Set the data
			push.setData((JSONObject) F42Helper.convertTiToParse(q.get("data")));
			// Set any optional parameters
			if ( q.containsKeyAndNotNull("pushToAndroid") )
			{
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannelInBackground: setPushToAndroid: " + q.getBoolean("pushToAndroid"));
				push.setPushToAndroid(q.getBoolean("pushToAndroid"));
			}
			if ( q.containsKeyAndNotNull("pushToIOS") )
			{
				F42Helper.log("[ParseAndroidPush] ParseAndroidPushSendPushDataToChannelInBackground: setPushToIOS: " + q.getBoolean("pushToIOS"));
				push.setPushToIOS(q.getBoolean("pushToIOS"));
			}
			// Send the push notification
		    push.sendInBackground( new PFSendCallback(new PFCallback() {
		            public void callback(ParseException e, Object object, KrollFunction fnsuccess, KrollFunction fnerror)
		            {
		                if (e == null) {
		                	F42Helper.log("[ParseAndroidPush] Callback: ParseAndroidPushSendPushDataToChannelInBackground Success");

		                	if ( fnsuccess != null )
		                	{
		                		fnsuccess.call(getKrollObject(), (KrollDict)null);
		                	}
		                } else {
		                	F42Helper.log("[ParseAndroidPush] Callback: ParseAndroidPushSendPushDataToChannelInBackground: Error: " + F42Helper.decodeParseError(e));

		                	if ( fnerror != null )
		                	{
		                		fnerror.call(getKrollObject(), F42Helper.prepareReturnKD(false, e));
		                	}
		                }
		            }
		        }, fnsuccess, fnerror));
		    
		    // The push was handed off
		    success = true;
		    
		}
		
		return success;
	}
	
}
