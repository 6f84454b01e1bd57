package com.lorrania.mva10.framework.mva12.bottomnav.controllers

/**
 * Groups the controllers that update the bottom-navigation state.
 */
interface BottomNavControllers {
    /**
     * Exposes read-only properties, so callers cannot replace either controller through this
     * interface.
     */
    val visibilityController: BottomNavVisibilityController
    val itemsController: BottomNavItemsController
}
