/*
 * Adapts a Parse object-fetch callback to the shared PFCallback: done puts the fetched object
 * under the key "object" and passes it, together with the exception and the stored success and
 * error functions, to PFCallback.callback.
 */
package com.jalderia.parseapi;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

public class PFGetCallback extends GetCallback
{
	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;
	
	public PFGetCallback( final PFCallback callback, final KrollFunction success, final KrollFunction error)
	{
		this.success = success;
		this.error = error;
		this.callback = callback;
	}

	@Override
	public void done( final ParseObject object, final ParseException ex )
	{
		// Without a PFCallback the result is dropped and neither JavaScript function runs.
		if( callback != null )
		{
			KrollDict kd = new KrollDict();
			
			kd.put( "object", object );
			
			callback.callback( ex, kd, success, error );
		}
	}
}
