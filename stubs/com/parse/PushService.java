// Stand-in for the Parse Android SDK 1.x PushService: this device's channel subscriptions, and delivery of a push through Android.
package com.parse;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public class PushService
{
	private static final String NOTIFICATION_CHANNEL = "parse_push";
	private static int notificationId;

	public static void subscribe(Context context, String channel, Class<? extends Activity> activityClass)
	{
		if (!ParseServer.isValidChannel(channel)) {
			throw new IllegalArgumentException("Invalid channel name: " + channel);
		}
		Parse.server().subscriptions.put(channel, activityClass);
	}

	public static void unsubscribe(Context context, String channel)
	{
		Parse.server().subscriptions.remove(channel);
	}

	public static Set<String> getSubscriptions(Context context)
	{
		return new LinkedHashSet<String>(Parse.server().subscriptions.keySet());
	}

	/**
	 * An alert posts a notification that opens the subscribed activity; an action is broadcast
	 * with the channel and the data as JSON.
	 */
	static void deliver(String channel, JSONObject data, Class<?> activityClass)
	{
		Context context = Parse.applicationContext;
		if (data.has("alert")) {
			NotificationManager manager = context.getSystemService(NotificationManager.class);
			manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
			PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_IMMUTABLE);
			manager.notify(++notificationId, new Notification.Builder(context, NOTIFICATION_CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(data.optString("alert"))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build());
		}
		if (data.has("action")) {
			Intent intent = new Intent(data.optString("action"));
			intent.setPackage(context.getPackageName());
			intent.putExtra("com.parse.Channel", channel);
			intent.putExtra("com.parse.Data", data.toString());
			context.sendBroadcast(intent);
		}
	}
}
