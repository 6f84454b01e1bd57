/*
 * Bundles the visibility, notification, boundary and expand controllers so callers reach all four
 * through one object.
 */
package com.lorrania.mva10.framework.mva12.tobi.controllers

interface TobiControllers {
    val visibilityController: TobiVisibilityController
    val notificationController: TobiNotificationController
    val boundariesController: TobiBoundariesController
    val expandController: TobiExpandController
}
