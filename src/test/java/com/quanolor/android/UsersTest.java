/*
 * Checks the module's user functions in script against the stub Parse server: sign-up, login and
 * logout, queries for users, password reset mail and ACL enforcement. The launch override
 * initializes Parse and then defines a script helper, signUp, that returns the new user or the
 * failure's errorCode, so assertions can compare codes directly. The codes asserted are
 * ParseException's: for example 202 for a taken username, 101 for an object that is missing or may
 * not be read, and 206 when there is no session. The exception is 8000, which the module gives
 * when an argument is missing.
 */
package com.quanolor.android;

import static org.junit.Assert.assertEquals;

import com.parse.ParseServer;

import java.util.Arrays;

import org.junit.Test;

public class UsersTest extends ScriptHarness
{
	@Override
	public void launch()
	{
		super.launch();
		init();
		// On success the helper returns the user object, so callers can read objectId or
		// authenticated from it. On failure it returns just the code.
		js("function signUp(name, password, email) { var u = parse.createPFUser(); u.initSignUp({username: name, password: password, email: email});"
			+ " var r = u.finishSignUp(); return r.succeeded ? u : r.errorCode; }");
	}

	@Test
	public void signUpMakesTheCurrentUserAndReportsEachFailure()
	{
		// A successful sign-up makes the new user the current user and marks it authenticated.
		assertEquals("true true", js("var ann = signUp('ann', 'pw1', 'ann@example.com');"
			+ "(parse.PFUserCurrentUser().objectId === ann.objectId) + ' ' + ann.authenticated"));
		// A user that was never signed up has no id, class name, dates or ACL; every one of these
		// reads as null.
		assertEquals("false null null null null null", js("var blank = parse.createPFUser();"
			+ "[blank.authenticated, blank.objectId, blank.className, blank.createdAt, blank.updatedAt, blank.ACL].map(String).join(' ')"));
		// The codes are: 202 because the name ann is taken, 203 because ann's email is taken, 201
		// for an empty password, and 200 because finishing a sign-up that has no password reports
		// the missing username first.
		assertEquals("202 203 201 200", js("var none = parse.createPFUser(); none.initSignUp({username: 'nobody'});"
			+ "[signUp('ann', 'x'), signUp('other', 'x', 'ann@example.com'), signUp('other', ''), none.finishSignUp().errorCode].join(' ')"));
		js("var log = []; var bob = parse.createPFUser(); bob.initSignUp({username: 'bob', password: 'pw2'});"
			+ "bob.finishSignUpInBackground({success: function () { log.push('bob ' + bob.authenticated); }});"
			+ "var dup = parse.createPFUser(); dup.initSignUp({username: 'ann', password: 'x'});"
			+ "dup.finishSignUpInBackground({error: function (e) { log.push(e.errorCode); }});");
		idle();
		// Bob's background sign-up made him the current user, so ann is no longer authenticated.
		// The duplicate name reached the error callback with 202.
		assertEquals("bob true,202 false", js("log.join() + ' ' + ann.authenticated"));
	}

	@Test
	public void loginLogoutAndPasswordChanges()
	{
		js("signUp('ann', 'pw1'); parse.PFUserLogout();");
		// After logout there is no current user, and String(null) gives 'null'.
		assertEquals("null", js("String(parse.PFUserCurrentUser())"));
		// A wrong password fails with 101. A login with no password fails with the module's 8000
		// rather than a Parse code.
		assertEquals("true ann true 101 8000", js("var r = parse.PFUserLogin({username: 'ann', password: 'pw1'});"
			+ "[r.succeeded, r.user.objectForKey('username'), r.user.authenticated, parse.PFUserLogin({username: 'ann', password: 'bad'}).errorCode,"
			+ " parse.PFUserLogin({username: 'ann'}).errorCode].join(' ')"));
		// The new password is saved while ann is logged in. The third login has no username, so it
		// returns false and no callback runs.
		js("var log = []; var user = r.user; user.setPassword('pw2'); user.save(); parse.PFUserLogout();"
			+ "log.push(parse.PFUserLoginInBackground({username: 'ann', password: 'pw1', error: function (e) { log.push('old ' + e.errorCode); }}));"
			+ "log.push(parse.PFUserLoginInBackground({username: 'ann', password: 'pw2', success: function (e) { log.push('new ' + e.user.objectForKey('username')); }}));"
			+ "log.push(parse.PFUserLoginInBackground({password: 'pw2'}));");
		idle();
		// The three return values come first, then the callbacks in posting order: the old
		// password fails with 101, and the new one logs ann in.
		assertEquals("true,true,false,old 101,new ann", js("log.join()"));
	}

	@Test
	public void usersAreQueriedAsUnauthenticatedPFUsersWithoutPasswords()
	{
		// Ann signs up last, so she is the current user for the rest of this test.
		js("signUp('bob', 'pw2', 'bob@example.com'); var ann = signUp('ann', 'pw1', 'ann@example.com');");
		// A user found by a query is not authenticated and carries no password, but it is still a
		// user proxy with setPassword.
		assertEquals("bob false function null", js("var q = parse.PFQueryCreateQueryForUser(); q.whereKey({key: 'email', equalTo: 'bob@example.com'});"
			+ "var bob = q.findObjects().objects[0]; [bob.objectForKey('username'), bob.authenticated, typeof bob.setPassword, String(bob.objectForKey('password'))].join(' ')"));
		// Bob may not be saved while ann holds the session, which gives 206. Ann's own save
		// succeeds.
		assertEquals("206 true", js("bob.setObject('x', 'note'); bob.save().errorCode + ' ' + ann.save().succeeded"));
		// Even for the current user's id, CreateUserObjectWithId gives an unauthenticated copy.
		// For an unknown id it gives null.
		assertEquals("ann false null", js("var byId = parse.PFQueryCreateUserObjectWithId(ann.objectId); var q2 = parse.PFQueryCreateQueryForUser();"
			+ "q2.whereKey({key: 'username', equalTo: 'ann'}); [q2.findObjects().objects[0].objectForKey('username'), byId.authenticated,"
			+ " String(parse.PFQueryCreateUserObjectWithId('nope'))].join(' ')"));
	}

	@Test
	public void passwordResetMailsGoToTheOutbox()
	{
		js("signUp('ann', 'pw1', 'ann@example.com');");
		assertEquals("true 204 205", js("[parse.PFUserRequestPasswordResetForEmail('ann@example.com').succeeded,"
			+ " parse.PFUserRequestPasswordResetForEmail('').errorCode, parse.PFUserRequestPasswordResetForEmail('who@example.com').errorCode].join(' ')"));
		js("var log = []; parse.PFUserRequestPasswordResetForEmailInBackground({email: 'ann@example.com', success: function () { log.push('sent'); }});"
			+ "parse.PFUserRequestPasswordResetForEmailInBackground({email: 'who@example.com', error: function (e) { log.push(e.errorCode); }});");
		idle();
		assertEquals("sent,205", js("log.join()"));
		// The outbox holds one mail for each reset that succeeded, the immediate one and the
		// background one. The unknown address adds nothing.
		assertEquals(Arrays.asList("ann@example.com", "ann@example.com"), ParseServer.outbox(applicationId));
	}

	@Test
	public void theServerEnforcesAcls()
	{
		// The secret note may only be read and written by ann. The board may be read by anyone and
		// written by bob. seen() reports how many notes a find returned and how many a count
		// reported, as found/counted.
		js("var bob = signUp('bob', 'pw2'); var ann = signUp('ann', 'pw1');"
			+ "var secret = parse.PFObjectCreateObjectWithClassName('Note'); secret.setObject('ann only', 'text');"
			+ "var acl = parse.PFACLCreateACLWithUser(ann); secret.aCL = acl; secret.save();"
			+ "var board = parse.PFObjectCreateObjectWithClassName('Note'); var open = parse.PFACLCreateACL();"
			+ "open.setPublicReadAccessAllowed(true); open.setWriteAccess({allowed: true, forUser: bob}); open.setReadAccess({forUserId: 'x'});"
			+ "board.aCL = open; board.save();"
			+ "function seen() { var q = parse.PFQueryCreateQueryWithClassName('Note'); q.orderByAscending('text'); var r = q.findObjects();"
			+ " return (r.objects ? r.objects.length : 0) + '/' + q.countObjects().count; }");
		// Ann can read both notes. The ACL assigned through aCL is read back through ACL as a
		// PFACLProxy.
		assertEquals("PFACLProxy 2/2", js("secret.ACL.toString().match(/PFACLProxy/) + ' ' + seen()"));
		// Bob sees only the board, so copy is the board, and his write access lets him save it.
		// Every call on the secret note fails with 101.
		assertEquals("1/1 101 101 101 true", js("parse.PFUserLogout(); parse.PFUserLogin({username: 'bob', password: 'pw2'});"
			+ "var q = parse.PFQueryCreateQueryWithClassName('Note'); var copy = parse.PFQueryCreateQueryWithClassName('Note').findObjects().objects[0];"
			+ "[seen(), q.getObjectWithId(secret.objectId).errorCode, secret.refresh().errorCode, secret.deleteObject().errorCode,"
			+ " copy.save().succeeded].join(' ')"));
		// Once logged out, public read still shows the board. No one has write access, so saving
		// it fails with 101.
		assertEquals("1/1 101", js("parse.PFUserLogout(); [seen(), board.save().errorCode].join(' ')"));
		// The shared note may be written by anyone but read only by bob.
		js("var ed = parse.PFACLCreateACL(); ed.setWriteAccess({allowed: true, forUserId: bob.objectId}); ed.setReadAccess({allowed: true, forUser: bob});"
			+ "ed.setPublicWriteAccessAllowed(true); var shared = parse.PFObjectCreateObjectWithClassName('Note'); shared.aCL = ed; shared.save();");
		// When logged out, public write lets the edit be saved, but refreshing the note fails with
		// 101 because it may not be read. When bob logs back in he sees both notes plus this one,
		// reads the edit and may delete it.
		assertEquals("1/1 true 101 2/2 edited true", js("var loggedOut = seen(); shared.setObject('edited', 'text'); var edit = [shared.save().succeeded, shared.refresh().errorCode];"
			+ " parse.PFUserLogin({username: 'bob', password: 'pw2'}); var mine = parse.PFQueryCreateQueryWithClassName('Note').getObjectWithId(shared.objectId).object;"
			+ " [loggedOut, edit.join(' '), seen(), mine.objectForKey('text'), shared.deleteObject().succeeded].join(' ')"));
	}

	@Test
	public void facebookStaysUnavailable()
	{
		// Every Facebook call returns false at once, and the user never reports a Facebook link.
		assertEquals("false false false false", js("var u = signUp('ann', 'pw1'); [parse.PFUserLoginWithFacebookInBackground({}),"
			+ " u.linkToFacebookInBackground({}), u.hasFacebook, u.unlinkFromFacebook().succeeded].join(' ')"));
	}
}
