/*
 * Wraps one Parse query so that a Titanium script can build and run it through Kroll. A script
 * first calls queryWithClassName to create the query, then adds constraints, ordering, paging and
 * a cache policy, and finally runs it either blocking (countObjects, findObjects, getObjectWithId,
 * each returning a KrollDict) or in the background with optional success and error functions.
 * Every script-facing method first checks the shared pfQuery field, and when it is null it logs
 * and returns false, 0, null, nothing or an error dict. Values pass through F42Helper conversions
 * in both directions. Failures come back as dicts with succeeded, error and errorCode, plus the
 * result key set to null.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.annotations.Kroll;

public class PFQueryProxy extends KrollProxy
{
	/**
	 * The one query this proxy works on. It is null until queryWithClassName or setPFQuery sets
	 * it, and every script-facing method guards against that null.
	 */
	private ParseQuery pfQuery = null;
	
	public PFQueryProxy() {
		super();
	}
	
	/**
	 * Replaces the wrapped query outright. The previous query is dropped without being cancelled,
	 * so its constraints, ordering and paging are lost.
	 */
	public void setPFQuery(ParseQuery _q)
	{
		if (pfQuery != null) {
			pfQuery = null;
		}
		pfQuery = _q;
	}
	
	public ParseQuery getPFQuery()
	{
		return pfQuery;
	}
	
	@Kroll.method
	public void queryWithClassName(String className)
	{
		F42Helper.log("[PFQuery] queryWithClassName: " + className);
		// Calling this again discards the current query and every constraint added to it, just as
		// resetQuery does.
		setPFQuery( new ParseQuery(className) );
	}
	
	/**
	 * Limiters and Sorting
	 */
	@Kroll.method
	public void whereKey(@SuppressWarnings("rawtypes") HashMap m)
	{
		// The map needs "key" plus one operator entry, and only the first operator found in the
		// order below is applied. For example, {key:"score", equalTo:5, lessThan:10} adds only
		// whereEqualTo("score", 5). Each call adds to the same query, so repeated calls combine
		// constraints.
		KrollDict kd = new KrollDict(m);
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		if (!kd.containsKeyAndNotNull("key")) {
			F42Helper.log("[PFQuery] whereKey: Error: Missing Arguments");
			return;
		}
		
		String key = kd.getString("key");
		
		// Comparison values go through convertTiToParse, so script values such as dates or geo
		// points reach Parse as Parse types.
		if (kd.containsKeyAndNotNull("equalTo")) {
			Object obj = kd.get("equalTo");
			pfQuery.whereEqualTo(key,F42Helper.convertTiToParse(obj));
		}
		else if (kd.containsKeyAndNotNull("greaterThan")) {
			Object obj = kd.get("greaterThan");
			pfQuery.whereGreaterThan(key,F42Helper.convertTiToParse(obj));
		}
		else if (kd.containsKeyAndNotNull("greaterThanOrEqualTo")) {
			Object obj = kd.get("greaterThanOrEqualTo");
			pfQuery.whereGreaterThanOrEqualTo(key,F42Helper.convertTiToParse(obj));
		}
		else if (kd.containsKeyAndNotNull("lessThan")) {
			Object obj = kd.get("lessThan");
			pfQuery.whereLessThan(key,F42Helper.convertTiToParse(obj));
		}
		else if (kd.containsKeyAndNotNull("lessThanOrEqualTo")) {
			Object obj = kd.get("lessThanOrEqualTo");
			pfQuery.whereLessThanOrEqualTo(key,F42Helper.convertTiToParse(obj));
		}
		else if (kd.containsKeyAndNotNull("notEqualTo")) {
			Object obj = kd.get("notEqualTo");
			pfQuery.whereNotEqualTo(key,F42Helper.convertTiToParse(obj));
		}
		//Geo Point Queries
		else if (kd.containsKeyAndNotNull("nearGeoPoint")) {
			Object obj = kd.get("nearGeoPoint");
			// The converted value must be a ParseGeoPoint, otherwise this cast throws
			// ClassCastException.
			ParseGeoPoint gp = (ParseGeoPoint)F42Helper.convertTiToParse(obj);
			
			// Distance limits are checked in the order miles, kilometers, radians. For example,
			// {key:"loc", nearGeoPoint:p, withinKilometers:5} calls whereWithinKilometers("loc",
			// p, 5.0). With no limit given, whereNear is used, which sorts by distance without a
			// bound.
			if (kd.containsKeyAndNotNull("withinMiles")) {
				pfQuery.whereWithinMiles(key,gp,kd.getDouble("withinMiles"));
			}
			else if (kd.containsKeyAndNotNull("withinKilometers")) {
				pfQuery.whereWithinKilometers(key,gp,kd.getDouble("withinKilometers"));
			}
			else if (kd.containsKeyAndNotNull("withinRadians")) {
				pfQuery.whereWithinRadians(key,gp,kd.getDouble("withinRadians"));
			}
			else {
				pfQuery.whereNear(key, gp);
			}
		}
		//String Queries
		else if (kd.containsKeyAndNotNull("matchesRegex")) {
			// String operators pass the raw string and skip convertTiToParse.
			pfQuery.whereMatches(key, kd.getString("matchesRegex"));
		}
		else if (kd.containsKeyAndNotNull("containsString")) {
			pfQuery.whereContains(key, kd.getString("containsString"));
		}
		else if (kd.containsKeyAndNotNull("hasPrefix")) {
			pfQuery.whereStartsWith(key, kd.getString("hasPrefix"));
		}
		else if (kd.containsKeyAndNotNull("hasSuffix")) {
			pfQuery.whereEndsWith(key, kd.getString("hasSuffix"));
		}
		else {
			// If no known operator is present, the query is left unchanged and only a log line
			// shows the mistake.
			F42Helper.log("[PFQuery] whereKey: Error: Missing or Invalid Argument");
			return;
		}
	}

	@Kroll.method
	public void whereKeyContainedIn(@SuppressWarnings("rawtypes") HashMap m)
	{
		KrollDict kd = new KrollDict(m);
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		if (!kd.containsKeyAndNotNull("key") || !kd.containsKeyAndNotNull("containedIn")) {
			F42Helper.log("[PFQuery] whereKeyContainedIn: Error: Missing Arguments");
			return;
		}
		
		//is it an array?
		Object cArray = kd.get("containedIn");
		// Only an Object[] is accepted. Any other value, such as a single string, is logged and
		// adds no constraint.
		if (!(cArray instanceof Object[])) {
			F42Helper.log("[PFQuery] whereKeyContainedIn: Error: containedIn needs to be an array");
			return;
		}
		
		// The array elements are passed as they are, without the convertTiToParse step that
		// whereKey applies.
		pfQuery.whereContainedIn(kd.getString("key"), Arrays.asList((Object[])cArray));
	}
	
	@Kroll.method
	public void orderByAscending(String key)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		pfQuery.orderByAscending(key);
	}
	
	@Kroll.method
	public void orderByDescending(String key)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		pfQuery.orderByDescending(key);
	}
	
	@Kroll.method
	public boolean resetQuery()
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return false;
		}
		
		// The class name is the only thing carried over. Constraints, ordering, limit, skip and
		// cache policy all return to the defaults of a new ParseQuery.
		String cName = pfQuery.getClassName();
		F42Helper.log("[PFQuery] resetQuery: " + cName);
		setPFQuery( new ParseQuery(cName) );
		return true;
	}
	
	@Kroll.method
	public void setLimit(int arg)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		pfQuery.setLimit(arg);
	}
	
	@Kroll.method
	public int limit()
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			// Returns 0 when there is no query.
			return 0;
		}
		return pfQuery.getLimit();
	}
	
	@Kroll.method
	public void setSkip(int arg)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		pfQuery.setSkip(arg);
	}
	
	@Kroll.method
	public int skip()
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return 0;
		}
		return pfQuery.getSkip();
	}
	
	@Kroll.method
	public String className()
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return null;
		}
		return pfQuery.getClassName();
	}
	
	@Kroll.method
	public void setCachePolicy(int arg)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		// The integer is an index into CachePolicy.values() in declaration order. A negative or
		// too-large value throws ArrayIndexOutOfBoundsException.
		pfQuery.setCachePolicy(ParseQuery.CachePolicy.values()[arg]);
		
	}
	
	@Kroll.method
	public int cachePolicy()
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return 0;
		}
		
		ParseQuery.CachePolicy cp = pfQuery.getCachePolicy();
		// Uses the same ordinal mapping as setCachePolicy, so passing this result back to
		// setCachePolicy restores the same policy.
		return cp.ordinal();
		
	}
	
	/**
	 * Retrieving Objects
	 */
	@Kroll.method
	public KrollDict countObjects()
	{
		final String m = "[PFQuery] countObjects";
		F42Helper.log(m);
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			
			// Has the same keys as the F42Helper.prepareReturnKD results, with errorCode -1 to mark
			// that no query exists.
			KrollDict kd = new KrollDict();
			kd.put("succeeded", false);
			kd.put("error", "[PFQuery] Query Object is NULL");
			kd.put("errorCode", -1);
			kd.put("count", null);
			return kd;
		}
		
		int count = 0;
		
		try {
			// Runs the count on the calling thread and blocks until Parse answers or throws.
			count = pfQuery.count();
			
			KrollDict kd = F42Helper.prepareReturnKD(true);
			kd.put("count", count);
			return kd;
		}
		catch (ParseException ex)
		{
			F42Helper.log(m + ": Error: " + F42Helper.decodeParseError(ex));
		
			// The count key is set to null so the dict has the same keys whether or not the count
			// succeeded.
			KrollDict kd = F42Helper.prepareReturnKD(false, ex);
			kd.put("count", null);
			return kd;
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Kroll.method
	public boolean countInBackground(HashMap m)
	{
		KrollDict _m = new KrollDict(m);
		
		F42Helper.log("[PFQuery] countInBackground");
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return false;
		}
		
		// Both functions are optional. When one is missing, that outcome is only logged.
		KrollFunction success = null;
		if (_m.containsKeyAndNotNull("success")) {
			success = (KrollFunction)_m.get("success");
		}
		
		KrollFunction error = null;
		if (_m.containsKeyAndNotNull("error")) {
			error = (KrollFunction)_m.get("error");
		}
		
		// The success and error functions are handed to PFCountCallback and come back as
		// parameters of callback, where they shadow the locals above. The method returns true as
		// soon as the request is started, not when the count succeeds.
		pfQuery.countInBackground( new PFCountCallback( new PFCallback(){

			@Override
			public void callback(ParseException e, Object arg,KrollFunction success, KrollFunction error) {
			
				if (e == null) {
					//success
					F42Helper.log("[PFQuery] Callback: countInBackground Success");
					
					if (success != null) {
						KrollDict kd = new KrollDict();
						// The success dict holds only count, without the succeeded key that the
						// blocking countObjects returns.
						kd.put("count", ((Integer)arg).intValue() );
						
						// getKrollObject() supplies this proxy's script object as the receiver of
						// the call.
						success.call(getKrollObject(), kd);
					}
				}
				else {
					//error
					F42Helper.log("[PFQuery] Callback: countInBackground: Error: " + F42Helper.decodeParseError(e));
					
					if (error != null) {
						KrollDict kd = F42Helper.prepareReturnKD(false, e);	
						error.call(getKrollObject(),kd);
					}
				}
			}
			
		},success,error) );
		
		return true;
	}
	
	@Kroll.method
	public KrollDict findObjects()
	{
		final String m = "[PFQuery] findObjects";
		F42Helper.log(m);
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			
			KrollDict kd = new KrollDict();
			kd.put("succeeded", false);
			kd.put("error", "[PFQuery] Query Object is NULL");
			kd.put("errorCode", -1);
			kd.put("objects", null);
			return kd;
		}
		
		
		try {
			// Runs the query on the calling thread.
			ArrayList<ParseObject> objarray = (ArrayList<ParseObject>)pfQuery.find();
			
			// A null or empty result is reported as a failure with code 7001 instead of a success
			// with no objects.
			if (objarray == null || objarray.size() == 0) {
				F42Helper.log(m + ": Error: " + F42Helper.decodeParseError(7001));
				
				KrollDict _kd = F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001));
				_kd.put("objects", null);
				return _kd;
			}
			
			KrollDict _kd = F42Helper.prepareReturnKD(true);
			
			// The list is turned into an array before conversion, so the script receives an array
			// of converted objects.
			_kd.put("objects", F42Helper.convertParseToTi( objarray.toArray() ));
			return _kd;
		}
		catch (ParseException ex)
		{
			F42Helper.log(m + ": Error: " + F42Helper.decodeParseError(ex));
		
			KrollDict kd = F42Helper.prepareReturnKD(false, ex);
			kd.put("objects", null);
			return kd;
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Kroll.method
	public boolean findObjectsInBackground(HashMap m)
	{
		KrollDict _m = new KrollDict(m);
		
		F42Helper.log("[PFQuery] findObjectsInBackground");
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return false;
		}
		
		KrollFunction success = null;
		if (_m.containsKeyAndNotNull("success")) {
			success = (KrollFunction)_m.get("success");
		}
		
		KrollFunction error = null;
		if (_m.containsKeyAndNotNull("error")) {
			error = (KrollFunction)_m.get("error");
		}
		
		pfQuery.findInBackground( new PFFindCallback(  new PFCallback(){

			@Override
			public void callback(ParseException e, Object arg,KrollFunction success, KrollFunction error) {

				if (e == null) {
					//success
					F42Helper.log("[PFQuery] Callback: findObjectsInBackground Success");
					
					// arg is the KrollDict built by PFFindCallback. A missing or null "objects"
					// entry is sent to the error function with code 7001.
					KrollDict d = (KrollDict)arg;//returned from PFFindCallback
					
					if (!d.containsKeyAndNotNull("objects")) {
						F42Helper.log("[PFQuery] findObjectsInBackground: Error: " + F42Helper.decodeParseError(7001));
									
						if (error != null) {
							error.call( getKrollObject(), F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001)) );
						}
					}
					else {
						if (success != null) {
							KrollDict kd = new KrollDict();
							// As in countInBackground, the success dict carries only the result
							// key.
							kd.put("objects", F42Helper.convertParseToTi( d.get("objects") ));
							success.call(getKrollObject(), kd);
						}	
					}
				}
				else {
					//error
					F42Helper.log("[PFQuery] Callback: findObjectsInBackground: Error: " + F42Helper.decodeParseError(e));
					
					if (error != null) {
						KrollDict kd = F42Helper.prepareReturnKD(false, e);
						error.call(getKrollObject(),kd);
					}
				}
			}
			
		},success,error) );
		
		return true;
	}
	
	@Kroll.method
	public KrollDict getObjectWithId(String objectId)
	{
		final String m = "[PFQuery] getObjectWithId";
		F42Helper.log(m + ": " + objectId);
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			
			KrollDict kd = new KrollDict();
			kd.put("succeeded", false);
			kd.put("error", "[PFQuery] Query Object is NULL");
			kd.put("errorCode", -1);
			kd.put("object", null);
			return kd;
		}
		
		
		try {
			// Fetches a single object by id on the calling thread.
			ParseObject objarray = pfQuery.get(objectId);
			
			// A null object is reported with the same code 7001 used for an empty find.
			if (objarray == null) {
				F42Helper.log(m + ": Error: " + F42Helper.decodeParseError(7001));
				
				KrollDict _kd = F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001));
				_kd.put("object", null);
				return _kd;
			}
			
			KrollDict _kd = F42Helper.prepareReturnKD(true);
			
			_kd.put("object", F42Helper.convertParseToTi(objarray));
			return _kd;
		}
		catch (ParseException ex)
		{
			F42Helper.log( m + ": Error: " + F42Helper.decodeParseError(ex));
		
			KrollDict kd = F42Helper.prepareReturnKD(false, ex);
			kd.put("object", null);
			return kd;
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Kroll.method
	public boolean getObjectInBackgroundWithId(HashMap m)
	{
		KrollDict _m = new KrollDict(m);
		
		// The id comes from the "id" entry of the same map that carries the success and error
		// functions.
		F42Helper.log("[PFQuery] getObjectInBackgroundWithId: " + _m.getString("id"));
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return false;
		}
		
		KrollFunction success = null;
		if (_m.containsKeyAndNotNull("success")) {
			success = (KrollFunction)_m.get("success");
		}
		
		KrollFunction error = null;
		if (_m.containsKeyAndNotNull("error")) {
			error = (KrollFunction)_m.get("error");
		}
		
		pfQuery.getInBackground( _m.getString("id"), new PFGetCallback( new PFCallback(){

			@Override
			public void callback(ParseException e, Object arg,KrollFunction success, KrollFunction error) {

				if (e == null) {
					//success
					F42Helper.log("[PFQuery] Callback: getObjectInBackgroundWithId Success");
					
					// arg is the KrollDict built by PFGetCallback. A missing or null "object"
					// entry goes to the error function with code 7001.
					KrollDict d = (KrollDict)arg;//returned from PFGetCallback
					
					if (!d.containsKeyAndNotNull("object")) {
						F42Helper.log("[PFQuery] getObjectInBackgroundWithId: Error: " + F42Helper.decodeParseError(7001));
									
						if (error != null) {
							error.call( getKrollObject(), F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001)) );
						}
					}
					else {
						if (success != null) {
							KrollDict kd = new KrollDict();
							// The entry is cast to ParseObject before conversion, so a value of
							// any other type would throw here.
							kd.put("object", F42Helper.convertParseToTi((ParseObject)d.get("object") ));
							success.call(getKrollObject(), kd);
						}	
					}
				}
				else {
					//error
					F42Helper.log("[PFQuery] Callback: getObjectInBackgroundWithId: Error: " + F42Helper.decodeParseError(e));
					
					if (error != null) {
						KrollDict kd = F42Helper.prepareReturnKD(false, e);
						error.call(getKrollObject(),kd);
					}
				}
			}
			
		},success,error) );
		
		return true;
	}

	
	/**
	 * Other
	 */
	@Kroll.method
	public void cancel()
	{
		F42Helper.log("[PFQuery] cancel");
		
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		// Cancels any request in progress on the wrapped query. pfQuery stays set, so the same
		// query can still be changed and run.
		pfQuery.cancel();
	}
	
	@Kroll.method
	public void includeKey(String key)
	{
		if (pfQuery == null) {
			F42Helper.log("[PFQuery] Query Object is NULL");
			return;
		}
		
		// Asks Parse to return the objects that the key points to along with the results, instead
		// of only references to them.
		pfQuery.include(key);
	}
}
