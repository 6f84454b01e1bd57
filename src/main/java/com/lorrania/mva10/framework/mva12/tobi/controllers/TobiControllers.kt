package com.lorrania.mva10.framework.mva12.tobi.controllers

/**
 * Single access point to the four Tobi controllers.
 */
interface TobiControllers {
    fun getVisibilityController(): TobiVisibilityController
    fun getNotificationController(): TobiNotificationController
    fun getBoundariesController(): TobiBoundariesController
    fun getExpandController(): TobiExpandController
}
