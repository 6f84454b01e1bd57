package it.vodafone.my190.domain.u;

import android.databinding.h;
import android.graphics.drawable.Drawable;

public interface AvatarSource {
    void load();

    /**
     * Register and unregister listeners in pairs; a listener left registered keeps being notified
     * of later loads.
     */
    void addListener(h.a_2 callback);

    Drawable getDrawable();

    void removeListener(h.a_2 callback);
}
