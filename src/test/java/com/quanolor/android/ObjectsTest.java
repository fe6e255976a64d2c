/*
 * Tests object and query behaviour against the server that init connects to. It covers field round
 * trips, concurrent saves and refreshes, pointers, bulk saves, every query constraint, error codes
 * for misses, cache policies and cancellation. Background calls only queue their callbacks, so
 * each test idles to deliver them and then reads the script's log array; the order of entries in
 * that array is part of what is asserted.
 */
package com.quanolor.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectsTest extends ScriptHarness
{
	@Override
	public void launch()
	{
		super.launch();
		init();
	}

	@Test
	public void fieldsOfEveryKindAreSetAndComeBackFromTheServer()
	{
		// incrementKey without byAmount adds 1 to a key that was never set, giving c = 1, while n
		// goes from 42 to 50 with byAmount 8.
		js("var other = parse.PFObjectCreateObjectWithClassName('Other'); other.setObject('x', 'name');"
			+ "var o = parse.createPFObject(); o.initWithClassName('Thing');"
			+ "o.setObject('text', 's'); o.setObject(42, 'n'); o.setObject(true, 'b'); o.setObject(new Date(1000), 'd');"
			+ "o.setObject([1, 'two'], 'a'); o.setObject({k: 'v'}, 'm'); o.setObject(null, 'z'); o.setObject(other, 'p');"
			+ "o.setObject(parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(1, 2), 'g');"
			+ "o.setObject('gone', 'r'); o.removeObjectForKey('r');"
			+ "o.incrementKey({key: 'c'}); o.incrementKey({key: 'n', byAmount: 8});");
		// Before the save, objectId reads null, and a removed key reads null as though it had
		// never been set.
		assertEquals("Thing 50 1 null true", js("[o.className, o.objectForKey('n'), o.objectForKey('c'), String(o.objectId), o.objectForKey('r') === null].join(' ')"));
		assertEquals("true", js("o.save().succeeded"));
		// On a first save, createdAt and updatedAt hold the same instant.
		assertEquals("true true", js("(o.createdAt instanceof Date) + ' ' + (o.updatedAt.getTime() === o.createdAt.getTime())"));
		// The fetched copy shows each type's round trip. The Date keeps its 1000 ms, the array and
		// the map come back as an array and a dictionary, and the explicit null stays null. The
		// pointer carries the other object's id, and the geo point keeps 1 and 2.
		assertEquals("text 50 true 1000 1,two v null true null 1 2 1", js("var q = parse.PFQueryCreateQueryWithClassName('Thing');"
			+ "var back = q.getObjectWithId(o.objectId).object;"
			+ "[back.objectForKey('s'), back.objectForKey('n'), back.objectForKey('b'), back.objectForKey('d').getTime(),"
			+ " back.objectForKey('a').join(), back.objectForKey('m').k, String(back.objectForKey('z')),"
			+ " back.objectForKey('p').objectId === other.objectId, String(back.objectForKey('r')),"
			+ " back.objectForKey('g').latitude, back.objectForKey('g').longitude, back.objectForKey('c')].join(' ')"));
	}

	@Test
	public void savingRefreshingAndDeletingReachTheServer()
	{
		// o and copy are two proxies of the same stored row. copy adds 2 and saves first, then o
		// adds 1 and sets n to 2, so the stored count ends at 0 + 2 + 1 = 3: the increments add up
		// rather than overwrite each other.
		js("var o = parse.PFObjectCreateObjectWithClassName('Thing'); o.setObject(1, 'n'); o.save();"
			+ "var copy = parse.PFQueryCreateQueryWithClassName('Thing').getObjectWithId(o.objectId).object;"
			+ "var first = o.updatedAt.getTime(); o.setObject(2, 'n'); o.incrementKey({key: 'count'});"
			+ "copy.incrementKey({key: 'count', byAmount: 2}); copy.save(); o.save();");
		// The && yields copy's n only if the refresh succeeded, so a failed refresh would print
		// false instead of 2.
		assertEquals("true 3 2", js("(o.updatedAt.getTime() > first) + ' ' + o.objectForKey('count') + ' ' + (copy.refresh().succeeded && copy.objectForKey('n'))"));
		assertEquals("2 3", js("copy.objectForKey('n') + ' ' + copy.objectForKey('count')"));
		js("var log = []; o.setObject(3, 'n'); o.saveInBackground({success: function () { log.push('saved'); }});"
			+ "copy.refreshInBackground({success: function (e) { log.push('refreshed ' + e.object.objectForKey('n')); }});");
		// Nothing is logged yet, because background callbacks run only when the main looper is
		// idled.
		assertEquals("", js("log.join()"));
		idle();
		// The save ran before the refresh, so the refresh already sees n = 3.
		assertEquals("saved,refreshed 3", js("log.join()"));
		// Once o is deleted, refreshing the other proxy of the same row fails with 101.
		assertEquals("true false 101", js("var d = o.deleteObject(); var r = copy.refresh(); d.succeeded + ' ' + r.succeeded + ' ' + r.errorCode"));
		js("var again = parse.PFObjectCreateObjectWithClassName('Thing'); again.save();"
			+ "again.deleteObjectInBackground({success: function () { log.push('deleted'); }});"
			+ "o.refreshInBackground({error: function (e) { log.push('refresh ' + e.errorCode); }});");
		idle();
		assertEquals("saved,refreshed 3,deleted,refresh 101", js("log.join()"));
	}

	@Test
	public void aPointerFieldFetchesItsObjectInTheBackground()
	{
		js("var log = []; var owner = parse.PFObjectCreateObjectWithClassName('Owner'); owner.setObject('Ann', 'name');"
			+ "var pet = parse.PFObjectCreateObjectWithClassName('Pet'); pet.setObject(owner, 'owner'); pet.save();"
			+ "var back = parse.PFQueryCreateQueryWithClassName('Pet').getObjectWithId(pet.objectId).object;"
			+ "back.objectForKeyInBackground({key: 'owner', success: function (e) { log.push(e.object.objectForKey('name')); }});"
			+ "back.objectForKeyInBackground({key: 'nothing', error: function (e) { log.push(e.errorCode); }});");
		// Without a fetch, the pointer holds only an id, so the owner's name reads null.
		assertEquals("null", js("String(back.objectForKey('owner').objectForKey('name'))"));
		idle();
		// The background fetch fills in the owner; a key with no value reports 7001 through the
		// error callback.
		assertEquals("Ann,7001", js("log.join()"));
	}

	@Test
	public void saveAllSavesEveryObjectOrRefusesTheArray()
	{
		// An array holding anything but objects is refused as a whole with 8000, in line with
		// unproxyPFObjectArray returning null for such an array.
		assertEquals("true true 8000", js("var a = parse.PFObjectCreateObjectWithClassName('Thing'), b = parse.PFObjectCreateObjectWithClassName('Thing');"
			+ "var r = parse.PFObjectSaveAll([a, b]); r.succeeded + ' ' + (b.objectId != null) + ' ' + parse.PFObjectSaveAll([a, 'text']).errorCode"));
		js("var log = []; var c = parse.PFObjectCreateObjectWithClassName('Thing');"
			+ "log.push(parse.PFObjectSaveAllInBackground({objects: [c], success: function () { log.push(c.objectId != null); }}));"
			+ "log.push(parse.PFObjectSaveAllInBackground({objects: [c, 5]}));");
		idle();
		// The first two entries are the calls' return values, true for a valid array and false for
		// [c, 5], pushed at once; the third comes from the success callback, which runs only at
		// idle.
		assertEquals("true,false,true", js("log.join()"));
	}

	@Test
	public void queriesApplyEveryConstraint()
	{
		// Four people with distinct names, ages, homes, colour lists and birth dates on 1 January
		// 2000 to 2003; only the first points to owner. names sorts by name before applying each
		// case and returns the matching names, or the error code when nothing matches.
		js("var owner = parse.PFObjectCreateObjectWithClassName('Owner'); owner.setObject('Olga', 'name'); owner.save();"
			+ "[['Ann', 30, 52.52, 13.40, ['red', 'blue']], ['Bob', 25, 48.85, 2.35, ['green']], ['Cid', 35, 51.50, -0.12, ['red']],"
			+ " ['Dora', 40, 40.71, -74.0, []]].forEach(function (r, i) {"
			+ " var o = parse.PFObjectCreateObjectWithClassName('Person'); o.setObject(r[0], 'name'); o.setObject(r[1], 'age');"
			+ " o.setObject(parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(r[2], r[3]), 'home'); o.setObject(r[4], 'colors');"
			+ " o.setObject(new Date(2000 + i, 0, 1), 'born'); if (i == 0) o.setObject(owner, 'owner'); o.save(); });"
			+ "function names(build) { var q = parse.PFQueryCreateQueryWithClassName('Person'); q.orderByAscending('name'); build(q);"
			+ " var r = q.findObjects(); return r.objects ? r.objects.map(function (o) { return o.objectForKey('name'); }).join(' ') : r.errorCode; }");
		// equalTo on an array field matches any element, and a query with no match gives 7001
		// rather than an empty list. orderByDescending leaves age as the only sort. Skipping 1
		// with limit 2 keeps the second and third names. resetQuery drops the name order, so
		// near-point results come sorted by distance. From the London point, Paris is about 340 km
		// away and Berlin about 930 km (about 580 miles), and 0.01 radians is about 64 km, which
		// decides what each radius keeps.
		String[][] cases = {
			{ "q.whereKey({key: 'name', equalTo: 'Bob'})", "Bob" },
			{ "q.whereKey({key: 'colors', equalTo: 'red'})", "Ann Cid" },
			{ "q.whereKey({key: 'owner', equalTo: owner})", "Ann" },
			{ "q.whereKey({key: 'name', notEqualTo: 'Bob'})", "Ann Cid Dora" },
			{ "q.whereKey({key: 'age', greaterThan: 30})", "Cid Dora" },
			{ "q.whereKey({key: 'age', greaterThanOrEqualTo: 30})", "Ann Cid Dora" },
			{ "q.whereKey({key: 'age', lessThan: 30})", "Bob" },
			{ "q.whereKey({key: 'name', lessThanOrEqualTo: 'Bob'})", "Ann Bob" },
			{ "q.whereKey({key: 'born', greaterThan: new Date(2001, 5, 1)})", "Cid Dora" },
			{ "q.whereKeyContainedIn({key: 'age', containedIn: [25, 40, 99]})", "Bob Dora" },
			{ "q.whereKey({key: 'name', matchesRegex: '^[AB]'})", "Ann Bob" },
			{ "q.whereKey({key: 'name', containsString: 'o'})", "Bob Dora" },
			{ "q.whereKey({key: 'name', hasPrefix: 'Do'})", "Dora" },
			{ "q.whereKey({key: 'name', hasSuffix: 'd'})", "Cid" },
			{ "q.whereKey({key: 'name', equalTo: 'Zed'})", "7001" },
			{ "q.orderByDescending('age')", "Dora Cid Ann Bob" },
			{ "q.limit = 2; q.skip = 1", "Bob Cid" },
			{ "q.resetQuery(); q.whereKey({key: 'home', nearGeoPoint: parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(52.5, 13.4)})", "Ann Bob Cid Dora" },
			{ "q.resetQuery(); q.whereKey({key: 'home', nearGeoPoint: parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(51.5, -0.1), withinMiles: 600})", "Cid Bob Ann" },
			{ "q.resetQuery(); q.whereKey({key: 'home', nearGeoPoint: parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(51.5, -0.1), withinKilometers: 400})", "Cid Bob" },
			{ "q.resetQuery(); q.whereKey({key: 'home', nearGeoPoint: parse.PFGeoPointCreateGeoPointWithLatitudeAndLongitude(51.5, -0.1), withinRadians: 0.01})", "Cid" },
		};
		for (String[] c : cases) {
			assertEquals(c[0], c[1], js("names(function (q) { " + c[0] + "; })"));
		}
		// Only ages 30 and 25 are under 31, so the count is 2 even with limit 1 and skip 1 set,
		// because counting ignores both. A fresh query starts with limit 100 and skip 0.
		assertEquals("Person 100 0 2 4", js("var q = parse.createPFQuery(); q.queryWithClassName('Person'); q.whereKey({key: 'age', lessThan: 31});"
			+ "var l = q.limit, s = q.skip; q.limit = 1; q.skip = 1; [q.className, l, s, q.countObjects().count, parse.PFQueryCreateQueryWithClassName('Person').countObjects().count].join(' ')"));
		// The pointer's name reads null until includeKey makes the find return the owner's fields
		// along with the person.
		assertEquals("null Olga", js("var q = parse.PFQueryCreateQueryWithClassName('Person'); q.whereKey({key: 'name', equalTo: 'Ann'});"
			+ "var plain = String(q.findObjects().objects[0].objectForKey('owner').objectForKey('name')); q.includeKey('owner');"
			+ "plain + ' ' + q.findObjects().objects[0].objectForKey('owner').objectForKey('name')"));
	}

	@Test
	public void findCountAndGetReportMissesAsTheModuleDoes()
	{
		js("var log = []; var o = parse.PFObjectCreateObjectWithClassName('Thing'); o.setObject(1, 'n'); o.save();"
			+ "var q = parse.PFQueryCreateQueryWithClassName('Thing');"
			+ "q.countInBackground({success: function (e) { log.push('count ' + e.count); }});"
			+ "q.findObjectsInBackground({success: function (e) { log.push('found ' + e.objects[0].objectForKey('n')); }});"
			+ "q.getObjectInBackgroundWithId({id: o.objectId, success: function (e) { log.push('got ' + e.object.objectId.length); }});"
			+ "q.getObjectInBackgroundWithId({id: 'nope', error: function (e) { log.push('get ' + e.errorCode); }});"
			+ "var none = parse.PFQueryCreateQueryWithClassName('Nothing');"
			+ "none.findObjectsInBackground({error: function (e) { log.push('find ' + e.errorCode); }});");
		idle();
		// An unknown id reports 101 while a find over a class with no rows reports 7001; the
		// stored object's id is 10 characters long.
		assertEquals("count 1,found 1,got 10,get 101,find 7001", js("log.join()"));
		// The synchronous calls give the same codes, and PFQueryCreateObjectOfClassAndId without
		// objectId fails with 8000.
		assertEquals("7001 101 true 101 8000", js("[none.findObjects().errorCode, q.getObjectWithId('nope').errorCode,"
			+ " parse.PFQueryCreateObjectOfClassAndId({objectClass: 'Thing', objectId: o.objectId}).object.objectId === o.objectId,"
			+ " parse.PFQueryCreateObjectOfClassAndId({objectClass: 'Thing', objectId: 'nope'}).errorCode,"
			+ " parse.PFQueryCreateObjectOfClassAndId({objectClass: 'Thing'}).errorCode].join(' ')"));
	}

	@Test
	public void cachePoliciesDecideBetweenCacheAndServer()
	{
		js("function add() { parse.PFObjectCreateObjectWithClassName('Thing').save(); }"
			+ "function count(policy) { var q = parse.PFQueryCreateQueryWithClassName('Thing'); q.cachePolicy = policy; var r = q.countObjects(); return r.succeeded ? r.count : r.errorCode; }"
			+ "add();");
		// The default policy reads 0, ignore-cache. With nothing cached, cache-only misses with
		// 120. An ignore-cache count of 1 leaves the cache empty, so the next cache-only count
		// misses again.
		assertEquals("0 1 120 1 120", js("var q = parse.PFQueryCreateQueryWithClassName('Thing'); var before = q.cachePolicy; q.cachePolicy = parse.kParseCachePolicyCacheOnly;"
			+ "[before, q.cachePolicy, count(parse.kParseCachePolicyCacheOnly), count(parse.kParseCachePolicyIgnoreCache), count(parse.kParseCachePolicyCacheOnly)].join(' ')"));
		// Network-only gives 1 and caches it. After a second row, ignore-cache gives 2 but
		// cache-else-network still returns the cached 1. After a third row, network-else-cache
		// gives 3 and caches it, so cache-only and cache-else-network both give 3. After a fourth
		// row, network-only caches 4, which cache-else-network returns and the - 1 prints as 3.
		assertEquals("1 2 1 3 3 3 4 3", js("var r = [count(parse.kParseCachePolicyNetworkOnly)]; add();"
			+ "r.push(count(parse.kParseCachePolicyIgnoreCache), count(parse.kParseCachePolicyCacheElseNetwork)); add();"
			+ "r.push(count(parse.kParseCachePolicyNetworkElseCache), count(parse.kParseCachePolicyCacheOnly), count(parse.kParseCachePolicyCacheElseNetwork));"
			+ "add(); r.push(count(parse.kParseCachePolicyNetworkOnly), count(parse.kParseCachePolicyCacheElseNetwork) - 1); r.join(' ')"));
		js("var log = []; add(); var q = parse.PFQueryCreateQueryWithClassName('Thing'); q.cachePolicy = parse.kParseCachePolicyCacheThenNetwork;"
			+ "q.countInBackground({success: function (e) { log.push(e.count); }});"
			+ "q.findObjectsInBackground({success: function (e) { log.push(e.objects.length); }});");
		idle();
		// With a fifth row saved and 4 cached, cache-then-network gives three entries: count's
		// cached 4, then its fresh 5, and find's 5.
		assertEquals("4,5,5", js("log.join()"));
	}

	@Test
	public void cancelDropsPendingCallbacks()
	{
		js("var log = []; parse.PFObjectCreateObjectWithClassName('Thing').save(); var q = parse.PFQueryCreateQueryWithClassName('Thing');"
			+ "q.findObjectsInBackground({success: function () { log.push('found'); }});"
			+ "q.countInBackground({success: function () { log.push('counted'); }});"
			+ "q.getObjectInBackgroundWithId({id: 'x', error: function () { log.push('got'); }}); q.cancel();"
			+ "q.countInBackground({success: function (e) { log.push('after ' + e.count); }});");
		// cancel drops every callback queued on the query before it, the get's error callback
		// included, while a count started after cancel still delivers its result.
		idle();
		assertEquals("after 1", js("log.join()"));
	}
}
