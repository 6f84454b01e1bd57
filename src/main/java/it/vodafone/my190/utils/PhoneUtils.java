/*
 * Starts a phone call from an activity, or asks for CALL_PHONE when it is not yet granted.
 */
package it.vodafone.my190.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public class PhoneUtils {

  public static void callNumber(String phoneNumber, AppCompatActivity activity) {
    // Null or empty numbers return with neither a request nor a call.
    if (TextUtils.isEmpty(phoneNumber)) {
      return;
    }
    if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      // No call is placed on this path; the caller must invoke the method again after the grant.
      activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
    } else {
      Intent intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:" + phoneNumber));
      activity.startActivity(intent);
    }
  }

}
