// Stand-in for the Parse Android SDK 1.x ParseException: a failed call's code and message.
package com.parse;

public class ParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Only the codes these stubs use are defined; the SDK's class defines many more, with the same
	 * values.
	 */
	public static final int OTHER_CAUSE = -1;
	public static final int OBJECT_NOT_FOUND = 101;
	public static final int INVALID_CHANNEL_NAME = 112;
	public static final int CACHE_MISS = 120;
	public static final int INVALID_FILE_NAME = 122;
	public static final int USERNAME_MISSING = 200;
	public static final int PASSWORD_MISSING = 201;
	public static final int USERNAME_TAKEN = 202;
	public static final int EMAIL_TAKEN = 203;
	public static final int EMAIL_MISSING = 204;
	public static final int EMAIL_NOT_FOUND = 205;
	public static final int SESSION_MISSING = 206;

	private final int code;

	public ParseException(int code, String message)
	{
		super(message);
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
