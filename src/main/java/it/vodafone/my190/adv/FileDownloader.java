/*
 * Downloads an archive on its own thread and checks it against an expected MD5 hex string. Only on
 * a match does it unpack the archive into the advertise folder under directory and record the
 * version in AdvPreferences. run() fetches url through the shared API client into outputPath, then
 * hashes that file; a mismatch deletes any earlier advertise folder and stops. The fetch is
 * synchronous, so start() must be used for the work to leave the caller's thread.
 */
package it.vodafone.my190.adv;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import it.vodafone.my190.ComponentHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileDownloader extends Thread {

    interface DownloadApi {

        @GET
        Call<ResponseBody> fetch(@Url String url);
    }

    private String url;
    private String outputPath;
    private String directory;
    private String version;
    private String type;

    FileDownloader(String url, String outputPath, String directory, String version, String type) {
        this.url = url;
        this.outputPath = outputPath;
        this.directory = directory;
        this.version = version;
        this.type = type;
    }

    @Override
    public void run() {
        super.run();
        try {
            // execute() blocks until the response arrives. Any failure here or during the copy
            // goes to the outer Throwable handler, so verification and unpacking are skipped.
            Call<ResponseBody> call = ComponentHolder.getInstance().provideApiClient().create(DownloadApi.class).fetch(url);
            try (InputStream input = call.execute().body().byteStream();
                 OutputStream output = new FileOutputStream(outputPath)) {

                byte buffer[] = new byte[1024];
                int read;

                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
                output.close();
                input.close();
            }

            try {
                String extractPath = directory + File.separator + "advertise";
                String zipPath = outputPath;

                String currentVersion = FileUtils.md5Of(outputPath);
                // The comparison ignores case, so an uppercase expected hash still passes. A null
                // hash or a mismatch removes the previous extraction and returns before unzipping
                // or saving the version.
                if (currentVersion == null  || !currentVersion.toLowerCase().equals(version.toLowerCase())) {
                    if (FileUtils.existsInFilesDir(directory + File.separator + "advertise")) {
                        FileUtils.deleteInFilesDir(directory + File.separator + "advertise");
                    }
                    return;
                }

                FileUtils.unzip(new File(zipPath), new File(extractPath));

                // completed.txt is written only for type "advertise", and after the archive is
                // unpacked.
                if (this.type.equals("advertise")) {
                    FileUtils.createFile(directory + File.separator + "advertise" + File.separator + "completed.txt");
                }
                // Reached only after a verified unzip, so a step that throws leaves the stored
                // version unchanged.
                AdvPreferences advPreferences = AdvPreferences.getInstance();
                advPreferences.saveLastVersion(version);

            } catch (Exception e) {
                //ignored
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
