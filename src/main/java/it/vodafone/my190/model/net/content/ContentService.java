/*
 * Declares a Retrofit call that fetches one content item by id as JSON. The Single emits the whole
 * Response, so callers check the status before reading the body.
 */
package it.vodafone.my190.model.net.content;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

import it.vodafone.my190.model.net.content.model.ContentResponse;

public interface ContentService {

	@GET("api/v3/html/content/{content_id}/json")
    Single<Response<ContentResponse>> fetchContent(@Path("content_id") String contentId);

}
