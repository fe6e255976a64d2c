/*
 * Boots the Titanium application in onCreate. It installs the app metadata and sets up the V8
 * JavaScript runtime with two external modules. It then installs the stylesheet and registers
 * descriptive info for those modules. The steps run in a fixed order, with each post call coming
 * right after the field it follows is set.
 */
package com.quanolor.android;

import com.jalderia.parseapi.ParseapiBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.inappbilling.InappbillingBootstrap;

public final class QuanolorApplication extends TiApplication {

	private static final String TAG = "QuanolorApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// appInfo must be assigned before postAppInfo, and its constructor also writes the
		// property keys that are read later.
		appInfo = new QuanolorAppInfo(this);
		postAppInfo();
		// The asset crypt is set before the JavaScript runtime is created.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		V8Runtime runtime = new V8Runtime();
		// External modules are added to the runtime before KrollRuntime.init hands it to the
		// framework.
		runtime.addExternalModule("com.jalderia.parseapi", ParseapiBootstrap.class);
		runtime.addExternalModule("ti.inappbilling", InappbillingBootstrap.class);

		KrollRuntime.init(this, runtime);

		stylesheet = new ApplicationStylesheet();
		postOnCreate();

		// register custom module info
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("parseapi","com.jalderia.parseapi","10162ffd-d6d7-4c2e-8b05-e4568f991056","2.0.1","ParseAPI","Forge42","See LICENSE file for more information","Copyright (c) 2011 Forge42"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("inappbilling","ti.inappbilling","3bdb4cb3-765b-41cc-8268-d8deb35ece07","2.1","In-App Billing Module","Logical Labs","Appcelerator Commercial License","Copyright (c) 2010-2011 by Appcelerator,  Inc."));

	}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

}
