// Stand-in for the Parse Android SDK 1.x callback FindCallback (the SDK of that API is served by no registry).
package com.parse;

import java.util.List;

public abstract class FindCallback
{
	public abstract void done(List<ParseObject> objects, ParseException e);
}
