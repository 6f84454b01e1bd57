/*
 * Runs Retrofit calls as RxJava Singles and maps their replies to VFError values. request wraps a
 * Single so it starts after a delay, passes each Response through handleResponse, then subscribes
 * and observes on chosen schedulers. handleResponse reports codes 102, 401 and 403 to
 * GenericErrorDataModel as a side effect only, and the static helpers turn body codes, messages
 * and error bodies into ApiError.
 */
package it.vodafone.my190.model.net;

import android.text.TextUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.datamodels.GenericErrorDataModel;
import it.vodafone.my190.domain.VFError;
import it.vodafone.my190.model.utils.GsonUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitWorker {

    private static final String TAG = RetrofitWorker.class.getSimpleName();
    private final Retrofit retrofit;

    public enum SchedulersType {
        IO,
        COMPUTATION,
        MAIN_THREAD,
        NEW_THREAD
    }

    public RetrofitWorker(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Utility method to build ApiError object
     */
    public static VFError toVFError(BaseResponseObject baseResponse) {
        int errorCode = 0;
        String errorMessage = "";
        VFError error = null;
        // Only a non-null body with code 0 yields null, and httpCode plays no part here. Example:
        // code 5 with additionalData message "x" gives ApiError(5, "x").
        if(baseResponse == null || baseResponse.getCode() != 0){
            if (baseResponse != null) {
                errorCode = baseResponse.getCode();
                errorMessage = baseResponse.getAdditionalMessage();
                if (errorMessage == null) {
                    errorMessage = baseResponse.getMessage();
                }
                if (errorMessage == null) {
                    errorMessage = "Servizio non disponibile";
                }
                error = new ApiError(errorCode, errorMessage);
            } else {
                error = ApiError.serviceUnavailable(errorMessage);
            }
        }
        return error;
    }


    public static void showErrorIfNeeded(BaseResponseObject object) {
        VFError error = toVFError(object);
        // Only code 411 is shown, through showOnceError; other codes and null are ignored.
        if (error != null && error.getErrorCode() == 411) {
            GenericErrorDataModel.getInstance().showOnceError(error.getMessage());
        }
    }

    /**
     * Returns null when single is null. The start is held back by timeout milliseconds, then the
     * Retrofit Single is subscribed through applyErrorHandling so every Response passes
     * handleResponse before the observer sees it.
     */
    private RetrofitRequester<BaseResponseObject> requestWithTimeout(long timeout, Single single,
            SchedulersType subscriberScheduler, SchedulersType observerScheduler) {
        RetrofitRequester vfRequester = null;
        if (single != null) {
            vfRequester = new RetrofitRequester<>(
                    Single
                            .just(new Object())
                            .delay(timeout, TimeUnit.MILLISECONDS)
                            .flatMap(ign -> applyErrorHandling(single, ign))
                            .subscribeOn(resolveScheduler(subscriberScheduler))
                            .observeOn(resolveScheduler(observerScheduler)));
        }
        return vfRequester;
    }


    /**
     * NEW_THREAD and any unmatched value both map to a new-thread scheduler.
     */
    private static Scheduler resolveScheduler(RetrofitWorker.SchedulersType type) {
        Scheduler scheduler;
        switch (type) {
            case IO: {
                scheduler = Schedulers.io();
                break;
            }
            case COMPUTATION: {
                scheduler = Schedulers.computation();
                break;
            }
            case MAIN_THREAD: {
                scheduler = AndroidSchedulers.mainThread();
                break;
            }
            case NEW_THREAD:
            default: {
                scheduler = Schedulers.newThread();
                break;
            }
        }
        return scheduler;
    }

    /**
     * Only status 200 counts, so a 201 or 204 reply is sent to parseError by handleResponse.
     */
    public static boolean isHttpOk(Response response) {
        return response != null && response.code() == HttpURLConnection.HTTP_OK;
    }

    public static boolean isResponseOk(BaseResponseObject baseResponse) {
        return baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getHttpCode() == HttpURLConnection.HTTP_OK;
    }

    /**
     * Checks the Http status and the result code of the response and posts the matching errors
     *
     * @param response a Response<BaseResponseObject>
     * @return the given response
     */
    private static Response handleResponse(Response response) {
        // Non-200 replies take the code from the error body's status field and 200 replies from
        // the body's code field, so 401 or 403 can come from either.
        VFError error = null;
        BaseResponseObject baseResponse;
        if (!isHttpOk(response)) {
            error = parseError(response);
        }
        else {
            // The body must be a BaseResponseObject subtype; any other type makes this cast throw
            // inside map, ending the Single with an error.
            baseResponse = (BaseResponseObject) response.body();
            if(!isResponseOk(baseResponse)) {
                error = toApiError(baseResponse);
            }
        }
        if(error != null) {
            int code = error.getErrorCode();
            switch(code) {
                // 102 posts the error message, 401 and 403 post an empty message, and every other
                // code posts nothing.
                case 102: {
                    GenericErrorDataModel.getInstance().postBackgroundError(error.getMessage());
                }
                break;
                case 403:
                case 401: {
                    GenericErrorDataModel.getInstance().postBackgroundError("");
                }
                break;
            }
        }
        // The Response goes on unchanged, so the observer still judges success or failure itself.
        return response;
    }

    /**
     * The dummy item from the delayed start is dropped; only the Retrofit Response flows on.
     */
    private static Single applyErrorHandling(Single retrofitSingle, Object unused) {
        return retrofitSingle.map(response -> handleResponse((Response) response));
    }

    /**
     * check BaseResponse responseCode and message
     */
    public static VFError toApiError(BaseResponseObject baseResponse) {
        // Unlike toVFError this never returns null; a null body gives code -1.
        if (baseResponse == null) {
            return ApiError.serviceUnavailable("");
        }
        int status = baseResponse.getCode();
        String message = baseResponse.getAdditionalMessage();

        if (message == null) {
            message = baseResponse.getMessage();
        }
        // TextUtils.isEmpty treats null and "" alike. Example: code 7 with no message gives
        // ApiError(7, "Servizio non disponibile"), while code 0 with no message keeps -1.
        if (!TextUtils.isEmpty(message)) {
            return new ApiError(status, message);
        } else {
            ApiError error = ApiError.serviceUnavailable(message);
            if(status != 0)
                error = new ApiError(status, error.getMessage());
            return error;
        }

    }

    public static VFError parseError(Response response)  {
        // Unsuccessful response: it means that we have the message associated with the http error code
        if (response == null) return ApiError.serviceUnavailable("");
        try {
            // The error body can be read only once; an empty body parses to null, and the
            // resulting exception, like any parse failure, is logged and mapped to code -1.
            if (response.errorBody() != null) {
                BaseResponseObject jsonErrorData = GsonUtils.getGson()
                        .fromJson(response.errorBody().string(), BaseResponseObject.class);
                int status = jsonErrorData.getStatus();
                String message = jsonErrorData.getMessage();
                return new ApiError(status, message);
            }
        } catch (Throwable e) {
            MyVFLog.w(TAG, e.getMessage(), e);
        }
        return ApiError.serviceUnavailable("");
    }

    /**
     * Shortcut to request on IO thread
     *
     * @return a RetrofitRequester instance
     */
    public RetrofitRequester request(Single single) {
        // Starts with no delay and delivers results on the Android main thread; returns null when
        // single is null.
        return requestWithTimeout(0L, single, SchedulersType.IO, SchedulersType.MAIN_THREAD);
    }

    public synchronized <S> S createService(Class<S> service) {
        return retrofit.create(service);
    }

}
