// Stand-in for the Titanium SDK's IntentProxy: an Intent as scripts read it.
package org.appcelerator.titanium.proxy;

import android.content.Intent;

public class IntentProxy
{
	private final Intent intent;

	public IntentProxy(Intent intent)
	{
		this.intent = intent;
	}

	public String getAction()
	{
		return intent.getAction();
	}

	public String getStringExtra(String name)
	{
		return intent.getStringExtra(name);
	}
}
