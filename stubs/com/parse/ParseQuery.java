// Stand-in for the Parse Android SDK 1.x ParseQuery: constraints on a class, run on the server, with the SDK's query cache.
package com.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParseQuery
{
	public enum CachePolicy
	{
		IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK, NETWORK_ELSE_CACHE, CACHE_THEN_NETWORK
	}

	/** One constraint: the key, the operator and the value (an array of values for "in"). */
	static final class Constraint
	{
		final String key;
		final String op;
		final Object value;
		final double maxRadians;

		Constraint(String key, String op, Object value, double maxRadians)
		{
			this.key = key;
			this.op = op;
			this.value = value;
			this.maxRadians = maxRadians;
		}
	}

	/**
	 * Cached results stay in memory for the life of the process and never expire, unlike the SDK,
	 * whose query cache is kept on disk and limited by a maximum age.
	 */
	private static final Map<String, Object> cache = new HashMap<String, Object>();

	private final String className;
	final List<Constraint> constraints = new ArrayList<Constraint>();
	final Set<String> includes = new LinkedHashSet<String>();
	String orderKey;
	boolean ascending = true;
	private int limit = 100;
	private int skip = 0;
	private CachePolicy cachePolicy = CachePolicy.IGNORE_CACHE;
	/** Moved on by cancel(): a background call started before it gives no callback. */
	private int generation;

	public ParseQuery(String className)
	{
		this.className = className;
	}

	public static ParseQuery getUserQuery()
	{
		return new ParseQuery(ParseUser.CLASS_NAME);
	}

	static void clearCache()
	{
		cache.clear();
	}

	public String getClassName()
	{
		return className;
	}

	private ParseQuery where(String key, String op, Object value, double maxRadians)
	{
		constraints.add(new Constraint(key, op, value, maxRadians));
		return this;
	}

	public ParseQuery whereEqualTo(String key, Object value)
	{
		return where(key, "eq", value, 0);
	}

	public ParseQuery whereNotEqualTo(String key, Object value)
	{
		return where(key, "ne", value, 0);
	}

	public ParseQuery whereGreaterThan(String key, Object value)
	{
		return where(key, "gt", value, 0);
	}

	public ParseQuery whereGreaterThanOrEqualTo(String key, Object value)
	{
		return where(key, "gte", value, 0);
	}

	public ParseQuery whereLessThan(String key, Object value)
	{
		return where(key, "lt", value, 0);
	}

	public ParseQuery whereLessThanOrEqualTo(String key, Object value)
	{
		return where(key, "lte", value, 0);
	}

	public ParseQuery whereContainedIn(String key, Collection<? extends Object> values)
	{
		return where(key, "in", values.toArray(), 0);
	}

	public ParseQuery whereMatches(String key, String regex)
	{
		return where(key, "regex", regex, 0);
	}

	public ParseQuery whereContains(String key, String substring)
	{
		return where(key, "contains", substring, 0);
	}

	public ParseQuery whereStartsWith(String key, String prefix)
	{
		return where(key, "prefix", prefix, 0);
	}

	public ParseQuery whereEndsWith(String key, String suffix)
	{
		return where(key, "suffix", suffix, 0);
	}

	public ParseQuery whereNear(String key, ParseGeoPoint point)
	{
		return where(key, "near", point, Double.MAX_VALUE);
	}

	public ParseQuery whereWithinRadians(String key, ParseGeoPoint point, double maxDistance)
	{
		return where(key, "near", point, maxDistance);
	}

	public ParseQuery whereWithinMiles(String key, ParseGeoPoint point, double maxDistance)
	{
		return whereWithinRadians(key, point, maxDistance / 3958.8);
	}

	public ParseQuery whereWithinKilometers(String key, ParseGeoPoint point, double maxDistance)
	{
		return whereWithinRadians(key, point, maxDistance / 6371.0);
	}

	public ParseQuery orderByAscending(String key)
	{
		orderKey = key;
		ascending = true;
		return this;
	}

	public ParseQuery orderByDescending(String key)
	{
		orderKey = key;
		ascending = false;
		return this;
	}

	public void include(String key)
	{
		includes.add(key);
	}

	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	public int getLimit()
	{
		return limit;
	}

	public void setSkip(int skip)
	{
		this.skip = skip;
	}

	public int getSkip()
	{
		return skip;
	}

	public void setCachePolicy(CachePolicy cachePolicy)
	{
		this.cachePolicy = cachePolicy;
	}

	public CachePolicy getCachePolicy()
	{
		return cachePolicy;
	}

	public void cancel()
	{
		generation++;
	}

	@SuppressWarnings("rawtypes")
	public List find() throws ParseException
	{
		return (List) run(false, Parse.server()::find);
	}

	public int count() throws ParseException
	{
		return (Integer) run(true, Parse.server()::count);
	}

	public ParseObject get(String objectId) throws ParseException
	{
		return Parse.server().get(this, objectId);
	}

	@SuppressWarnings("unchecked")
	public void findInBackground(final FindCallback callback)
	{
		inBackground(false, Parse.server()::find, (result, e) -> callback.done((List<ParseObject>) result, e));
	}

	public void countInBackground(final CountCallback callback)
	{
		inBackground(true, Parse.server()::count, (result, e) -> callback.done(e == null ? (Integer) result : -1, e));
	}

	public void getInBackground(final String objectId, final GetCallback callback)
	{
		final int started = generation;
		Parse.inBackground(() -> get(objectId), (object, e) -> {
			if (started == generation) {
				callback.done(object, e);
			}
		});
	}

	interface Network
	{
		Object ask(ParseQuery query) throws ParseException;
	}

	/**
	 * Answers by the cache policy: from the server, the cache or both, writing what the server
	 * answers to the cache unless the cache is ignored.
	 */
	private Object run(boolean counting, Network network) throws ParseException
	{
		String key = cacheKey(counting);
		boolean cached = cache.containsKey(key);
		switch (cachePolicy) {
		case CACHE_ONLY:
			if (!cached) {
				throw new ParseException(ParseException.CACHE_MISS, "results not cached");
			}
			return cache.get(key);
		case CACHE_ELSE_NETWORK:
			if (cached) {
				return cache.get(key);
			}
			break;
		case NETWORK_ELSE_CACHE:
			try {
				return ask(key, network);
			} catch (ParseException e) {
				if (cached) {
					return cache.get(key);
				}
				throw e;
			}
		case IGNORE_CACHE:
			return network.ask(this);
		default:
			break;
		}
		return ask(key, network);
	}

	private Object ask(String key, Network network) throws ParseException
	{
		Object result = network.ask(this);
		cache.put(key, result);
		return result;
	}

	/**
	 * With CACHE_THEN_NETWORK the callback gets the cached result first, when there is one, and
	 * then the server's.
	 */
	private void inBackground(final boolean counting, final Network network, final Parse.Done<Object> done)
	{
		final int started = generation;
		Parse.inBackground(() -> {
			if (cachePolicy == CachePolicy.CACHE_THEN_NETWORK && cache.containsKey(cacheKey(counting)) && started == generation) {
				done.done(cache.get(cacheKey(counting)), null);
			}
			return run(counting, network);
		}, (result, e) -> {
			if (started == generation) {
				done.done(result, e);
			}
		});
	}

	private String cacheKey(boolean counting)
	{
		StringBuilder key = new StringBuilder(Parse.applicationId).append('|').append(className).append('|').append(counting);
		for (Constraint c : constraints) {
			key.append('|').append(c.key).append(c.op).append(ParseServer.describe(c.value)).append(c.maxRadians);
		}
		return key.append('|').append(orderKey).append(ascending).append(limit).append(',').append(skip).append(includes).toString();
	}
}
