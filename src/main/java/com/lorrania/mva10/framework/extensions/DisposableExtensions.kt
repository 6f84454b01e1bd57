package com.lorrania.mva10.framework.extensions

import io.reactivex.disposables.Disposable

/**
 * Disposes the [Disposable] safely.
 *
 * This extension function checks if the [Disposable] is not null and not already disposed before disposing it.
 */
fun Disposable?.disposeSafely() {
    // Check if the receiver is not null and not disposed. If so, dispose it.
    this?.apply {
        // A null receiver or an already disposed one makes this a no-op.
        if (isDisposed.not()) {
            dispose()
        }
    }
}
