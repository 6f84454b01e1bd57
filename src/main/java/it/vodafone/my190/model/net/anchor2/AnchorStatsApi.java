/*
 * Retrofit declaration that POSTs an AnchorStatsRequest as the JSON body to a path relative to the
 * base URL and emits the full HTTP Response once.
 */
package it.vodafone.my190.model.net.anchor2;

import io.reactivex.Single;
import retrofit2.http.Body;

import retrofit2.http.POST;
import retrofit2.Response;

import it.vodafone.my190.model.net.anchor.model.AnchorStatsRequest;
import it.vodafone.my190.model.net.anchor.model.AnchorStatsResponse;

public interface AnchorStatsApi
{
    @POST("api/v3/anchors/stats")
    public Single<Response<AnchorStatsResponse>> sendAnchorStats(@Body AnchorStatsRequest request);
}
