package com.lorvozo.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Utility methods related to permissions.
 */
public class PermissionUtils {

    /**
     * True when no permissions are given. Otherwise every one must yield PERMISSION_GRANTED. Any
     * Throwable during the check counts as not granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        try {
            if (perms != null && perms.length > 0) {
                boolean result = true;
                for (String perm : perms) {
                    result = result && androidx.core.content.ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
                }
                return result;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean requestPermissions(Fragment fragment, int request, String... perms) {
        return requestPermissionsInternal(fragment, null, request, perms);
    }

    public static boolean requestPermissions(Activity activity, int request, String... perms) {
        return requestPermissionsInternal(null, activity, request, perms);
    }

    /**
     * Activity.requestPermissions exists only from API 23. The annotation only silences the
     * API-level check, so callers must check the version first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean requestPermissionsInternal(Fragment fragment, Activity activity, int request, String... perms) {
        final boolean useFragments = fragment != null;
        boolean valid = activity != null || useFragments;

        // False when there is no host, no permissions, or nothing is missing. True only when a
        // request was actually sent.
        if (valid && perms != null && perms.length > 0) {
            // Determine which permissions have not yet been granted.
            ArrayList<String> permsMissing = new ArrayList<String>(perms.length);
            for (String perm : perms) {
                if (!hasPermissions(useFragments ? fragment.getActivity() : activity, perm)) {
                    permsMissing.add(perm);
                }
            }

            // Make a request for only those missing.
            permsMissing.trimToSize();
            final int count = permsMissing.size();
            if (count > 0) {
                if (useFragments) {
                    fragment.requestPermissions(
                            permsMissing.toArray(new String[count]), request);
                } else {
                    activity.requestPermissions(
                            permsMissing.toArray(new String[count]), request);
                }
                return true;
            }
        }

        return false;
    }

    public static int onRequestPermissionsResult(Fragment fragment, String[] perms, int[] grants) {
        return handlePermissionResult(fragment, null, perms, grants);
    }

    /**
     * Result codes returned by {@link #onRequestPermissionsResult(Fragment, String[], int[])}:
     * 0 if all were granted, -1 if one was denied or the input is invalid,
     * {@link Integer#MIN_VALUE} if one was denied and no rationale should be shown.
     */
    private static int handlePermissionResult(Fragment fragment, Activity activity, String[] perms, int[] grantResults) {
        // A fragment's activity always replaces the activity argument.
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        // The request was cancelled or the fragment is not added.
        if (activity == null || perms == null || perms.length <= 0
                || grantResults == null || grantResults.length <= 0) {
            return -1;
        }
        int result = 0;
        // grantResults must be at least as long as perms, because they are indexed together.
        for (int i = 0, count = perms.length; i < count; ++i) {
            String perm = perms[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Did the user deny and check never ask again?
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    return Integer.MIN_VALUE; // Do not provide a reason why denied, do not ask again.
                }
                result = -1; // Provide a reason why denied, ask again.
            }
        }
        return result;
    }

    public static boolean isMarshmallorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
