package com.dalnonex.mpulse.android.aspects;

import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Request;

public class OkHttp3AspectUtils {


    /**
     * Parses the request tag
     * @param __okhttp -- an okhttp3.Request object
     * @return the unfinished beacon registered for the root request, or null
     */
    public static MPBeacon getBeaconByRootTag(Request __okhttp){
     // A Request tag is followed, so a request built from an earlier tagged request finds the
     // beacon stored under the first request.
     Request root = null;
     if(__okhttp == null)
          return null;
     else if(__okhttp.tag() instanceof Request)
         root = OkHttp3AspectUtils.getRootTag((Request)__okhttp.tag());
     else
         root = __okhttp;

     // The lookup uses the intercept delegate's unfinished set, so a beacon that has been removed
     // or re-keyed is not returned.
     return MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(root);
    }

  /**
   * Takes in an okhttp3.Request object and follows its tags to find the originating okhttp3.Request
   *
   * @param __req - The request for which to search
   * @return The innermost request reached by following the tags, or null
   */
  public static Request getRootTag(Request __req){
   // Recursion stops at a request with no tag, a tag that is not a Request, or one tagged with
   // itself.
   if(__req == null)
        return null;
    else if(__req.tag() instanceof Request && !__req.equals(__req.tag()))
        return OkHttp3AspectUtils.getRootTag((Request)__req.tag());
     else
        return __req;
  }

    /**
     * Utility helper method to help with retrieving a valid URL object from a Request object.
     * @param __okhttp -- an okhttp3.Request object
     * @return a URL
     */
  public static URL requestURL(Request __okhttp) throws MalformedURLException {
      // Returns null rather than throwing when there is no request or no URL.
      if(__okhttp == null)
          return null;
    else if(__okhttp.url() != null)
        return __okhttp.url().url();
    else
        return null;
  }

}
