package com.lanlazo.misnap.workflow.fragment

/** A navigation that failed: the exception, the screen (class and instance hash) and the action. */
data class NavigationError(
    val exception: Exception,
    val screen: Class<*>,
    val screenHash: Int,
    val action: NavigationAction,
)
