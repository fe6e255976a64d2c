// Stand-in for the hosted Parse server, which is gone: an in-process server of the Parse stand-in.
// It keeps each application id's classes, users' passwords, files, password-reset outbox and this
// device's push subscriptions in memory, and computes every answer from what was stored, by
// Parse's rules (ACLs, users, queries, files, push channels).
package com.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParseServer
{
	/** An operation that deletes a field. */
	static final Object DELETE = new Object();

	/** An operation that adds to a field's stored number. */
	static final class Increment
	{
		final Number amount;

		Increment(Number amount)
		{
			this.amount = amount;
		}
	}

	/** How a field stores an object: its class and id. */
	static final class Pointer
	{
		final String className;
		final String objectId;

		Pointer(String className, String objectId)
		{
			this.className = className;
			this.objectId = objectId;
		}

		@Override
		public boolean equals(Object other)
		{
			return other instanceof Pointer && ((Pointer) other).className.equals(className)
				&& Objects.equals(((Pointer) other).objectId, objectId);
		}

		@Override
		public int hashCode()
		{
			return Objects.hash(className, objectId);
		}

		@Override
		public String toString()
		{
			return className + "$" + objectId;
		}
	}

	/** How a field stores a file: its name and URL. */
	static final class FileRef
	{
		final String name;
		final String url;

		FileRef(String name, String url)
		{
			this.name = name;
			this.url = url;
		}
	}

	/** A stored object. */
	private static final class Row
	{
		final String className;
		final String objectId;
		final Date createdAt = new Date();
		Date updatedAt = createdAt;
		final Map<String, Object> fields = new HashMap<String, Object>();
		ParseACL acl;

		Row(String className, String objectId)
		{
			this.className = className;
			this.objectId = objectId;
		}
	}

	private static final Pattern CHANNEL = Pattern.compile("([a-zA-Z][a-zA-Z0-9_]*)?");
	private static final Pattern FILE_NAME = Pattern.compile("[a-zA-Z0-9_.]{1,36}");
	private static final Map<String, ParseServer> servers = new HashMap<String, ParseServer>();

	private final String applicationId;
	/**
	 * All classes, passwords and files live only in memory and are lost when the process ends,
	 * unlike the hosted service, which keeps them.
	 */
	private final Map<String, Map<String, Row>> classes = new HashMap<String, Map<String, Row>>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The addresses that a password-reset mail was sent to, oldest first. */
	final List<String> outbox = new ArrayList<String>();
	/** This device's channels, each with the activity that its notifications open. */
	final Map<String, Class<?>> subscriptions = new LinkedHashMap<String, Class<?>>();

	private ParseServer(String applicationId)
	{
		this.applicationId = applicationId;
	}

	static synchronized ParseServer forApp(String applicationId)
	{
		return servers.computeIfAbsent(applicationId, ParseServer::new);
	}

	/**
	 * The password-reset mails sent for an application id, by address.
	 */
	public static synchronized List<String> outbox(String applicationId)
	{
		return new ArrayList<String>(forApp(applicationId).outbox);
	}

	static boolean isValidChannel(String channel)
	{
		return channel != null && CHANNEL.matcher(channel).matches();
	}

	private Map<String, Row> rows(String className)
	{
		return classes.computeIfAbsent(className, name -> new LinkedHashMap<String, Row>());
	}

	private static boolean canRead(Row row, ParseUser user)
	{
		return row.acl == null || row.acl.canRead(user);
	}

	private static boolean canWrite(Row row, ParseUser user)
	{
		return row.acl == null || row.acl.canWrite(user);
	}

	private static ParseException notFound()
	{
		return new ParseException(ParseException.OBJECT_NOT_FOUND, "object not found for update");
	}

	/**
	 * The stored object that the current user may write when writing, else read; else 101. Only the
	 * current user may change itself (206).
	 */
	private Row existing(ParseObject object, boolean writing) throws ParseException
	{
		ParseUser user = ParseUser.getCurrentUser();
		Row row = rows(object.getClassName()).get(object.objectId);
		if (row == null || !(writing ? canWrite(row, user) : canRead(row, user))) {
			throw notFound();
		}
		if (writing && object instanceof ParseUser && (user == null || !object.objectId.equals(user.objectId))) {
			throw new ParseException(ParseException.SESSION_MISSING, "cannot modify user " + object.objectId);
		}
		return row;
	}

	/**
	 * Saves what changed since the last save; a new object gets its id and dates, and objects and
	 * files held in its fields are saved first.
	 */
	synchronized void save(ParseObject object) throws ParseException
	{
		Map<String, Object> changes = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entry : object.operations.entrySet()) {
			Object value = entry.getValue();
			changes.put(entry.getKey(), value == DELETE || value instanceof Increment ? value : encode(value, true));
		}
		Row row;
		if (object.objectId == null) {
			row = new Row(object.getClassName(), UUID.randomUUID().toString().replace("-", "").substring(0, 10));
			rows(row.className).put(row.objectId, row);
		} else {
			row = existing(object, true);
			row.updatedAt = new Date(Math.max(new Date().getTime(), row.updatedAt.getTime() + 1));
		}
		for (Map.Entry<String, Object> change : changes.entrySet()) {
			String key = change.getKey();
			Object value = change.getValue();
			if (value == DELETE) {
				row.fields.remove(key);
			} else if (value instanceof Increment) {
				Object stored = row.fields.get(key);
				row.fields.put(key, add(stored instanceof Number ? (Number) stored : 0, ((Increment) value).amount));
				object.data.put(key, row.fields.get(key));
			} else {
				row.fields.put(key, value);
			}
		}
		if (object.aclChanged) {
			row.acl = object.acl == null ? null : object.acl.copy();
		}
		if (object instanceof ParseUser && ((ParseUser) object).password != null) {
			// The password is kept as given and compared as given at login, whereas the hosted
			// service stores and checks a hash of it.
			passwords.put(row.objectId, ((ParseUser) object).password);
			((ParseUser) object).password = null;
		}
		object.objectId = row.objectId;
		object.createdAt = row.createdAt;
		object.updatedAt = row.updatedAt;
		object.operations.clear();
		object.aclChanged = false;
	}

	synchronized void refresh(ParseObject object) throws ParseException
	{
		fill(object, existing(object, false), Collections.<String>emptySet());
	}

	synchronized void delete(ParseObject object) throws ParseException
	{
		rows(object.getClassName()).remove(existing(object, true).objectId);
	}

	synchronized void signUp(ParseUser user) throws ParseException
	{
		String username = (String) user.data.get("username");
		String email = (String) user.data.get("email");
		// No format check is made on the email, unlike the hosted service, which rejects a
		// malformed address with INVALID_EMAIL_ADDRESS.
		if (username == null || username.isEmpty()) {
			throw new ParseException(ParseException.USERNAME_MISSING, "Username is missing or empty");
		}
		if (user.password == null || user.password.isEmpty()) {
			throw new ParseException(ParseException.PASSWORD_MISSING, "Password is missing or empty");
		}
		for (Row row : rows(ParseUser.CLASS_NAME).values()) {
			if (username.equals(row.fields.get("username"))) {
				throw new ParseException(ParseException.USERNAME_TAKEN, "username " + username + " already taken");
			}
			if (email != null && email.equals(row.fields.get("email"))) {
				throw new ParseException(ParseException.EMAIL_TAKEN, "the email address " + email + " has already been taken");
			}
		}
		save(user);
		user.sessionToken = UUID.randomUUID().toString();
	}

	synchronized ParseUser logIn(String username, String password) throws ParseException
	{
		for (Row row : rows(ParseUser.CLASS_NAME).values()) {
			if (Objects.equals(username, row.fields.get("username")) && Objects.equals(password, passwords.get(row.objectId))) {
				ParseUser user = (ParseUser) toObject(row, Collections.<String>emptySet());
				user.sessionToken = UUID.randomUUID().toString();
				return user;
			}
		}
		throw new ParseException(ParseException.OBJECT_NOT_FOUND, "invalid login credentials");
	}

	synchronized void requestPasswordReset(String email) throws ParseException
	{
		if (email == null || email.isEmpty()) {
			throw new ParseException(ParseException.EMAIL_MISSING, "you must provide an email");
		}
		for (Row row : rows(ParseUser.CLASS_NAME).values()) {
			if (email.equals(row.fields.get("email"))) {
				// The address is only recorded in outbox and no mail is sent, unlike the hosted
				// service, which mails a reset link to it.
				outbox.add(email);
				return;
			}
		}
		throw new ParseException(ParseException.EMAIL_NOT_FOUND, "no user found with email " + email);
	}

	/**
	 * Stores the data under a unique name that ends with the given one, and gives that name.
	 */
	synchronized String saveFile(String name, byte[] data) throws ParseException
	{
		if (!FILE_NAME.matcher(name).matches()) {
			throw new ParseException(ParseException.INVALID_FILE_NAME, "invalid file name: " + name);
		}
		String unique = UUID.randomUUID().toString().replace("-", "") + "-" + name;
		files.put(unique, data.clone());
		return unique;
	}

	String fileUrl(String name)
	{
		// The URL is under localhost rather than on the hosted file store, and the stored bytes
		// are returned only by fileData.
		return "http://localhost/files/" + applicationId + "/" + name;
	}

	synchronized byte[] fileData(String name) throws ParseException
	{
		byte[] data = files.get(name);
		if (data == null) {
			throw new ParseException(ParseException.OBJECT_NOT_FOUND, "file not found: " + name);
		}
		return data.clone();
	}

	/**
	 * Delivers the push to this device when it is subscribed to the channel and Android is
	 * pushed to.
	 */
	synchronized void push(String channel, JSONObject data, boolean pushToAndroid) throws ParseException
	{
		if (!isValidChannel(channel)) {
			throw new ParseException(ParseException.INVALID_CHANNEL_NAME, "invalid channel name: " + channel);
		}
		// Only this process's own subscriptions get the push, so no other device receives it,
		// unlike the hosted service, which sends to every installation subscribed to the channel.
		// With pushToAndroid false it reaches no one.
		if (pushToAndroid && subscriptions.containsKey(channel)) {
			PushService.deliver(channel, data, subscriptions.get(channel));
		}
	}

	synchronized ArrayList<ParseObject> find(ParseQuery query) throws ParseException
	{
		List<Row> rows = matches(query);
		ArrayList<ParseObject> objects = new ArrayList<ParseObject>();
		for (int i = query.getSkip(); i < rows.size() && objects.size() < query.getLimit(); i++) {
			objects.add(toObject(rows.get(i), query.includes));
		}
		return objects;
	}

	synchronized int count(ParseQuery query) throws ParseException
	{
		return matches(query).size();
	}

	synchronized ParseObject get(ParseQuery query, String objectId) throws ParseException
	{
		for (Row row : matches(query)) {
			if (row.objectId.equals(objectId)) {
				return toObject(row, query.includes);
			}
		}
		throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
	}

	/**
	 * The objects of the query's class that the current user may read and that meet every
	 * constraint, in the query's order: its sort key, else nearest first for a geo constraint.
	 */
	private List<Row> matches(ParseQuery query) throws ParseException
	{
		ParseUser user = ParseUser.getCurrentUser();
		List<Row> result = new ArrayList<Row>();
		// Without a sort key or geo constraint, rows come back in the order they were first saved,
		// because each class map keeps insertion order; the hosted service promises no order.
		for (Row row : rows(query.getClassName()).values()) {
			boolean match = canRead(row, user);
			for (Iterator<ParseQuery.Constraint> it = query.constraints.iterator(); match && it.hasNext();) {
				match = meets(row, it.next());
			}
			if (match) {
				result.add(row);
			}
		}
		Comparator<Row> order = null;
		if (query.orderKey != null) {
			final String key = query.orderKey;
			order = (a, b) -> compareForSort(value(a, key), value(b, key));
			if (!query.ascending) {
				order = order.reversed();
			}
		} else {
			for (final ParseQuery.Constraint c : query.constraints) {
				if (c.op.equals("near")) {
					order = Comparator.comparingDouble(row -> ((ParseGeoPoint) value(row, c.key)).distanceInRadiansTo((ParseGeoPoint) c.value));
				}
			}
		}
		if (order != null) {
			result.sort(order);
		}
		return result;
	}

	private static Object value(Row row, String key)
	{
		switch (key) {
		case "objectId":
			return row.objectId;
		case "createdAt":
			return row.createdAt;
		case "updatedAt":
			return row.updatedAt;
		default:
			return row.fields.get(key);
		}
	}

	private boolean meets(Row row, ParseQuery.Constraint c) throws ParseException
	{
		Object field = value(row, c.key);
		Object value = encode(c.value, false);
		Integer order = compare(field, value);
		switch (c.op) {
		case "eq":
			return holds(field, value);
		case "ne":
			return !holds(field, value);
		case "gt":
			return order != null && order > 0;
		case "gte":
			return order != null && order >= 0;
		case "lt":
			return order != null && order < 0;
		case "lte":
			return order != null && order <= 0;
		case "in":
			for (Object candidate : (Object[]) c.value) {
				if (holds(field, encode(candidate, false))) {
					return true;
				}
			}
			return false;
		case "regex":
			return field instanceof String && Pattern.compile((String) value).matcher((String) field).find();
		case "contains":
			return field instanceof String && ((String) field).contains((String) value);
		case "prefix":
			return field instanceof String && ((String) field).startsWith((String) value);
		case "suffix":
			return field instanceof String && ((String) field).endsWith((String) value);
		case "near":
			return field instanceof ParseGeoPoint && ((ParseGeoPoint) field).distanceInRadiansTo((ParseGeoPoint) value) <= c.maxRadians;
		default:
			throw new IllegalArgumentException(c.op);
		}
	}

	/**
	 * The field equals the value, or is an array that holds it.
	 */
	private static boolean holds(Object field, Object value)
	{
		if (same(field, value)) {
			return true;
		}
		if (field instanceof JSONArray) {
			JSONArray array = (JSONArray) field;
			for (int i = 0; i < array.length(); i++) {
				if (same(array.opt(i), value)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean same(Object a, Object b)
	{
		if (a == null || a == JSONObject.NULL) {
			return b == null || b == JSONObject.NULL;
		}
		if (a instanceof Number && b instanceof Number) {
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		}
		if (a instanceof JSONObject || a instanceof JSONArray) {
			return b != null && a.toString().equals(b.toString());
		}
		return a.equals(b);
	}

	/**
	 * Numbers, strings and dates compare with their own kind; anything else gives null.
	 */
	private static Integer compare(Object a, Object b)
	{
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		if (a instanceof String && b instanceof String) {
			return ((String) a).compareTo((String) b);
		}
		if (a instanceof Date && b instanceof Date) {
			return ((Date) a).compareTo((Date) b);
		}
		return null;
	}

	private static int compareForSort(Object a, Object b)
	{
		Integer order = compare(a, b);
		if (order != null) {
			return order;
		}
		return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : 0);
	}

	static Number add(Number a, Number b)
	{
		boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
		return whole ? (Number) (a.longValue() + b.longValue()) : (Number) (a.doubleValue() + b.doubleValue());
	}

	interface Leaf
	{
		Object apply(Object value) throws ParseException;
	}

	/**
	 * A copy of the value with each value that is not a JSON container replaced as leaf says.
	 */
	private static Object walk(Object value, Leaf leaf) throws ParseException
	{
		try {
			if (value instanceof JSONObject) {
				JSONObject object = (JSONObject) value, copy = new JSONObject();
				for (Iterator<String> keys = object.keys(); keys.hasNext();) {
					String key = keys.next();
					copy.put(key, walk(object.get(key), leaf));
				}
				return copy;
			} else if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value, copy = new JSONArray();
				for (int i = 0; i < array.length(); i++) {
					copy.put(walk(array.get(i), leaf));
				}
				return copy;
			}
		} catch (JSONException e) {
			throw new ParseException(ParseException.OTHER_CAUSE, e.getMessage());
		}
		return leaf.apply(value);
	}

	/**
	 * A value as it is stored: objects as pointers and files as references (saved first when
	 * asked), containers and mutable values copied.
	 */
	private Object encode(Object value, final boolean saveFirst) throws ParseException
	{
		return walk(value, leaf -> {
			if (leaf instanceof ParseObject) {
				ParseObject object = (ParseObject) leaf;
				if (object.objectId == null && saveFirst) {
					save(object);
				}
				return new Pointer(object.getClassName(), object.objectId);
			} else if (leaf instanceof ParseFile) {
				ParseFile file = (ParseFile) leaf;
				if (saveFirst) {
					file.save();
				}
				return new FileRef(file.getName(), file.getUrl());
			}
			return copy(leaf);
		});
	}

	private static Object copy(Object value)
	{
		if (value instanceof Date) {
			return new Date(((Date) value).getTime());
		} else if (value instanceof byte[]) {
			return ((byte[]) value).clone();
		} else if (value instanceof ParseGeoPoint) {
			return new ParseGeoPoint(((ParseGeoPoint) value).getLatitude(), ((ParseGeoPoint) value).getLongitude());
		}
		return value;
	}

	/**
	 * A stored value as the client gets it: a pointer as an object with only its id unless its key
	 * is included, a file reference as a file without data.
	 */
	private Object decode(Object value, final boolean include) throws ParseException
	{
		return walk(value, leaf -> {
			if (leaf instanceof Pointer) {
				Pointer pointer = (Pointer) leaf;
				Row row = rows(pointer.className).get(pointer.objectId);
				if (include && row != null && canRead(row, ParseUser.getCurrentUser())) {
					return toObject(row, Collections.<String>emptySet());
				}
				ParseObject object = ParseObject.create(pointer.className);
				object.objectId = pointer.objectId;
				object.dataAvailable = false;
				return object;
			} else if (leaf instanceof FileRef) {
				return ParseFile.saved(((FileRef) leaf).name, ((FileRef) leaf).url);
			}
			return copy(leaf);
		});
	}

	private ParseObject toObject(Row row, Collection<String> includes) throws ParseException
	{
		ParseObject object = ParseObject.create(row.className);
		fill(object, row, includes);
		return object;
	}

	private void fill(ParseObject object, Row row, Collection<String> includes) throws ParseException
	{
		object.objectId = row.objectId;
		object.createdAt = row.createdAt;
		object.updatedAt = row.updatedAt;
		object.data.clear();
		for (Map.Entry<String, Object> field : row.fields.entrySet()) {
			object.data.put(field.getKey(), decode(field.getValue(), includes.contains(field.getKey())));
		}
		object.operations.clear();
		object.acl = row.acl == null ? null : row.acl.copy();
		object.aclChanged = false;
		object.dataAvailable = true;
	}

	/**
	 * A constraint value as the query cache keys it.
	 */
	static String describe(Object value)
	{
		if (value instanceof Object[]) {
			StringBuilder text = new StringBuilder("[");
			for (Object item : (Object[]) value) {
				text.append(describe(item)).append(',');
			}
			return text.append(']').toString();
		} else if (value instanceof ParseObject) {
			return ((ParseObject) value).getClassName() + "$" + ((ParseObject) value).getObjectId();
		} else if (value instanceof Date) {
			return "date:" + ((Date) value).getTime();
		}
		return String.valueOf(value);
	}
}
