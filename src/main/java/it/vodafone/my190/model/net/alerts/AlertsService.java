package it.vodafone.my190.model.net.alerts;

import b.b.k;

import d.c.a_2;
import d.c.i;
import d.c.o;
import d.c.s;
import http.call.m;

import it.vodafone.my190.model.net.alerts.response.AlertsRequest;
import it.vodafone.my190.model.net.alerts.response.AlertsResponse;

/**
 * Each placeholder in the path template shares its name with the a value on one of the last two
 * parameters, so rename both sides together.
 */
public interface AlertsService
{
    @o( a = "api/v4/{home_type}/{msisdn}/banners/alerts" )
    k<m<AlertsResponse>> fetchAlerts( @i( a = "x-aem-content" ) String experienceHeader,
                                      @a_2 AlertsRequest request,
                                      @s( a = "msisdn" ) String msisdn,
                                      @s( a = "home_type", b = true ) String homeType );
}
