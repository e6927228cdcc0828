/*
 * Shared Android UI helpers for activities and views, plus a few value utilities. Three dialog
 * builders inflate a layout, fill its message view, wire the button listeners and show the dialog
 * on a transparent window. The loading dialog instead keeps one instance in the top-level
 * alertDialog field and reuses it across calls. Other helpers recompress an image file to JPEG,
 * format doubles, color or make clickable the tail of a text, and turn exceptions from a
 * suspending network call into NetworkResult.Error.
 */
package com.talravia.dalvivio.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.talravia.dalvivio.R

import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat

/**
 * Shared by every loadingDialog call; holds the last created loading dialog, whose owner activity
 * decides whether it is reused.
 */
var alertDialog: AlertDialog? = null
fun Activity.myToast(msg: String) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.toast_dialog, null)
    val dialog = AlertDialog.Builder(this).setView(view).create()
    val toastMsg: TextView = view.findViewById<TextView>(R.id.toastMsg)!!
    val toastBtn: TextView = view.findViewById<TextView>(R.id.toastBtn)!!
    toastMsg.text = msg
    toastBtn.setOnClickListener {
        if (dialog.isShowing)
            dialog.dismiss()
    }
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // Does not show the dialog once the activity is finishing.
    if (!this.isFinishing)
        dialog.show()
}

fun Activity.myToastWithClick(
    msg: String,
    cancelable: Boolean = false,
    toastClick: (dialog: AlertDialog) -> Unit
) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.toast_dialog, null)
    val toastMsg: TextView = view.findViewById<TextView>(R.id.toastMsg)!!
    val toastBtn: TextView = view.findViewById<TextView>(R.id.toastBtn)!!
    toastMsg.text = msg
    // Declared before the listener so the click lambda reads the dialog assigned by show() below.
    // The button does nothing on its own, so toastClick must dismiss the dialog.
    var dialog: AlertDialog? = null
    toastBtn.setOnClickListener {
        if (dialog?.isShowing == true)
            toastClick(dialog!!)
    }
    dialog = AlertDialog.Builder(this).setView(view).setCancelable(cancelable).show()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

}

fun Activity.loadingDialog(show: Boolean) {
    // Builds a new dialog when none exists or the caller is a different activity from the stored
    // owner, so show and hide calls from one activity act on the same instance.
    if (alertDialog?.ownerActivity != this) {
        alertDialog = AlertDialog.Builder(this).setView(R.layout.loading).setCancelable(false)
            .create()
        alertDialog?.setOwnerActivity(this)
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    if (show) {
        if (alertDialog?.isShowing == false)
            alertDialog?.show()
    } else
        alertDialog?.dismiss()
}

fun File.compress(): File {
    return try {
        // Any exception from decoding or writing is caught below, and the original file is
        // returned unchanged.
        val bmp = BitmapFactory.decodeFile(path)
        val compressedImage = File(
            "${Environment.getExternalStorageDirectory()}/compressed$name"
        )
        val fos = FileOutputStream(compressedImage)
        // Writes a JPEG at quality 60 to the external storage root, named "compressed" plus the
        // source name.
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
        fos.flush()
        fos.close()
        compressedImage
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

fun Double.formatTwoDigits(): String {
    // Always two decimals: 2.5 gives "2.50" and 3.14159 gives "3.14". The decimal separator
    // follows the default locale.
    val decimal = DecimalFormat("0.00")
    return decimal.format(this)
}

fun AppCompatActivity.confirmDailog(msg: String, confirm: (dialog: android.app.AlertDialog?) -> Unit) {
    val view: View = LayoutInflater.from(this).inflate(R.layout.confirm_dialog, null)
    val toastMsg: TextView = view.findViewById<TextView>(R.id.toastMsg)!!
    val toastBtn: TextView = view.findViewById<TextView>(R.id.confirmBtn)!!
    val cancelBtn: TextView = view.findViewById<TextView>(R.id.cancelBtn)!!
    toastMsg.text = msg
    var dialog: android.app.AlertDialog? = null
    cancelBtn.setOnClickListener {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
    toastBtn.setOnClickListener {
        // Does not dismiss the dialog; confirm receives it and decides what to do.
        confirm(dialog)
    }
    dialog = android.app.AlertDialog.Builder(this).setView(view).setCancelable(false).show()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

}

/**this functions color a part of text and you can make it as clickable with textClick action or not */
fun TextView.changePartTextColor(
    text: String,
    split: String,
    color: Int,
    spanClick: Boolean = false,
    textClick: () -> Unit = {}
) {
    // With text "Total: 50" and split ": ", the split index is 5. The clickable span covers ": 50"
    // (5 to 9), and the color span covers only "50" (7 to 9). Text without the split is not set at
    // all.
    if (text.indexOf(split) == -1)
        return
    val spannable = SpannableString(text)
    if (spanClick) {
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    textClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false  // set to false to remove underline
                }
            },
            text.indexOf(split),
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Needed for the ClickableSpan to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
    spannable.setSpan(
        ForegroundColorSpan(color),
        text.indexOf(split) + split.length,
        text.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setText(spannable)
}


/** Runs the call and wraps any thrown exception into [NetworkResult.Error]. */
suspend fun <T> safeCall(
    call: suspend () -> NetworkResult<T>
): NetworkResult<T> {
    // Coroutine CancellationException extends Exception, so cancellation is also returned as Error
    // here rather than propagating.
    return try {
        call()
    } catch (e: Exception) {
        e.printStackTrace()
        NetworkResult.Error(e)
    }
}
