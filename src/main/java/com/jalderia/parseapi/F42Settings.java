/*
 * Holds the module-wide debug flag and image format in one lazily created instance that every
 * caller reaches through shared(). F42Helper reads both values on each log or conversion call, so
 * a setter takes effect on the next one.
 */
package com.jalderia.parseapi;

public class F42Settings {
	private boolean debugEnabled;
	private String defaultImageRepresentation;

	/**
	 * Created on the first shared() call and never reset, so settings last as long as the class
	 * stays loaded.
	 */
	private static F42Settings instance = null;
	
	public String getDefaultImageRepresentation() {
		return defaultImageRepresentation;
	}

	/**
	 * Anything other than exactly "jpeg", including null, becomes "png", so the field only ever
	 * holds those two values.
	 */
	public void setDefaultImageRepresentation(String defaultImageRepresentation) {
		if ("jpeg".equals(defaultImageRepresentation)) {
			this.defaultImageRepresentation = defaultImageRepresentation;
		}
		else {
			this.defaultImageRepresentation = "png";
		}
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

	// singleton
	public synchronized static F42Settings shared() {
		if (instance == null) {
			instance = new F42Settings();
			// Defaults are PNG images and debug logging off until the setters change them.
			instance.defaultImageRepresentation = "png";
			instance.debugEnabled = false;
		}
		return instance;
	}
}
