// Stand-in for the Parse Android SDK 1.x callback LogInCallback (the SDK of that API is served by no registry).
package com.parse;

public abstract class LogInCallback
{
	public abstract void done(ParseUser user, ParseException e);
}
