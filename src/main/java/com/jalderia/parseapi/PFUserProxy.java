/*
 * Wraps a Parse user for JavaScript and splits sign-up into two steps: initSignUp installs a fresh
 * user and copies username, password and optional email from the script's dictionary, then
 * finishSignUp or finishSignUpInBackground submits it. The user is kept in pfUser and mirrored
 * into the inherited pfObject, so inherited object methods act on the same user. Blocking calls
 * report their outcome as a dictionary built by F42Helper. The background call reports through
 * optional success and error script functions.
 */
package com.jalderia.parseapi;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;

public class PFUserProxy extends PFObjectProxy {
	
	private ParseUser pfUser = null;

	public ParseUser getPFUser() {
		return pfUser;
	}

	/**
	 * Stores the user in both fields; a null argument clears both.
	 */
	public void setPFUser(ParseUser pfUser) {
		if(this.pfUser != null){
			this.pfUser = null;
		}
		this.pfUser = pfUser;
		this.pfObject = pfUser;
	}

	public void initSignUp(HashMap _args){
		
		final KrollDict kd = new KrollDict(_args);
		F42Helper.log("[PFUser] initSignUp");
		
		// The fresh user replaces any earlier one before the arguments are checked, so a missing
		// username or password only logs, and the empty user stays installed for a later finish
		// call.
		this.setPFUser(new ParseUser());
		if(this.pfUser == null){
			F42Helper.log("[PFUser] User Object is Null");
			return;
		}
		
		if(kd.containsKeyAndNotNull("username") && kd.containsKeyAndNotNull("password")){
			this.pfUser.setUsername(kd.getString("username"));
			this.pfUser.setPassword(kd.getString("password"));
			// Email is optional and only set when present and non-null.
			if(kd.containsKeyAndNotNull("email")){
				this.pfUser.setEmail(kd.getString("email"));				
			}
			
		} else {
			F42Helper.log("[PFUser] initSignUp: Error: Please set the username and password. They are mandatory.");
			return;
		}
		
	}
	
	/**
	 * Blocks on signUp and turns the outcome into a dictionary: success comes from
	 * prepareReturnKD(true), and a Parse failure is built from the exception. Other runtime
	 * failures are reported under code 8001 with decodeParseError's text for that code plus the
	 * exception message.
	 */
	public KrollDict finishSignUp(){
		
		F42Helper.log("[PFUser] finishSignUp");

		// With no user yet, the dictionary is built by hand with errorCode -1 instead of going
		// through prepareReturnKD.
		if(this.pfUser == null){
			F42Helper.log("[PFUser] User Object is NULL");
			KrollDict kdr = new KrollDict();
			kdr.put("succeeded", false);
			kdr.put("error", "[PFUser] User Object is NULL");
			kdr.put("errorCode", -1);
			return kdr;
		}
		
		KrollDict kd = new KrollDict();
		
		try {
			this.pfUser.signUp();
			kd = F42Helper.prepareReturnKD(true);
		} catch (com.parse.ParseException e) {
			F42Helper.log("[PFUser] finishSignUp: Error: " + F42Helper.decodeParseError(e));			
			kd = F42Helper.prepareReturnKD(false, e);
		} catch(IllegalArgumentException e){
			F42Helper.log("[PFUser] finishSignUp: Error: " + F42Helper.decodeParseError(8001)  + ": " + e.getMessage());
			kd = F42Helper.prepareReturnKD(false, 8001, F42Helper.decodeParseError(8001) + ": " + e.getMessage());
		} catch(RuntimeException e){
			F42Helper.log("[PFUser] finishSignUp: Error: " + F42Helper.decodeParseError(8001)  + ": " + e.getMessage());
			kd = F42Helper.prepareReturnKD(false, 8001, F42Helper.decodeParseError(8001) + ": " + e.getMessage());
		}
		
		return kd;
		
	}
	
	/**
	 * Starts the sign-up without blocking and returns true once it is handed to Parse, false only
	 * when no user exists. The outcome arrives later through the functions under the success and
	 * error keys, either of which may be absent.
	 */
	public boolean finishSignUpInBackground(HashMap _args){
		
		final KrollDict kd = new KrollDict(_args);
		F42Helper.log("[PFUser] finishSignUpInBackground");
		
		if(this.pfUser == null){
			F42Helper.log("[PFUser] User Object is NULL");
			return false;
		}

		KrollFunction kfSuccess = null;
		KrollFunction kfError = null;
		
		// A value under these keys that is not a KrollFunction makes the cast throw.
		if(kd.containsKeyAndNotNull("success")) kfSuccess = (KrollFunction) kd.get("success");
		if(kd.containsKeyAndNotNull("error")) kfError = (KrollFunction) kd.get("error");
		
		this.pfUser.signUpInBackground(new PFSignUpCallback(new PFCallback() {
			
			@Override
			public void callback(ParseException _e, Object _o, KrollFunction _s,
					KrollFunction _f) {
				// Success calls the script function with this proxy's KrollObject and no argument;
				// failure passes the dictionary from prepareReturnKD(false, e).
				if (_e == null) {
					F42Helper.log("[PFUser] Callback: finishSignUpInBackground Success");
					if (_s != null) {
						_s.call(getKrollObject(), (KrollDict)null);
					}
				} else {
					F42Helper.log("[PFUser] Callback: finishSignUpInBackground: Error: " + F42Helper.decodeParseError(_e));
					if (_f != null) {
						_f.call(getKrollObject(), F42Helper.prepareReturnKD(false, _e));
					}
				}
			}
		}, kfSuccess, kfError));

		return true;

	}
	
	public boolean isAuthenticated(){

		// With no user this reports false rather than an error.
		if(this.pfUser == null){
			F42Helper.log("[PFUser] User Object is NULL");
			return false;
		}
		return this.pfUser.isAuthenticated();
		
	}
	
	public boolean isNew(){
		
		F42Helper.log("[PFUser] Warning: the isNew property is currently not available for Android. Returning true.");
		return true;
		
	}

	public String facebookId(){
		
		F42Helper.log("[PFUser] Warning: the facebookId property is currently not available for Android. Returning null.");
		return null;
		
	}

	public boolean hasFacebook(){
	
		F42Helper.log("[PFUser] Warning: the hasFacebook property is currently not available for Android. Returning false.");
		return false;
	
	}
	
	public void setPassword(String _password){
		
		if(this.pfUser == null){
			F42Helper.log("[PFUser] User Object is Null");
			return;
		}
		
		// A null password is ignored with a log line, leaving any earlier password in place.
		if(_password == null) {
			F42Helper.log("[PFUser] setPassword: Error: Password is null.");
			return;
		}
		
		this.pfUser.setPassword(_password);
		
	}
	
	public boolean linkToFacebookInBackground(HashMap _args){

		final KrollDict kd = new KrollDict(_args);
		F42Helper.log("[PFUser] Warning: the linkToFacebookInBackground method is currently not available for Android. Returning false.");
		return false;
		
	}

	public KrollDict unlinkFromFacebook(){
		
		KrollDict kd = new KrollDict();
		F42Helper.log("[PFUser] Warning: the unlinkFromFacebook method is currently not available for Android. Returning as not successful.");
		kd.put("succeeded", false);
		kd.put("error","[PFUser] Warning: the unlinkFromFacebook method is currently not available for Android. Returning as not successful.");
		kd.put("errorCode", -1);
		return kd;
	
	}

	public boolean unlinkFromFacebookInBackground(HashMap _args){

		final KrollDict kd = new KrollDict(_args);
		F42Helper.log("[PFUser] Warning: the unlinkFromFacebookInBackground method is currently not available for Android. Returning false.");
		return false;

	}

}
