package it.vodafone.my190.model.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import it.vodafone.my190.core.Logger2;

import java.util.Set;

public class UrlUtils {

    public static boolean isTrustedUrl(String url) {
        boolean result = url == null ||
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(portal[.]example)(:[0-9]+)?(/|/.*)?$") ||
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(short[.]example)(:[0-9]+)?(/|/.*)?$") ||
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(survey[.]example)(:[0-9]+)?(/|/.*)?$") ||
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(corporate[.]example)(:[0-9]+)?(/|/.*)?$");

        return result;
    }

    /**
     * Service pages the app opens with the session headers: the app portal (see isAppPortalUrl).
     * A null url returns false.
     */
    public static boolean isTrustedServiceUrl(String url) {
        return isAppPortalUrl(url);
    }

    public static boolean isAllowedUrl(String url) {
        return false;
    }

    //######
    // Partner Url
    //######
    public static boolean isPartnerUrl(String url){
        // A null url also returns true here.
        boolean result = url == null ||
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(partner[.]example)(:[0-9]+)?(/|/.*)?$");
        return result;
    }

    //######
    // App portal Url
    //######
    public static boolean isAppPortalUrl(String url){
        // Unlike the checks above, a null url returns false.
        boolean result = url != null &&
                url.matches("^https?://([0-9a-zA-Z-]+[.])*(app[.]portal[.]example)(:[0-9]+)?(/|/.*)?$");
        return result;
    }

    public static Uri replaceQueryParameter(Uri uri, String paramName, String paramValue){

        Uri.Builder builder = null;
        // Replacing rebuilds the query from the parameter names, so a repeated name keeps only its
        // first value. Adding leaves the existing query untouched.
        final Set<String> queryParameterNames = uri.getQueryParameterNames();
        // se devo sostituire il parametro devo partire da builder pulito
        //se devo aggiungere un parametro posso partire da uri.buildUpon()
        if(queryParameterNames.contains(paramName)) {
            builder = uri.buildUpon().clearQuery();
            for(String param : queryParameterNames) {
                builder.appendQueryParameter(
                        param,
                        param.equals(paramName)?paramValue:uri.getQueryParameter(param));
            }
        }else {
            builder = uri.buildUpon().appendQueryParameter(paramName, paramValue);
        }
        return builder.build();
    }

    /**
     * pageURL holds an encoded URL. It is decoded, each pair replaces or adds a parameter inside
     * it, and it is encoded back into the anchor. Pairs apply in order, so a later pair with the
     * same name wins. Throws IllegalArgumentException on an empty anchor or params, a missing
     * pageURL, or a pair with an empty name or value.
     */
    @SuppressWarnings("unchecked")
    public static String addParamsToPageUrl(String debugTag, String anchor, Pair<String, String>... params) throws IllegalArgumentException {
        Logger2.debug(debugTag,"original anchor = "+anchor);

        if(TextUtils.isEmpty(anchor))
            throw new IllegalArgumentException("Anchor is null or 0 length");
        if(params == null || params.length ==0)
            throw new IllegalArgumentException("Params array is null or 0 length");
        Uri anchorUri = Uri.parse(anchor);
        // le @params sono sempre sotto al parametro pageURL che e' una url encoded url
        // prima estraggo il valore di pageURL, poi lo modifico e
        // in seguito lo sostituisco nell'url originale
        String pageUrl = anchorUri.getQueryParameter("pageURL");
        if(TextUtils.isEmpty(pageUrl)) {
            throw new IllegalArgumentException("The anchor does not contain pageURL query param");
        }

        // modifico ora pageUrl
        Uri pageUrlUri = Uri.parse(pageUrl);
        for(Pair<String, String> pair : params) {
            if(pair == null || TextUtils.isEmpty(pair.first) || TextUtils.isEmpty(pair.second)) {
                throw new IllegalArgumentException("A params has invalid arguments");
            }
            pageUrlUri = replaceQueryParameter(pageUrlUri, pair.first, pair.second);
        }

        // sostituisco ora il pageUrl modificato con il pageUrl dell'anchorUri
        anchorUri = replaceQueryParameter(anchorUri, "pageURL", pageUrlUri.toString());

        Logger2.debug(debugTag,"result anchor = " + anchorUri.toString());
        return anchorUri.toString();
    }
}
