/*
 * Checks MyVodafoneAppGlideHead's image expiry. A HEAD request for a URL keeps the answer's date
 * in an in-memory map and in Room, and isHeadExpired says whether the kept entry still holds the
 * image. The suspend methods are called from Java through AppGraph.run, which supplies their
 * continuation. Flow results are read with AppGraph.first or FlowKt.firstOrNull.
 */
package it.vodafone.my190.glide;

import static org.junit.Assert.*;

import android.content.Context;
import dagger.hilt.android.EntryPointAccessors;
import it.vodafone.my190.application.AppEntryPoint;
import it.vodafone.my190.network.AppGraph;
import it.vodafone.my190.room.CacheExpiration;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.CoreRoutes;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class MyVodafoneAppGlideHeadTest {

  private static boolean expired(MyVodafoneAppGlideHead head, Context ctx, String url) {
    // isHeadExpired is a suspend function, and AppGraph.run supplies its continuation and returns
    // its result.
    return AppGraph.<Boolean>run((scope, cont) -> head.isHeadExpired(ctx, url, cont));
  }

  @Test public void aHeadAnswerIsKeptInRoomAndHoldsTheImageForTenMinutes() {
    Context ctx = RuntimeEnvironment.getApplication();
    // The stub serves a small SVG at this path, so the HEAD request gets an answer.
    CoreRoutes.INSTANCE.putContent("/content/dam/glide-icon.svg", "<svg xmlns=\"http://www.w3.org/2000/svg\"/>", "image/svg+xml");
    String url = StubServer.INSTANCE.getBaseUrl() + "content/dam/glide-icon.svg";

    MyVodafoneAppGlideHead head = new MyVodafoneAppGlideHead();
    // Before any HEAD request the URL has no entry, so it counts as expired.
    assertTrue(expired(head, ctx, url));
    String lastModified = AppGraph.first(head.headRequestToAEM(ctx, url));
    // The value is an HTTP date ending in GMT, kept in the map under the request's URL.
    assertTrue(lastModified, lastModified.endsWith("GMT"));
    assertEquals(lastModified, head.getExpirations().get(url).getLastModified());

    // A new loader (as after a restart) reads the entry back from Room.
    MyVodafoneAppGlideHead afterRestart = new MyVodafoneAppGlideHead();
    assertFalse(expired(afterRestart, ctx, url));
    assertEquals(lastModified, afterRestart.getExpirations().get(url).getLastModified());
  }

  @Test public void aPastEntryIsExpiredAndAFailedHeadStoresNothing() {
    Context ctx = RuntimeEnvironment.getApplication();
    String old = StubServer.INSTANCE.getBaseUrl() + "content/dam/old.svg";
    AppEntryPoint graph = EntryPointAccessors.fromApplication(ctx, AppEntryPoint.class);
    // This entry is written straight into Room through the app's Hilt graph, with an expiry date
    // in the past.
    AppGraph.run((scope, cont) -> graph.glideRepository().insertCacheExpiration(
        new CacheExpiration(old, "01/01/2020 10:00:00", "Wed, 01 Jan 2020 09:00:00 GMT"), cont));
    assertTrue(expired(new MyVodafoneAppGlideHead(), ctx, old));

    MyVodafoneAppGlideHead head = new MyVodafoneAppGlideHead();
    String missing = StubServer.INSTANCE.getBaseUrl() + "content/dam/missing.svg";
    // The stub does not serve this URL, so the flow ends without a value, nothing is kept for it,
    // and it stays expired.
    assertNull(AppGraph.run((scope, cont) -> FlowKt.firstOrNull(head.headRequestToAEM(ctx, missing), cont)));
    assertNull(head.getExpirations().get(missing));
    assertTrue(expired(head, ctx, missing));
  }
}
