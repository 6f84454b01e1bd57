package com.ixvoza.lib.seclibng.customerchannel.utils

/**
 * How hard the device must be shaken to open the bug report; threshold is the acceleration in
 * m/s² (gravity included) that counts as shaking.
 */
enum class ShakeSensitivity(val threshold: Int) {
    LIGHT(11),
    MEDIUM(13),
    HARD(15)
}
