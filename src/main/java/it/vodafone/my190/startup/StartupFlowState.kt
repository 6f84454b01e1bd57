/*
 * Lists the possible states of the startup flow as a closed set, so a `when` over them can be
 * exhaustive without an else branch. Most states are singletons named by toString, and two carry
 * data.
 */
package it.vodafone.my190.startup

import it.vodafone.my190.eol.EOL

sealed interface StartupFlowState {
    data object NotStarted: StartupFlowState {
        override fun toString(): String = "NotStarted"
    }
    /**
     * A plain class, so two instances holding the same EOL are not equal.
     */
    class EOLMustShow(val eol: EOL) : StartupFlowState
    data object EOLSuccess : StartupFlowState {
        override fun toString(): String = "EOLSuccess"
    }
    data object PreDeviceLegacy: StartupFlowState {
        override fun toString(): String = "PreDeviceLegacy"
    }
    data object WelcomeTermsMustShow : StartupFlowState {
        override fun toString(): String = "WelcomeTermsMustShow"
    }
    data object RemoteConfig : StartupFlowState {
        override fun toString(): String = "RemoteConfig"
    }
    data object DeviceSuccess : StartupFlowState {
        override fun toString(): String = "DeviceSuccess"
    }
    data object Done : StartupFlowState {
        override fun toString(): String = "Done"
    }
    class Error(private val message: String? = null) : StartupFlowState

}
