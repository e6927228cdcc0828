/*
 * Shows a bottom-sheet dialog from a BundlesFragment whose content is the given disclaimer text,
 * inflated from its own binding and styled with the app's bottom-sheet theme.
 */
package com.talravia.dalvivio.view.more.bundles.other

import android.view.LayoutInflater

import com.talravia.dalvivio.R
import com.talravia.dalvivio.databinding.DisclaimerBottomSheetBinding
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

fun BundlesFragment.openDisclaimerSheet(disclaimer: String) {
    // The context comes from the fragment's root view, so the fragment's binding must exist when
    // this is called.
    val context = binding.root.context
    val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    val disclaimerSheetBinding: DisclaimerBottomSheetBinding =
        DisclaimerBottomSheetBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(disclaimerSheetBinding.root)

    disclaimerSheetBinding.disclaimerTV.text = disclaimer

    dialog.show()
}
