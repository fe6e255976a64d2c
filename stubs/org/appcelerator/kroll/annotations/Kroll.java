// Stand-in for the Titanium SDK's Kroll annotations (host program, not served by any registry).
package org.appcelerator.kroll.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface Kroll
{
	@Retention(RetentionPolicy.RUNTIME)
	public @interface method {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface getProperty {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface proxy
	{
		Class<?> creatableInModule() default Object.class;
	}
}
