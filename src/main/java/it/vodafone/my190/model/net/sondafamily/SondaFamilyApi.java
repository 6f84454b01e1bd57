/*
 * Declares three calls under api/v3/sondaFamily. The agreement POST and the geo data POST both
 * send a fixed X-Bwb-AppPlatform header and a token id header supplied by the caller. The
 * configuration GET instead identifies the caller by installation id, username and msisdn headers.
 */
package it.vodafone.my190.model.net.sondafamily;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.Response;

import it.vodafone.my190.model.net.sondafamily.dto.AgreementRequest;
import it.vodafone.my190.model.net.sondafamily.dto.AgreementResponse;
import it.vodafone.my190.model.net.sondafamily.dto.ConfigurationResponse;
import it.vodafone.my190.model.net.sondafamily.dto.GeoDataResponse;
import it.vodafone.my190.model.net.sondafamily.dto.SondaDataHolder;

public interface SondaFamilyApi {

    @Headers("X-Bwb-AppPlatform: android")
    @POST("api/v3/sondaFamily/agreement")
    io.reactivex.Single<Response<AgreementResponse>> postAgreement(@Header("X-Bwb-TokenId") String tokenId, @Body AgreementRequest id);

    /**
     * The holder's data list becomes the JSON body.
     */
    @Headers("X-Bwb-AppPlatform: android")
    @POST("api/v3/sondaFamily/geoData")
    io.reactivex.Single<Response<GeoDataResponse>> postGeoData(@Header("X-Bwb-TokenId") String tokenId, @Body SondaDataHolder holder);

    /**
     * Unlike the two POSTs, this call sends no platform header.
     */
    @GET("api/v3/sondaFamily/configuration")
    io.reactivex.Single<Response<ConfigurationResponse>> getConfiguration(@Header("X-Bwb-InstallationId") String installationId, @Header("X-Bwb-Username") String username, @Header("X-Bwb-Msisdn") String msisdn);
}
