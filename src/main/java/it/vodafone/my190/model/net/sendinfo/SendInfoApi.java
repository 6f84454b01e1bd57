package it.vodafone.my190.model.net.sendinfo;

import b.b.k;

import d.c.o;
import http.call.m;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.sendinfo.model.GeofenceInfoRequest;

/**
 * Sends one geofence event to SendInfo/v1/create; the reply is read as a bare BaseResponse.
 */
public interface SendInfoApi
{
    @o(a = "SendInfo/v1/create")
    public k<m<BaseResponse>> sendInfo(@d.c.a_2 GeofenceInfoRequest side);
}
