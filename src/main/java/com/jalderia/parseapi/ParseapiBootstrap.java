/*
 * Module start-up hook for Kroll; bootstrap hands straight off to a native method.
 */
package com.jalderia.parseapi;

import org.appcelerator.kroll.KrollExternalModule;

public class ParseapiBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
