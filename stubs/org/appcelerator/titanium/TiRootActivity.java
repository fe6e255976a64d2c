// Stand-in for the Titanium SDK's TiRootActivity: the launcher activity that runs the app's script and passes its lifecycle to the loaded modules.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	private static final String TAG = "TiRootActivity";

	private final List<KrollModule> modules = new ArrayList<KrollModule>();
	private boolean started;
	private boolean resumed;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.setRootActivity(this);
		app.verifyCustomModules(this);
		String source = KrollAssetHelper.readAsset("Resources/app.js");
		if (source == null) {
			android.util.Log.i(TAG, "The app has no Resources/app.js: no app script runs");
		} else {
			KrollRuntime.getInstance().evalString(source, "app://app.js");
		}
	}

	/**
	 * A module loaded after the activity started is brought up to its state.
	 */
	public void addModule(KrollModule module)
	{
		modules.add(module);
		if (started) {
			module.onStart(this);
		}
		if (resumed) {
			module.onResume(this);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		started = true;
		for (KrollModule module : modules) {
			module.onStart(this);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		resumed = true;
		for (KrollModule module : modules) {
			module.onResume(this);
		}
	}

	@Override
	protected void onPause()
	{
		resumed = false;
		for (KrollModule module : modules) {
			module.onPause(this);
		}
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		started = false;
		for (KrollModule module : modules) {
			module.onStop(this);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		for (KrollModule module : modules) {
			module.onDestroy(this);
		}
		super.onDestroy();
	}
}
