// Stand-in for the Titanium SDK's TiApplication: the application base that holds app info, properties and the root activity.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties appProperties;
	private TiProperties systemProperties;
	private WeakReference<Activity> rootActivity = new WeakReference<Activity>(null);

	public static TiApplication getInstance()
	{
		return instance;
	}

	/**
	 * Only the root activity is returned in this stub, and null before one is set or once it is
	 * collected; the Titanium SDK also considers the current activity.
	 */
	public static Activity getAppRootOrCurrentActivity()
	{
		return instance == null ? null : instance.rootActivity.get();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		appProperties = new TiProperties(this, "titanium");
		systemProperties = new TiProperties(this, "titanium.system");
	}

	/**
	 * Runs once appInfo is set; analytics and the other services that read it are not rebuilt.
	 */
	protected void postAppInfo()
	{
	}

	/**
	 * Runs at the end of the app's onCreate; nothing is left to set up in this stand-in.
	 */
	protected void postOnCreate()
	{
	}

	public TiProperties getAppProperties()
	{
		return appProperties;
	}

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	void setRootActivity(Activity activity)
	{
		rootActivity = new WeakReference<Activity>(activity);
	}

	/**
	 * The SDK checks the custom modules' licences here; this stand-in has nothing to check them
	 * against.
	 */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
