/*
 * Adapts a Parse sign-up completion into the PFCallback shape: done forwards the exception (null
 * on success), a null result object and the stored success and error functions, and does nothing
 * without a PFCallback.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.SignUpCallback;

import org.appcelerator.kroll.KrollFunction;

public class PFSignUpCallback extends SignUpCallback {

	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;
	
	public PFSignUpCallback(PFCallback _cb, KrollFunction _success, KrollFunction _error) {
		this.success = _success;
		this.error = _error;
		this.callback = _cb;
	}	
	
	@Override
	public void done(ParseException e) {
		if(this.callback != null){
			this.callback.callback(e, null, this.success, this.error);
		}
	}

}
