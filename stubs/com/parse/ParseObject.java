// Stand-in for the Parse Android SDK 1.x ParseObject: an object of a class, saved to and fetched from the server.
package com.parse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject
{
	private final String className;
	String objectId;
	Date createdAt;
	Date updatedAt;
	/** The object's fields as this client sees them. */
	final Map<String, Object> data = new HashMap<String, Object>();
	/** What changed since the last save: a value, ParseServer.DELETE or a ParseServer.Increment. */
	final Map<String, Object> operations = new HashMap<String, Object>();
	/** False for a pointer read back from the server until it is fetched. */
	boolean dataAvailable = true;
	ParseACL acl;
	boolean aclChanged;

	/**
	 * The SDK throws IllegalArgumentException when the class name is null; this stub accepts null.
	 */
	public ParseObject(String className)
	{
		this.className = className;
	}

	static ParseObject create(String className)
	{
		return ParseUser.CLASS_NAME.equals(className) ? new ParseUser() : new ParseObject(className);
	}

	public String getClassName()
	{
		return className;
	}

	public String getObjectId()
	{
		return objectId;
	}

	public Date getCreatedAt()
	{
		return createdAt;
	}

	public Date getUpdatedAt()
	{
		return updatedAt;
	}

	public Object get(String key) throws ParseException
	{
		// The SDK throws an unchecked IllegalStateException with this message. This stub instead
		// throws a checked ParseException with code -1, so get must declare it.
		if (!dataAvailable) {
			throw new ParseException(ParseException.OTHER_CAUSE, "ParseObject has no data for this key. Call fetchIfNeeded() to get the data.");
		}
		return data.get(key);
	}

	public void put(String key, Object value)
	{
		data.put(key, value);
		operations.put(key, value);
	}

	public void remove(String key)
	{
		data.remove(key);
		operations.put(key, ParseServer.DELETE);
	}

	public void increment(String key)
	{
		increment(key, 1);
	}

	/**
	 * Adds to the field here at once and on the server at the next save, where it counts from the
	 * stored number; after a set or remove since the last save, the sum is saved as a set.
	 */
	public void increment(String key, Number amount)
	{
		Object current = data.get(key);
		data.put(key, ParseServer.add(current instanceof Number ? (Number) current : 0, amount));
		Object operation = operations.get(key);
		if (operation == null || operation instanceof ParseServer.Increment) {
			Number before = operation == null ? 0 : ((ParseServer.Increment) operation).amount;
			operations.put(key, new ParseServer.Increment(ParseServer.add(before, amount)));
		} else {
			operations.put(key, data.get(key));
		}
	}

	public ParseACL getACL()
	{
		return acl;
	}

	public void setACL(ParseACL acl)
	{
		this.acl = acl;
		aclChanged = true;
	}

	public void save() throws ParseException
	{
		Parse.server().save(this);
	}

	public void saveInBackground(final SaveCallback callback)
	{
		Parse.inBackground(this::save, callback == null ? null : callback::done);
	}

	public static void saveAll(List<ParseObject> objects) throws ParseException
	{
		for (ParseObject object : objects) {
			object.save();
		}
	}

	public static void saveAllInBackground(final List<ParseObject> objects, final SaveCallback callback)
	{
		Parse.inBackground(() -> saveAll(objects), callback == null ? null : callback::done);
	}

	/**
	 * Replaces the fields with the server's; fails with 101 when the object is gone or may not be
	 * read.
	 */
	public void refresh() throws ParseException
	{
		Parse.server().refresh(this);
	}

	public void refreshInBackground(final RefreshCallback callback)
	{
		Parse.inBackground(() -> {
			refresh();
			return this;
		}, callback == null ? null : callback::done);
	}

	public void delete() throws ParseException
	{
		Parse.server().delete(this);
	}

	public void deleteInBackground(final DeleteCallback callback)
	{
		Parse.inBackground(this::delete, callback == null ? null : callback::done);
	}

	/**
	 * Fetches the object a pointer field refers to; the callback gets null when the field holds
	 * no object.
	 */
	public void getParseObjectInBackground(final String key, final GetCallback callback)
	{
		Parse.inBackground(() -> {
			Object value = get(key);
			if (!(value instanceof ParseObject)) {
				return null;
			}
			((ParseObject) value).refresh();
			return (ParseObject) value;
		}, callback == null ? null : callback::done);
	}
}
