/*
 * Creates one items controller and one visibility controller, and exposes both through a
 * BottomNavControllers object.
 */
package com.lorrania.mva10.framework.mva12.bottomnav

import com.lorrania.mva10.framework.mva12.bottomnav.controllers.BottomNavControllers
import com.lorrania.mva10.framework.mva12.bottomnav.controllers.BottomNavItemsController
import com.lorrania.mva10.framework.mva12.bottomnav.controllers.BottomNavVisibilityController

class BottomNavViewModel {
    private val itemsController = BottomNavItemsController()
    private val visibilityController = BottomNavVisibilityController()

    /**
     * The getters return this instance's private controllers, so every read yields the same
     * objects that the custom view observes.
     */
    val controllers = object : BottomNavControllers {
        override val itemsController: BottomNavItemsController
            get() = this@BottomNavViewModel.itemsController
        override val visibilityController: BottomNavVisibilityController
            get() = this@BottomNavViewModel.visibilityController
    }
}
