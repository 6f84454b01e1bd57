/*
 * Adapts a lazily created okhttp3 Call to the ApiCall interface for one service method and its
 * arguments. enqueue and execute share the executed flag under the instance lock, so an instance
 * runs at most once and copyCall makes a fresh instance for a retry. Both paths build the raw call
 * through createRawCall and apply a cancel that arrived before the raw call existed. Both then
 * turn the okhttp response into a retrofit2.Response with parseResponse. execute also passes
 * through aroundExecute, which updates the request's beacon, while enqueue leaves beacon work to
 * EnqueueCallback.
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

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * An {@link ApiCall} which wraps an okhttp3 {@link Call}.
 */
final class OkHttpCall<T> implements ApiCall<T> {

  private static JoinPoint.StaticPart executeJoinPointPart;

  private final ServiceMethod<T, ?> serviceMethod;
  private final @Nullable Object[] args;

  /**
   * Volatile so cancel() can set it without the lock, and enqueue or execute see it after creating
   * the raw call.
   */
  private volatile boolean canceled;

  /**
   * Created on the first enqueue or execute, and read by cancel and isCanceled under the same
   * lock.
   */
  @GuardedBy("this")
  private @Nullable Call rawCall;
  @GuardedBy("this") // Either a RuntimeException, non-fatal Error, or IOException.
  private @Nullable Throwable failure;
  @GuardedBy("this")
  private boolean executed;

  static {
    initJoinPointParts();
  }

  // Static join point of the instrumented okhttp3.Call.execute() call in execute().
  private static void initJoinPointParts() {
    Factory factory;
    executeJoinPointPart = (factory = new Factory("OkHttpCall.java", OkHttpCall.class))
        .makeSJP("method-call",
        factory.makeMethodSig("401", "execute", "okhttp3.Call", "", "", "java.io.IOException", "okhttp3.Response"), 180);
  }

  OkHttpCall(ServiceMethod<T, ?> serviceMethod, @Nullable Object[] args) {
    this.serviceMethod = serviceMethod;
    this.args = args;
  }

  @Override public Object clone() throws CloneNotSupportedException {
    return copyCall();
  }

  @Override public ApiCall copy() {
    return copyCall();
  }

  public OkHttpCall<T> copyCall() {
    // Shares serviceMethod and the args array with this call but starts unexecuted, with no raw
    // call, stored failure or cancel flag.
    return new OkHttpCall<>(serviceMethod, args);
  }

  @Override public void enqueue(final ApiCallback<T> callback) {
    Utils.requireNonNull(callback, "callback == null");

    okhttp3.Call call;
    Throwable failure;

    synchronized (this) {
      if (executed) throw new IllegalStateException("Already executed.");
      executed = true;

      call = rawCall;
      failure = this.failure;
      // A raw call is created only when neither a call nor a stored failure exists; a creation
      // error is stored unless throwIfFatal rethrows it.
      if (call == null && failure == null) {
        try {
          call = rawCall = createRawCall();
        } catch (Throwable t) {
          failure = t;
          Utils.throwIfFatal(failure);
          this.failure = failure;
        }
      }
    }

    // Creation failures reach the callback outside the lock, and okhttp is never involved.
    if (failure != null) {
      callback.onFailure(this, failure);
      return;
    }

    // cancel() may have run before rawCall existed and found nothing to cancel, so the new call is
    // canceled here before it is handed to okhttp.
    if (canceled) {
      call.cancel();
    }

    call.enqueue(new EnqueueCallback(this, callback));
  }

  @Override public retrofit2.Response<T> execute() throws IOException {
    okhttp3.Call call;

    synchronized (this) {
      if (executed) throw new IllegalStateException("Already executed.");
      executed = true;

      // A stored creation failure is rethrown as whichever of the three allowed types it is.
      if (failure != null) {
        if (failure instanceof IOException) {
          throw (IOException) failure;
        } else if (failure instanceof RuntimeException) {
          throw (RuntimeException) failure;
        } else {
          throw (Error) failure;
        }
      }
      call = rawCall;
      if (call == null) {
        try {
          call = rawCall = createRawCall();
        } catch (IOException | RuntimeException | Error e) {
          Utils.throwIfFatal(e); //  Do not assign a fatal error to failure.
          failure = e;
          throw e;
        }
      }
    }

    if (canceled) {
      call.cancel();
    }

    // The join point carries the raw call as its target, which aroundExecute reads back as the
    // Call to inspect.
    JoinPoint joinPoint = Factory.makeJP(executeJoinPointPart, this, call);
    return parseResponse(aroundExecute(this, call, joinPoint, OkHttp3Aspect.aspectOf(), null, joinPoint));
  }

  // mPulse advice around okhttp3.Call.execute(): runs the call, then ends or fails the request's beacon.
  private static final Response aroundExecute(OkHttpCall okHttpCall, Call call, JoinPoint joinPoint,
      OkHttp3Aspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
    MPLog.trace("OkHttp3Aspect", "[Aspect] around () : OkHttp3_Call_execute(): " + thisJoinPoint.getSignature().toString());
    Call targetCall = (Call) thisJoinPoint.getTarget();
    // The call runs first, so if execute throws, the beacon code below is skipped and the
    // exception propagates unchanged.
    Response response = proceedExecute(okHttpCall, call, joinPoint);
    Request rootTag = OkHttp3AspectUtils.getRootTag(targetCall.request());
    try {
      MPApiNetworkRequestBeacon beaconByRootTag = (MPApiNetworkRequestBeacon) OkHttp3AspectUtils.getBeaconByRootTag(rootTag);
      if (beaconByRootTag != null) {
        MPLog.debug("OkHttp3Aspect",
            "Found beacon for Call with request: [" + rootTag + "] as " + beaconByRootTag
            + " with response: " + response);
        int code = response.code();
        // For an error code the beacon records the code narrowed to short and is removed from the
        // unfinished set by root tag; otherwise it ends with a byte count of 0.
        if (MPInterceptDelegate.sharedInstance().isErrorResponseCode(code)) {
          beaconByRootTag.setNetworkError((short) code, response.message());
          MPLog.debug("OkHttp3Aspect",
              "Request looks to have failed, ending with error code:"
              + String.valueOf(beaconByRootTag.getNetworkErrorCode()));
          MPInterceptDelegate.sharedInstance().removeUnfinishedBeaconForKey(rootTag);
        } else {
          beaconByRootTag.endRequestWithBytes(0);
        }
      } else {
        MPLog.debug("OkHttp3Aspect",
            "Couldn't find a beacon for this execute of a Request instance! This shouldn't happen!");
      }
    } catch (Exception e) {
      // Beacon errors are only logged, so the response is still returned to execute for parsing.
      MPLog.error("OkHttp3Aspect", "An exception happened reading Response from okhttp3.Call execution()", e);
    }
    return response;
  }

  private static final Response proceedExecute(OkHttpCall okHttpCall, Call call, JoinPoint joinPoint) {
    // Catching Throwable and rethrowing through rethrow lets an IOException leave a method with no
    // throws clause; execute declares it for its callers.
    try {
      return call.execute();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(x).
    throw (T) thrown;
  }

  private okhttp3.Call createRawCall() throws IOException {
    okhttp3.Call call = serviceMethod.toCall(args);
    if (call == null) {
      throw new NullPointerException("Call.Factory returned null.");
    }
    return call;
  }

  retrofit2.Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException {
    ResponseBody rawBody = rawResponse.body();

    // Remove the body's source (the only stateful object) so we can pass the response along.
    rawResponse = rawResponse.newBuilder()
        .body(new ConvertedResponseBody(rawBody.contentType(), rawBody.contentLength()))
        .build();

    // Any code outside 200 to 299, such as 302 or 404, yields an error response. Its body is
    // buffered by readErrorBody, and the raw body is closed in finally.
    int code = rawResponse.code();
    if (code < 200 || code >= 300) {
      try {
        ResponseBody bufferedBody = Utils.readErrorBody(rawBody);
        return retrofit2.Response.error(bufferedBody, rawResponse);
      } finally {
        rawBody.close();
      }
    }

    // 204 and 205 carry no content, so the body is closed unread and the success response carries
    // null.
    if (code == 204 || code == 205) {
      rawBody.close();
      return retrofit2.Response.success(null, rawResponse);
    }

    // The converter reads through this wrapper, so an IOException from the source is recorded even
    // if the converter wraps it in a RuntimeException.
    ExceptionCatchingResponseBody catchingBody = new ExceptionCatchingResponseBody(rawBody);
    try {
      T body = serviceMethod.toResponse(catchingBody);
      return retrofit2.Response.success(body, rawResponse);
    } catch (RuntimeException e) {
      // If the underlying source threw an exception, propagate that rather than indicating it was
      // a runtime exception.
      catchingBody.throwIfFailed();
      throw e;
    }
  }

  @Override public void cancel() {
    // The flag is set before rawCall is read, so a call that enqueue or execute creates at the
    // same moment is still canceled by their own check.
    canceled = true;

    okhttp3.Call call;
    synchronized (this) {
      call = rawCall;
    }
    if (call != null) {
      call.cancel();
    }
  }

  @Override public boolean isCanceled() {
    // A set flag answers without locking; otherwise the raw call's own state decides, and no raw
    // call means false.
    if (canceled) {
      return true;
    }
    synchronized (this) {
      return rawCall != null && rawCall.isCanceled();
    }
  }

  static final class ExceptionCatchingResponseBody extends ResponseBody {
    private final ResponseBody delegate;
    private @Nullable BufferedSource delegateSource;
    /**
     * Set by the forwarding source when a read throws, and rethrown later by throwIfFailed.
     */
    IOException failure;

    ExceptionCatchingResponseBody(ResponseBody delegate) {
      this.delegate = delegate;
    }

    @Override public MediaType contentType() {
      return delegate.contentType();
    }

    @Override public long contentLength() {
      return delegate.contentLength();
    }

    @Override public BufferedSource source() {
      // The delegate's source is wrapped once, on first use, and every source() call returns that
      // same wrapper.
      if (delegateSource == null) {
        delegateSource = Okio.buffer(new ForwardingSource(delegate.source()) {
          @Override public long read(Buffer sink, long byteCount) throws IOException {
            try {
              return super.read(sink, byteCount);
            } catch (IOException e) {
              // The exception is both stored and rethrown, so the converter sees it and
              // parseResponse can recover it.
              failure = e;
              throw e;
            }
          }
        });
      }
      return delegateSource;
    }

    @Override public void close() {
      delegate.close();
    }

    void throwIfFailed() throws IOException {
      if (failure != null) throw failure;
    }
  }

  /**
   * A minimally-sized {@link ResponseBody} which is not readable. This preserves some metadata from
   * the original {@link ResponseBody} even though the bytes have been parsed.
   */
  static final class ConvertedResponseBody extends ResponseBody {
    private final MediaType mediaType;
    private final long length;

    ConvertedResponseBody(MediaType mediaType, long length) {
      this.mediaType = mediaType;
      this.length = length;
    }

    @Override public MediaType contentType() {
      return mediaType;
    }

    @Override public long contentLength() {
      return length;
    }

    /**
     * Reading always fails because parseResponse has already consumed or closed the real body.
     */
    @Override public BufferedSource source() {
      throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
  }
}
