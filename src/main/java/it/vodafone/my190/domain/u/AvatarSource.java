/*
 * Contract for an avatar image that loads asynchronously, hands out a Drawable and notifies
 * registered property-change callbacks.
 */
package it.vodafone.my190.domain.u;

import androidx.databinding.Observable;
import android.graphics.drawable.Drawable;

public interface AvatarSource {
    void load();

    void addListener(Observable.OnPropertyChangedCallback callback);

    Drawable getDrawable();

    void removeListener(Observable.OnPropertyChangedCallback callback);
}
