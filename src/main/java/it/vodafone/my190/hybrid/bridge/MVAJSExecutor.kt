/*
 * Contract the bridge relies on to run named operations and load callback URLs.
 */
package it.vodafone.my190.hybrid.bridge

interface MVAJSExecutor {
    fun loadUrl(url: String)
    fun runOperation(operation: String, parameters: Map<String, String>): Array<String?>?
}
