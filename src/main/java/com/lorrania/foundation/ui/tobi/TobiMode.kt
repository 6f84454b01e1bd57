/*
 * TOBILESS is set by setTobiLessResource; each idle pick restores TOBI.
 */
package com.lorrania.foundation.ui.tobi

enum class TobiMode {
    TOBI,
    TOBILESS
}
