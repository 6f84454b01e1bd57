/*
 * Stand-in for Amazon Device Messaging (ADM, available only on Amazon devices and not served by any registry; a plain stand-in that lets the code run): hands each ADM broadcast to the handler service it was made for.
 */
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> handler;

    public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent).setClass(context, handler);
        context.startService(service);
    }
}
