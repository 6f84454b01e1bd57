/*
 * Process-wide singleton holding one redirect target string; getTarget reports an empty target as
 * null, so callers need only test for null.
 */
package it.vodafone.my190.domain.redirect;

import android.text.TextUtils;

public class RedirectHolder
{
    private static RedirectHolder instance = null;

    private String target;


    public static RedirectHolder getInstance()
    {
        if (instance == null)
            instance = new RedirectHolder();

        return instance;
    }


    public String getTarget()
    {
        return TextUtils.isEmpty(target) ? null : target;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }
}
