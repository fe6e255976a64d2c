// Stand-in for the Parse Android SDK 1.x callback RefreshCallback (the SDK of that API is served by no registry).
package com.parse;

public abstract class RefreshCallback
{
	public abstract void done(ParseObject object, ParseException e);
}
