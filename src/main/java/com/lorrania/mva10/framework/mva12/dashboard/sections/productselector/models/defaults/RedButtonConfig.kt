/*
 * Empty ButtonConfig subclass with no members of its own, used as a separate type.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.ButtonConfig

class RedButtonConfig : ButtonConfig()
