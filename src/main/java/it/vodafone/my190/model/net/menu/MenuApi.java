/*
 * Retrofit call that fetches the menu and parses it as MenuResult.
 */
package it.vodafone.my190.model.net.menu;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.Response;

import it.vodafone.my190.model.net.menu.dto.MenuResult;

public interface MenuApi {

    @GET("api/v3/menu")
    Single<Response<MenuResult>> getMenu();
}
