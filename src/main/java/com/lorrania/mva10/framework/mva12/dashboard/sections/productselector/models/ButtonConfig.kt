/*
 * Declares an open class with no members, so other classes can extend it.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

open class ButtonConfig
