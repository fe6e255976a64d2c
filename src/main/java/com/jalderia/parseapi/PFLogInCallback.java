/*
 * Adapts a Parse login callback to the shared PFCallback: done puts the user under the key "user"
 * and passes it, together with the exception and the stored success and error functions, to
 * PFCallback.callback.
 */
package com.jalderia.parseapi;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

public class PFLogInCallback extends LogInCallback
{
	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;
	
	public PFLogInCallback( final PFCallback callback, final KrollFunction success, final KrollFunction error)
	{
		this.success = success;
		this.error = error;
		this.callback = callback;
	}

	@Override
	public void done( final ParseUser user, final ParseException ex )
	{
		// Without a PFCallback the login result is dropped and neither JavaScript function runs.
		if( callback != null )
		{
			KrollDict kd = new KrollDict();
			
			kd.put( "user", user );
			
			callback.callback( ex, kd, success, error );
		}
	}
}
