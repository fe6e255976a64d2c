// Stand-in for the Titanium SDK's KrollExternalModule: the bootstrap of a module built outside the SDK.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
