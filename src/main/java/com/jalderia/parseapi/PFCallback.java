/*
 * Single callback through which Parse adapters return an error, a result and both JavaScript
 * handlers.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;

import org.appcelerator.kroll.KrollFunction;

public interface PFCallback {
	public void callback(ParseException e, Object arg, KrollFunction successCallback, KrollFunction errorCallback);
}
