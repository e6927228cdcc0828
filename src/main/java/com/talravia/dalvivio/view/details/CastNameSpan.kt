/*
 * Makes a fresh ClickableSpan on each call, for one cast name on the details screen.
 */
package com.talravia.dalvivio.view.details

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The span over one cast member's name on the details screen: drawn without an underline, like the
 * app's other clickable texts. What a tap on a name opens is not in the sources, so a tap does
 * nothing more.
 */
fun myClickableSpan(activity: Activity, name: String): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, ClickableSpan's default styling is skipped, so the name
        // also keeps its normal text colour instead of taking the link colour.
        ds.isUnderlineText = false
    }
}
