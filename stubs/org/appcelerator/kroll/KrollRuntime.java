// Stand-in for the Titanium SDK's KrollRuntime: the one script runtime of the application.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	protected abstract void initRuntime();

	/**
	 * Evaluates script source in the runtime's global scope and gives the value of its last
	 * statement as a string.
	 */
	public abstract String evalString(String source, String filename);
}
