/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo getters, each of
 * which returns a constant. The constructor also writes four runtime settings into both the system
 * and the app property stores: the default UI unit, the JavaScript engine, the deploy type and a
 * detection flag. Because of that, it must run before any code reads those keys.
 * QuanolorApplication builds it first in onCreate.
 */
package com.quanolor.android;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class QuanolorAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * Each key is written to both stores with the same value, so a lookup in either store returns
	 * it. Changing only one of the two calls would leave the stores disagreeing.
	 */
	public QuanolorAppInfo(TiApplication app) {
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();
		String defaultUnits = "system";
		systemProperties.setString("ti.ui.defaultunit", defaultUnits);
		appProperties.setString("ti.ui.defaultunit", defaultUnits);

		// The engine named here matches the V8Runtime that QuanolorApplication creates.
		String runtime = "v8";
		systemProperties.setString("ti.android.runtime", runtime);
		appProperties.setString("ti.android.runtime", runtime);

		String buildType = "production";
		systemProperties.setString("ti.deploytype", buildType);
		appProperties.setString("ti.deploytype", buildType);

		String disableScrollingWorkaroundStr = "true";
		systemProperties.setString("ti.android.bug2373.disableDetection", disableScrollingWorkaroundStr);
		appProperties.setString("ti.android.bug2373.disableDetection", disableScrollingWorkaroundStr);
	}

	@Override
	public String getId() {
		return "com.quanolor.android";
	}

	@Override
	public String getName() {
		return "quanoLor";
	}

	@Override
	public String getVersion() {
		return "1.1";
	}

	@Override
	public String getPublisher() {
		return "quanoLor";
	}

	@Override
	public String getUrl() {
		return "http://messenger.example/";
	}

	@Override
	public String getCopyright() {
		return "2012 by quanoLor";
	}

	@Override
	public String getDescription() {
		return "Ever wanted to privately chat with your friends and other Intagramers only to find out that there’s no Direct Message feature on Instagram? Don’t fret. Use quanoLor instead!";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		return false;
	}

	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public boolean isNavBarHidden() {
		return true;
	}

}
