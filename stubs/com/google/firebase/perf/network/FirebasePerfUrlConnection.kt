/* Stand-in for Firebase Performance's URLConnection hook (see FirebasePerformance): returns the connection as is. */
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
