/*
 * Shows a short-lived dialog-style screen for a missed call, filled from notification extras: a
 * title, message and contact name, plus two Base64-encoded images that fall back to bundled
 * drawables when absent. The screen closes by itself after six seconds, or when the user touches
 * outside it or lifts a finger on it.
 */
package com.mirenix.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenix.sdk.common.ImageUtils;
import com.mirenix.sdk.utils.Logger2;

public class MissCallNotificationActivity  extends Activity {
    private final static String logTag = MissCallNotificationActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miss_call_notification_activity);

        try {

            Bundle b = getIntent().getExtras();
            // Without extras the inflated layout is shown unchanged, but the auto-close below is
            // still scheduled.
            if(null != b)
            {
                // The "" default stands in for a missing or null extra, so the length checks below
                // never see null.
                String title = b.getString("extra_from_notification_title", "");
                String msg = b.getString("extra_from_notification_msg", "");
                String name = b.getString("extra_from_notification_name", "");
                String imageContact = b.getString("extra_from_notification_image", "");
                String smallImageContact = b.getString("extra_from_notification_logo", "");

                ImageView orgImage = (ImageView)findViewById(R.id.imageContact);
                if(imageContact.length() > 0) {
                    // The image arrives as Base64 text; it is decoded to bytes and scaled with
                    // cropping to fit 480 by 480 before it is shown.
                    byte[] encodeByte = Base64.decode(imageContact.getBytes(), Base64.DEFAULT);

                    Bitmap bitmap = ImageUtils.decodeScaledBitmap(encodeByte, 480, 480, ImageUtils.ScaleType.CROP);
                    orgImage.setImageBitmap(bitmap);
                } else {
                    // An empty image extra selects the bundled default picture.
                    orgImage.setImageDrawable(getResources().getDrawable(R.drawable.default_org_img));
                }

                ImageView logoImage = (ImageView)findViewById(R.id.imageViewSmallLogoHeader);
                if(smallImageContact.length() > 0) {
                    byte[] encodeByte = Base64.decode(smallImageContact.getBytes(), Base64.DEFAULT);

                    Bitmap bitmap = ImageUtils.decodeScaledBitmap(encodeByte, 480, 480, ImageUtils.ScaleType.CROP);
                    logoImage.setImageBitmap(bitmap);
                } else {
                    // With no logo extra the bundled logo drawable is used.
                    logoImage.setImageDrawable(getResources().getDrawable(R.drawable.picup_logo));
                }


                TextView txTitle = (TextView)findViewById(R.id.callingText);
                TextView txName = (TextView)findViewById(R.id.txContactName);
                TextView txMsg = (TextView)findViewById(R.id.textMsgView);

                txTitle.setText(title);
                txName.setText(name);
                txMsg.setText(msg);
            }

            // Touching outside the window finishes the activity.
            this.setFinishOnTouchOutside(true);
            Handler handler = new Handler();
            // Closes the screen 6000 ms after creation.
            handler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 6000);

        } catch (Exception e) {
            // Any failure, such as malformed Base64, is only logged; if it happens before the
            // handler is posted, the screen does not close by itself.
            Logger2.log(logTag, "onCreate failed");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting a finger on the content closes the screen and consumes the event.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            finish();
            return true;
        }

        return super.onTouchEvent(event);
    }

}
