/*
 * Names of the Flutter bridge calls that MVCBridgeHandler understands, each tied to its channel
 * method string.
 */
package it.vodafone.my190.speedtest.presentation

enum class MVCBridgeMethods(val methodName: String) {
        GET_SESSION("getSession"),
        GET_REMOTE_CONFIG("getRemoteConfigValue"),
        CLOSE_OVERLAY("closeOverlay"),
        TRACK_LINK("trackLink"),
        TRACK_PAGE("trackPage"),
        SHARE("share"),
        ;

        companion object {
            /**
             * Searches the entries one by one, and an unknown name throws rather than returning
             * null.
             */
            fun fromMethodName(name: String): MVCBridgeMethods =
                entries.find { it.methodName == name } ?: throw IllegalArgumentException("Unknown MVCBridgeFunctions: $name")
        }
}
