/*
 * Kotlin extensions that inflate child layouts and load remote images into ImageViews through
 * Glide, each loader with its own placeholder. JvmName exposes them to Java as static methods of
 * ExtensionsUtils.
 */
@file:JvmName("ExtensionsUtils")

package com.talravia.dalvivio.commons.extensions

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talravia.dalvivio.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun ImageView.loadImg(imageUrl: String) {
    // Empty URLs are skipped and the view keeps its current content, while the other loaders hand
    // any URL to Glide.
    if (!TextUtils.isEmpty(imageUrl)) {
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.color.gray400)
                .into(this)
    }
}


fun ImageView.loadImage(imageUrl: String,placeholder:Int = R.drawable.popup_image) {
    Glide.with(context)
            .load(imageUrl)
            .placeholder(placeholder)
            .into(this)
}


fun ImageView.loadImageWithCorners(placeHolder: Int = R.drawable.popup_background,imageUrl: String,corners:Int = 25) {
    Glide.with(context)
            .load(imageUrl)
            .placeholder(placeHolder)
            .transform(CenterCrop(), RoundedCorners(corners))
            .into(this)
}
