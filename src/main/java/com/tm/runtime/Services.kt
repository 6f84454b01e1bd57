/*
 * Holds the Class objects of NetPerformService and NetPerformJobService in private fields, filled
 * once when this object is first initialized, and returns them through two getters.
 */
package com.tm.runtime

import com.ixvoza.netperform.runtime.NetPerformJobService
import com.ixvoza.netperform.runtime.NetPerformService

object Services {
    private val netPerformServiceClass = NetPerformService::class.java
    private val netPerformJobServiceClass = NetPerformJobService::class.java

    fun getNetPerformJobServiceClass(): Class<NetPerformJobService> {
        return netPerformJobServiceClass
    }

    fun getNetPerformServiceClass(): Class<NetPerformService> {
        return netPerformServiceClass
    }
}
