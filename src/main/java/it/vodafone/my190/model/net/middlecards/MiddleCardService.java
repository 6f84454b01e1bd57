package it.vodafone.my190.model.net.middlecards;

import d.c.k;
import d.c.o;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;

/**
 * Fetches the middle cards; msisdn and homeType fill the matching placeholders in the path.
 */
public interface MiddleCardService {
    @k(a = "Content-type: application/json")
    @o(a = "api/v4/{home_type}/{msisdn}/banners/middleCards")
    b.b.k<m<MiddleCardResponse>> fetchMiddleCards(@s(a = "msisdn") String msisdn,
                                                  @s(a = "home_type", b = true) String homeType);
}
