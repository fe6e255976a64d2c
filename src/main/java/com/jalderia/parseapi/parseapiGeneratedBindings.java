/*
 * Registers seven proxy and module classes with Kroll's binding table, each paired with the
 * prototype class that exposes it to JavaScript. The keys are the fully qualified class names of
 * the proxies, so renaming or moving a proxy class requires changing its string here.
 */
package com.jalderia.parseapi;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class parseapiGeneratedBindings {
	public static void init(){
		KrollBindings.addExternalBinding("com.jalderia.parseapi.ParseapiModule", com.jalderia.parseapi.ParseapiModulePrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFObjectProxy", com.jalderia.parseapi.PFObjectProxyPrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFUserProxy", com.jalderia.parseapi.PFUserProxyPrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFQueryProxy", com.jalderia.parseapi.PFQueryProxyPrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFGeoPointProxy", com.jalderia.parseapi.PFGeoPointProxyPrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFFileProxy", com.jalderia.parseapi.PFFileProxyPrototype.class);
		KrollBindings.addExternalBinding("com.jalderia.parseapi.PFACLProxy", com.jalderia.parseapi.PFACLProxyPrototype.class);
	}
}
