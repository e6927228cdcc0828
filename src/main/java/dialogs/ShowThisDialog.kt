/*
 * An activity extension that puts a view binding's root into a plain platform Dialog.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import androidx.viewbinding.ViewBinding

/**
 * Builds a dialog over this activity that shows the binding's views; setup runs before it is
 * returned, and the caller shows it.
 */
fun Activity.showThisDialog(binding: ViewBinding, setup: () -> Unit): Dialog {
    val dialog = Dialog(this)
    dialog.setContentView(binding.root)
    // setup runs after setContentView, so it can reach the binding's views already placed in the
    // dialog.
    setup()
    return dialog
}
