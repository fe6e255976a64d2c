// Stand-in for the Parse Android SDK 1.x ParseUser: sign-up, login and the current user.
package com.parse;

public class ParseUser extends ParseObject
{
	static final String CLASS_NAME = "_User";

	/**
	 * Held only in memory, unlike the SDK, which stores the current user on disk so that it
	 * survives a restart.
	 */
	private static ParseUser currentUser;

	/** Set until the next save sends it; never read back from the server. */
	String password;
	String sessionToken;

	public ParseUser()
	{
		super(CLASS_NAME);
	}

	public void setUsername(String username)
	{
		put("username", username);
	}

	public void setEmail(String email)
	{
		put("email", email);
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public boolean isAuthenticated()
	{
		return sessionToken != null && currentUser == this;
	}

	public static ParseUser getCurrentUser()
	{
		return currentUser;
	}

	public void signUp() throws ParseException
	{
		Parse.server().signUp(this);
		currentUser = this;
	}

	public void signUpInBackground(final SignUpCallback callback)
	{
		Parse.inBackground(this::signUp, callback == null ? null : callback::done);
	}

	public static ParseUser logIn(String username, String password) throws ParseException
	{
		currentUser = Parse.server().logIn(username, password);
		return currentUser;
	}

	public static void logInInBackground(final String username, final String password, final LogInCallback callback)
	{
		Parse.inBackground(() -> logIn(username, password), callback == null ? null : callback::done);
	}

	public static void logOut()
	{
		currentUser = null;
	}

	public static void requestPasswordReset(String email) throws ParseException
	{
		Parse.server().requestPasswordReset(email);
	}

	public static void requestPasswordResetInBackground(final String email, final RequestPasswordResetCallback callback)
	{
		Parse.inBackground(() -> requestPasswordReset(email), callback == null ? null : callback::done);
	}
}
