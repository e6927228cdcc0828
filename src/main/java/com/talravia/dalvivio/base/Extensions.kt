/*
 * Small extensions: rounded-corner image loading through Glide, a cast to MainActivity, country
 * lookup from the telephony network, HTML-to-text conversion across API levels and underlining.
 */
package com.talravia.dalvivio.base

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.talravia.dalvivio.view.main.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

fun ImageView.loadImageWithCorners(url: String, corners: Int) {
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(corners))).into(this)
}

/**
 * Throws ClassCastException when called on any other activity.
 */
fun Activity.getMainActivity(): MainActivity {
    return this as MainActivity
}

fun Context.getUserCountryISO(): String? {
    try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any exception is printed and null is returned.
        return tm.networkCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun Context.getUserCountryName(): String {
    try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso = tm.networkCountryIso
        // A locale built from the network ISO code only supplies its English country name; any
        // exception returns the fixed fallback name below.
        return Locale(Locale.ENGLISH.language, iso).getDisplayCountry(Locale.ENGLISH)
    } catch (e: Exception) { }
    return "Egypt"
}

fun String.fromHtmlToString(): String {
    // FROM_HTML_MODE_COMPACT exists from API 24; older versions use the single-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        Html.fromHtml(this).toString()
    }
}


fun TextView.setUnderline() {
    // OR-ing keeps the existing paint flags and adds the underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
