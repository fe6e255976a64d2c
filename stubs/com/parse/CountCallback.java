// Stand-in for the Parse Android SDK 1.x callback CountCallback (the SDK of that API is served by no registry).
package com.parse;

public abstract class CountCallback
{
	public abstract void done(int count, ParseException e);
}
