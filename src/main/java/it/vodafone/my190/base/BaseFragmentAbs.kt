/*
 * Base fragment that gives subclasses a helper to copy campaign values from the fragment arguments
 * into an analytics context map.
 */
package it.vodafone.my190.base

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragmentAbs : Fragment() {

    /**
     * Does nothing when arguments are null. Only non-empty values are written, and they overwrite
     * any existing key. For example, icmp "abc" with ecmp "" sets only the icmp key.
     */
    protected fun addCampaignParams(contextData: MutableMap<String, String>) {
        arguments?.let { args: Bundle ->
            val icmp: String? = args.getString("icmp")
            if (icmp != null) {
                val icmp: String? = icmp.takeIf { content -> content.length > 0 }
                if (icmp != null) {
                    contextData["page.attributes.querystring.icmp"] = icmp
                }
            }
            val ecmp: String? = args.getString("ecmp")
            if (ecmp != null) {
                val ecmp: String? = ecmp.takeIf { content -> content.length > 0 }
                if (ecmp != null) {
                    contextData["page.attributes.querystring.ecmp"] = ecmp
                }
            }
        }
    }

}
