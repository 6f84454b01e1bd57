/*
 * Loads an avatar bitmap from the icon URL in the stored configuration and turns it into two
 * drawables: a scaled bitmap, and the same image inset on the tobi_icon_background_white drawable.
 * The bitmap sits in an ObservableField, so callbacks added through addListener hear when load
 * stores a new one. Each getter keeps its own cached drawable. That drawable is built on first use
 * from the current bitmap, or from the ic_tobi resource while no bitmap is loaded. A successful
 * load resets both caches, so later getter calls rebuild from the new bitmap.
 */
package it.vodafone.my190.domain.u;

import android.content.Context;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.model.preferences.ConfigPreferences;

public class AvatarSourceImpl implements AvatarSource {
    private Drawable cachedDrawable;
    private Drawable cachedDefaultDrawable;
    /**
     * Null until a load succeeds; while it is null both getters fall back to the ic_tobi resource.
     */
    private ObservableField<Bitmap> bitmapField;
    private Context context;

    public AvatarSourceImpl() {
        bitmapField = new ObservableField<>();
        context = ComponentHolder.getInstance().provideContext();
    }

    @Override
    public void load() {
        String url = fetchUrl();
        // A null or empty URL skips the fetch and leaves the fallback drawables in place; fetchUrl
        // returns null when no icon is configured.
        if (!TextUtils.isEmpty(url)) {
            BitmapLoader.fetchBitmap(url).subscribe(new SingleObserver<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    // The caches are cleared before the new bitmap is set, so the getter calls
                    // below build from it. They are cleared again afterwards, so the next getter
                    // call rebuilds once more.
                    cachedDrawable = null;
                    cachedDefaultDrawable = null;
                    // Setting the field notifies the callbacks registered through addListener when
                    // the value changes.
                    bitmapField.set(result);
                    getDrawable();
                    getDefaultDrawable();
                    cachedDrawable = null;
                    cachedDefaultDrawable = null;
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the bitmap is unchanged, so these calls only fill empty caches
                    // from the current bitmap or the fallback.
                    getDrawable();
                    getDefaultDrawable();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    @Override
    public Drawable getDrawable() {
        if (cachedDrawable == null) {
            Bitmap bitmap = bitmapField.get();
            if (bitmap != null) {
                cachedDrawable = getAvatarDrawable(context, bitmap);
            } else {
                cachedDrawable = getDefaultIcon(context);
            }
        }
        return cachedDrawable;
    }

    public Drawable getDefaultDrawable() {
        if (cachedDefaultDrawable == null) {
            Bitmap bitmap = bitmapField.get();
            if (bitmap != null) {
                cachedDefaultDrawable = getScaledDrawable(context, bitmap);
            } else {
                cachedDefaultDrawable = getDefaultAvatar(context);
            }
        }
        return cachedDefaultDrawable;
    }

    @Override
    public void addListener(Observable.OnPropertyChangedCallback listener) {
        bitmapField.addOnPropertyChangedCallback(listener);
    }

    @Override
    public void removeListener(Observable.OnPropertyChangedCallback listener) {
        bitmapField.removeOnPropertyChangedCallback(listener);
    }

    private String fetchUrl() {
        // Any throwable, such as a missing configuration, assistant or icon URL, ends in a null
        // return.
        try {
            String m_url = ConfigPreferences.getInstance().getConfigurationResponse().assistant.iconUrl;
            String url;
            // Any value starting with http, https included, is used as is; anything else goes
            // through ImageUrls.tobiImageUrl.
            if (m_url.startsWith("http")) {
                // full path
                url = m_url;
            } else {
                // relative path
                url = ImageUrls.tobiImageUrl(m_url);
            }
            return url;
        } catch (Throwable ex) {
            // no avatar configured
        }
        return null;
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Keeps the aspect ratio inside a 148 by 148 box using integer division. For example, 100
        // wide by 400 high becomes 37 by 148, and 296 wide by 148 high becomes 148 by 74. A square
        // image takes the width branch, and images already inside the box keep their size.
        if (height > width) {
            if (height > MAX_HEIGHT) {
                // scale against height
                width = width * MAX_HEIGHT / height;
                height = MAX_HEIGHT;
            }
        } else if (width > MAX_WIDTH) {
            // scale against width
            height = height * MAX_WIDTH / width;
            width = MAX_WIDTH;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static final int MAX_WIDTH = 148;
    private static final int MAX_HEIGHT = 148;

    private Drawable getAvatarDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), scaleBitmap(bitmap));
    }

    private Drawable getScaledDrawable(Context context, Bitmap bitmap) {
        return wrapWithBackground(context, getAvatarDrawable(context, bitmap));
    }

    private Drawable getDefaultIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_tobi);
    }

    private Drawable getDefaultAvatar(Context context) {
        return wrapWithBackground(context, getDefaultIcon(context));
    }

    private Drawable wrapWithBackground(Context context, Drawable icon) {
        if (icon instanceof BitmapDrawable) {
            ((BitmapDrawable) icon).setGravity(Gravity.CENTER);
        }
        Drawable background = ContextCompat.getDrawable(context, R.drawable.tobi_icon_background_white);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, icon});
        // Insets only the icon layer (index 1), by 25 pixels on every side, so the background
        // fills the full bounds and the centred icon sits inside it.
        layerDrawable.setLayerInset(1, 25, 25, 25, 25);
        return layerDrawable;
    }
}
