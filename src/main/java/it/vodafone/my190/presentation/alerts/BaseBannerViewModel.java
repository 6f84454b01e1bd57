/*
 * Turns a banner's background settings into LiveData for the banner layouts: a parsed colour, a
 * Lottie URL, a two-colour gradient, a still image or GIF URL, and a combined mediaVisible flag.
 * All values are set once, from the constructor. With a null banner, none is set apart from the
 * animation defaults, and mediaVisible gets no sources. Subclasses read the banner field and these
 * values.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.banners.BannerData;

public class BaseBannerViewModel extends ViewModel {

    private static String TAG = "BaseBannerViewModel";

    BannerData banner;

    public MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

    public MutableLiveData<String> lottieUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> lottieVisible = new MutableLiveData<>();

    public MutableLiveData<String> backgroundImageUrl = new MutableLiveData<>();
    public MediatorLiveData<Boolean> mediaVisible = new MediatorLiveData<>();
    public MutableLiveData<Boolean> imageVisible = new MutableLiveData<>();

    public MutableLiveData<String> gradientStartColor = new MutableLiveData<>();
    public MutableLiveData<Float> gradientStartPosition = new MutableLiveData<>();
    public MutableLiveData<String> gradientEndColor = new MutableLiveData<>();
    public MutableLiveData<Float> gradientEndPosition = new MutableLiveData<>();
    public MutableLiveData<GradientDrawable.Orientation> gradientOrientation = new MutableLiveData<>();
    public MutableLiveData<Boolean> gradientVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> backgroundVisible = new MutableLiveData<>();

    public MutableLiveData<String> gifUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> isGif = new MutableLiveData<>();

    /** Whether the banner's animation loops, and whether it plays (both on by default). */
    public MutableLiveData<Boolean> loopAnimation = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> applyAnimation = new MutableLiveData<>(true);

    BaseBannerViewModel(BannerData banner) {
        this.banner = banner;
        bindBackground();
    }

    private void bindBackground() {
        if (banner != null) {
            try {
                // A null or unparseable colour string throws in Color.parseColor, and the fixed
                // fallback colour is used instead.
                backgroundColor.setValue(Color.parseColor(banner.backgroundColor));
            } catch (Throwable th) {
                backgroundColor.setValue(Color.parseColor("#4C4C4C"));
            }

            lottieUrl.setValue(banner.lottieUrl);
            // Any non-null Lottie URL, even an empty one, marks the animation visible.
            lottieVisible.setValue(banner.lottieUrl != null);

            // Only the first two colours are used, at the start (0) and the end (1) of the
            // gradient. With fewer than two, the start values may be set while the end values
            // and orientation stay unset.
            if (banner.backgroundGradient != null) {
                try {
                    gradientStartColor.setValue(banner.backgroundGradient.colors.get(0).hex);
                    gradientStartPosition.setValue(0f);
                    gradientEndColor.setValue(banner.backgroundGradient.colors.get(1).hex);
                    gradientEndPosition.setValue(1f);
                    gradientOrientation.setValue(banner.backgroundGradient.toOrientation());
                } catch (Throwable th) {
                    Logger2.info(getLogTag(), "Failed on parsing background gradient");
                }
            }

            if (banner.backgroundImage != null) {
                // The .gif check ignores case, so "promo.GIF" goes to gifUrl. Any non-null path,
                // including an empty one, marks the image visible.
                if (banner.backgroundImage.toLowerCase().endsWith(".gif")) {
                    gifUrl.setValue(banner.backgroundImage);
                    isGif.setValue(true);
                } else {
                    backgroundImageUrl.setValue(banner.backgroundImage);
                    isGif.setValue(false);
                }
                imageVisible.setValue(true);
            }

            // Each source ORs its new value with the current flag, so mediaVisible latches: once
            // an image URL is non-empty or imageVisible is true, it stays true. For example,
            // imageVisible later set to false leaves it true. The sources feed it only while
            // mediaVisible has an active observer.
            mediaVisible.addSource(backgroundImageUrl, new Observer<String>() {
                @Override
                public void onChanged(String x) {
                    Boolean oldValue = mediaVisible.getValue();
                    boolean oldState = oldValue != null && oldValue;
                    mediaVisible.setValue(!TextUtils.isEmpty(x) || oldState);
                }
            });
            mediaVisible.addSource(imageVisible, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean x) {
                    Boolean oldValue = mediaVisible.getValue();
                    boolean oldState = oldValue != null && oldValue;
                    boolean newState = x != null && x;
                    mediaVisible.setValue(newState || oldState);
                }
            });
        }
    }

    protected String getLogTag() {
        return TAG;
    }

}
