package com.lorrania.foundation.vo

/**
 * Wraps a value so that only the first reader receives it.
 */
class SingleLiveDataEvent<out T>(private val content: T?) {
    private var handled = false
    /**
     * The first call marks the event handled and returns the content; every later call returns
     * null. A null content cannot be told apart from an already handled event.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
