// Stand-in for the Parse Android SDK 1.x Parse class: the client's settings, and how background calls run.
package com.parse;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Parse
{
	static Context applicationContext;
	static String applicationId;

	public static void initialize(Context context, String applicationId, String clientKey)
	{
		Context app = context.getApplicationContext();
		if (app != applicationContext) {
			// A new application process starts with no current user and an empty query cache.
			ParseUser.logOut();
			ParseQuery.clearCache();
		}
		applicationContext = app;
		Parse.applicationId = applicationId;
	}

	/**
	 * Throws unless initialize ran in this application process.
	 */
	static void checkInit()
	{
		if (applicationId == null || applicationContext != ActivityThread.currentApplication()) {
			throw new RuntimeException("You must call Parse.initialize(context, applicationId, clientKey) before using the Parse library.");
		}
	}

	/**
	 * The server of the application id given to initialize.
	 */
	static ParseServer server()
	{
		checkInit();
		return ParseServer.forApp(applicationId);
	}

	interface Call<T>
	{
		T call() throws ParseException;
	}

	interface Done<T>
	{
		void done(T result, ParseException e);
	}

	interface Run
	{
		void run() throws ParseException;
	}

	interface Finish
	{
		void done(ParseException e);
	}

	static void inBackground(final Run run, final Finish finish)
	{
		inBackground(() -> {
			run.run();
			return null;
		}, finish == null ? null : (result, e) -> finish.done(e));
	}

	/**
	 * Returns at once; the call runs later on the main looper, and then done, if any, gets its
	 * outcome.
	 */
	static <T> void inBackground(final Call<T> call, final Done<T> done)
	{
		checkInit();
		// Unlike the SDK, which does the work off the main thread and only calls back on it, this
		// stub runs the call itself on the main looper as well. Nothing happens until that looper
		// runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run()
			{
				T result = null;
				ParseException error = null;
				try {
					result = call.call();
				} catch (ParseException e) {
					error = e;
				}
				if (done != null) {
					done.done(result, error);
				}
			}
		});
	}
}
