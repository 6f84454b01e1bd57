/*
 * Keeps the last adv version in a per-user SharedPreferences file named "AdvPreferences" plus the
 * user name. init must run before saving or reading, because both use the prefs and editor it
 * creates.
 */
package it.vodafone.my190.adv;

import android.content.Context;
import android.content.SharedPreferences;

public class AdvPreferences {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static AdvPreferences instance;

    private final String lastVersionKey = "last_adv_version";
    private final String versionKey = "adv_version";

    private Context context;


    public static AdvPreferences getInstance() {
        if (instance == null) {
            instance = new AdvPreferences();
        }
        return instance;
    }

    @SuppressWarnings("SameParameterValue")
    public void init(final Context context, final String userName) {
        this.context = context;
        instance.prefs = this.context.getSharedPreferences("AdvPreferences" + userName, Context.MODE_PRIVATE);
        instance.editor = instance.prefs.edit();
    }

    /**
     * Stores the given string as the last version; apply writes it to disk asynchronously.
     */
    public void saveLastVersion(final String versionKey) {
        editor.putString(lastVersionKey, versionKey);
        editor.apply();
    }

    /**
     * Returns "" when nothing is stored, which never matches a non-empty server version in
     * AdvManager.
     */
    public String getLastVersion() {
        return prefs.getString(lastVersionKey, "");
    }
}
