/*
 * Shares one Semaphore across the process. getOrCreateInstance fixes the permit count on its first
 * call and returns that same instance afterwards, ignoring later permit arguments. tryAcquire
 * never blocks and returns false when no permit is free.
 */
package com.ixvoza.idsdk.id.utils

import java.util.concurrent.Semaphore

class InitSemaphore private constructor(permits: Int) {
    private val semaphore: Semaphore = Semaphore(permits)

    @get:Synchronized
    val availablePermits: Int
        get() = semaphore.availablePermits()
    private var owner: Thread? = null

    fun release() {
        semaphore.release()
        owner = null
    }

    fun tryAcquire(): Boolean {
        val ret = semaphore.tryAcquire()
        owner = Thread.currentThread()
        return ret
    }

    companion object {
        private var instance: InitSemaphore? = null

        @Synchronized
        fun getOrCreateInstance(permits: Int): InitSemaphore? {
            if (instance == null) instance = InitSemaphore(permits)
            return instance
        }
    }
}
