/*
 * Names under which the fragments look up their engines in FlutterEngineCache.
 */
package it.vodafone.my190.speedtest.presentation

object FlutterEngineIds {
    const val SPEEDTEST = "speedTestEngineId"
    const val WIFI7 = "wifiSevenEngineId"
    const val PAGE_BUILDER = "speedTestEngineId"
}
