// Stand-in for the Titanium SDK's KrollModule: a module proxy that follows the root activity's lifecycle.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.common.Log;

public class KrollModule extends KrollProxy
{
	private static final String TAG = "KrollModule";
	private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfoList.add(info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList()
	{
		return customModuleInfoList;
	}

	public void onStart(Activity activity)
	{
		Log.d(TAG, getClass().getSimpleName() + " onStart");
	}

	public void onResume(Activity activity)
	{
		Log.d(TAG, getClass().getSimpleName() + " onResume");
	}

	public void onPause(Activity activity)
	{
		Log.d(TAG, getClass().getSimpleName() + " onPause");
	}

	public void onStop(Activity activity)
	{
		Log.d(TAG, getClass().getSimpleName() + " onStop");
	}

	public void onDestroy(Activity activity)
	{
		Log.d(TAG, getClass().getSimpleName() + " onDestroy");
	}
}
