// Stand-in for the Parse Android SDK 1.x callback GetDataCallback (the SDK of that API is served by no registry).
package com.parse;

public abstract class GetDataCallback
{
	public abstract void done(byte[] data, ParseException e);
}
