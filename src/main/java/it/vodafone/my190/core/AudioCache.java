/*
 * Downloads an audio file from a URL into a directory and keeps a single file there, named after
 * the URL with an .m4a extension. downloadAudio checks its inputs and requestAudio builds the
 * request through the shared API client. On success, writeStream copies the body to a temporary
 * file, renames it to the target, deletes every other file in the directory and saves the target
 * path in AppPreferences. Request errors are only logged.
 */
package it.vodafone.my190.core;

import android.net.Uri;
import android.webkit.URLUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.Response;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.UrlDownloadApi;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class AudioCache {

    public static void downloadAudio(String url, File directory) {
        // Returns without requesting anything for a null or malformed URL or a missing directory.
        if (url == null || !URLUtil.isValidUrl(url) || !directory.exists()) return;
        requestAudio(url).subscribe(new SingleObserver<Response<ResponseBody>>() {
            @Override
            public void onSuccess(Response<ResponseBody> responseBodyRequest) {
                if (responseBodyRequest != null) {
                    ResponseBody responseBody = responseBodyRequest.body();
                    if (responseBody != null && responseBody.byteStream() != null) {
                        // The extension is fixed, so a last segment such as greeting.mp3 is saved
                        // as greeting.m4a.
                        boolean result = writeStream(responseBody.byteStream(), directory, fileNameFromUrl(url), ".m4a");

                        Observable.just(result);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onError(Throwable e) {
                Logger2.error("saveTobiAudio-", "onError: ", e);
            }
        });
    }

    private static Single<Response<ResponseBody>> requestAudio(String audioUrl) {
        ApiClient apiClient = ComponentHolder.getInstance().provideApiClient();
        return apiClient.applySchedulers(apiClient.create(UrlDownloadApi.class).fetchRaw(audioUrl));
    }

    /**
     * Copies in 4 KiB chunks into a temporary file in the same directory, so the target name only
     * appears once the data is complete. filename must be at least three characters, as
     * File.createTempFile requires for its prefix. Returns false on an IOException during the copy
     * or while closing.
     */
    public static boolean writeStream(InputStream in, File directory, String filename, String extension) {
        OutputStream out = null;
        File tempFile = null;
        // the input stream is only closed here once the output file has been opened
        InputStream input = null;
        try {
            tempFile = createTempFile(filename, extension, directory);
            out = new FileOutputStream(tempFile);
            input = in;
            byte[] buf = new byte[4096];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();

            File target = targetFile(filename, extension, directory);
            tempFile.renameTo(target);
            deleteOtherFiles(directory, target);

            AppPreferences.getInstance().setTobiVoiceFile(target.getPath());

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // After a successful rename the temporary path no longer exists, so this only
                // removes what is left by a failed copy or rename.
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
                if (out != null) out.close();
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Takes the last path segment and drops everything from its final dot, e.g. greeting.v2.mp3
     * gives greeting.v2. A segment with no dot is returned whole, no segment gives tobi_voice, and
     * a null URL gives null.
     */
    public static String fileNameFromUrl(String audioUrl) {
        if (audioUrl == null) return audioUrl;

        Uri uri = Uri.parse(audioUrl);
        if (uri == null) return audioUrl;

        String path = uri.getLastPathSegment();
        if (path == null) return "tobi_voice";
        int index = path.lastIndexOf(".");
        if (index < 0) return path;
        return path.substring(0, index);
    }

    public static File audioDirectory() {
        // The mkdir result is ignored and only one level is created, so the returned directory may
        // not exist; downloadAudio skips a missing directory.
        String path = MyVodafoneApplication.getInstance().getFilesDir().getPath() + "/tobi_voice";
        File dir = new File(path);
        dir.mkdir();
        return dir;
    }

    public static void deleteOtherFiles(File dir, File keep) {
        if (!dir.exists()) return;
        File[] files = dir.listFiles();
        for (File f : files) {
            if (!f.equals(keep)) {
                f.delete();
            }
        }
    }

    /**
     * This helper and createTempFile both return null instead of throwing when dir does not exist.
     */
    public static File targetFile(String filename, String extension, File dir) throws IOException {
        if (dir.exists())
            return new File(dir, filename + extension);
        return null;
    }

    public static File createTempFile(String filename, String extension, File dir) throws IOException {
        if (dir.exists())
            return File.createTempFile(filename, extension, dir);
        return null;
    }

}
