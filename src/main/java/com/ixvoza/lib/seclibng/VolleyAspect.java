/*
 * Records each finished Volley request as a network event. When a RequestQueue reaches
 * afterVolleyRequestQueue, a finish listener is attached to it; the listener builds a JSON record
 * of date, protocol, URL, status or error details and content type, then passes it with the HTTP
 * method and a trace ID to SecLibInternal.logNetworkevent. Response and error data reach the
 * listener through the networkResponse and volleyError fields. logParseNetworkResponse and
 * logOnErrorResponse fill those fields, and the listener reads and clears them, so those hooks
 * must run before a request finishes for its status to be reported. A single instance, created in
 * the static initializer and returned by aspectOf, holds that state for every queue it is attached
 * to, so only the latest pending response or error is kept.
 */
package com.ixvoza.lib.seclibng;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixvoza.lib.seclibng.comms.EventFlushHelper;
import com.ixvoza.lib.seclibng.comms.Logger;
import com.ixvoza.lib.seclibng.comms.SharedPref;

import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.a_2;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyAspect {

    private static final String LOG_TAG = "VolleyAspect";
    /**
     * Set once by the static block; it stays null if construction threw, and then aspectOf throws
     * and hasAspect returns false.
     */
    public static VolleyAspect ajc$perSingletonInstance;
    /**
     * Kept so that aspectOf can report why the instance is missing instead of failing with a bare
     * null.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * Latest response stored by logParseNetworkResponse; the finish listener consumes it and
     * resets it, and a later error hook also clears it.
     */
    private NetworkResponse networkResponse = null;
    /**
     * Latest error stored by logOnErrorResponse; it is cleared by the listener after use or by a
     * later response hook.
     */
    private VolleyError volleyError = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // Catching here keeps class initialization from failing; the cause is reported later
            // through NoAspectBoundException.
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new VolleyAspect();
    }

    /**
     * Throws NoAspectBoundException, carrying the saved cause, when the static block could not
     * create the instance.
     */
    public static VolleyAspect aspectOf() {
        VolleyAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.ixvoza.lib.seclibng.VolleyAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void volleyRequestQueue(a_2 joinPoint) {
    }

    /**
     * Each call adds one more listener, so passing the same queue twice would log each of its
     * finished requests twice.
     */
    public void afterVolleyRequestQueue(final a_2 joinPoint) {

        // The same switch guards all three hooks, so nothing is captured or attached while
        // monitoring is disabled.
        if (SharedPref.isNetworkMonitoringDisable()) {
            return;
        }

        try {
            Logger.i(LOG_TAG, "RequestQueue");
            // Any object that is not a RequestQueue is skipped silently and no listener is added.
            final Object target = joinPoint.a();
            if (target instanceof RequestQueue) {
                final RequestQueue queue = (RequestQueue) target;

                // The listener relies on the parse or error hook having stored data in the shared
                // fields before it fires; otherwise the record has only the NA error and no status
                // fields.
                queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<StringRequest>() {
                    @Override
                    public void onRequestFinished(Request<StringRequest> request) {

                        if (request != null) {

                            try {
                                JSONObject mLoggerJsonOb = new JSONObject();
                                // The Date object is stored as is and only turns into text when
                                // the record is serialized with toString.
                                mLoggerJsonOb.put("requestDate", new Date());

                                //create URL object from string
                                URL urlOb;
                                if((request.getUrl() != null) && (!TextUtils.isEmpty(request.getUrl()))) {
                                    // A malformed URL makes this constructor throw; the generic
                                    // catch below logs it, and no event is sent for that request.
                                    urlOb = new URL(request.getUrl());
                                    // Get protocol
                                    mLoggerJsonOb.put("protocol",urlOb.getProtocol());
                                    mLoggerJsonOb.put("endPoint",urlOb.toString());
                                }
                                else
                                {
                                    mLoggerJsonOb.put("protocol","NA");
                                    mLoggerJsonOb.put("endPoint","NA");
                                }

                                //Net requestMethod
                                String method = getRequestMethod(request.getMethod());

                                //get the trace id header key
                                String traceIdKey = EventFlushHelper.getTraceIdKey();
                                Logger.i(LOG_TAG, "traceIdKey:" + traceIdKey);
                                //traceId value
                                String traceId = "NA";
                                //verify trace ID
                                if(!traceIdKey.equalsIgnoreCase("NA")) {
                                    // Volley's getHeaders can throw AuthFailureError; the outer
                                    // catch then logs it and drops the event.
                                    if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
                                        traceId = verifyTraceHeader(request.getHeaders(), traceIdKey);
                                        Logger.i(LOG_TAG, "traceHeaderName:" + traceId);
                                    }
                                }

                                String responseContentType = null;
                                // A stored response takes priority over a stored error, and it is
                                // reset after use so that it is not reported again with the next
                                // request.
                                if (networkResponse != null) {
                                    Logger.i(LOG_TAG, "networkResponse:");
                                    mLoggerJsonOb.put("responseTimeinMS", networkResponse.networkTimeMs);
                                    mLoggerJsonOb.put("responseCode", networkResponse.statusCode);
                                    // Only the success codes listed in getStatusMessage get a
                                    // text; for example, 404 is recorded as NA.
                                    mLoggerJsonOb.put("responseMessage",getStatusMessage(networkResponse.statusCode));
                                    if (networkResponse.headers != null)
                                        responseContentType = networkResponse.headers.get("Content-Type");
                                    networkResponse = null;
                                }
                                else {
                                    Logger.i(LOG_TAG, "volleyError:");
                                    // Default error text, left in place when no VolleyError is
                                    // stored or its type is not listed below.
                                    mLoggerJsonOb.put("error", "NA");
                                    if(volleyError!=null){
                                        // An error can carry a response, such as a 500 from the
                                        // server; its time and code are recorded, but
                                        // responseMessage is never set on this path.
                                        if(volleyError.networkResponse != null){
                                            mLoggerJsonOb.put("responseTimeinMS", volleyError.networkResponse.networkTimeMs);
                                            mLoggerJsonOb.put("responseCode", volleyError.networkResponse.statusCode);
                                        }
                                        // The first matching type wins; the chain is checked in
                                        // this order, and any other VolleyError subclass keeps the
                                        // NA text.
                                        if (volleyError instanceof TimeoutError) {
                                            mLoggerJsonOb.put("error", "TimeoutError:Time out error");

                                        } else if (volleyError instanceof AuthFailureError) {
                                            mLoggerJsonOb.put("error", "AuthFailureError:Server couldn't find the authenticated request.");

                                        } else if (volleyError instanceof ServerError) {
                                            mLoggerJsonOb.put("error", "ServerError:Server is not responding..");

                                        } else if (volleyError instanceof NetworkError) {
                                            mLoggerJsonOb.put("error", "NetworkError:Device is not connected to internet.");
                                        } else if (volleyError instanceof ParseError) {
                                            mLoggerJsonOb.put("error", "ParseError:Parse Error");
                                        } else {
                                            mLoggerJsonOb.put("error",  "NA");
                                        }
                                        // Cleared so that the same error is not attached to the
                                        // record of a later request.
                                        volleyError = null;
                                    }
                                }

                                //Response content type
                                if(responseContentType!=null)
                                    mLoggerJsonOb.put("responseContentType",responseContentType);
                                else
                                    mLoggerJsonOb.put("responseContentType","NA");

                                // The method is NA for any code outside 0 to 7, and traceId is NA
                                // unless a matching header was found.
                                SecLibInternal.getInstance().logNetworkevent(method, mLoggerJsonOb.toString(), Event.EventType.NETWORK, traceId);
                            } catch (JSONException je) {
                                // Failures are logged and the event is dropped; if the failure
                                // came before the clearing steps above, the shared fields still
                                // hold their data for the next request.
                                Logger.e(LOG_TAG, "JSON Exception in volleyRequestQueue: " + je.toString());
                            } catch (Exception ex) {
                                Logger.e(LOG_TAG, "Exception in volleyRequestQueue: " + ex.toString());
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, "Exception in afterVolleyRequestQueue: " + e.getMessage());
        }
    }

    /**
     * Stores the first element of the array from joinPoint.b() when it is a NetworkResponse, for
     * the finish listener to read.
     */
    public void logParseNetworkResponse(final a_2 joinPoint){
        if (SharedPref.isNetworkMonitoringDisable()) {
            return;
        }
        try {
            Logger.i(LOG_TAG, "parseNetworkResponse:");
            Object[] args = joinPoint.b();
            // Reset first so that a call with no usable argument leaves no stale response behind;
            // volleyError is untouched in that case.
            networkResponse = null;
            if((args!=null) && (args.length > 0)) {
                if(args[0] instanceof NetworkResponse) {
                    // After a successful capture only the response is held; whichever hook ran
                    // last decides what the listener reports.
                    volleyError = null;
                    networkResponse = (NetworkResponse)args[0];
                }
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, "Exception in parseNetworkResponse: " + e.getMessage());
        }
    }

    /**
     * Mirror of logParseNetworkResponse that stores a VolleyError from the first element of
     * joinPoint.b() instead.
     */
    public void logOnErrorResponse(final a_2 joinPoint) {
        if (SharedPref.isNetworkMonitoringDisable()) {
            return;
        }
        try {
            Logger.i(LOG_TAG, "onErrorResponse:");
            Object[] args = joinPoint.b();
            // Reset first; if the first argument is not a VolleyError, any stored response is
            // kept.
            volleyError = null;
            if ((args != null) && (args.length > 0)) {
                if (args[0] instanceof VolleyError) {
                    // The error replaces any stored response, so a request that failed is not
                    // reported with an earlier success.
                    networkResponse = null;
                    volleyError = (VolleyError)args[0];
                }
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, "Exception in onErrorResponse: " + e.getMessage());
        }
    }
    // verify the headers and get the traceId
    private String verifyTraceHeader(Map<String, String> headers, String headerKey)
    {
        // Value returned when no header name matches or the iteration throws.
        String traceId = "NA";
        try {
            Set<Map.Entry<String, String>> set = headers.entrySet();
            Iterator<Map.Entry<String, String>> iterator = set.iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String headerName = (String)entry.getKey();
                String headerValue = (String)entry.getValue();

                // The match ignores case, so a key of X-Trace-Id finds a header named x-trace-id;
                // if the map holds a null value for that name, null is returned.
                if ((headerName != null) && headerName.equalsIgnoreCase(headerKey)) {
                    traceId = headerValue;
                    //stop at the first matching header key
                    break;
                }
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, "exception in verifyTraceHeader:" + e.toString());
            traceId = "NA";
        }

        return traceId;
    }

    /**
     * Codes 0 to 7 follow Volley's Request.Method constants; -1, the deprecated GET-or-POST code,
     * and any other value give NA.
     */
    private String getRequestMethod(int method_code)
    {
        String method;
        switch (method_code)
        {
            case 0:
                method = "GET";
                break;

            case 1:
                method = "POST";
                break;

            case 2:
                method = "PUT";
                break;

            case 3:
                method = "DELETE";
                break;

            case 4:
                method = "HEAD";
                break;

            case 5:
                method = "OPTIONS";
                break;

            case 6:
                method = "TRACE";
                break;

            case 7:
                method = "PATCH";
                break;

            default:
                method = "NA";
                break;
        }
        return method;
    }

    /**
     * Covers only the success codes 200 to 208 and 226; every other code, including redirects and
     * errors, maps to NA.
     */
    private String getStatusMessage(int statusCode)
    {
            String responseMessage;
            switch (statusCode) {
                case 200:
                    responseMessage="OK";
                    break;
                case 201:
                    responseMessage="Created";
                    break;
                case 202:
                    responseMessage="Accepted";
                    break;
                case 203:
                    responseMessage="Non-Authoritative Information";
                    break;
                case 204:
                    responseMessage="No Content";
                    break;
                case 205:
                    responseMessage="Reset Content";
                    break;
                case 206:
                    responseMessage="Partial Content";
                    break;
                case 207:
                    responseMessage="Multi-Status";
                    break;
                case 208:
                    responseMessage="Already Reported";
                    break;
                case 226:
                    responseMessage="IM Used";
                    break;
                default:
                    responseMessage="NA";
                    break;
            }

            return responseMessage;
    }

}
