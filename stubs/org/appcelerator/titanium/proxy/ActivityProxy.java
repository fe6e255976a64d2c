// Stand-in for the Titanium SDK's ActivityProxy: an Activity as scripts hold it.
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;

public class ActivityProxy extends KrollProxy
{
	private final Activity activity;

	public ActivityProxy(Activity activity)
	{
		this.activity = activity;
	}

	public Activity getActivity()
	{
		return activity;
	}
}
