/*
 * Shows a call overlay for the incoming number from the intent, with a demo flag, inside a
 * transparent activity. It listens for call-state changes through PhoneCallReceiver and closes on
 * such a change or on any touch, each time by clearing that listener and finishing.
 */
package com.mirenix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.mirenix.sdk.receivers.PhoneCallReceiver;
import com.mirenix.sdk.view.CallOverlayView;

public class TransparentActivity extends Activity {
    private void dismiss() {
        // Clears the static listener so that it stops referring to this finished activity.
        PhoneCallReceiver.setStateListener(null);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch, including the first press, dismisses the screen; the event is still
        // dispatched as usual.
        dismiss();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);

        Intent intent = getIntent();
        if (null != intent) {
            String phoneNumber = intent.getStringExtra("IncomingNumber");
            boolean isDemo = intent.getBooleanExtra("showDemo", false);

            CallOverlayView callOverlayView = new CallOverlayView(this);
            // The overlay is placed in the layout's root view, and a missing number extra is
            // passed on as null.
            callOverlayView.show((RelativeLayout) findViewById(R.id.root), phoneNumber, isDemo);
        }

        // Only dismiss() clears this listener; touches also finish through dismiss().
        PhoneCallReceiver.setStateListener(this::dismiss);
    }
}
