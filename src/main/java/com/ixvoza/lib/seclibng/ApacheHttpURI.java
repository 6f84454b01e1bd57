/*
 * Instruments Apache HttpClient traffic with AspectJ. After a CloseableHttpClient.execute call
 * returns on a DefaultHttpClient, the advice adds a request and response interceptor pair to that
 * client. The request interceptor starts one JSONObject per exchange, records the start time,
 * method, protocol and Host, and stores the object in the exchange's HttpContext. The response
 * interceptor fetches the same object, adds timing, status and content type, converts it with
 * toNetworkEvent and passes it to sendNetworkEvent. The interceptors are added only after an
 * execute has returned, so that call's own exchange is not recorded.
 */
package com.ixvoza.lib.seclibng;

import com.ixvoza.lib.seclibng.analytics.aspects.BaseAspect;
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription;
import com.ixvoza.lib.seclibng.common.components.Component;
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper;

import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.json.JSONObject;

/**
 * After CloseableHttpClient.execute returns, this attaches request and response interceptors to a
 * DefaultHttpClient target, once per client. Each later exchange on that client is then logged as a
 * NETWORK event.
 */
@Aspect
public class ApacheHttpURI extends BaseAspect {

    private static final String LOG_TAG = "ApacheHttpURI";
    /**
     * Each exchange's collected JSON (with its start time and method) travels in the exchange's own
     * context under this key: the request side writes it and the response side reads it.
     */
    private static final String EXCHANGE_KEY = "seclib.networkEvent";
    /** The clients that already have the interceptors, so a repeated execute adds no second pair. */
    private final Set<Object> interceptedClients =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
    @Pointcut("execution(org.apache.http.client.methods.CloseableHttpResponse org.apache.http.impl.client.CloseableHttpClient.execute(..)) && this(org.apache.http.impl.client.CloseableHttpClient)")
    public void httpClientExecute(JoinPoint joinPoint){

    }
    /**
     * Runs only when execute returns normally. If execute throws, the advice is skipped, so a
     * client whose first call fails gets its interceptors on a later successful call.
     */
    @AfterReturning("httpClientExecute()")
    public void afterHttpClientexecute(JoinPoint joinPoint) throws Exception {
        logVerbose(LOG_TAG, "httpClientExecute");
        // The instanceof test comes first, so only DefaultHttpClient targets ever enter the set.
        // add returns false for a client already present, which keeps a second pair of
        // interceptors off it. The set holds its clients weakly, so it does not keep a discarded
        // client alive.
        if(joinPoint.getTarget() instanceof DefaultHttpClient && interceptedClients.add(joinPoint.getTarget())) {
            DefaultHttpClient httpClient = (DefaultHttpClient) joinPoint.getTarget();
            // Both interceptors fill one object per exchange, so exchanges in flight at once keep
            // their own values.
            httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
                @Override
                public void process(HttpRequest request, HttpContext context) {
                    try {
                        // The object goes into the context before any field is filled, so the
                        // response side still finds it even if a later put here throws.
                        JSONObject responseObj = new JSONObject();
                        context.setAttribute(EXCHANGE_KEY, responseObj);
                        responseObj.put("startNs", System.nanoTime());
                        if(request.getRequestLine() != null && request.getRequestLine().getMethod()!= null) {
                            responseObj.put("httpType", request.getRequestLine().getMethod());
                        }
                        responseObj.put("requestDate", new Date());
                        if(request.getRequestLine() != null && request.getRequestLine().getProtocolVersion() != null) {
                            responseObj.put("protocol", request.getRequestLine().getProtocolVersion());
                        }else{
                            responseObj.put("protocol", "NA");
                        }
                        // With no Host header, endPoint stays absent and toNetworkEvent falls back
                        // to "NA". With several Host headers, the last one wins.
                        for(Header header : request.getAllHeaders()){
                            if(header.getName().equalsIgnoreCase("Host"))
                            responseObj.put("endPoint",header.getValue());
                        }
                    }catch (Exception e) {
                        logException(LOG_TAG, "JSONException in network interception "+e.getMessage());
                    }

                }
            });

            httpClient.addResponseInterceptor(new HttpResponseInterceptor() {
                @Override
                public void process(HttpResponse response, HttpContext context) {
                    try {
                        // Relies on the request interceptor having stored this object in the same
                        // context. If it is missing, the next put throws, the catch logs it, and
                        // no event is sent for that exchange.
                        JSONObject responseObj = (JSONObject) context.getAttribute(EXCHANGE_KEY);
                        responseObj.put("responseHeaders", Arrays.toString(response.getAllHeaders()));
                        long diff= System.nanoTime() - responseObj.getLong("startNs");
                        // toMillis truncates: a startNs of 1_000_000_000 and a current time of
                        // 1_250_900_000 give a diff of 250_900_000 ns, stored as 250 ms.
                        long responseTimeInMs = TimeUnit.NANOSECONDS.toMillis(diff);
                        responseObj.put("responseTimeinMS", responseTimeInMs);
                        if(response.getStatusLine() != null){
                            // The reason phrase fills exactly one of error or responseMessage, so
                            // toNetworkEvent passes the other as null. When the status line is
                            // missing, neither is set.
                            if(isErrorResponseCode(response.getStatusLine().getStatusCode()))
                                responseObj.put("error", response.getStatusLine().getReasonPhrase());
                            else
                                responseObj.put("responseMessage", response.getStatusLine().getReasonPhrase());

                            responseObj.put("responseCode",response.getStatusLine().getStatusCode());
                        }else{
                            // The string NA is not a number, so optInt in toNetworkEvent turns it
                            // into a response code of 0.
                            responseObj.put("responseCode", "NA");
                        }
                        if(response.getEntity() != null && response.getEntity().getContentType() != null){
                            responseObj.put("responseContentType", response.getEntity().getContentType());
                        }else{
                            responseObj.put("responseContentType", "NA");
                        }
                        sendNetworkEvent(toNetworkEvent(responseObj));

                    }catch (Exception e){
                        logException(LOG_TAG, "JSONException in network interception "+e.getMessage());
                    }
                }
            });
        }
    }


    /**
     * Returns the trace id request property when it is present and non-empty. Otherwise it returns
     * "NA", including when SecLib holds no Component.
     */
    private String getTraceIdValue(URLConnection connection){
        // The header is only looked at once SecLib has been set up (it then holds its components).
        if(SecLib.getInstance().getComponent(Component.class) != null) {
            String traceIdKey = NetworkEventDescription.TRACE_ID_KEY;
            if (connection.getRequestProperty(traceIdKey) != null &&
                    !connection.getRequestProperty(traceIdKey).isEmpty()) {
                return connection.getRequestProperty(traceIdKey);
            }
        }
        return "NA";
    }

    /**
     * The collected JSON carries the network event's own field names, so each is read back into
     * the event under the same name; the request method is the event's http type.
     */
    private NetworkEventDescription toNetworkEvent(JSONObject responseObj) {
        int responseCode = responseObj.optInt("responseCode", 0);
        // The second argument and the empty header map are fixed here. The event time is taken
        // now, when the response arrives, while requestDate keeps the request's Date as text.
        return new NetworkEventDescription(
                responseObj.optString("requestDate", "NA"),
                "NA",
                new HashMap<String, String>(),
                responseObj.optString("httpType", "NA"),
                responseObj.optString("endPoint", "NA"),
                TimeHelper.INSTANCE.now(),
                responseObj.optLong("responseTimeinMS", 0L),
                responseObj.optString("protocol", "NA"),
                responseCode,
                responseObj.optString("responseContentType", "NA"),
                responseObj.has("responseMessage") ? responseObj.optString("responseMessage") : null,
                responseObj.has("error") ? responseObj.optString("error") : null);
    }

    /**
     * Codes 100 through 399 count as success and anything else as an error: 204 gives false, while
     * 404, 503 and 0 give true. A parse failure is logged and also counted as an error.
     */
    private boolean isErrorResponseCode(int responseCode) {
        int nResponseCode = 0;
        try{
            String strResponseCode =String.valueOf(responseCode);
            if(!strResponseCode.equalsIgnoreCase("NA"))
                nResponseCode = Integer.parseInt(strResponseCode);
            return (!(nResponseCode>99 && nResponseCode<400));
        } catch(Exception e){
            logException(LOG_TAG, "Number Format Exception "+e.getMessage());
            return true;
        }
    }


}
