/*
 * Hilt bindings for the HTTP stack, built as two parallel chains. One is an unqualified Retrofit
 * over an OkHttpClient; the other is a @Widget Retrofit over its own OkHttpClient with its own
 * HeaderInterceptor. Both chains draw on the same cache, Chucker, logging, Gson, RxJava adapter
 * and SSL pinning providers, and differ only in which header interceptor they receive. None of the
 * providers is scoped, so Dagger runs a provider again for each dependent that asks for its type.
 */
package it.vodafone.my190.network.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.reactivex.schedulers.Schedulers
import it.vodafone.common.DeviceInfo
import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.R
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.model.net.RetrofitWorker
import it.vodafone.my190.model.net.SSLPinningManager
import it.vodafone.my190.model.net.interceptor.TemporaryRedirectInterceptor
import it.vodafone.my190.network.ApiResponseAdapterFactory
import it.vodafone.my190.network.interceptor.GenericErrorInterceptor
import it.vodafone.my190.network.interceptor.HeaderInterceptor
import it.vodafone.my190.storage.StorageManager
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    @Provides
    fun provideCache(@ApplicationContext context: Context): Cache {
        val cacheDir = context.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache under the app's cache directory.
        return Cache(cacheDir, 10L * 1024 * 1024) // 10mb
    }

    /**
     * Collected traffic is kept for one hour, and no notification is shown while calls are
     * captured.
     */
    @Provides
    fun provideChuckerCollector(@ApplicationContext context: Context): ChuckerCollector {
        // Create the Collector
        return ChuckerCollector(
            context = context,
        // Toggles visibility of the notification
            showNotification = false,
        // Allows to customize the retention period of collected data
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )
    }

    /**
     * alwaysReadResponseBody makes Chucker read bodies even when the app does not consume them,
     * and createShortcut adds a launcher shortcut to its traffic viewer.
     */
    @Provides
    fun provideChuckerInterceptor(
        @ApplicationContext context: Context,
        chuckerCollector: ChuckerCollector
    ): ChuckerInterceptor {
        // Create a Chucker interceptor
        return ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .alwaysReadResponseBody(true)
            .createShortcut(true)
            .build()
    }

    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    fun provideHeaderInterceptor(
        context: Context,
        networkInfoHelper: NetworkInfoHelper,
        storageManager: StorageManager,
        deviceInfo: DeviceInfo
    ): HeaderInterceptor {
        return HeaderInterceptor(context, networkInfoHelper, storageManager, deviceInfo)
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing; both clients receive
        // this provider's output, so raising the level here affects both.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    fun provideOkHttpClient(
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        temporaryRedirectInterceptor: TemporaryRedirectInterceptor,
        genericErrorInterceptor: GenericErrorInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        sslPinningManager: SSLPinningManager
    ): OkHttpClient {
        // Network interceptors run in the order they are added, so Chucker and the logger see each
        // request before HeaderInterceptor and each response after GenericErrorInterceptor; none
        // of them run for responses served from the cache. The redirect interceptor is an
        // application interceptor and runs once per call, outside OkHttp's own retries and
        // redirects. The connect timeout is 30 s and the read timeout 60 s.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(chuckerInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .addNetworkInterceptor(headerInterceptor)
            .addNetworkInterceptor(genericErrorInterceptor)
            .addInterceptor(temporaryRedirectInterceptor)
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
        // Pinning is applied to the builder, so it has to happen before build().
        sslPinningManager.applyPinning(builder, false)
        return builder.build()
    }

    @Provides
    fun provideSslPinningManager(@ApplicationContext context: Context): SSLPinningManager {
        // The pinning material is read from a raw resource opened with the given password string.
        return SSLPinningManager(context, R.raw.aws_networking, "KEYSTORE_PASSWORD")
    }

    @Provides
    fun provideRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        callerAdapter: RxJava2CallAdapterFactory,
        @Widget apiResponseAdapterFactory: ApiResponseAdapterFactory,
        okHttpClient: OkHttpClient,
        netConfigInfoProvider: NetConfigInfoProvider
    ): Retrofit {
        // The base URL is read once, when this Retrofit is built. Call adapter factories are tried
        // in the order added, so RxJava return types go to the RxJava factory and
        // Call<ApiResponse<...>> falls through to ApiResponseAdapterFactory.
        return Retrofit.Builder()
            .baseUrl(netConfigInfoProvider.getEnvironmentUrl())
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callerAdapter)
            .addCallAdapterFactory(apiResponseAdapterFactory)
            .client(okHttpClient)
            .build()
    }

    @Provides
    fun provideRetrofitWorker(retrofit: Retrofit): RetrofitWorker {
        return RetrofitWorker(retrofit)
    }

    @Provides
    fun provideRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory {
        // Each RxJava-returned call is subscribed on the io scheduler, so callers need not add
        // subscribeOn for the network work.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    @Provides
    @Widget
    fun provideSecondaryHeaderInterceptor(
        @ApplicationContext context: Context,
        networkInfoHelper: NetworkInfoHelper,
        storageManager: StorageManager,
        deviceInfo: DeviceInfo
    ): HeaderInterceptor {
        return HeaderInterceptor(context, networkInfoHelper, storageManager, deviceInfo)
    }

    @Provides
    @Widget
    fun provideSecondaryOkHttpClient(
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        @Widget headerInterceptor: HeaderInterceptor,
        temporaryRedirectInterceptor: TemporaryRedirectInterceptor,
        genericErrorInterceptor: GenericErrorInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        sslPinningManager: SSLPinningManager
    ): OkHttpClient {
        // Same configuration as the unqualified client, differing only in the @Widget header
        // interceptor, so timeout or interceptor changes must be made in both.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(chuckerInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .addNetworkInterceptor(headerInterceptor)
            .addNetworkInterceptor(genericErrorInterceptor)
            .addInterceptor(temporaryRedirectInterceptor)
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
        sslPinningManager.applyPinning(builder, false)

        return builder.build()
    }

    @Provides
    @Widget
    fun provideSecondaryRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        callerAdapter: RxJava2CallAdapterFactory,
        @Widget apiResponseAdapterFactory: ApiResponseAdapterFactory,
        @Widget okHttpClient: OkHttpClient,
        netConfigInfoProvider: NetConfigInfoProvider
    ): Retrofit {
        // Uses the same base URL and factories as the unqualified Retrofit, but its calls go
        // through the @Widget client.
        return Retrofit.Builder()
            .baseUrl(netConfigInfoProvider.getEnvironmentUrl())
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callerAdapter)
            .addCallAdapterFactory(apiResponseAdapterFactory)
            .client(okHttpClient)
            .build()
    }

}
