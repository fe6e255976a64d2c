/*
 * Drives the module's Android push functions through script in the running app and checks three
 * things: what the script calls return, the notifications Robolectric's NotificationManager shadow
 * records, and the intents a script receiver is handed. Every test starts from a fresh launch
 * followed by init(), so Parse is set up under this test's own application id before any push
 * call. The background variants return at once. Their callbacks, notifications and broadcasts
 * appear only after idle() drains the main looper, which is why each check on them comes after an
 * idle() call.
 */
package com.quanolor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends ScriptHarness
{
	/**
	 * This is what runs before each test. The harness's launch defines parse, then init
	 * initializes Parse with the test's id; init must come second because its script calls parse.
	 */
	@Override
	public void launch()
	{
		super.launch();
		init();
	}

	/**
	 * Robolectric's shadow keeps every notification posted and not yet cancelled, in posting
	 * order. Each call here reads the current state again.
	 */
	private ShadowNotificationManager notifications()
	{
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void subscriptionsAreKeptByChannel()
	{
		// The first four subscribe calls succeed: a plain channel, a class that exists, an app
		// script URL, and the current activity under an empty channel name. The next four give
		// false: a class that does not exist, a script that does not exist, a name starting with a
		// digit, and a name with a hyphen.
		assertEquals("true true true true false false false false", js("[parse.ParseAndroidPushSubscribe('news'),"
			+ " parse.ParseAndroidPushSubscribeWithClassName('sports', 'com.quanolor.android.QuanolorActivity'),"
			+ " parse.ParseAndroidPushSubscribeWithURL('weather', 'app://quanolor.js'),"
			+ " parse.ParseAndroidPushSubscribeWithActivity('', Ti.Android.currentActivity),"
			+ " parse.ParseAndroidPushSubscribeWithClassName('x', 'com.quanolor.android.Missing'),"
			+ " parse.ParseAndroidPushSubscribeWithURL('x', 'app://missing.js'), parse.ParseAndroidPushSubscribe('9lives'),"
			+ " parse.ParseAndroidPushSubscribe('bad-name')].join(' ')"));
		// The trailing comma is the empty channel from the activity subscription. Unsubscribing
		// from sports gives true and leaves news and the empty channel.
		assertEquals("news,sports,weather, true news,weather,", js("var all = parse.ParseAndroidPushGetSubscriptions().join();"
			+ "all + ' ' + parse.ParseAndroidPushUnsubscribe('sports') + ' ' + parse.ParseAndroidPushGetSubscriptions().join()"));
	}

	@Test
	public void messagesToSubscribedChannelsShowAsNotifications()
	{
		js("parse.ParseAndroidPushSubscribeWithURL('news', 'app://quanolor.js');");
		// All four sends report success, but only the first and fourth should notify. Nothing here
		// subscribes to 'other', and the third is sent with Android pushes turned off. An invalid
		// channel name fails with 112; a send with no message or no data fails with 8000.
		assertEquals("true true true true 112 8000 8000", js("[parse.ParseAndroidPushSendPushMessageToChannel({channel: 'news', message: 'Hello'}).succeeded,"
			+ " parse.ParseAndroidPushSendPushMessageToChannel({channel: 'other', message: 'Not here'}).succeeded,"
			+ " parse.ParseAndroidPushSendPushMessageToChannel({channel: 'news', message: 'iOS only', pushToAndroid: false, pushToIOS: true}).succeeded,"
			+ " parse.ParseAndroidPushSendPushDataToChannel({channel: 'news', data: {alert: 'From data'}}).succeeded,"
			+ " parse.ParseAndroidPushSendPushMessageToChannel({channel: 'bad name', message: 'x'}).errorCode,"
			+ " parse.ParseAndroidPushSendPushMessageToChannel({channel: 'news'}).errorCode,"
			+ " parse.ParseAndroidPushSendPushDataToChannel({channel: 'news'}).errorCode].join(' ')"));
		List<Notification> shown = notifications().getAllNotifications();
		// These are 'Hello' and 'From data', posted in send order.
		assertEquals(2, shown.size());
		Notification first = shown.get(0);
		assertEquals("quanoLor Hello", first.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + first.extras.getCharSequence(Notification.EXTRA_TEXT));
		// Although news was subscribed with a script URL, tapping the notification opens
		// QuanolorActivity.
		assertEquals(QuanolorActivity.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
		// A background send returns true once it is posted and false at once when the message or
		// data is missing, and then no callback runs. A bad channel name is only found when the
		// call runs, so it reaches the error callback instead.
		js("var log = []; log.push(parse.ParseAndroidPushSendPushMessageToChannelInBackground({channel: 'news', message: 'Later', success: function () { log.push('sent'); }}),"
			+ " parse.ParseAndroidPushSendPushDataToChannelInBackground({channel: 'bad name', data: {alert: 'x'}, error: function (e) { log.push(e.errorCode); }}),"
			+ " parse.ParseAndroidPushSendPushMessageToChannelInBackground({message: 'no channel'}),"
			+ " parse.ParseAndroidPushSendPushDataToChannelInBackground({channel: 'news'}));");
		idle();
		// The four immediate return values come first. The callbacks follow after idle, in posting
		// order: 'sent', then 112.
		assertEquals("true,true,false,false,sent,112", js("log.join()"));
		// 'Later' is the only background send that notifies, so the count goes from 2 to 3.
		assertEquals(3, notifications().getAllNotifications().size());
		js("parse.ParseAndroidPushClearAllNotifications();");
		assertEquals(0, notifications().getAllNotifications().size());
	}

	@Test
	public void dataWithAnActionReachesTheDefaultActionReceiver()
	{
		// The debug log is on, so the first register call, made before any setup, is logged as a
		// complaint. The receiver finds the pushed data as JSON under com.parse.Data and the
		// channel under com.parse.Channel.
		js("parse.enableParseModuleDebugLog(true); parse.ParseAndroidPushRegisterDefaultActionReceiver(); parse.ParseAndroidPushSubscribe('news'); var log = [];"
			+ "parse.ParseAndroidPushSetupDefaultActionReceiver('com.quanolor.UPDATE', function (e) {"
			+ " log.push(e.intent.action + ' ' + JSON.parse(e.intent.getStringExtra('com.parse.Data')).score + ' ' + e.intent.getStringExtra('com.parse.Channel')); });"
			+ "parse.ParseAndroidPushRegisterDefaultActionReceiver();"
			+ "parse.ParseAndroidPushSendPushDataToChannel({channel: 'news', data: {action: 'com.quanolor.UPDATE', score: 7}});"
			+ "parse.ParseAndroidPushSendPushDataToChannel({channel: 'news', data: {action: 'com.quanolor.OTHER', score: 8}});");
		// The pushes are delivered to the receiver as broadcasts only while the looper runs.
		idle();
		js("parse.ParseAndroidPushUnregisterDefaultActionReceiver();"
			+ "parse.ParseAndroidPushSendPushDataToChannel({channel: 'news', data: {action: 'com.quanolor.UPDATE', score: 9}});");
		idle();
		// Only score 7 arrives. The OTHER action does not match the one set up, and score 9 was
		// sent after unregistering.
		assertEquals("com.quanolor.UPDATE 7 news", js("log.join()"));
		// Exactly one complaint is logged: the second register, made after setup, logs nothing.
		assertEquals(1, logged("[PARSE MODULE] ", "Please Setup the Default Action Receiver First"));
		// Data that carries an action goes to the receiver and never shows as a notification.
		assertEquals(0, notifications().getAllNotifications().size());
	}
}
