/*
 * Adapts Parse's password-reset callback: done passes the exception, a null object and the stored
 * success and error functions to PFCallback, and does nothing when none was given.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

import org.appcelerator.kroll.KrollFunction;

public class PFRequestPasswordResetCallback extends RequestPasswordResetCallback {

	private KrollFunction success, error;
	private PFCallback callback;

	public PFRequestPasswordResetCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
		this.success = success;
		this.error = error;

		this.callback = callback;
	}

	@Override
	public void done(ParseException e) {
		if (callback != null) {
			callback.callback(e, null, success, error);
		}
	}
}
