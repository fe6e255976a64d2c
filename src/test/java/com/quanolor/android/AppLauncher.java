/*
 * Runs one script end to end under Robolectric and echoes its log output to standard output.
 */
package com.quanolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, not a test: launches QuanolorActivity, evaluates a script file
 * (example/app.js, or -Dscript=PATH) in the app's runtime, runs the main looper until all posted
 * work and callbacks are done, and prints what the script logged with Ti.API and the module's own
 * log lines. A script error fails the run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
	@Test
	public void run() throws Exception
	{
		String path = System.getProperty("script", "example/app.js");
		// setup() takes the activity through create, start and resume, so the runtime exists
		// before the script is evaluated.
		Robolectric.buildActivity(QuanolorActivity.class).setup();
		try {
			KrollRuntime.getInstance().evalString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), path);
			// Without idling the main looper, posted callbacks such as the results of background
			// operations would never run.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			// Printing in finally means the lines logged before a script error are still shown;
			// the exception then fails the run.
			for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
				if (item.tag.equals("TiAPI")) {
					System.out.println((item.type == android.util.Log.ERROR ? "[ERROR] " : "[INFO] ") + item.msg);
				} else if (item.tag.equals("[PARSE MODULE] ")) {
					System.out.println("[PARSE MODULE] " + item.msg);
				}
			}
		}
	}
}
