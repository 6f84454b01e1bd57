/*
 * Chooses what the adv splash should display, using the AdvConfig set by the host, the last
 * version stored in AdvPreferences, and files under the app's files directory. When the server
 * version is new, or its local copy is not marked complete, it recreates the advertise folder and
 * starts a FileDownloader for the zip, returning the placeholder url meanwhile. init must run
 * before resolveAdvUrl, since advDir and the context used by FileUtils come from it, and
 * AdvPreferences must be initialized too.
 */
package it.vodafone.my190.adv;

import android.content.Context;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;

import java.io.File;

public class AdvManager {

    // Adv flags
    private boolean advEnabled;
    /**
     * Copied from the config on every resolveAdvUrl call. prepareAdvArchive reads these copies, so
     * it is only valid after that refresh.
     */
    private String placeholderUrl;
    private String zipUrl;
    private String serverVersion;

    //Zip download variables
    private File advDir;
    private String archivePath;

    private AdvConfig config;

    //AdvManager instance
    private static AdvManager instance;

    private Context appContext;


    private AdvManager() {
    }

    /**
     * Creates the instance on first call, and all callers then share its cached fields and
     * context.
     */
    public static AdvManager getInstance() {
        if (instance == null) {
            instance = new AdvManager();
        }
        return instance;
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * Stores the context and its files directory. The FileUtils helpers reach the context through
     * getContext, so they need this to have run first.
     */
    public void init(final Context context) {
        appContext = context;
        advDir = appContext.getFilesDir();
    }

    public AdvConfig getConfig() {
        return config;
    }

    public void setConfig(final AdvConfig config) {
        this.config = config;
    }

    /**
     * Resolves what the adv splash shows: the downloaded index.html when the
     * current version is complete, otherwise the placeholder url when enabled,
     * otherwise an empty string.
     */
    public String resolveAdvUrl() {
        if (config == null) {
            return "";
        }
        advEnabled = config.isEnabled();
        serverVersion = config.getServerVersion();
        placeholderUrl = config.getPlaceholderUrl();
        zipUrl = config.getZipUrl();
        Logger2.info("AdvManager", " adv_enabled: " + advEnabled);
        Logger2.info("AdvManager", " server_adv_version:" + serverVersion);
        Logger2.info("AdvManager", "placeHolder: " + placeholderUrl);
        Logger2.info("AdvManager", " zipUrl: " + zipUrl);
        // Empty when no version was ever saved, so with a non-empty server version the first run
        // always takes the download branch.
        String lastAdvVersion = AdvPreferences.getInstance().getLastVersion();
        if (!TextUtils.isEmpty(serverVersion)) {
            // Example: server and stored version are both "5", the adv is enabled and
            // advertise/completed.txt is present, giving <filesDir>/advertise/index.html; with the
            // marker missing, the archive is fetched again.
            if (TextUtils.equals(serverVersion, lastAdvVersion)) {
                if (advEnabled) {
                    if (FileUtils.fileExists(advDir + File.separator + "advertise" + File.separator + "completed.txt")) {
                        return advDir + File.separator + "advertise" + File.separator + "index.html";
                    } else {
                        return prepareAdvArchive();
                    }
                } else {
                    return "";
                }
            } else {
                return prepareAdvArchive();
            }
        } else {
            // Without a server version nothing is downloaded, and the placeholder is returned only
            // when the adv is enabled.
            if (!TextUtils.isEmpty(placeholderUrl)) {
                return advEnabled ? placeholderUrl : "";
            } else {
                return "";
            }
        }
    }

    /**
     * Recreates the advertise folder and starts downloading the zip archive,
     * then returns the placeholder url when enabled.
     */
    private String prepareAdvArchive() {
        String zipExt;
        if (FileUtils.existsInFilesDir(advDir + File.separator + "advertise")) {
            FileUtils.deleteInFilesDir(advDir + File.separator + "advertise");
        }
        FileUtils.makeDirs(advDir + File.separator + "advertise");
        if (!TextUtils.isEmpty(zipUrl)) {
            zipExt = zipUrl.substring(zipUrl.lastIndexOf("."));
            if (!zipUrl.equals("") && zipExt.equals(".zip")) {
                archivePath = advDir + File.separator + "advertise" + File.separator + serverVersion + ".zip";
                FileDownloader downloader = new FileDownloader(zipUrl, archivePath, advDir.getPath(), serverVersion, "advertise");
                downloader.start();
            }
        }
        if (!TextUtils.isEmpty(placeholderUrl)) {
            return advEnabled ? placeholderUrl : "";
        } else {
            return "";
        }
    }
}
