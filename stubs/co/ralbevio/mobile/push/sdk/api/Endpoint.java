/*
 * Stand-in for the push SDK's server endpoint setting (the SDK is not served by any registry). The base URL is a
 * setting: the application's meta-data "co.ralbevio.mobile.push.sdk.BASE_URL" (read by MceApplication); null when unset.
 */
package co.ralbevio.mobile.push.sdk.api;

public final class Endpoint {
    private static final Endpoint INSTANCE = new Endpoint();
    private volatile String baseUrl;

    private Endpoint() {
    }

    public static Endpoint getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? null : (baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
    }
}
