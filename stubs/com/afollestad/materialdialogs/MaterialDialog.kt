// Stand-in for afollestad material-dialogs' MaterialDialog (3.x core API), which no registry serves:
// a title, a message and a positive button shown through a platform AlertDialog.
package com.afollestad.materialdialogs

import android.app.AlertDialog
import android.content.Context

typealias DialogCallback = (MaterialDialog) -> Unit

class MaterialDialog(val windowContext: Context) {
    private var titleText: CharSequence? = null
    private var messageText: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveClick: DialogCallback? = null
    private var shown: AlertDialog? = null

    fun title(res: Int? = null, text: String? = null): MaterialDialog {
        titleText = text ?: res?.let { windowContext.getString(it) }
        return this
    }

    fun message(res: Int? = null, text: CharSequence? = null): MaterialDialog {
        messageText = text ?: res?.let { windowContext.getString(it) }
        return this
    }

    fun positiveButton(res: Int? = null, text: CharSequence? = null, click: DialogCallback? = null): MaterialDialog {
        positiveText = text ?: res?.let { windowContext.getString(it) } ?: windowContext.getString(android.R.string.ok)
        positiveClick = click
        return this
    }

    fun show(func: MaterialDialog.() -> Unit): MaterialDialog {
        this.func()
        show()
        return this
    }

    fun show() {
        val builder = AlertDialog.Builder(windowContext).setTitle(titleText).setMessage(messageText)
        if (positiveText != null) builder.setPositiveButton(positiveText) { _, _ -> positiveClick?.invoke(this) ?: dismiss() }
        shown = builder.show()
    }

    fun dismiss() {
        shown?.dismiss()
    }
}
