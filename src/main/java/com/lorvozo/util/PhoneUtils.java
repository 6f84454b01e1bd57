/*
 * Starts a direct phone call from an activity, asking for the call permission first where runtime
 * permissions apply.
 */
package com.lorvozo.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;

public class PhoneUtils 
{
    public static void callPhone(String phoneNumber, AppCompatActivity activity)
    {
        if (TextUtils.isEmpty(phoneNumber)) {
        	return;
        }
        // On API 23 and up without CALL_PHONE, the method only requests the permission with
        // request code 0 and returns, so the caller must call again after it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
				 != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},0);
		} else {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + phoneNumber));
			activity.startActivity(intent);
		}
   }
}
