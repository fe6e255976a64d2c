// Stand-in for the Parse Android SDK 1.x ParsePush: a push to a channel, sent through the server.
package com.parse;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePush
{
	private String channel = "";
	private JSONObject data = new JSONObject();
	private boolean pushToAndroid = true;

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setMessage(String message)
	{
		data = new JSONObject();
		try {
			data.put("alert", message);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void setData(JSONObject data)
	{
		this.data = data;
	}

	public void setPushToAndroid(boolean pushToAndroid)
	{
		this.pushToAndroid = pushToAndroid;
	}

	/**
	 * No iOS device can be reached here, so a push to iOS is delivered nowhere.
	 */
	public void setPushToIOS(boolean pushToIOS)
	{
	}

	public void send() throws ParseException
	{
		// Reaches only this process's subscriptions, unlike the hosted service, which pushes to
		// every subscribed device.
		Parse.server().push(channel, data, pushToAndroid);
	}

	public void sendInBackground(final SendCallback callback)
	{
		Parse.inBackground(this::send, callback == null ? null : callback::done);
	}
}
