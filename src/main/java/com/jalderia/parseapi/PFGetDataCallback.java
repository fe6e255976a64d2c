/*
 * Adapts a Parse data-fetch callback to the shared PFCallback: done puts the byte array under the
 * key "data" and passes it, together with the exception and the stored success and error
 * functions, to PFCallback.callback.
 */
package com.jalderia.parseapi;

import com.parse.GetDataCallback;
import com.parse.ParseException;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

public class PFGetDataCallback extends GetDataCallback
{
	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;
	
	public PFGetDataCallback( final PFCallback callback, final KrollFunction success, final KrollFunction error)
	{
		this.success = success;
		this.error = error;
		this.callback = callback;
	}

	@Override
	public void done( final byte[] data, final ParseException ex )
	{
		// Without a PFCallback the bytes are dropped.
		if( callback != null )
		{
			KrollDict kd = new KrollDict();
			
			kd.put( "data", data );
			
			callback.callback( ex, kd, success, error );
		}
	}
}
