/*
 * Fills ${...} placeholders in display text from the current session: the phone number, a
 * capitalised user name and an app version string.
 */
package it.vodafone.my190;

import android.text.TextUtils;

import it.vodafone.my190.domain.w.SessionManager;

import java.util.Locale;

public class PlaceholderResolver {

    private SessionManager sessionManager;

    public PlaceholderResolver(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Same as resolvePlaceholders, with the phone number allowed as the user-name fallback.
     */
    public String resolveText(String text) {
        return resolvePlaceholders(text, false);
    }


    // The user name falls back to the phone number unless hidePhone is set
    public String resolvePlaceholders(String text, boolean hidePhone) {
        if (text != null) {
            if (text.contains("${number}")) {
                // getPhoneNumber must not return null here, because String.replace rejects a null
                // replacement.
                text = text.replace("${number}", sessionManager.getPhoneNumber());
            }
            // Once ${USER-NAME} is found, every branch returns at once, so a ${versionNumber} in
            // the same text stays unreplaced; ${number} has already been filled by then.
            if (text.contains("${USER-NAME}")) {
                if (!TextUtils.isEmpty(sessionManager.getProfile().getUserName()))
                    return text.replace("${USER-NAME}", capitalizeName(sessionManager.getProfile().getUserName()));
                else if (!hidePhone && !TextUtils.isEmpty(sessionManager.getPhoneNumber()))
                    return text.replace("${USER-NAME}", sessionManager.getPhoneNumber());
                else
                    return text.replace("${USER-NAME}", "");
            }
            if (text.contains("${versionNumber}")) {
                return text.replace("${versionNumber}", "12.0.2" + (("store".equals("dev") || "store".equals("debug")) ? " (prod)" : ""));
            }
        }
        return text;
    }

    /**
     * Upper-cases the first character and lower-cases the rest using the root locale, so "eXAMPLE"
     * becomes "Example" and "a" becomes "A"; null or empty input gives "".
     */
    public String capitalizeName(String s) {
        if (s != null) {
            switch (s.length()) {
                case 0:
                    break;
                case 1:
                    return s.toUpperCase(Locale.ROOT);
                default:
                    return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1).toLowerCase(Locale.ROOT);
            }
        }
        return "";
    }

}
