package com.ixvoza.netperform;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.push.PushBundleValidator;
import com.tm.push.PushHandler;
import com.tm.runtime.NetPerformState;
import com.tm.tracing.api.ApiCallTracer;
import com.tm.user.identity.UserIdentity;

/**
 * <p>Netperform facade for connecting to certain methods in UrbanAirship SDK.</p>
 * 
 */
public class UAirshipConnector {

    private static PushHandler pushHandler = new PushHandler();

    /**
     * <p>Registers the user identifier with Netperform.</p>
     * <p>An identifier is accepted only if it is not blank and at most 128 characters long.</p>
     * 
     * @param userId
     *            The new user identifier
     * @param alternativeId
     *            An alternative id if needed (set to null if not used).
     * 
     * @return true if the user identifier was accepted and stored.
     */
    public static boolean updateUser(final @NonNull String userId,
            final @Nullable String alternativeId) {
        // Before initialization the call returns false at once and nothing is traced.
        if (!NetPerformState.isInitialized()) {
            return false;
        }
        boolean res = false;
        // The start time is taken before the work, so the trace in finally covers the whole call,
        // even if storing the id throws.
        long traceId = ApiCallTracer.currentTime();
        try {
            if (userId != null && isValidUserId(userId)) {
                UserIdentity.setUserId(userId);
                res = true;
                // The alternative id is stored only after the main id was accepted. An invalid
                // alternative id is silently dropped and does not change the result.
                if (alternativeId != null && isValidUserId(alternativeId)) {
                    UserIdentity.setAlternativeId(alternativeId);
                }
            }
        } finally {
            ApiCallTracer.trace(
                    "UAConnector",
                    "updateUser",
                    "res=" + res,
                    traceId, ApiCallTracer.currentTime());
        }
        return res;
    }

    /**
     * The blank check trims, but the length limit counts untrimmed characters: "  ab  " passes
     * with length 6, while "   " fails because its trimmed length is 0.
     */
    private static boolean isValidUserId(String userId) {
        return userId.trim().length() > 0 && userId.length() <= 128;
    }

    /**
     * <p>Allows Netperform to process the contents of a notification</p>
     * 
     * @param notification The {@code Bundle} with the contents of the notification.
     * @return {@code true} if data collection is active and the notification bundle was accepted.
     */
    public static boolean forwardPushBundle(final @NonNull Bundle notification) {

        // Remote disabling is checked here but not in updateUser. This early return is not traced.
        if (!NetPerformState.isInitialized() || NetPerformContext.isDisabledRemotely()) {
            return false;
        }
        boolean res = false;
        long traceId = ApiCallTracer.currentTime();
        try {
            // Inactive data collection is not an error: the bundle is dropped and "res=false" is
            // traced.
            if (NetPerformContext.isDataCollectionActive() && notification != null && PushBundleValidator.isValid(notification)) {
                pushHandler.handle(notification);
                res = true;
            }
        } finally {
            ApiCallTracer.trace(
                    "UAConnector",
                    "forwardPushBundle",
                    "res=" + res, traceId, ApiCallTracer.currentTime());
        }
        return res;
    }
}
