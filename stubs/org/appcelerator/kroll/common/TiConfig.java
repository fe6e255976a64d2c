// Stand-in for the Titanium SDK's TiConfig: a production build, so the bindings' debug logs are off.
package org.appcelerator.kroll.common;

public class TiConfig
{
	public static final boolean LOGD = false;
}
