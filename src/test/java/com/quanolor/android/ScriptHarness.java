/*
 * Base for the script tests. Each test gets a QuanolorActivity that has just been set up and
 * evaluates script in the Kroll runtime. Background Parse calls are only posted to the main
 * looper, so a test must call idle() before it checks their callbacks; logged() counts log lines,
 * for tests that check what the module reports.
 */
package com.quanolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.UUID;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches the app as the start command does; tests run script in its runtime, with the module
 * required as `parse` and, after init(), Parse initialized for an application id of their own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScriptHarness
{
	protected ActivityController<QuanolorActivity> activity;
	/**
	 * JUnit makes a new instance for each test, so each test has an id of its own. The Parse stub
	 * passes this id to ParseServer.forApp, and tests pass it to ParseServer.outbox.
	 */
	protected String applicationId = "app-" + UUID.randomUUID();

	@Before
	public void launch()
	{
		activity = Robolectric.buildActivity(QuanolorActivity.class).setup();
		// The module's settings live for the process; each launch starts from their defaults.
		js("var parse = require('com.jalderia.parseapi'); parse.enableParseModuleDebugLog(false); parse.setDefaultTiBlobImageRepresentation('png');");
	}

	protected void init()
	{
		// The id goes straight into a script string literal. This works because a UUID holds only
		// hex digits and hyphens, so it needs no escaping.
		js("parse.initParse({applicationId: '" + applicationId + "', clientKey: 'key'});");
	}

	/** Evaluates script and gives the value of its last statement as a string. */
	protected String js(String source)
	{
		return KrollRuntime.getInstance().evalString(source, "test.js");
	}

	/** Runs the main looper until the posted background calls and their callbacks are done. */
	protected void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected long logged(String tag, String text)
	{
		// Counts the log entries under the exact tag whose message contains text anywhere. The
		// count is a long because it comes from Stream.count.
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
	}
}
