/*
 * Stand-in for observeAsState of androidx.compose.runtime:runtime-livedata: the served artifact
 * needs Compose 1.11 and the build uses 1.7.6. Observes the LiveData with the composition's
 * lifecycle owner while this call is composed and exposes the latest value as Compose State.
 */
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Starts with the current value (null until the LiveData holds one).
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(if (isInitialized) value else null)

/**
 * Starts with [initial] unless the LiveData already holds a value.
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as T else initial)
    }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
