package com.afollestad.materialdialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Stand-in for afollestad material-dialogs' MaterialDialog (not served): a dialog with a title, a
 * message and a positive button, set through the library's `title`, `message` and
 * `positiveButton` calls; as in the library, a positive click runs the callback and dismisses.
 */
class MaterialDialog(val windowContext: Context) : AlertDialog(windowContext) {

    /** Applies [func] to this dialog, then shows it. */
    fun show(func: MaterialDialog.() -> Unit): MaterialDialog {
        this.func()
        show()
        return this
    }

    fun title(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        setTitle(text ?: res?.let { windowContext.getString(it) })
        return this
    }

    fun message(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        setMessage(text ?: res?.let { windowContext.getString(it) })
        return this
    }

    fun positiveButton(
        res: Int? = null,
        text: CharSequence? = null,
        click: ((MaterialDialog) -> Unit)? = null
    ): MaterialDialog {
        setButton(DialogInterface.BUTTON_POSITIVE, text ?: res?.let { windowContext.getString(it) }) { _, _ ->
            click?.invoke(this)
            dismiss()
        }
        return this
    }
}

// The library's 2.x releases had these as extension functions, and some callers import them by
// those names; the members above take the calls.
fun MaterialDialog.title(res: Int? = null, text: CharSequence? = null): MaterialDialog =
    title(res, text)

fun MaterialDialog.message(res: Int? = null, text: CharSequence? = null): MaterialDialog =
    message(res, text)

fun MaterialDialog.positiveButton(
    res: Int? = null,
    text: CharSequence? = null,
    click: ((MaterialDialog) -> Unit)? = null
): MaterialDialog = positiveButton(res, text, click)
