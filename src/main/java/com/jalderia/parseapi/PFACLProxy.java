/*
 * Wraps a ParseACL so a Kroll script can set public and per-user read and write rights on it.
 * setPFACL must supply the ACL first; until then each setter only logs that it is null. The
 * per-user setters take a map with "allowed" plus "forUserId" or "forUser".
 */
package com.jalderia.parseapi;

import com.parse.ParseACL;
import com.parse.ParseUser;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;

public class PFACLProxy extends KrollProxy {
	
	private ParseACL pfACL = null;
	
	public ParseACL getPFACL() {
		return pfACL;
	}

	/**
	 * Replaces any ACL held before; passing null puts the setters back into log-only mode.
	 */
	public void setPFACL(ParseACL pfACL) {
		if (this.pfACL != null) {
			this.pfACL = null;
		}
		this.pfACL = pfACL;
	}

	public void setPublicReadAccessAllowed(Boolean allowed) {
		if (pfACL == null) {
			F42Helper.log("[PFACL] ACL Object is NULL");
		}
		else {
			pfACL.setPublicReadAccess(allowed.booleanValue());
		}
	}

	public void setPublicWriteAccessAllowed(Boolean allowed) {
		if (pfACL == null) {
			F42Helper.log("[PFACL] ACL Object is NULL");
		}
		else {
			pfACL.setPublicWriteAccess(allowed.booleanValue());
		}
	}

	/**
	 * If both user keys are present, "forUserId" wins: {allowed: true, forUserId: "a1"} grants
	 * read to user "a1". Missing "allowed", or both user keys, only logs an error.
	 */
	public void setReadAccess(HashMap _args) {
		KrollDict kd = new KrollDict(_args);
		
		if (pfACL == null) {
			F42Helper.log("[PFACL] ACL Object is NULL");
		}
		else if (!kd.containsKeyAndNotNull("allowed") || !(kd.containsKeyAndNotNull("forUserId") || kd.containsKeyAndNotNull("forUser"))) {
			F42Helper.log("[PFACL] setReadAccess: Error: Missing Arguments");
		}
		else {
			Boolean allowed = kd.getBoolean("allowed");
			if (kd.containsKeyAndNotNull("forUserId")) {
				pfACL.setReadAccess(kd.getString("forUserId"), allowed.booleanValue());
			}
			else if (kd.containsKeyAndNotNull("forUser")) {
				// The converted value is cast to ParseUser.
				pfACL.setReadAccess((ParseUser)F42Helper.convertTiToParse(kd.get("forUser")), allowed.booleanValue());
			}
		}
	}

	/**
	 * Follows the same argument rules as setReadAccess, but for write rights.
	 */
	public void setWriteAccess(HashMap _args) {
		KrollDict kd = new KrollDict(_args);
		
		if (pfACL == null) {
			F42Helper.log("[PFACL] ACL Object is NULL");
		}
		else if (!kd.containsKeyAndNotNull("allowed") || !(kd.containsKeyAndNotNull("forUserId") || kd.containsKeyAndNotNull("forUser"))) {
			F42Helper.log("[PFACL] setWriteAccess: Error: Missing Arguments");
		}
		else {
			Boolean allowed = kd.getBoolean("allowed");
			if (kd.containsKeyAndNotNull("forUserId")) {
				pfACL.setWriteAccess(kd.getString("forUserId"), allowed.booleanValue());
			}
			else if (kd.containsKeyAndNotNull("forUser")) {
				pfACL.setWriteAccess((ParseUser)F42Helper.convertTiToParse(kd.get("forUser")), allowed.booleanValue());
			}
		}
	}

}
