package com.dalnonex.mpulse.android.aspects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.network.MPNetworkErrorType;
import com.dalnonex.mpulse.android.MPLog;

import java.net.URL;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;


/**
 * Advice bodies for OkHttp3 join points. Each one tracks an MPApiNetworkRequestBeacon keyed by the
 * root request, which is found by following request tags.
 */
public class OkHttp3Aspect {

    private static final OkHttp3Aspect INSTANCE = new OkHttp3Aspect();

    /** The aspect's one instance, which the woven call sites use. */
    public static OkHttp3Aspect aspectOf() {
        return INSTANCE;
    }


  private static final String LOG_TAG = "OkHttp3Aspect";

  /**
   * Pointcut for the construction of a new okhttp3.Request from a builder.
   */
  void OkHttp3_Request_new(Request.Builder builder) {
  }

  /**
   * Pointcut for okhttp3.Response getting returned from an execution of okhttp3.Call
   */
  void OkHttp3_Call_execute() {
  }

  /**
   * Pointcut for RealCall's interceptor chain.
   */
  void OkHttp3_RealCall_WithInterceptorChain(){
  }

  /**
   * Point cut for creation of new calls tied to the OkHttpClient.
   */
  void OkHttp3_Client_Call_newCall(Request request) {
  }

  /**
   * Point cut for onfailure method which is invoked when an exception occurs during
   * the execution of an okhttp3.Call
   */
  void OkHttp3_Callback_onFailure(Call call, Throwable e) {
  }

  /**
   * Point cut for callback onResponse which is invoked at the end of the round trip of an
   * async call.
   * Please Note: This will only be invoked if the request completed with out receiving an
   * exception.
   * Please Note: This will only be invoked on okhttp3.Call objects that are executed
   * asynchronously.
   */
  void OkHttp3_Callback_onResponse(Call call, Response response) {
  }

  /**
   * This intercepts the construction of a new okhttp3.Request from a builder and registers
   * an unfinished beacon under the request's root tag.
   * Please note: The beacon URL is updated once a Call is created in
   * {@link OkHttp3Aspect#aroundNewCall}.
   */
  public okhttp3.Request aroundRequestBuilderNew(okhttp3.Request.Builder builder,
                                AroundClosure binding, JoinPoint aspectJoinPoint) {
    // Intercept new okhttp3.Request(builder)
    MPLog.trace(LOG_TAG, "[Aspect] around(builder) : OkHttp3_Request_new(builder): " + aspectJoinPoint.getSignature().toString());

    if (aspectJoinPoint.getTarget() != null)
      MPLog.debug(LOG_TAG, "New request object created: " + aspectJoinPoint.getTarget());

    // The request is built first, because its URL and tag can only be read from the finished
    // Request.
    Request request = (Request) proceed(binding, builder);

    URL url;
    try {
        url = OkHttp3AspectUtils.requestURL(request);

        // A null root means no request was built, so no beacon is created or looked up.
        Request root = OkHttp3AspectUtils.getRootTag(request);

        if (root != null) {
            MPLog.debug(LOG_TAG, "New Request was constructed with a reference to previous request tag: " + root);

            MPApiNetworkRequestBeacon beacon = null;
            if ( request != null) {
                beacon = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(root);
            }
            // Requests built from a tagged root share one beacon. A new beacon is registered only
            // when none is stored under that root yet.
            if (beacon == null) {
                MPLog.debug(LOG_TAG, "Could not retrieve an active beacon for request builder instance, creating new beacon.");
                beacon = new MPApiNetworkRequestBeacon(url);
                MPInterceptDelegate.sharedInstance().addUnfinishedBeacon(root, beacon);
            }

            if (url != null) {
                String beaconUrl = beacon.getUrl();
                MPLog.debug(LOG_TAG, "URL found on request builder instance(" + url + "), checking to compare with possible existing Beacon URL(" + beaconUrl + ")");
                if (beaconUrl == null || beaconUrl.equals("") || beaconUrl.equals("http://")) {
                    beacon.setUrl(url.toString());
                }
            }


        }
    } catch (Exception e) {
        // Errors in beacon bookkeeping are logged and swallowed, so the constructed request is
        // always returned.
        MPLog.error(LOG_TAG, "Failed to add unfinished beacon to collection. Error: " + e.getMessage(), e);
    }

    return request;

  }

  /**
   * This intercepts all Request based okhttp3.Call constructions.
   * Upon aspecting this call a okhttp3.Call will have been created for the Request.
   * We can look up the beacon registered with the Request it targets.
   * Please note: When okhttp3.Call.execute is called the entry retrieved here will be used to assert
   * the start of the Call request.
   */
  public okhttp3.Call aroundNewCall(okhttp3.Request request,
                                    AroundClosure binding, JoinPoint.StaticPart aspectJoinPoint) {


    MPLog.trace(LOG_TAG, "[Aspect] around(request) : OkHttp3_Client_Call_newCall(request): " + aspectJoinPoint.getSignature().toString());

    // The Call is created before the lookup and is returned unchanged whether or not the beacon
    // work succeeds.
    Call call = (Call) proceed(binding, request);


    try {
      MPLog.debug(LOG_TAG, "New Call created for Request: " + request);
      MPApiNetworkRequestBeacon beacon = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(request);

      if (beacon != null) {
        //parse the url out here to use
        URL url = OkHttp3AspectUtils.requestURL(request);

        // Unlike the builder step, this replaces any URL that differs from the request's own, so
        // the URL of the request given to newCall wins.
        if (beacon.getUrl() == null || beacon.getUrl().equals("") || !beacon.getUrl().equals(url.toString())) {
          MPLog.debug(LOG_TAG, "Setting beacon URL to: " + url.toString());
          beacon.setUrl(url.toString());
        }
      } else
        MPLog.debug(LOG_TAG, "Couldn't find a beacon for this newCall Request instance! This shouldn't happen!");
    } catch (Exception e) {
      MPLog.error(LOG_TAG, "An error occured.", e);
    }

    return call;

  }


  /**
   * Around implementation for OkHttp Call.execute() that ends the beacon registered
   * for the call's root request once the response is returned.
   * @param binding closure that runs the intercepted call
   * @param aspectJoinPoint join point whose target is the okhttp3.Call
   * @return the response of the intercepted call
   */
  public okhttp3.Response aroundExecute(AroundClosure binding,
                                        JoinPoint aspectJoinPoint) {

    MPLog.trace(LOG_TAG, "[Aspect] around () : OkHttp3_Call_execute(): " + aspectJoinPoint.getSignature().toString());

    Call call = (Call) aspectJoinPoint.getTarget();
    // An exception thrown by the execution propagates unchanged and skips the beacon handling
    // below.
    Response response = (Response) proceed(binding);


    // The beacon is keyed by the root of the tag chain, not by the call's own request.
    Request request = OkHttp3AspectUtils.getRootTag(call.request());
    try {
      MPApiNetworkRequestBeacon beacon = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(request);

      if (beacon != null) {
        MPLog.debug(LOG_TAG, "Found beacon for Call with request: [" + request +
                "] as " + beacon + " with response: " + response);
        int code = response.code();
        if(MPInterceptDelegate.sharedInstance().isErrorResponseCode(code)) {
          // HTTP status codes fit in a short, so the cast keeps the value.
          beacon.setNetworkError((short) code, response.message());
          MPLog.debug(LOG_TAG, "Request looks to have failed, ending with error code:"+ beacon.getNetworkErrorCode());
          // An error response sets the error and drops the beacon from the unfinished set without
          // ending it.
          MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(request);
        }
        else {
          // A success ends the beacon with a byte count of zero, so response size is not measured
          // here.
          beacon.endRequestWithBytes(0);
        }
      } else
        MPLog.debug(LOG_TAG, "Couldn't find a beacon for this execute of a Request instance! This shouldn't happen!");
    }
    catch(Exception e){
      MPLog.error(LOG_TAG, "An exception happened reading Response from okhttp3.Call execution()", e);
    }

    return response;
  }

  public void afterThrowingExecute(Exception ex,
                                   JoinPoint aspectJoinPoint){
    MPLog.trace(LOG_TAG, "[Aspect] after() throwing (ex) : OkHttp3_RealCall_WithInterceptorChain(): " + aspectJoinPoint.getSignature().toString());

    // The cause's message is preferred because the thrown exception often wraps the underlying
    // failure.
    String errMessage = ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage();
    MPLog.debug(LOG_TAG, "OkHttp3 Call Execution Exception cause: " + errMessage );

    int errorCode = MPInterceptDelegate.getErrorCodeFromException(ex);

    Call call = (Call) aspectJoinPoint.getTarget();
    Request rootTag = OkHttp3AspectUtils.getRootTag(call.request());

    MPApiNetworkRequestBeacon beacon = MPInterceptDelegate.sharedInstance().getUnfinishedBeaconForKey(rootTag);
    if (beacon != null) {

      MPLog.debug(LOG_TAG, "Found beacon for failed Request: " + beacon);

      // The same cause-first message choice is stored on the beacon with the derived error code.
      beacon.setNetworkError((short) errorCode, ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage());
      MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(rootTag);

    }
  }

  /**
   * Around implementation for OKHttp Callback.onResponse()
   * @param binding closure that runs the intercepted callback
   * @param aspectJoinPoint static part of the join point
   */
  public void aroundOnResponse(okhttp3.Call call, okhttp3.Response response,
                                       AroundClosure binding, JoinPoint.StaticPart aspectJoinPoint) {

    // Intercept Callback.onResponse(call, response)
    MPLog.trace(LOG_TAG, "[Aspect] around (call, response) : OkHttp3_Callback_onResponse(call, response): " + aspectJoinPoint.getSignature().toString());

    try {
      //this method gets applied every time a response comes back.
      //there is a switch here for both ok and non-ok responses.
      //extract beacon
      MPApiNetworkRequestBeacon beacon = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(call.request());
      Request callRequest = OkHttp3AspectUtils.getRootTag(call.request());

      MPLog.debug(LOG_TAG, "Tried to find the request to the call: " + call + " found beacon: " + beacon);

      if (beacon != null) {
        MPLog.debug(LOG_TAG, "Found a beacon for this okhttp3.Call, switching unfinished beacon key to okhttp3.Response");
        // The beacon is re-keyed to the Response before any branch, so later lookups must use the
        // response, not the request.
        MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(callRequest, response);

        if(MPInterceptDelegate.sharedInstance().isErrorResponseCode(response.code())) {
          beacon.setNetworkError((short) response.code(), response.message());
          MPLog.debug(LOG_TAG, "Request looks to have failed, ending beacon with errorCode: " + beacon.getNetworkErrorCode());
          // An error response is handed on with its code and message rather than being ended here.
          MPInterceptDelegate.sharedInstance().processBeacon(beacon, response, (short) response.code(), response.message());

        }
        else{
          //success case, remove beacon from beacon collector and end beaconing
          beacon.endRequestWithBytes(0);
          MPLog.debug(LOG_TAG, "Request looks successful, ending with beacon: " + beacon.toString());
          // The beacon is removed under the Response key it was switched to above.
          MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(response);
        }
      }
    }catch(Exception e){
      MPLog.error(LOG_TAG, "Adding a beacon to the collector based off of onResponse failed...", e);
    }
    // The user's callback runs after the beacon is processed and also runs if that processing
    // threw.
    proceed(binding, call, response);
  }


  /**
   * Around implementation for OKHttp Callback.onFailure()
   * @param binding closure that runs the intercepted callback
   * @param aspectJoinPoint static part of the join point
   */
  public void aroundOnFailure(okhttp3.Call call, Throwable t,
                              AroundClosure binding, JoinPoint.StaticPart aspectJoinPoint) {

    // Intercept Callback.onFailure(call, t)
    MPLog.trace(LOG_TAG, "[Aspect] around (call, t) : OkHttp3_Callback_onFailure(call, t): " + aspectJoinPoint.getSignature().toString());

    try {
        //scenario where we might still have an unfinished beacon for a call that never beacomes a response.
        MPApiNetworkRequestBeacon beacon = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(call.request());
        OkHttp3AspectUtils.getRootTag(call.request());

        if (beacon != null) {
          MPNetworkErrorType type = MPNetworkErrorType.findErrorTypeOnStack(t);
          //set the beacon's network error type
          MPLog.debug(LOG_TAG, "Found a beacon for Call ("+call+") , switching unfinished beacon key to Response class");
          // The error is recorded, but the beacon stays registered under its request key.
          beacon.setNetworkError(type.getErrorCode(), t.getMessage());
        }
    }
    catch(Exception e){
      MPLog.error(LOG_TAG, "Switching unfinished beacon failed.", e);
    }

    // The user's onFailure callback always runs, even if the beacon update failed.
    proceed(binding, call, t);
  }

  /**
   * Runs the intercepted code with the given arguments, passing on whatever it throws
   * without declaring it.
   */
  private static Object proceed(AroundClosure binding, Object... args) {
    try {
      return binding.run(args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The generic T is inferred as RuntimeException at the call site, so checked exceptions pass
   * through without being wrapped or declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
