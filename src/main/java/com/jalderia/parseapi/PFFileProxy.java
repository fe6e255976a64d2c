/*
 * Wraps one Parse file for Titanium JavaScript. A file is created from raw data, optionally with a
 * name, and kept in pfFile, which every other method reads. Synchronous getData and save return a
 * result dictionary, or a hand-built failure dictionary with errorCode -1 when no file exists yet.
 * The background variants return false in that case; otherwise they start the Parse operation,
 * return true at once, and later call the caller's success or error function through an anonymous
 * PFCallback wrapped in a Parse callback adapter.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.annotations.Kroll;

@Kroll.proxy(creatableInModule=ParseapiModule.class)
public class PFFileProxy extends KrollProxy {
	
	/**
	 * Null until fileWithNameAndData or fileWithData succeeds; each later creation replaces it.
	 */
	private ParseFile pfFile = null;
	
	// Getters and Setter for the pfFile
	public ParseFile getPFFile() {
		return this.pfFile;
	}
	public void setPFFile(ParseFile file) {
		if (this.pfFile != null) {
			this.pfFile = null;
		}
		this.pfFile = file;
	}

	@Kroll.method
	public boolean fileWithNameAndData(HashMap _args) {
		KrollDict  args = new KrollDict(_args);
		boolean blnStatus = true;
		ParseFile file;
		
		F42Helper.log("[PFFile] fileWithNameAndData");
		
		// Both keys must be present and non-null; otherwise the method logs and returns false
		// without touching the current file.
		if (args.containsKeyAndNotNull("name") && args.containsKeyAndNotNull("data")) {
			String name;
			byte[] data;
			
			name = args.getString("name");
			// The converted data must be a byte array; any other result fails this cast, which
			// sits outside the try below and so propagates to the caller.
			data = (byte[]) F42Helper.convertTiToParse(args.get("data"));
			
			try {
				// Constructor failures are logged with error code 8001 and return false, leaving
				// the previous file in place.
				file = new ParseFile(name, data);
			} catch (IllegalArgumentException e) {
				F42Helper.log("[PFFile] fileWithNameAndData: Error: " + F42Helper.decodeParseError(8001) + ": " + e.getMessage());
				return false;
			} catch(RuntimeException e) {
				F42Helper.log("[PFFile] fileWithNameAndData: Error: " + F42Helper.decodeParseError(8001) + ": " + e.getMessage());
				return false;
			}
			
			this.setPFFile(file);
			
			if (this.pfFile == null) {
				F42Helper.log("[PFFile] File Object is Null");
				blnStatus = false;
			}
		} else {
			F42Helper.log("[PFFile] fileWithNameAndData: Error: Please set the name and data.");
			blnStatus = false;
		}

		return blnStatus;
	}
	
	@Kroll.method
	public boolean fileWithData(Object data) {
		boolean blnStatus = true;
		ParseFile file;
		
		F42Helper.log("[PFFile] fileWithData");
		
		// Null data logs and returns false, keeping any existing file.
		if (data == null) {
			F42Helper.log("[PFFile] fileWithData: Error: Please set data.");
			blnStatus = false;
		} else {
			// As in fileWithNameAndData, a conversion result that is not a byte array fails this
			// cast outside the try; the Parse file created here has no name.
			byte[] _data = (byte[]) F42Helper.convertTiToParse(data);
			
			try {
				file = new ParseFile(_data);
			} catch (IllegalArgumentException e) {
				F42Helper.log("[PFFile] fileWithData: Error: " + F42Helper.decodeParseError(8001) + ": " + e.getMessage());
				return false;
			} catch(RuntimeException e) {
				F42Helper.log("[PFFile] fileWithData: Error: " + F42Helper.decodeParseError(8001) + ": " + e.getMessage());
				return false;
			}
			
			this.setPFFile(file);
			
			if (this.pfFile == null) {
				F42Helper.log("[PFFile] File Object is Null");
				blnStatus = false;
			}
		}
		
		return blnStatus;
	}
	
	@Kroll.method
	public KrollDict getData() {
		KrollDict kd = new KrollDict();
		
		F42Helper.log("[PFFile] getData");
		
		// Without a file the result is built by hand with succeeded false, errorCode -1 and data
		// null, instead of through prepareReturnKD.
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			kd.put("succeeded", false);
			kd.put("error", "[PFFile] File Object is NULL");
			kd.put("errorCode", -1);
			kd.put("data", null);
			return kd;
		}
		
		kd = new KrollDict();
		
		try {
			// Synchronous Parse fetch; a null or empty array counts as failure code 7001, not as
			// success.
			byte[] data = this.pfFile.getData();
			if (data == null || data.length == 0) {
				F42Helper.log("[PFFile] getData: Error: " + F42Helper.decodeParseError(7001));
				kd = F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001));
				kd.put("data", null);
				return kd;
			}
			
			// On success the bytes are converted back to Titanium form under the data key, next to
			// the fields prepareReturnKD adds.
			kd = F42Helper.prepareReturnKD(true);
			kd.put("data", F42Helper.convertParseToTi(data));
		} catch (ParseException e) {
			F42Helper.log("[PFFile] getData: Error: " + F42Helper.decodeParseError(e));
			kd = F42Helper.prepareReturnKD(false, e);
			kd.put("data", null);
		}
		
		return kd;
	}

	@Kroll.method
	public boolean getDataInBackground(HashMap _args) {
		KrollDict args = new KrollDict(_args);
		
		F42Helper.log("[PFFile] getDataInBackground");
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return false;
		}
		
		KrollFunction success = null;
		// Both functions are optional; when one is missing, that outcome is only logged.
		if (args.containsKeyAndNotNull("success")) {
			success = (KrollFunction) args.get("success");
		}
		
		KrollFunction error = null;
		if (args.containsKeyAndNotNull("error")) {
			error = (KrollFunction) args.get("error");
		}
		
		this.pfFile.getDataInBackground(new PFGetDataCallback(new PFCallback() {
			@Override
			public void callback(ParseException e, Object arg, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFFile] Callback: getDataInBackground Success");
					KrollDict returnKD = (KrollDict) arg;
					
					// The handler expects arg to be a KrollDict holding the fetched bytes under
					// data; a dictionary without non-null data goes to the error function with
					// code 7001.
					if (!returnKD.containsKeyAndNotNull("data")) {
						F42Helper.log("[PFFile] getDataInBackground: Error: " + F42Helper.decodeParseError(7001));
						if (errorCallback != null) {
							errorCallback.call(getKrollObject(), F42Helper.prepareReturnKD(false, 7001, F42Helper.decodeParseError(7001)));
						}
					} else {
						if (successCallback != null) {
							KrollDict kd = new KrollDict();
							kd.put("data", F42Helper.convertParseToTi(returnKD.get("data")));
							// Success receives a fresh dictionary holding only the converted data,
							// without the prepareReturnKD fields.
							successCallback.call(getKrollObject(), kd);
						}
					}
				} else {
					F42Helper.log("[PFFile] Callback: getDataInBackground: Error: " + F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}
		, success
		, error)
		);
		
		// True only means the fetch was started; the outcome arrives through the callbacks.
		return true;
	}
	
	@Kroll.method
	public KrollDict save() {
		KrollDict kd = new KrollDict();
		
		F42Helper.log("[PFFile] save");
		if (this.pfFile==null) {
			F42Helper.log("[PFFile] File Object is NULL");
			kd.put("succeeded", false);
			kd.put("error", "[PFFile] File Object is NULL");
			kd.put("errorCode", -1);
			return kd;
		}
		
		kd = new KrollDict();
		
		try {
			// Synchronous Parse upload; it returns only once the save completes or throws.
			this.pfFile.save();
			kd = F42Helper.prepareReturnKD(true);
		} catch (ParseException e) {
			F42Helper.log("[PFFile] save: Error: " + F42Helper.decodeParseError(e));
			kd = F42Helper.prepareReturnKD(false, e);
		}
		
		return kd;
	}
	
	@Kroll.method
	public boolean saveInBackground(HashMap _args) {
		KrollDict args = new KrollDict(_args);

		F42Helper.log("[PFFile] saveInBackground");
		if (this.pfFile==null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return false;
		}

		KrollFunction success = null;
		if (args.containsKeyAndNotNull("success")) {
			success = (KrollFunction) args.get("success");
		}

		KrollFunction error = null;
		if (args.containsKeyAndNotNull("error")) {
			error = (KrollFunction) args.get("error");
		}

		this.pfFile.saveInBackground(new PFSaveCallback(new PFCallback() {
			@Override
			public void callback(ParseException e, Object arg, KrollFunction successCallback, KrollFunction errorCallback) {
				if (e == null) {
					F42Helper.log("[PFFile] Callback: saveInBackground Success");
					if (successCallback != null) {
						// Success is called with no dictionary, while errors get a failure
						// dictionary built from the exception.
						successCallback.call(getKrollObject(), (KrollDict) null);
					}
				} else {
					F42Helper.log("[PFFile] Callback: saveInBackground: Error: " + F42Helper.decodeParseError(e));
					if (errorCallback != null) {
						errorCallback.call(getKrollObject(), F42Helper.prepareReturnKD(false, e));
					}
				}
			}
		}
		, success
		, error)
		);

		// As with getDataInBackground, true only confirms the upload was started.
		return true;
	}
	
	@Kroll.method @Kroll.getProperty
	public boolean isDataAvailable() {
		// The getters below share this guard: they log and return false or null instead of
		// throwing when no file exists.
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return false;
		}
		return this.pfFile.isDataAvailable();
	}
	
	@Kroll.method @Kroll.getProperty
	public boolean isDirty() {
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return false;
		}
		return this.pfFile.isDirty();
	}
	
	@Kroll.method @Kroll.getProperty
	public String name() {
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return null;
		}
		return this.pfFile.getName();
	}
	
	@Kroll.method @Kroll.getProperty
	public String url() {
		if (this.pfFile == null) {
			F42Helper.log("[PFFile] File Object is NULL");
			return null;
		}
		return this.pfFile.getUrl();
	}
}
