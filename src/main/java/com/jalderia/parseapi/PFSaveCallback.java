/*
 * Adapts Parse's save callback: done gives PFCallback the exception, a null object and the stored
 * success and error functions, skipping the call without a PFCallback.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.SaveCallback;

import org.appcelerator.kroll.KrollFunction;

public class PFSaveCallback extends SaveCallback {

	private KrollFunction success, error;
	private PFCallback callback;

	public PFSaveCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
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
