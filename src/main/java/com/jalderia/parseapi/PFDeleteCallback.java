/*
 * Adapts a Parse delete callback to PFCallback; a delete has no result, so null is forwarded with
 * the stored success and error functions.
 */
package com.jalderia.parseapi;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import org.appcelerator.kroll.KrollFunction;

public class PFDeleteCallback extends DeleteCallback {
	private KrollFunction success = null;
	private KrollFunction error = null;
	private PFCallback callback = null;
	
	public PFDeleteCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
		this.success = success;
		this.error = error;
		this.callback = callback;
	}
	
	public void done(ParseException e) {
		// A null PFCallback discards the outcome.
		if (callback != null) {
			callback.callback(e, null, success, error);
		}
	}

}
