package it.vodafone.my190.pushibm;

import d.c.s;

/**
 * Read endpoints keyed by the msisdn path value. The RTM and CVM endpoints take different request
 * bodies.
 */
public interface NotificationApi {

    @d.c.o(a = "api/v3/notifications/{msisdn}readExternal/rtm")
    b.b.k<d.m<ReadRtmResponse>> markRtmRead(@s(a = "msisdn") String number, @d.c.a_2 MessageReadRequest request);

    @d.c.o(a = "api/v3/notifications/{msisdn}readExternal/cvm")
    b.b.k<d.m<ReadCvmResponse>> markCvmRead(@s(a = "msisdn") String number, @d.c.a_2 TrackingRequest request);
}
