/*
 * Hooks OkHttp 3 client construction through AspectJ advice woven into calling code. Each matched
 * call to OkHttpClient.Builder.build() gets an OkHTTP3Interceptor added to that builder just
 * before it runs, so the built client carries it. The other advices only write verbose log lines.
 * Every advice here skips join points inside any method named getOkHttpClient.
 */
package com.ixvoza.lib.seclibng.analytics.aspects.network

import com.ixvoza.lib.seclibng.analytics.aspects.BaseAspect
import com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors.OkHTTP3Interceptor
import okhttp3.OkHttpClient
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut

/**
 * Performance monitoring for network (OkHttp 3)
 */
@Aspect
class Okhttp3Aspect : BaseAspect() {

    companion object {
        private const val LOG_TAG = "OkHttp3Aspect"
    }

    @Pointcut("call(okhttp3.OkHttpClient.Builder.new(..))")
    fun okHttp3Builderbuild(joinPoint: JoinPoint?) {
    }

    @Before("(call(okhttp3.OkHttpClient.Builder.new(..))) && !withincode(* getOkHttpClient(..))")
    fun afterOkHttp3Builderbuild(joinPoint: JoinPoint?) {
        logVerbose(LOG_TAG, "okHttp3Builderbuild")
    }

    @Pointcut("call(okhttp3.Request.Builder.new(..))")
    fun okHttp3RequestBuilderbuild(joinPoint: JoinPoint?) {
    }

    /**
     * Despite its name this runs before build(). For a call join point, joinPoint.target is the
     * builder whose build() is being called, so the interceptor lands in the client about to be
     * built. Each matched call adds one more interceptor.
     */
    @Before("((call(* okhttp3.OkHttpClient.Builder.build()))) && !withincode(* getOkHttpClient(..))")
    fun afterOkHttp3RequestBuilderbuild(joinPoint: JoinPoint) {
        try {
            logVerbose(LOG_TAG, "okHttp3RequestBuilderbuild")
            if (joinPoint.target is OkHttpClient.Builder) {
                val builder = joinPoint.target as OkHttpClient.Builder
                builder.addInterceptor(OkHTTP3Interceptor())
            }
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in okHttp3RequestBuilderbuild:" + e.message)
        }

    }

    /**
     * The advice further down refers to this pointcut by name, negated, as an exclusion.
     */
    @Pointcut("execution(* com.squareup..*.*(..))")
    fun sdkPackages(joinPoint: JoinPoint?) {

    }

    @Pointcut("call(okhttp3.Call onOkHttp3BuilderbuildNewCall(..))")
    fun okHttp3BuilderbuildNewCall(joinPoint: JoinPoint?) {
    }

    @Before("(call(okhttp3.Call onOkHttp3BuilderbuildNewCall(..)) && !sdkPackages()) && !withincode(* getOkHttpClient(..))")
    fun afterokHttp3BuilderbuildNewCall(joinPoint: JoinPoint?) {
        logVerbose(LOG_TAG, "okHttp3BuilderbuildNewCall")
    }

}
