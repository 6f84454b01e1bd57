package com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle

import androidx.fragment.app.Fragment

/**
 * Told by the fragment lifecycle logger which fragment is current.
 */
interface FragmentSetterManager {
    fun setFragment(fragment: Fragment?)
}
