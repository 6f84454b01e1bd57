package com.dalnonex.mpulse.android.localization;

import java.util.ListResourceBundle;

/**
 * Exceptions
 *
 * String resources for exception messages.
 *
 */
public class Exceptions extends ListResourceBundle {

    /**
     * Each key should have a unique name.
     */
    private static final Object[][] s_oContents
            = new Object[][]{

        // MESSAGES
        {
                "MPulseException.MPulseInternalNotInitialized",
                "MPulseInternal Singleton has not been initialized."
        },
        {"MPulseException.MPContextNotInitialized",
            "MPContext Singleton has not been initialized."}
    };

    /**
     * Returns the shared static table itself; ListResourceBundle reads its key and value pairs
     * when the bundle is first looked up.
     */
    @Override
    protected Object[][] getContents() {
        return s_oContents;
    }
}
