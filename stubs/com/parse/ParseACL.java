// Stand-in for the Parse Android SDK 1.x ParseACL: who may read and write an object.
package com.parse;

import java.util.HashSet;
import java.util.Set;

public class ParseACL
{
	private boolean publicRead;
	private boolean publicWrite;
	private final Set<String> readers = new HashSet<String>();
	private final Set<String> writers = new HashSet<String>();

	/**
	 * Allows nobody.
	 */
	public ParseACL()
	{
	}

	/**
	 * Allows the owner to read and write.
	 */
	public ParseACL(ParseUser owner)
	{
		setReadAccess(owner, true);
		setWriteAccess(owner, true);
	}

	public void setPublicReadAccess(boolean allowed)
	{
		publicRead = allowed;
	}

	public void setPublicWriteAccess(boolean allowed)
	{
		publicWrite = allowed;
	}

	/**
	 * This stub adds a null user id like any other. The SDK's setReadAccess(String, boolean)
	 * throws IllegalArgumentException for a null id.
	 */
	public void setReadAccess(String userId, boolean allowed)
	{
		set(readers, userId, allowed);
	}

	public void setReadAccess(ParseUser user, boolean allowed)
	{
		set(readers, idOf(user), allowed);
	}

	public void setWriteAccess(String userId, boolean allowed)
	{
		set(writers, userId, allowed);
	}

	public void setWriteAccess(ParseUser user, boolean allowed)
	{
		set(writers, idOf(user), allowed);
	}

	boolean canRead(ParseUser user)
	{
		return publicRead || (user != null && readers.contains(user.getObjectId()));
	}

	boolean canWrite(ParseUser user)
	{
		return publicWrite || (user != null && writers.contains(user.getObjectId()));
	}

	ParseACL copy()
	{
		ParseACL copy = new ParseACL();
		copy.publicRead = publicRead;
		copy.publicWrite = publicWrite;
		copy.readers.addAll(readers);
		copy.writers.addAll(writers);
		return copy;
	}

	private static String idOf(ParseUser user)
	{
		if (user == null || user.getObjectId() == null) {
			throw new IllegalArgumentException("cannot give access to a user that has not been saved");
		}
		return user.getObjectId();
	}

	private static void set(Set<String> users, String userId, boolean allowed)
	{
		if (allowed) {
			users.add(userId);
		} else {
			users.remove(userId);
		}
	}
}
