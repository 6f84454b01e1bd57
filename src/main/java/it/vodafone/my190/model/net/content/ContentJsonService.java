/*
 * Retrofit interface that fetches one content item's JSON by id. It emits the whole HTTP response
 * once through an RxJava Single, so callers can check the status before reading the
 * ContentJsonResponse body.
 */
package it.vodafone.my190.model.net.content;

import io.reactivex.Single;

import it.vodafone.my190.model.net.content.model.ContentJsonResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ContentJsonService {
  // Retrofit will insert the content_id parameter automatically
  @GET("api/v3/html/content/{content_id}/json")
  Single<Response<ContentJsonResponse>> fetchContentJson(
      @Path("content_id") String content_id);
}
