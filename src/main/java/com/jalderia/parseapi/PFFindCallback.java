/*
 * Adapts Parse's find callback to the module's PFCallback. When a query finishes, the found
 * objects are packed into a KrollDict and handed, with the error and both script functions, to
 * PFCallback.callback.
 */
package com.jalderia.parseapi;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

public class PFFindCallback extends FindCallback {
	private KrollFunction success;
	private KrollFunction error;
	private PFCallback callback;

	public PFFindCallback(PFCallback callback, KrollFunction success, KrollFunction error) {
		super();
		this.success = success;
		this.error = error;
		this.callback = callback;
	}

	@Override
	public void done(List<ParseObject> objects, ParseException e) {
		if (this.callback != null) {
			KrollDict kd = new KrollDict();
			
			// A null list and an empty list both become a null "objects" entry, never an empty
			// array.
			if (objects == null || objects.size() == 0) {
				kd.put("objects", null);
			} else {
				kd.put("objects", objects.toArray());
			}
			
			this.callback.callback(e,kd,success, error);
		}
	}
}
