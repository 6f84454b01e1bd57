/*
 * Downloads an invoice in a foreground service: a form POST with invoiceId, custCode and a Cookie
 * header goes to the given URL, the file name comes from Content-Disposition and the extension
 * from Content-Type or the name, StreamFileSaver writes the body into public Downloads, and a
 * notification then opens the file through a FileProvider uri. start chooses
 * startForegroundService on Android 8 and later, which requires the startForeground call made in
 * onCreate. Each command keeps its startId, and each observer outcome ends with stopSelf(startId).
 */
package it.vodafone.my190.model.net;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import io.reactivex.SingleObserver;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Response;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.network.StreamFileSaver;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.ResponseBody;

public class DownloadFileService extends Service {

    /**
     * The extras are read back by download under the same keys; a renamed key reaches download as
     * null.
     */
    public static void start(Context context, String url, String invoiceId, String custCode, String cookie) {
        Intent service = new Intent(context, DownloadFileService.class)
                .putExtra("ARG_URL", url)
                .putExtra("ARG_INVOICE_ID", invoiceId)
                .putExtra("ARG_CUST_CODE", custCode)
                .putExtra("ARG_COOKIE", cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    private ApiClient apiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The download goes through the shared ApiClient, so its interceptors and socket factory
        // apply.
        apiClient = ComponentHolder.getInstance().provideApiClient();

        Context context = getApplicationContext();
        String channelName = context.getString(R.string.channel_name);
        Notification notification = new NotificationCompat.Builder(context, "My Vodafone")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(channelName)
                .setContentText(context.getString(R.string.download_in_progress_message))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(0, 0, true)
                .build();

        // Foreground id 1000 with an indeterminate bar; completion notifications use startId +
        // 1000, and since startIds begin at 1 the first is 1001, so they do not replace this one.
        startForeground(1000, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A START_STICKY service restarted by the system gets a null intent; there is nothing to
        // download, so only this command is stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_STICKY;
        }
        download(startId, intent);
        return START_STICKY;
    }

    private void download(final int startId, Intent intent) {
        String url = intent.getStringExtra("ARG_URL");
        String invoiceId = intent.getStringExtra("ARG_INVOICE_ID");
        String custCode = intent.getStringExtra("ARG_CUST_CODE");
        String cookie = intent.getStringExtra("ARG_COOKIE");
        final InvoiceApi invoiceApi = apiClient.create(InvoiceApi.class);
        io.reactivex.Single<Response<ResponseBody>> responseBodySingle = invoiceApi.requestInvoice(url, invoiceId,
                custCode, cookie);
        // applySchedulers delivers on the main thread, so the notifications and stopSelf calls
        // below run there.
        apiClient.applySchedulers(responseBodySingle).subscribe(new SingleObserver<Response<ResponseBody>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                Logger2.info("DownloadFileService", "onSubscribe() called with: d = ["
                        + disposable + "]");
            }

            @Override
            public void onSuccess(Response<ResponseBody> objectResponse) {
                Logger2.info("DownloadFileService", "onSuccess() called with: objectResponse = ["
                        + objectResponse + "]");

                if (objectResponse != null) {
                    Headers headers = objectResponse.headers();
                    if (headers != null) {
                        String contentType = headers.get("Content-Type");
                        String contentDisposition = headers.get("Content-Disposition");
                        if (contentDisposition != null) {
                            // The lookbehind takes the text after "filename=" up to the next ';'.
                            // Example: "attachment; filename=inv_01.pdf" gives "inv_01.pdf".
                            Pattern pattern = Pattern.compile("(?<=filename=)[^;]+");
                            Matcher matcher = pattern.matcher(contentDisposition);
                            if (matcher.find()) {
                                String filename = fileNameOnly(matcher.group());
                                if (!TextUtils.isEmpty(filename)) {
                                    Logger2.info("DownloadFileService",
                                            "onSuccess() contentType = [" + contentType
                                                    + "] contentDisposition = [" + contentDisposition
                                                    + "] filename = [" + filename + "]");

                                    String extensionFromMimeType = null;
                                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                                    if (!TextUtils.isEmpty(contentType)
                                            && mimeTypeMap.hasMimeType(contentType)) {
                                        extensionFromMimeType = mimeTypeMap
                                                .getExtensionFromMimeType(contentType);
                                    }
                                    // Extension rule: a known MIME type wins, then the name's own
                                    // suffix, then ".pdf". Examples: "inv.txt" with
                                    // application/pdf gives inv + .pdf; "inv.xml" with an unknown
                                    // type gives inv + .xml; "report" with no type gives report +
                                    // .pdf. A Content-Type with parameters such as a charset is
                                    // not found by hasMimeType.
                                    int index = filename.lastIndexOf(".");
                                    String base = filename;
                                    String ext = extensionFromMimeType;
                                    if (index >= 0) {
                                        if (TextUtils.isEmpty(extensionFromMimeType)) {
                                            ext = filename.substring(index);
                                        }
                                        base = filename.substring(0, index);
                                    }

                                    if (!TextUtils.isEmpty(ext)) {
                                        if (!ext.startsWith(".")) {
                                            ext = "." + ext;
                                        }
                                    } else {
                                        ext = ".pdf";
                                    }

                                    Logger2.info("DownloadFileService",
                                            "onSuccess() filename = [" + base + "] extension =" +
                                                    " [" + ext + "]");

                                    ResponseBody body = objectResponse.body();
                                    if (body != null) {
                                        File publicDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                        // Built here for the log and the FileProvider uri;
                                        // StreamFileSaver receives the folder, base and extension
                                        // separately.
                                        File path = new File(publicDownloadsDir, base + ext);
                                        boolean saved = StreamFileSaver.writeStreamToFile(body.byteStream(), base, ext, publicDownloadsDir);
                                        if (saved) {
                                            Logger2.info("DownloadFileService",
                                                    "onSuccess(): saveFile success: " +
                                                            "filename=[" + filename + "] "
                                                            + "+ path=[" + path.getAbsolutePath()
                                                            + "]");

                                            // The authority must match a provider declared for
                                            // this app and the path must lie under one of its
                                            // configured roots, or getUriForFile throws
                                            // IllegalArgumentException.
                                            Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                                                    "it.vodafone.my190.provider", path);

                                            Logger2.info("DownloadFileService",
                                                    "onSuccess(): saveFile success: uri=[" + uri
                                                            + "]");

                                            showNotification(startId + 1000, filename,
                                                    getString(R.string.download_completed_message),
                                                    uri, contentType);
                                        } else {
                                            Logger2.info("DownloadFileService",
                                                    "onSuccess(): saveFile error = [" + filename
                                                            + "]");

                                            showNotification(startId + 1000, filename,
                                                    getString(R.string.download_error_message),
                                                    null, null);
                                        }
                                        // Stops only this command; the return skips the generic
                                        // error below.
                                        stopSelf(startId);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when the reply, headers, Content-Disposition, a filename match, a
                // non-empty name or the body is missing.
                Logger2.info("DownloadFileService", "onSuccess(): error = [generic]");
                showNotification(startId + 1000, getString(R.string.channel_name),
                        getString(R.string.download_error_message), null, null);
                stopSelf(startId);
            }

            // Network and conversion failures land here; this notification uses startId itself as
            // its id.
            @Override
            public void onError(Throwable e) {
                Logger2.info("DownloadFileService", "onError() called with: e = [" + e + "]");

                showNotification(startId, getString(R.string.channel_name),
                        getString(R.string.download_error_message), null, null);
                stopSelf(startId);
            }
        });
    }

    /**
     * Keeps what follows the last '/' or '\'. Example: "a/b\c.pdf" gives "c.pdf"; with no
     * separator both indexes are -1, so substring(0) keeps the whole name. "." and ".." become
     * empty and the caller skips them.
     */
    private static String fileNameOnly(String name) {
        String last = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (".".equals(last) || "..".equals(last)) {
            return "";
        }
        return last;
    }

    /**
     * A null uri gives a notification with no tap action; auto-cancel removes it once tapped.
     */
    private void showNotification(int id, String contentTitle, String contentText, Uri uri, String contentType) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "My Vodafone")
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setAutoCancel(true);

        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The read grant lets the chosen viewer open the FileProvider uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(contentIntent);
        }
        Notification notification = mBuilder.build();

        notificationManager.notify(id, notification);
    }

    public interface InvoiceApi {
        @FormUrlEncoded
        @retrofit2.http.Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        io.reactivex.Single<Response<ResponseBody>> requestInvoice(@Url String url, @Field("invoiceId") String invoiceId, @Field("custCode") String custCode, @Header("Cookie") String cookie);
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
