/*
 * Banner section of the configuration: a default alert banner, under a hyphenated key, and nested
 * properties from which getDiscoverCardTitle digs out one title.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.banners.BannerData;

public class BannerConfig {

    @SerializedName("default-alert")
    public BannerData defaultAlert;

    @SerializedName("banner-properties")
    public BannerProperties bannerProperties;


    public String getDiscoverCardTitle() {
        // A missing level (bannerProperties or discoverCardSection null) throws on access, and the
        // catch turns that into a null title.
        try {
            return bannerProperties.discoverCardSection.value;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public class BannerProperties {
        @SerializedName("discoverCardSectionTitle")
        public DiscoverCardTitle discoverCardSection;

        public class DiscoverCardTitle {

            @SerializedName("value")
            public String value;

        }
    }

}
