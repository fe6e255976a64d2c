// Stand-in for the Titanium SDK's KrollObject: the script object that stands for a Java proxy.
package org.appcelerator.kroll;

import org.mozilla.javascript.Scriptable;

public class KrollObject
{
	private final Scriptable scriptObject;

	public KrollObject(Scriptable scriptObject)
	{
		this.scriptObject = scriptObject;
	}

	public Scriptable getScriptObject()
	{
		return scriptObject;
	}
}
