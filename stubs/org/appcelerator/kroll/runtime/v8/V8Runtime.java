// Stand-in for the Titanium SDK's V8Runtime. V8 can't run on this JVM, so scripts run on Rhino
// (RhinoRuntime); each external module added here is recorded and loaded through its generated
// Rhino bindings on require. The modules' bootstrap classes are only recorded: their native
// bootstrap (nativeBootstrap) is not called, since its native code is not in the project.
package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;

public class V8Runtime extends RhinoRuntime
{
	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}
}
