/*
 * Declares an empty singleton object with no members.
 */
package com.lorrania.mva10.framework.utils

object MVA10Interpolators
