/*
 * Wraps a binding's root in a new BottomSheetDialog, lets the caller configure it before it
 * appears, then shows it and returns it so the caller can dismiss it later.
 */
package bottomsheet

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows a bottom sheet holding the binding's root view; setup gets the sheet and the binding
 * before the sheet is shown.
 */
fun <T : ViewBinding> showBottomSheet(
    context: Context,
    binding: T,
    setup: (BottomSheetDialog, T) -> Unit
): BottomSheetDialog {
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(binding.root)
    setup(dialog, binding)
    dialog.show()
    return dialog
}
