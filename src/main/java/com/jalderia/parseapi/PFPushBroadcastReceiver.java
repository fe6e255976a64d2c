/*
 * Forwards each received broadcast Intent to a JavaScript callback. onReceive wraps the Intent in
 * an IntentProxy, puts it under the "intent" key of a new event dictionary, and calls the callback
 * with the stored KrollObject as its receiver.
 */
package com.jalderia.parseapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollObject;
import org.appcelerator.titanium.proxy.IntentProxy;

public class PFPushBroadcastReceiver extends BroadcastReceiver {

  private KrollFunction callback = null;
  private KrollObject krollObject = null;
  
  public PFPushBroadcastReceiver(final KrollFunction cb, final KrollObject ko) {
    callback = cb;
    krollObject = ko;
  }
  
  // Passes the received intent to the JavaScript callback
  @Override
  public void onReceive(final Context context, final Intent intent) {
    KrollDict event = new KrollDict();
    IntentProxy intentProxy = new IntentProxy(intent);
    event.put("intent", intentProxy);
    callback.call(krollObject, event);
  }
  
}
