/*
 * Declares a member-less interface that ProductSelectorItem uses as the type of its content.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

interface Content
