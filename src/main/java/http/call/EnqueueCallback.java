/*
 * Receives okhttp's result for a call started by OkHttpCall.enqueue and forwards it to the
 * ApiCallback. A response first passes through aroundOnResponse. That method finds the beacon tied
 * to the request and marks it failed or finished by status code. It then calls deliverResponse,
 * which converts the raw response with OkHttpCall.parseResponse. A transport failure goes straight
 * to deliverFailure with no beacon handling. Exceptions thrown by the ApiCallback itself are
 * printed and swallowed, so they never propagate back into okhttp.
 */
package http.call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import com.dalnonex.mpulse.android.aspects.OkHttp3Aspect;
import com.dalnonex.mpulse.android.aspects.OkHttp3AspectUtils;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.intercept.MPInterceptDelegate;
import com.dalnonex.mpulse.android.MPLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp3 callback used by {@link OkHttpCall#enqueue}; converts the raw response and hands the
 * result or the failure to the {@link ApiCallback}.
 */
class EnqueueCallback implements Callback {
    /**
     * Built once in the static initializer and used only for its signature in the trace log line.
     */
    private static JoinPoint.StaticPart onResponseJoinPointPart;
    final OkHttpCall okHttpCall;
    final ApiCallback callback;

    static {
        initJoinPointParts();
    }

    // Static join point of the instrumented onResponse(Call, Response) execution.
    private static void initJoinPointParts() {
        Factory factory;
        onResponseJoinPointPart = (factory = new Factory("OkHttpCall.java", EnqueueCallback.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onResponse", "retrofit2.OkHttpCall$1", "okhttp3.Call:okhttp3.Response", "call:rawResponse",
                "", "void"), 116);
    }

    @Override
    public void onResponse(Call call, Response response) {
        aroundOnResponse(this, call, response, OkHttp3Aspect.aspectOf(), call, response, null, onResponseJoinPointPart);
    }

    EnqueueCallback(OkHttpCall okHttpCall, ApiCallback callback) {
        this.okHttpCall = okHttpCall;
        this.callback = callback;
    }

    /**
     * A parse failure is reported through deliverFailure and returns early, so the callback gets
     * either onResponse or onFailure for one response, never both.
     */
    private static final void deliverResponse(EnqueueCallback target, Call call, Response rawResponse) {
        retrofit2.Response response;
        try {
            response = target.okHttpCall.parseResponse(rawResponse);
        } catch (Throwable e) {
            target.deliverFailure(e);
            return;
        }
        try {
            target.callback.onResponse(target.okHttpCall, response);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverFailure(e);
    }

    private void deliverFailure(Throwable e) {
        try {
            callback.onFailure(okHttpCall, e);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // mPulse advice around onResponse: ends or fails the request's beacon, then delivers the response.
    private static final void aroundOnResponse(EnqueueCallback target, Call call, Response response, OkHttp3Aspect aspect,
            Call targetCall, Response rawResponse, AroundClosure closure, JoinPoint.StaticPart staticPart) {
        MPLog.trace("OkHttp3Aspect",
                "[Aspect] around (call, response) : OkHttp3_Callback_onResponse(call, response): " + staticPart.getSignature().toString());
        try {
            MPApiNetworkRequestBeacon beaconByRootTag = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(targetCall.request());
            Request rootTag = OkHttp3AspectUtils.getRootTag(targetCall.request());
            MPLog.debug("OkHttp3Aspect",
                    "Tried to find the request to the call: " + targetCall + " found beacon: " + beaconByRootTag);
            // With no beacon the request is not tracked, and only the response is delivered.
            if (beaconByRootTag != null) {
                MPLog.debug("OkHttp3Aspect",
                        "Found a beacon for this okhttp3.Call, switching unfinished beacon key to okhttp3.Response");
                // The unfinished beacon is re-keyed from the request's root tag to the raw
                // response before either branch below processes or removes it by that key.
                MPInterceptDelegate.sharedInstance().switchKeyForUnfinishedBeacon(rootTag, rawResponse);
                // A status code the delegate treats as an error sets the network error, with the
                // code narrowed to short, and passes the beacon to processBeacon. Any other code
                // ends the beacon with a byte count of 0 and drops it from the unfinished set.
                if (MPInterceptDelegate.sharedInstance().isErrorResponseCode(rawResponse.code())) {
                    beaconByRootTag.setNetworkError((short) rawResponse.code(), rawResponse.message());
                    MPLog.debug("OkHttp3Aspect",
                            "Request looks to have failed, ending beacon with errorCode: "
                            + String.valueOf(beaconByRootTag.getNetworkErrorCode()));
                    MPInterceptDelegate.sharedInstance()
                            .processBeacon(beaconByRootTag, rawResponse, (short) rawResponse.code(), rawResponse.message());
                } else {
                    beaconByRootTag.endRequestWithBytes(0);
                    MPLog.debug("OkHttp3Aspect",
                            "Request looks successful, ending with beacon: " + beaconByRootTag.toString());
                    MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(rawResponse);
                }
            }
        } catch (Exception e) {
            // Exceptions in beacon handling are only logged, so they never stop the response from
            // being delivered.
            MPLog.error("OkHttp3Aspect", "Adding a beacon to the collector based off of onResponse failed...", e);
        }
        deliverResponse(target, targetCall, rawResponse);
    }
}
