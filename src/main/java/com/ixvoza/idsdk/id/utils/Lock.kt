package com.ixvoza.idsdk.id.utils

import android.content.Context

/**
 * Holds the process-wide lock and block flags that tell whether an operation may run
 * while another one is in progress.
 */
class Lock {
    companion object {
        /**
         * Lock and block are independent flags. Setting one leaves the other unchanged.
         */
        private var isLocked = false
        private var isBlocked = false

        /**
         * The context is ignored here and in every method below. The state is shared by all
         * callers.
         */
        fun lock(context: Context?) {
            setLockedState(true)
        }

        fun block(context: Context?) {
            setBlockedState(true)
        }

        fun isLockedState(): Boolean {
            return isLocked
        }

        fun isBlockedState(): Boolean {
            return isBlocked
        }

        /**
         * Same as isLockedState, because the context does not narrow the check.
         */
        fun isLockedFor(context: Context?): Boolean {
            return isLockedState()
        }

        fun isBlockedFor(context: Context?): Boolean {
            return isBlockedState()
        }

        fun unlock(context: Context?) {
            setLockedState(false)
        }

        fun unblock(context: Context?) {
            setBlockedState(false)
        }

        /**
         * Sets the lock flag.
         *
         * @param lock true to lock, false to release the lock
         */
        fun setLockedState(lock: Boolean) {
            isLocked = lock
        }

        fun setBlockedState(block: Boolean) {
            isBlocked = block
        }
    }
}
