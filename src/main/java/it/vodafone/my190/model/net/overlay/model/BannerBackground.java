/*
 * Header background of a banner that can be copied into a new BannerData.
 */
package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.banners.BannerData;

public class BannerBackground {
    @SerializedName("backgroundImage")
    private String backgroundImage;
    @SerializedName("backgroundGradient")
    private BannerData.BackgroundGradient backgroundGradient;
    @SerializedName("lottieUrl")
    private String lottieUrl;

    /**
     * Each call returns a new BannerData. The gradient is assigned by reference, not copied, and
     * the other BannerData fields keep their defaults.
     */
    public BannerData toBannerData() {
        BannerData bannerData = new BannerData();
        bannerData.backgroundGradient = backgroundGradient;
        bannerData.backgroundImage = backgroundImage;
        bannerData.lottieUrl = lottieUrl;
        return bannerData;
    }
}
