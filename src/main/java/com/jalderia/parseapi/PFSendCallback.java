/*
 * Adapts a Parse send completion into the PFCallback shape, passing the exception, a null result
 * object and the stored success and error functions; done does nothing when no PFCallback was
 * given.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.SendCallback;

import org.appcelerator.kroll.KrollFunction;

public class PFSendCallback extends SendCallback {

	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;
	
	public PFSendCallback(PFCallback _cb, KrollFunction _success, KrollFunction _error) {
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
