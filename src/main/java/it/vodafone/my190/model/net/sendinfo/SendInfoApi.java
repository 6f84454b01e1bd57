/*
 * Retrofit call that POSTs a GeofenceInfoRequest as the JSON body and yields the full HTTP
 * Response with a BaseResponse body.
 */
package it.vodafone.my190.model.net.sendinfo;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.POST;
import retrofit2.Response;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.sendinfo.model.GeofenceInfoRequest;

public interface SendInfoApi
{
    @POST("SendInfo/v1/create")
    public Single<Response<BaseResponse>> sendInfo(@Body GeofenceInfoRequest side);
}
