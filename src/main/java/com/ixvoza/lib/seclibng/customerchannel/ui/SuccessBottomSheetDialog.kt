/*
 * Shows a bottom sheet after a bug report succeeds and ends the host activity once the sheet goes
 * away. The close button only dismisses the sheet. onDestroyView then finishes the activity, so
 * swiping or pressing back ends it the same way, except during a configuration change. The close,
 * title and message texts pass through setTextIfCustom.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvoza.lib.seclibng.customerchannel.R

class SuccessBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SuccessBottomSheetDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.smapi_bottom_sheet_report_success, container, false)
    }

    /**
     * This also runs when the view is torn down for a configuration change; the activity
     * is kept then.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!requireActivity().isChangingConfigurations) {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup throws if the id is missing from the layout. btn_close is fetched as a
        // Button and again as a TextView. Both return the same view, since Button extends
        // TextView.
        view.findViewById<Button>(R.id.btn_close)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.btn_close)!!
            .setTextIfCustom(R.string.smapi_bug_report_success_close)
        view.findViewById<TextView>(R.id.tv_success_title)!!
            .setTextIfCustom(R.string.smapi_bug_report_success_title)
        view.findViewById<TextView>(R.id.tv_success_message)!!
            .setTextIfCustom(R.string.smapi_bug_report_success_message)
    }
}
