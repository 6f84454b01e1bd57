/*
 * Checks that ConfigFetcher's reward request sends the x-aem-content header taken from the HAPPY
 * home entry of the logged-in line's profile. The test logs in, adds that entry to the loaded
 * profile, and swaps the ApiClient's Retrofit for a copy whose OkHttp client records the header of
 * each request. It then fetches for the line and waits for ContractStore to fill.
 */
package it.vodafone.my190.domain.config2;

import static org.junit.Assert.assertEquals;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.simProfileMenuNotification.HomeItem;
import it.vodafone.my190.store.ContractStore;
import it.vodafone.my190.testsupport.LmnApp;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import retrofit2.Retrofit;

@RunWith(HostRunner.class)
public class ConfigFetcherTest {

  /** The menu's reward fetch names the content of the HAPPY entry of the profile the current login loaded. */
  @Test public void rewardRequestCarriesTheProfilesHappyContent() throws Exception {
    LmnApp.login("K931", "sim:3479310001:prepaid");
    // the line profile's home entries, with the reward's among them
    SimProfileDataModel.INSTANCE.getSimProfile().getValue().result.home.add(new HomeItem("happy/sim", "HAPPY", "1"));
    ApiClient api = ComponentHolder.getInstance().provideApiClient();
    // retrofit is a private field of ApiClient, so it is read and replaced by reflection; the
    // replacement is in place before fetchConfig runs.
    Field field = ApiClient.class.getDeclaredField("retrofit");
    field.setAccessible(true);
    Retrofit retrofit = (Retrofit) field.get(api);
    // A copy-on-write list, since interceptors may record from OkHttp threads while the test
    // thread reads the list.
    List<String> sent = new CopyOnWriteArrayList<>();
    OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
        .addInterceptor(chain -> { sent.add(String.valueOf(chain.request().header("x-aem-content"))); return chain.proceed(chain.request()); })
        .build();
    field.set(api, retrofit.newBuilder().client(client).build());
    // Clearing the store first means the await below ends on this fetch's value, not on one left
    // by the login; the forever observer keeps the LiveData observed, as a screen would.
    ContractStore.getInstance().clear();
    ContractStore.getInstance().getData().observeForever(v -> { });
    ComponentHolder.getInstance().provideConfigFetcher().fetchConfig("3479310001");
    LmnApp.await(() -> ContractStore.getInstance().getData().getValue() != null);
    // Exactly one request went through the recording client, and it carried happy/sim.
    assertEquals(List.of("happy/sim"), sent);
  }
}
