package it.vodafone.my190.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

import android.content.Intent;
import android.os.Environment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.model.net.DownloadFileService;
import it.vodafone.my190.testsupport.LmnApp;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import stubserver.Lines;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class InvoiceDownloadTest {

  /** Job: the invoices page hands an invoice to the download service, which saves the file to Downloads. */
  @Test public void savesInvoiceToDownloads() throws Exception {
    LmnApp.app();
    Lines.Invoice invoice = Lines.INSTANCE.invoicesOf("C700100").get(1);
    Intent start = new Intent(LmnApp.app(), DownloadFileService.class)
        .putExtra("ARG_URL", StubServer.INSTANCE.getBaseUrl() + "prod/invoices/v1/downloadInvoice")
        .putExtra("ARG_INVOICE_ID", invoice.getNumber())
        .putExtra("ARG_CUST_CODE", "C700100")
        .putExtra("ARG_COOKIE", "session=1");
    Robolectric.buildService(DownloadFileService.class, start).create().startCommand(0, 1);
    File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Fattura_" + invoice.getNumber() + ".pdf");
    LmnApp.await(saved::exists);
    String text = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
    assertTrue(text.startsWith("%PDF"));
    assertTrue(text.contains(invoice.getNumber()));
  }

  /** Job: a finished system download is told to the UI as ui_to_show 0 (done) or 1 (failed or unknown). */
  @Test public void downloadCompleteTellsTheUi() {
    Context app = LmnApp.app();
    List<Integer> shown = new ArrayList<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context c, Intent i) { shown.add(i.getIntExtra("ui_to_show", -1)); }
    }, new IntentFilter("it.assist.ui.notifications"));
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    long id = dm.enqueue(new DownloadManager.Request(android.net.Uri.parse(StubServer.INSTANCE.getBaseUrl() + "x.pdf")));
    Shadows.shadowOf(Shadows.shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 99));
    LmnApp.await(() -> shown.size() == 2);
    assertEquals(List.of(0, 1), shown);
  }
}
