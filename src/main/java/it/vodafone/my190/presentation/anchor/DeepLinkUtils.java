/*
 * Builds, parses and launches "myvfit" deep links. parseDeepLink turns an incoming Uri's query
 * parameters into a PushNotification, with a route code from UriRouter. buildActionUri*,
 * buildAnchorUri and buildAnchorUriString go the other way, making myvfit Uris from an Action or a
 * Route. The open* helpers all lead to launchAnchor. launchAnchor marks the Uri internal=true,
 * adds an optional source, and either hands the intent to MainActivity.processIntent or starts an
 * external activity. Push extras are told apart by an integer "pushType" extra.
 */
package it.vodafone.my190.presentation.anchor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.util.Pair;
import android.text.TextUtils;

import com.lorvozo.util.VersionUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.push.PushNotification;
import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkUtils {

  /**
   * Returns null when pageURL is refused or anything throws. Most parameters are copied only when
   * present; source, t-s and t-sm are set even when null.
   */
  public static PushNotification parseDeepLink(Uri uri) {
    try {
      int uriCode = UriRouter.match(uri);

      PushNotification.Builder builder = new PushNotification.Builder();
      // The whole link string is kept as the action label.
      builder.setActionLabel(uri.toString());
      builder.setCode(uriCode);
      String x_a = uri.getQueryParameter("x-a");
      if (x_a != null) {
        builder.setType(x_a);
      }
      String x_m = uri.getQueryParameter("x-m");
      if (x_m != null) {
        builder.setSourceName(x_m);
      }
      String x_t = uri.getQueryParameter("x-t");
      if (x_t != null) {
        builder.setScope(x_t);
      }
      String pageURL = uri.getQueryParameter("pageURL");
      // A pageURL must pass at least one of the three UrlUtils checks; otherwise the whole link is
      // rejected, not just this parameter.
      if (!TextUtils.isEmpty(pageURL)) {
        if(!UrlUtils.isTrustedUrl(pageURL) && !UrlUtils.isPartnerUrl(pageURL) && !UrlUtils.isAllowedUrl(pageURL))
          return null;
      
        builder.setChannel(pageURL);
      }
      String action = uri.getQueryParameter("action");
      // Empty values are skipped here, while x-a, x-m and the other null-checked parameters keep
      // an empty string.
      if (!TextUtils.isEmpty(action)) {
        builder.setExtraFourteen(action);
      }
      String anchor_type = uri.getQueryParameter("anchor_type");
      if (anchor_type != null) {
        builder.setTitle(anchor_type);
      }
      String cf = uri.getQueryParameter("cf");
      if (cf != null) {
        builder.setSubtitle(cf);
      }
      String idp = uri.getQueryParameter("idp");
      if (idp != null) {
        builder.setBody(idp);
      }
      String number = uri.getQueryParameter("number");
      if (number != null) {
        builder.setExtraThree(number);
      }
      String title = uri.getQueryParameter("title");
      if (title != null) {
        builder.setExtraFour(title);
      }
      String text = uri.getQueryParameter("text");
      if (text != null) {
        builder.setExtraFive(text);
      }
      String contentId = uri.getQueryParameter("contentId");
      if (contentId != null) {
        builder.setExtraSix(contentId);
      }
      String tracking = uri.getQueryParameter("tr-a");
      if (tracking != null) {
        builder.setActionUrl(tracking);
      }
      String userMsg = uri.getQueryParameter("userMsg");
      if (userMsg != null) {
        builder.setExtraOne(userMsg);
      }
      String pushId = uri.getQueryParameter("pushId");
      if (pushId != null) {
        builder.setExtraSeven(pushId);
      }
      String pushFlow = uri.getQueryParameter("pushFlow");
      if (pushFlow != null) {
        builder.setExtraEight(pushFlow);
      }
      String overlayType = uri.getQueryParameter("overlayType");
      if (!TextUtils.isEmpty(overlayType)) {
        builder.setExtraTwo(overlayType);
      }
      String contentPath = uri.getQueryParameter("contentPath");
      if (!TextUtils.isEmpty(contentPath)) {
        // replace ${versionNumber} with the real version number
        contentPath = contentPath.replace("${versionNumber}", VersionUtils.getVersionName(MyVodafoneApplication.getInstance(), true).replace(".", "-"));
        // strip the leading slash
        if (contentPath.startsWith("/")) {
          // Only one leading slash is removed.
          contentPath = contentPath.substring(1);
        }
        builder.setExtraThirteen(contentPath);
      }
      String originFlow = uri.getQueryParameter("originFlow");
      if (!TextUtils.isEmpty(originFlow)) {
        builder.setTransientPayload(originFlow);
      }
      String pushChecker = uri.getQueryParameter("pushChecker");
      if (pushChecker != null) {
        builder.setExtraNine(pushChecker);
      }

      String icmp = uri.getQueryParameter("icmp");
      if (icmp != null) {
        builder.setIcmp(icmp);
      }

      // getBooleanQueryParameter gives false when the value is absent, "false" or "0" (any case),
      // and true otherwise. launchAnchor adds internal=true, so links opened through it parse as
      // ready.
      boolean isInternal = uri.getBooleanQueryParameter("internal", false);
      builder.setReady(isInternal);

      String source = uri.getQueryParameter("source");
      builder.setExtraTwelve(source);

      String trackingScreenName = uri.getQueryParameter("t-s");
      builder.setExtraTen(trackingScreenName);

      String trackingScreenModal = uri.getQueryParameter("t-sm");
      builder.setExtraEleven(trackingScreenModal);

      String replacing =uri.getQueryParameter("replacing");
      // Only numeric values count: 1 makes the notification persistent, and any other number makes
      // it non-persistent. A value parseInt cannot read throws, and the catch below returns null.
      if(!TextUtils.isEmpty(replacing) && Utils.isNumeric(replacing)){
        builder.setPersistent(Integer.parseInt(replacing) == 1);
      }

      return builder.build();
    } catch (Exception e) {
      // To catch runtime exceptions
      e.printStackTrace();
      return  null;
    }
  }

  /**
   * Returns a deeplink Uri for the given action
   */
  public static Uri buildActionUri(Action action) {
    // Passes a fresh mutable map, which the method below changes.
    return buildActionUriWithParams(action, new HashMap<String, String>());
  }

  /**
   * Returns a deeplink Uri for the given action and additional params
   */
  public static Uri buildActionUriWithParams(Action action, Map<String, String> additionalParams) {
    Uri.Builder builder = new Uri.Builder();
    builder.scheme("myvfit");
    builder.authority("view");

    String type = action.getType();
    builder.appendPath(type);

    // The action's own params fill in only keys the caller did not give, so caller values win. For
    // example, caller {pageURL:a} and action {pageURL:b, foo:c} give {pageURL:a, foo:c}. The
    // caller's map is changed in place and must be mutable.
    Map<String, String> finalAdditionalParams = action.getAdditionalParams();
    if (finalAdditionalParams != null && !finalAdditionalParams.isEmpty()) {
      Map<String, String> missingAdditionalParams = new HashMap<>(finalAdditionalParams);
      missingAdditionalParams.keySet().removeAll(additionalParams.keySet());
      additionalParams.putAll(missingAdditionalParams);
    }

    if (action.isBiometrics()) {
      //biometrics
      String biometricsKey = "biometrics";
      // remove() takes the key out so the final loop does not append it a second time. A non-empty
      // override beats the default.
      appendParam(builder, biometricsKey, additionalParams.remove(biometricsKey), String.valueOf(true));
    }

    if (!type.equalsIgnoreCase("webview") && !type.equalsIgnoreCase("hybrid") && !type.equalsIgnoreCase("browser")) {
      String pathDest = action.getNativeId();
      builder.appendPath(pathDest);
    } else {
      String pageURLKey = "pageURL";
      appendParam(builder, pageURLKey, additionalParams.remove(pageURLKey), action.getWebUrl());
    }

    String trackingAction = action.getTrackingAction();
    if (!TextUtils.isEmpty(trackingAction)) {
      String trackingKey = "tr-a";
      appendParam(builder, trackingKey, additionalParams.remove(trackingKey), trackingAction);
    }

    String xATrackingKey = "x-a";
    // x-a is always present and defaults to "All".
    appendParam(builder, xATrackingKey, additionalParams.remove(xATrackingKey), "All");

    String overlayType = action.getOverlayType();
    if (!TextUtils.isEmpty(overlayType)) {
      String overlayKey = "overlayType";
      appendParam(builder, overlayKey, additionalParams.remove(overlayKey), overlayType);
    }

    // The remaining caller and action params follow in HashMap order, which is unspecified.
    // Entries with a null key or value are dropped.
    if (additionalParams.size() > 0) {
      for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (key != null && value != null) {
          builder.appendQueryParameter(key.toString(), value.toString());
        }
      }
    }
    return builder.build();
  }

  private static void appendParam(Uri.Builder builder, String paramName, String paramValue, String defaultValue) {
    // An empty override counts as missing.
    String value = TextUtils.isEmpty(paramValue) ? defaultValue : paramValue;
    builder.appendQueryParameter(paramName, value);
  }

  /**
   * Returns the deeplink Uri associated with the startRoute with additional params
   */
  public static Uri buildAnchorUri(UriRouter.Route startRoute, Pair... additionalParams) {
    Uri.Builder builder = new Uri.Builder();
    builder.scheme("myvfit");
    builder.authority(startRoute.action);
    builder.appendEncodedPath(startRoute.path);
    builder.appendQueryParameter("x-a", "All");

    // Extra pairs follow x-a in argument order, converted with toString. Pairs with a null side
    // are skipped.
    if (additionalParams != null && additionalParams.length > 0) {
      for (Pair param : additionalParams) {
        Object key = param.first;
        Object value = param.second;
        if (key != null && value != null) {
          builder.appendQueryParameter(key.toString(), value.toString());
        }
      }
    }

    return builder.build();
  }

  /**
   * Returns the deeplink String associated with the startRoute with additional params
   */
  public static String buildAnchorUriString(UriRouter.Route startRoute, Pair... additionalParams) {
    return buildAnchorUri(startRoute, additionalParams).toString();
  }

  /**
   * Checks whether the given intent is a push notification
   */
  public static boolean isPushIntent(Intent intent) {
    Bundle extras = intent.getExtras();
    return isPushBundle(extras);
  }

  /**
   * Only a pushType of 1 counts; a missing extra reads as -1 and gives false.
   */
  public static boolean isPushBundle(Bundle extras) {
    if (extras != null) {
      int pushType = extras.getInt("pushType", -1);
      if (pushType == 1) {
        return true;
      }
    }
    return false;
  }

  /**
   * Parses only bundles whose pushType is 0, otherwise returns null. Empty source, scope and type
   * strings are ignored, the code is fixed at 22, and x-url is stored as the channel even when
   * null.
   */
  public static PushNotification parsePushBundle(Bundle extras) {
    if (extras != null) {
      int pushType = extras.getInt("pushType", -1);
      if (pushType == 0) {
        PushNotification.Builder builder = new PushNotification.Builder();

        String sourceName = extras.getString("x-m", null);
        if (!TextUtils.isEmpty(sourceName)) {
          builder.setSourceName(sourceName);
        }
        String scope = extras.getString("x-t", null);
        if (!TextUtils.isEmpty(scope)) {
          builder.setScope(scope);
        }
        String type = extras.getString("x-a", null);
        if (!TextUtils.isEmpty(type)) {
          builder.setType(type);
        }
        String tracking = extras.getString("tr-a", null);
        if (tracking != null) {
          builder.setActionUrl(tracking);
        }
        builder.setCode(22);
        String xUrl = extras.getString("x-url", null);
        builder.setChannel(xUrl);
        return builder.build();
      }
    }
    return null;
  }

  public static void openDefaultMenu(Context context) {
    if (context != null) {
      // The route is built without extra params, turned into a string and parsed back before
      // launching.
      Uri deepLinkUri = Uri.parse(buildAnchorUriString(UriRouter.Route.DEFAULT_MENU_ENTRY));
      openUri(context, deepLinkUri);
    }
  }

  public static void openUrl(Context context, String uriString) {
    if (!TextUtils.isEmpty(uriString)) {
      // An empty source ends up ignored by launchAnchor, like a null one.
      openUrlWithSource(context, uriString, "");
    }
  }

  public static void openUrlWithSource(Context context, String uriString, String source) {
    if (!TextUtils.isEmpty(uriString)) {
      openUrlWithSourceAndExtras(context, uriString, source, null);
    }
  }

  public static void openUrlWithExtras(Context context, String uriString, Bundle extras) {
    if (!TextUtils.isEmpty(uriString)) {
      openUrlWithSourceAndExtras(context, uriString, null, extras);
    }
  }

  public static void openUrlWithSourceAndExtras(Context context, String uriString, String source, Bundle extras) {
    if (!TextUtils.isEmpty(uriString)) {
      Uri uri = Uri.parse(uriString);
      launchAnchor(context, uri, source, extras);
    }
  }

  public static void openUri(Context context, Uri uri) {
    launchAnchor(context, uri, null, null);
  }

  /**
   * Does nothing when the Uri or context is null. The query is extended, never replaced, so an
   * existing internal value stays first in the query.
   */
  public static void launchAnchor(Context context, Uri uri, String source, Bundle extras) {
    if (uri != null && context != null) {
      Logger2.info("DeepLinkingUtils", "launchAnchor() old anchor = " + uri);
      Uri.Builder builder = uri.buildUpon();
      builder.appendQueryParameter("internal", Boolean.toString(true));

      if (!TextUtils.isEmpty(source)) {
        builder.appendQueryParameter("source", source);
      }
      Uri uriToLaunch = builder.build();

      Logger2.info("DeepLinkingUtils", "launchAnchor() new anchor = " + uriToLaunch);
      Intent intent = new Intent(Intent.ACTION_VIEW, uriToLaunch);
      if (extras != null) {
        intent.putExtras(extras);
      }
      String deepLinkScheme = uriToLaunch.getScheme();
      // myvfit links raised from MainActivity are handled in-process. Any other link starts an
      // activity only if one resolves the intent, and otherwise nothing happens.
      if (!TextUtils.isEmpty(deepLinkScheme) && deepLinkScheme.equals("myvfit") && context instanceof MainActivity) {
        Logger2.info("DeepLinkingUtils", "launchAnchor() through MainActivity");
        MainActivity activity = (MainActivity) context;
        activity.processIntent(intent, true);
      } else if (intent.resolveActivity(context.getPackageManager()) != null) {
        Logger2.info("DeepLinkingUtils", "launchAnchor() through startActivity");
        context.startActivity(intent);
      }
    }
  }

  /**
   * True only when originFlow is exactly "PREHP" (case-sensitive). Any failure is logged and
   * answered false.
   */
  public static boolean isFromWelcome(Intent intent) {
    try {
      if (intent != null) {
        Uri uri = intent.getData();
        if (uri != null) {
          String originalFlow = uri.getQueryParameter("originFlow");
          if (!TextUtils.isEmpty(originalFlow)) {
            return originalFlow.equals("PREHP");
          }
        }
      }
    } catch (Throwable t) {
      Logger2.error("DeepLinkingUtils", "isFromWelcome() FAILED; message = " + t.getMessage());
    }
    return false;
  }
}
