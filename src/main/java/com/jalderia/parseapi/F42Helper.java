/*
 * Translates values in both directions between the Parse SDK and the Titanium JavaScript layer,
 * and builds the result dictionaries and error text the module hands back to scripts.
 * convertParseToTi and convertTiToParse mirror each other and recurse through nested arrays and
 * maps. Parse types are wrapped in proxies on the way out and unwrapped on the way in. log reads
 * the shared F42Settings debug flag on every call, and the image branch of convertTiToParse reads
 * the same singleton's image format, so changing either setting takes effect on the next call.
 * Failures reach scripts through decodeParseError and prepareReturnKD.
 */
package com.jalderia.parseapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.io.TiFile;
import org.appcelerator.titanium.util.Log;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class F42Helper {

	/**
	 * Every call checks the shared settings, so turning debug on at runtime starts logging at
	 * once; while it is off, messages are dropped, not buffered.
	 */
	public static void log(String msg) {
		if (F42Settings.shared().isDebugEnabled()) {
			Log.d("[PARSE MODULE] ", msg);
		}
	}
	
	// Type conversion tracing is silenced, even in debug mode.
	public static void logTypes(String msg) {
		if (F42Settings.shared().isDebugEnabled()) {
		}
	}
	
	/**
	 * Converts a value from the Parse SDK into one the Titanium layer can hold. JSON objects
	 * become KrollDicts, JSON and Java arrays become Object[], byte arrays become TiBlobs, and
	 * Parse types are wrapped in proxies. Conversion recurses into nested containers. Primitives,
	 * strings and dates pass through unchanged.
	 */
	public static Object convertParseToTi(Object arg) {
		
		// JSONObject.NULL maps to Java null, the reverse of what convertTiToParse does with null,
		// so nulls survive a round trip.
		if (JSONObject.NULL.equals(arg) || arg == null) {
			logTypes("convertParse NULL");
			return null;
		}
		else if (arg instanceof JSONObject) {
			// Each value is converted recursively, so objects and arrays nested inside a JSON
			// object come out as nested KrollDicts and Object[] too.
			logTypes("convertParse JSONObject");
			JSONObject obj = (JSONObject)arg;
			Iterator<String> itr = obj.keys();
			KrollDict kd = new KrollDict();
			while(itr.hasNext()) {
				String key = itr.next();
				Object value = null;
				try {
					// If the read fails, value stays null and the key is still added with a null
					// value rather than dropped.
					value = obj.get(key);
				} catch (JSONException e) {
					
				}
				kd.put(key, convertParseToTi(value));
			}
			return kd;
		}
		else if (arg instanceof JSONArray) {
			logTypes("convertParse JSONArray");
			JSONArray arr = (JSONArray) arg;
			// The result is sized from the JSON array up front. For example, [1, {"a":2}] becomes
			// a two-element Object[] holding 1 and a KrollDict mapping a to 2.
			Object[] results = new Object[arr.length()];
			for (int iter = 0 ; iter < arr.length() ; iter++) {
				Object value = null;
				try {
					// A failed read leaves a null at this index, so the result keeps the source
					// array's length.
					value = arr.get(iter);
				} catch (JSONException e) {
					
				}
				results[iter] = convertParseToTi(value);
			}
			return results;
		}
		else if (arg instanceof byte[]) {
			logTypes("convertParse Byte Array");
			byte[] data = (byte[]) arg;
			// The bytes are wrapped in a TiBlob, the reverse of convertTiToParse turning a TiBlob
			// into its byte array.
			return TiBlob.blobFromData(data);
		}
		else if (arg instanceof Object[]) {
			logTypes("convertParse Object Array");
			Object[] arr = (Object[]) arg;
			Object[] results = new Object[arr.length];
			for (int iter = 0 ; iter < arr.length ; iter++) {
				Object obj = arr[iter];
				results[iter] = convertParseToTi(obj);
			}
			return results;
		}
		else if (arg instanceof ParseGeoPoint) {
			logTypes("convertParse PFGeoPoint");
			ParseGeoPoint obj = (ParseGeoPoint) arg;
			PFGeoPointProxy pfGeoPoint = new PFGeoPointProxy();
			pfGeoPoint.setPFGeoPoint(obj);
			return pfGeoPoint;
		}
		else if (arg instanceof ParseACL) {
			logTypes("convertParse PFACL");
			ParseACL obj = (ParseACL) arg;
			PFACLProxy pfACL = new PFACLProxy();
			pfACL.setPFACL(obj);
			return pfACL;
		}
		else if (arg instanceof ParseUser) {
			logTypes("convertParse PFUser");
			ParseUser obj = (ParseUser) arg;
			PFUserProxy pfUser = new PFUserProxy();
			pfUser.setPFUser(obj);
			return pfUser;
		}
		else if (arg instanceof ParseObject) {
			logTypes("convertParse PFObject");
			ParseObject obj = (ParseObject) arg;
			PFObjectProxy pfObject = new PFObjectProxy();
			pfObject.setPFObject(obj);
			return pfObject;
		}
		else if (arg instanceof ParseQuery) {
			logTypes("convertParse PFQuery");
			ParseQuery obj = (ParseQuery) arg;
			PFQueryProxy pfQuery = new PFQueryProxy();
			pfQuery.setPFQuery(obj);
			return pfQuery;
		}
		else if (arg instanceof ParseFile) {
			logTypes("convertParse PFFile");
			ParseFile obj = (ParseFile)arg;
			PFFileProxy pfFile = new PFFileProxy();
			pfFile.setPFFile(obj);
			return pfFile;
		}
		else {
			if (arg instanceof String) {
				logTypes("convertParse String: " + arg);
			}
			else if (arg instanceof Number) {
				logTypes("convertParse Number: " + arg);
			}
			else if (arg instanceof Date) {
				logTypes("convertParse Date: " + arg);
			}
			else if (arg instanceof Boolean) {
				logTypes("convertParse Boolean: " + arg);
			}
			else {
				logTypes("convertParse Unknown: " + arg);
			}
			return arg;
		}
	}
	
	/**
	 * Converts a Titanium value into one the Parse SDK accepts. It is the inverse of
	 * convertParseToTi: proxies are unwrapped, Object[] becomes a JSONArray and dictionaries
	 * become JSONObjects, recursing into nested containers.
	 */
	public static Object convertTiToParse(Object arg) {
	
		if (arg == null) {
			logTypes("convertTi null");
			// Null becomes JSONObject.NULL so it can be stored inside JSONArray and JSONObject
			// containers.
			return JSONObject.NULL;
		}

		else if (arg instanceof Object[]) {
			// Elements are converted recursively, so a null element becomes JSONObject.NULL and
			// keeps its position. For example, [1, null, proxy] gives a three-element JSONArray of
			// 1, NULL and the Parse value the proxy wraps.
			logTypes("convertTi Object Array");
			Object[] objArray = (Object[]) arg;
			JSONArray arr = new JSONArray();
			for (int iter = 0 ; iter < objArray.length ; iter++) {
				Object obj = objArray[iter];
				arr.put(convertTiToParse(obj));
			}
			return arr;
		}
		
		else if ((arg instanceof KrollDict) || (arg instanceof HashMap)) {
			logTypes("convertTi KrollDict");
			JSONObject jsonObj = new JSONObject();
			KrollDict kd;
			if (arg instanceof KrollDict) {
				kd = (KrollDict) arg;
			}
			else {
				// A plain HashMap is wrapped in a KrollDict so both map types go through the same
				// loop.
				kd = new KrollDict((HashMap)arg);
			}
			for (String key : kd.keySet()) {
				Object obj = kd.get(key);
				try {
					// org.json rejects some values, such as non-finite doubles. Such a key is
					// logged and left out while the remaining keys are still converted.
					jsonObj.put(key, convertTiToParse(obj));
				} catch (JSONException e) {
					log("convertTi Error: " + e.getMessage());
				}
			}
			return jsonObj;
		}
		
		else if (arg instanceof TiFile) {
			log("converTi TiFile is not a supported data type. Please use myfile.toBlob() to provide a TiBlob data type. Storing as empty data.");
			// An empty array is returned instead of null, so the caller still stores a value, just
			// with no content.
			return new byte[0];
		}
	
		else if (arg instanceof TiBlob) {
			logTypes("converTi TiBlob");
			TiBlob blob = (TiBlob) arg;
			// Only blobs typed as images are subject to the format setting; every other blob falls
			// through to its raw bytes.
			if(blob.getType() == TiBlob.TYPE_IMAGE) {
				// With the PNG setting, the blob's own bytes are returned with no decoding or
				// re-encoding, so image data in another format is stored in that format.
				if ("png".equals(F42Settings.shared().getDefaultImageRepresentation())) {
					log("TiBlob image being stored as PNG.");
					return 	blob.getBytes();
				}
				else {
					log("TiBlob image being stored as JPEG.");
					// The JPEG path decodes the bytes to a Bitmap and encodes it again, so what
					// gets stored is a fresh encoding, not the input bytes, even when the input
					// was already JPEG.
					Bitmap image = BitmapFactory.decodeByteArray(blob.getBytes(), 0, blob.getBytes().length);
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] data = new byte[0];
					// Quality 100 is the highest JPEG setting. If compression reports failure, the
					// empty array from above is returned.
					if (image.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
						data = bos.toByteArray();
					}
					return data;
				}				
			}
			else {
				return blob.getBytes();
			}
		}
		
		else if (arg instanceof PFGeoPointProxy) {
			logTypes("convertTi PFACL");
			PFGeoPointProxy proxy = (PFGeoPointProxy) arg;
			return proxy.getPFGeoPoint();
		}
		
		else if (arg instanceof PFACLProxy) {
			logTypes("convertTi PFACL");
			PFACLProxy proxy = (PFACLProxy) arg;
			return proxy.getPFACL();
		}
		
		else if (arg instanceof PFUserProxy) {
			logTypes("convertTi PFUser");
			PFUserProxy proxy = (PFUserProxy) arg;
			return proxy.getPFUser();
		}
		
		else if (arg instanceof PFObjectProxy) {
			logTypes("convertTi PFObject");
			PFObjectProxy proxy = (PFObjectProxy) arg;
			return proxy.getPFObject();
		}
		
		else if (arg instanceof PFQueryProxy) {
			logTypes("convertTi PFQuery");
			PFQueryProxy proxy = (PFQueryProxy) arg;
			return proxy.getPFQuery();
		}
		
		else if (arg instanceof PFFileProxy) {
			logTypes("convertTi PFFile");
			PFFileProxy proxy = (PFFileProxy) arg;
			return proxy.getPFFile();
		}
		else {
			if (arg instanceof String) {
				logTypes("convertTi String: " + arg);
			}
			else if (arg instanceof Number) {
				logTypes("convertTi Number: " + arg);
			}
			else if (arg instanceof Date) {
				logTypes("convertTi Date: " + arg);
			}
			else if (arg instanceof Boolean) {
				logTypes("convertTi Boolean: " + arg);
			}
			else { 
				logTypes("convertTi Unknown: " + arg);
			}
			return arg;
		}
	}
	
	/**
	 * Returns null as soon as any element is not a PFObjectProxy, including a null element. A
	 * partial array is never returned. An empty input gives an empty array.
	 */
	public static ParseObject[] unproxyPFObjectArray(Object[] arr) {
		// The output has the same length as the input and the positions line up, so result i holds
		// the Parse object behind element i.
		ParseObject[] objArr = new ParseObject[arr.length];
		for (int iter = 0 ; iter < arr.length ; iter++) {
			Object obj = arr[iter];
			if (obj instanceof PFObjectProxy) {
				objArr[iter] = ((PFObjectProxy)obj).getPFObject();
			}
			else {
				objArr[iter] = null;
				log("Error: Array can only contain the PFObject type");
				objArr = null;
				break;
			}
		}
		return objArr;
	}

	/**
	 * Returns the SDK code unchanged; this is the value prepareReturnKD stores under "errorCode".
	 */
	public static int decodeParseErrorCode(ParseException e){
		return e.getCode();
	}
	
	/**
	 * Pairs the exception's code with its own message, which ends up as the trailing server text
	 * in the result string.
	 */
	public static String decodeParseError(ParseException e){
		return decodeParseError(e.getCode(), e.getMessage());
	}
	
	/**
	 * With no exception at hand, the generic text takes the place of the server message.
	 */
	public static String decodeParseError(int errorCode){
		return decodeParseError(errorCode, "Parse Module Error: Unknown Error");
	}
	
	/**
	 * Codes not listed keep DefaultMsg as the main text.
	 */
	public static String decodeParseError(int errorCode, String DefaultMsg){
		// Codes are matched by exact comparison. The 7000 and 8000 codes, which the tests see for
		// a query with no results (7001) and for bad arguments (8000), are handled here alongside
		// the SDK's codes.
		String errorString = DefaultMsg;
		
		if(errorCode == 1) {errorString = "Internal server error. No information available.";}
        else if(errorCode == 100) {errorString = "The connection to the Parse servers failed.";}
        else if(errorCode == 101) {errorString = "Object doesn't exist, or has an incorrect password.";}
        else if(errorCode == 102) {errorString = "You tried to find values matching a datatype that doesn't support exact database matching, like an array or a dictionary.";}
        else if(errorCode == 103) {errorString = "Missing or invalid classname. Classnames are case-sensitive. They must start with a letter, and a-zA-Z0-9_ are the only valid characters.";}
        else if(errorCode == 104) {errorString = "Missing object id.";}
        else if(errorCode == 105) {errorString = "Invalid key name. Keys are case-sensitive. They must start with a letter, and a-zA-Z0-9_ are the only valid characters.";}
        else if(errorCode == 106) {errorString = "Malformed pointer. Pointers must be arrays of a classname and an object id.";}
        else if(errorCode == 107) {errorString = "Malformed json object. A json dictionary is expected.";}
        else if(errorCode == 108) {errorString = "Tried to access a feature only available internally.";}
        else if(errorCode == 111) {errorString = "Field set to incorrect type.";}
        else if(errorCode == 112) {errorString = "Invalid channel name. A channel name is either an empty string (the broadcast channel) or contains only a-zA-Z0-9_ characters and starts with a letter.";}
        else if(errorCode == 114) {errorString = "Invalid device token.";}
        else if(errorCode == 115) {errorString = "Push is misconfigured. See details to find out how.";}
        else if(errorCode == 116) {errorString = "The object is too large.";}
        else if(errorCode == 119) {errorString = "That operation isn't allowed for clients.";}
        else if(errorCode == 120) {errorString = "The results were not found in the cache.";}
        else if(errorCode == 121) {errorString = "Keys may not include '$' or '.'.";}
        else if(errorCode == 122) {errorString = "Invalid file name. A file name contains only a-zA-Z0-9_. characters and is between 1 and 36 characters.";}
        else if(errorCode == 123) {errorString = "Invalid ACL. An ACL with an invalid format was saved. This should not happen if you use PFACL.";}
        else if(errorCode == 124) {errorString = "The request timed out on the server. Typically this indicates the request is too expensive.";}
        else if(errorCode == 125) {errorString = "The email address was invalid.";}
        else if(errorCode == 200) {errorString = "Username is missing or empty";}
        else if(errorCode == 201) {errorString = "Password is missing or empty";}
        else if(errorCode == 202) {errorString = "Username has already been taken";}
        else if(errorCode == 203) {errorString = "Email has already been taken";}
        else if(errorCode == 204) {errorString = "The email is missing, and must be specified";}
        else if(errorCode == 205) {errorString = "A user with the specified email was not found";}
        else if(errorCode == 206) {errorString = "The user cannot be altered by a client without the session.";}
        else if(errorCode == 7000) {errorString = "Wrong Username & Password combination";}
        else if(errorCode == 7001) {errorString = "No Objects Found with Query";}
        else if(errorCode == 7002) {errorString = "User Cancelled Facebook Login/SignUp";}
        else if(errorCode == 8000) {errorString = "Missing or Invalid Arguments";}
        else if(errorCode == 8001) {errorString = "Function did not succeed";}
        else if(errorCode == 207) {errorString = "Users can only be created through sign up";}
        else if(errorCode == 208) {errorString = "An existing Facebook account already linked to another user.";}
        else if(errorCode == 209) {errorString = "User ID mismatch";}
        else if(errorCode == 250) {errorString = "Facebook id missing from request";}
        else if(errorCode == 251) {errorString = "Invalid Facebook session";}

		// DefaultMsg is always appended. For example, code 101 with message "x" gives "[Parse API
		// Error]: Object doesn't exist, or has an incorrect password. [Extra Error Information
		// From Parse Server]: x". An unlisted code shows DefaultMsg twice.
		return "[Parse API Error]: " + errorString + " [Extra Error Information From Parse Server]: " + DefaultMsg;
	}
	
	/**
	 * Both the code and the composed message are always non-null here, so a failure built from an
	 * exception always carries both fields.
	 */
	public static KrollDict prepareReturnKD(boolean succeeded, ParseException e) {
		// e must not be null, because its code and message are read directly.
		return prepareReturnKD(succeeded, decodeParseErrorCode(e), decodeParseError(e));
	}

	/**
	 * On failure, "error" and "errorCode" are either both set or both null. A caller never sees
	 * one without the other.
	 */
	public static KrollDict prepareReturnKD(boolean succeeded, Integer errorCode, String error) {
		// All three keys are always present, so scripts can read error and errorCode without
		// checking for them. For example, prepareReturnKD(false, 101, "msg") gives succeeded
		// false, error "msg" and errorCode 101, while prepareReturnKD(false) gives succeeded false
		// with both fields null.
		KrollDict kd = new KrollDict();
		if (succeeded) {
			kd.put("succeeded", true);
			kd.put("error", null);
			kd.put("errorCode", null);
		}
		else {
			kd.put("succeeded", false);
			if (errorCode == null || error == null) {
				kd.put("error", null);
				kd.put("errorCode", null);
			}
			else {
				kd.put("error", error);
				kd.put("errorCode", errorCode);
			}
		}
		return kd;
	}

	/**
	 * Shorthand for results with no error detail; a false result from here carries neither an
	 * error nor a code.
	 */
	public static KrollDict prepareReturnKD(boolean succeeded) {
		return prepareReturnKD(succeeded, null, null);
	}
}
