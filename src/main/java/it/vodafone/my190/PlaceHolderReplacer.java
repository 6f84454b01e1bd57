/*
 * Fills placeholders in user-facing text with data from UserUseCase: the current code for the
 * number placeholder, the user's name (or the code as a fallback) for the user-name placeholder,
 * and a fixed version string. Each substitution is a literal replacement of every occurrence,
 * checked in a fixed order.
 */
package it.vodafone.my190;

import android.text.TextUtils;

import it.vodafone.my190.domain.user.UserUseCase;

import java.util.Locale;

public class PlaceHolderReplacer {
    private final UserUseCase userUseCase;

    public PlaceHolderReplacer(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    /**
     * Upper-cases the first character and lower-cases the rest using the root locale, so "hELLO"
     * becomes "Hello"; null or empty input gives "" rather than null.
     */
    public String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        } else if (str.length() == 1) {
            return str.toUpperCase(Locale.ROOT);
        } else {
            return str.substring(0, 1).toUpperCase(Locale.ROOT)
                    + str.substring(1).toLowerCase(Locale.ROOT);

        }
    }

    public String replacePlaceholders(String content) {
        return replacePlaceholders(content, false);
    }

    /**
     * When forInCallSubtitle is true, the user-name placeholder never falls back to the code, so a
     * missing name just erases it; null content is returned as null.
     */
    public String replacePlaceholders(String content, boolean forInCallSubtitle) {
        if (content != null) {

            String placeholder = "${number}";

            if (content.contains(placeholder)) {
                content = content.replace(placeholder, userUseCase.getCurrentCode());
            }

            placeholder = "${USER-NAME}";

            // Returns right away, so a version number placeholder in the same text stays as it is
            if (content.contains(placeholder)) {
                if (!TextUtils.isEmpty(userUseCase.getUser().getName())) {
                    return content.replace(placeholder, capitalize(userUseCase.getUser().getName()));
                } else if (!forInCallSubtitle && !TextUtils.isEmpty(userUseCase.getCurrentCode())) {
                    return content.replace(placeholder, userUseCase.getCurrentCode());
                } else {
                    return content.replace(placeholder, "");
                }
            }

            placeholder = "${versionNumber}";

            if (content.contains(placeholder)) {
                content = content.replace(placeholder, "14.4.0");
            }
        }

        return content;
    }

}
