/*
 * Checks how invoices reach the Downloads folder and how the app reports a finished download. Two
 * tests drive the download service by hand: they call its start helper, take the intent it queued
 * on the application, run onCreate and onStartCommand through Robolectric, wait for notification
 * 1001, then read the saved file and the notification's content intent. Another test feeds the
 * service the null intent of a sticky restart. One test goes through a hybrid page's bridge, where
 * the document arrives as base64 and is written through MediaStore. The last one broadcasts system
 * download completions and reads the sticky feed's title.
 */
package it.vodafone.my190.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import org.robolectric.Shadows;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import java.util.Collections;
import org.robolectric.shadows.ShadowContentResolver;
import stubserver.NavigationRoutes;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;
import it.vodafone.my190.model.net.DownloadFileService;
import it.vodafone.my190.testsupport.LmnApp;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import stubserver.Lines;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class InvoiceDownloadTest {

  /**
   * Job: an invoice handed to the download service (DownloadFileService.start, as the assistant's web page's
   * bridge does) is saved to Downloads, and the notification opens it through the app's FileProvider.
   */
  @Test public void savesInvoiceToDownloads() throws Exception {
    // The context is cast to Application below, where Robolectric's shadow records the services
    // started through it.
    Context app = LmnApp.app();
    // As on a device, the public folders lie in the external storage (the FileProvider's external-path root).
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    // Takes the second invoice listed for customer C700100 in the stub data; its number is sent as
    // the request parameter and is expected both inside the served PDF and in the saved file's
    // name.
    Lines.Invoice invoice = Lines.INSTANCE.invoicesOf("C700100").get(1);
    // This only queues a start intent: Robolectric does not run the service on its own, so the
    // next two lines pull that intent and drive the service's lifecycle by hand.
    DownloadFileService.start(app, StubServer.INSTANCE.getBaseUrl() + "prod/invoices/v1/downloadInvoice",
        invoice.getNumber(), "C700100", "session=1");
    Intent start = Shadows.shadowOf((android.app.Application) app).getNextStartedService();
    // create() runs onCreate, then startCommand(0, 1) runs onStartCommand with the queued intent,
    // flags 0 and start id 1, as the system would.
    Robolectric.buildService(DownloadFileService.class, start).create().startCommand(0, 1);
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The download finishes off the test thread; the wait ends once notification 1001 is posted,
    // which the asserts below take as the sign that the file is written.
    LmnApp.await(() -> Shadows.shadowOf(nm).getNotification(1001) != null);
    // The expected name is Fattura_ plus the invoice number plus .pdf: number 123 would give
    // Fattura_123.pdf in the public Downloads folder set up above.
    File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Fattura_" + invoice.getNumber() + ".pdf");
    // ISO-8859-1 maps each byte to exactly one char, so the binary PDF survives the decode and its
    // %PDF header and the embedded number can be matched as text.
    String text = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
    assertTrue(text.startsWith("%PDF"));
    assertTrue(text.contains(invoice.getNumber()));
    // The notification's PendingIntent is unwrapped to the Intent it was built from; its data must
    // be the app provider's URI whose external root maps onto Download/ in the storage set above.
    Intent open = Shadows.shadowOf(Shadows.shadowOf(nm).getNotification(1001).contentIntent).getSavedIntent();
    assertEquals("content://it.vodafone.my190.provider/external/Download/Fattura_" + invoice.getNumber() + ".pdf", open.getDataString());
  }

  /** A name without an extension is saved with the PDF one, and the notification opens that saved file. */
  @Test public void nameWithoutExtensionOpensTheSavedFile() throws Exception {
    Context app = LmnApp.app();
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    // Port 0 lets the system pick a free port, read back below to build the URL; backlog 0 takes
    // the default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      exchange.getResponseHeaders().add("Content-Type", "application/pdf");
      // The served name has no extension, the case under test.
      exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=Fattura_9");
      // Content length 4 matches the four bytes of %PDF written next.
      exchange.sendResponseHeaders(200, 4);
      exchange.getResponseBody().write("%PDF".getBytes("ISO-8859-1"));
      exchange.close();
    });
    server.start();
    try {
      // The expected Fattura_9.pdf adds .pdf to the served Fattura_9; the invoice number 9 yields
      // the same stem.
      DownloadFileService.start(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/invoice", "9", "C700100", "session=1");
      Intent start = Shadows.shadowOf((android.app.Application) app).getNextStartedService();
      Robolectric.buildService(DownloadFileService.class, start).create().startCommand(0, 1);
      NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      LmnApp.await(() -> Shadows.shadowOf(nm).getNotification(1001) != null);
      assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Fattura_9.pdf").exists());
      Intent open = Shadows.shadowOf(Shadows.shadowOf(nm).getNotification(1001).contentIntent).getSavedIntent();
      assertEquals("content://it.vodafone.my190.provider/external/Download/Fattura_9.pdf", open.getDataString());
    } finally {
      // Stopped in finally so a failed assertion does not leave the local server bound; delay 0
      // stops it at once.
      server.stop(0);
    }
  }

  /** A sticky restart after the process died hands the service no intent: it stops itself, it does not crash. */
  @Test public void restartWithoutIntentStops() {
    LmnApp.app();
    // get() returns the created service without calling onStartCommand, so the next line can hand
    // it the null intent itself.
    DownloadFileService service = Robolectric.buildService(DownloadFileService.class).create().get();
    service.onStartCommand(null, 0, 2);
    assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
  }

  /**
   * Job: the invoices page (a hybrid page) hands the app an invoice as base64 through its bridge: it is saved to
   * Downloads as a PDF and opened.
   */
  @Test public void invoicesPageSavesItsDocumentToDownloads() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/hybrid?pageURL=" + Uri.encode(NavigationRoutes.INSTANCE.pageUrl("products-invoices", Collections.emptyMap())), null, null);
    // Both the fragment and its view are awaited, since the web view and its bridge only exist
    // once the view is created.
    AppHarness.await(() -> AppHarness.find(a, HybridFragment.class) != null && AppHarness.find(a, HybridFragment.class).getView() != null);
    // The bridge is the object the fragment registered on its WebView under the name BWB_JS, the
    // one page scripts call.
    MVAJSBridge bridge = (MVAJSBridge) Shadows.shadowOf(AppHarness.find(a, HybridFragment.class).webView).getJavascriptInterface("BWB_JS");
    // NO_WRAP keeps the base64 on one line; Uri.encode below escapes its +, / and = so they
    // survive the query string.
    String pdf = Base64.encodeToString("%PDF-1.4 fattura".getBytes(), Base64.NO_WRAP);
    // The parameters travel as a query string; fileName has no extension, and the asserts expect
    // the saved name to gain .pdf.
    bridge.execute("downloadDocument", "document=" + Uri.encode(pdf) + "&fileName=Fattura_AM2612", "");
    AppHarness.idle(5);
    // The first insert the shadow resolver recorded is the MediaStore row for the saved file; its
    // values carry the display name and the folder.
    ShadowContentResolver.InsertStatement insert = Shadows.shadowOf(a.getApplication().getContentResolver()).getInsertStatements().get(0);
    assertEquals("Fattura_AM2612.pdf", insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    assertEquals(Environment.DIRECTORY_DOWNLOADS, insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    Intent open = Shadows.shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertTrue(open.getDataString(), open.getDataString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
  }

  /** Job: a finished system download is told on the main screen: saved (ui_to_show 0) or not (1: failed or unknown). */
  @Test public void downloadCompleteTellsTheUi() {
    Context app = LmnApp.app();
    MainActivity a = AppHarness.launch();
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    // The shadow DownloadManager only records the request, nothing is fetched; its status is set
    // by hand next.
    long id = dm.enqueue(new DownloadManager.Request(android.net.Uri.parse(StubServer.INSTANCE.getBaseUrl() + "x.pdf")));
    Shadows.shadowOf(Shadows.shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    // The broadcast names the enqueued id, whose status is successful, so the sticky title must
    // turn to the saved text.
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    AppHarness.await(() -> "File salvato".equals(stickyTitle(a)));
    // id + 99 was never enqueued, so this completion has no known status and must give the
    // not-saved text, the unknown case of ui_to_show 1.
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 99));
    AppHarness.await(() -> "File non salvato".equals(stickyTitle(a)));
  }

  /**
   * Reads the sticky feed's title through its private viewModel field, or null while that fragment
   * is not attached, so the polling waits above simply retry.
   */
  private static Object stickyTitle(MainActivity a) {
    StickyFeedFragment sticky = AppHarness.find(a, StickyFeedFragment.class);
    return sticky == null ? null : AppHarness.<StickyFeedViewModel>field(sticky, "viewModel").title.getValue();
  }
}
