// Stand-in for the Parse Android SDK 1.x callback DeleteCallback (the SDK of that API is served by no registry).
package com.parse;

public abstract class DeleteCallback
{
	public abstract void done(ParseException e);
}
