/*
 * Adapts Parse's refresh callback: done hands the exception, the refreshed ParseObject and the
 * stored success and error script functions to the shared PFCallback handler.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.RefreshCallback;

import org.appcelerator.kroll.KrollFunction;

public class PFRefreshCallback extends RefreshCallback {

	private KrollFunction success, error;
	private PFCallback callback;

	public PFRefreshCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
		this.success = success;
		this.error = error;

		this.callback = callback;
	}

	@Override
	public void done(ParseObject parseObject, ParseException e) {
		callback.callback(e, parseObject, success, error);
	}

}
