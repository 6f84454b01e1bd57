/*
 * Declares a final class with no members or constructor parameters.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

class FilterConfig
