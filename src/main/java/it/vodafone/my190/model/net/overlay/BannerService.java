package it.vodafone.my190.model.net.overlay;

import b.b.k;

import d.c.o;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.overlay.model.StoragePayload;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;

public interface BannerService {
    /**
     * The overlay call sends a StoragePayload; the tutorial call needs only the path values.
     */
    @o(a = "api/v4/{home_type}/{msisdn}/banners/overlay")
    k<m<BannerResponse>> fetchOverlay(@d.c.a_2 StoragePayload request, @s(a = "msisdn") String msisdn,
                                      @s(a = "home_type", b = true) String homeType);

    @o(a = "api/v4/{home_type}/{msisdn}/banners/tutorial")
    k<m<BannerResponse>> fetchTutorial(@s(a = "msisdn") String msisdn,
                                       @s(a = "home_type", b = true) String homeType);
}
