/*
 * Adapts a Parse count callback to PFCallback, passing the count as the result together with the
 * stored success and error functions.
 */
package com.jalderia.parseapi;

import com.parse.CountCallback;
import com.parse.ParseException;

import org.appcelerator.kroll.KrollFunction;

public class PFCountCallback extends CountCallback {
	private KrollFunction success = null;
	private KrollFunction error = null;
	private PFCallback callback = null;
	
	public PFCountCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
		this.success = success;
		this.error = error;
		this.callback = callback;
	}
	
	public void done(int count, ParseException e) {
		// With no PFCallback the result is dropped.
		if (callback != null) {
			callback.callback(e, count, success, error);
		}
	}

}
