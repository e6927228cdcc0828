/*
 * Builds an AlertDialog around a HomePopupBinding view and fills it from a HomePopupDataModel,
 * leaving any view whose field is null as the layout defines it.
 */
package com.talravia.dalvivio.view.home.popup

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.talravia.dalvivio.commons.extensions.loadImage
import com.talravia.dalvivio.commons.extensions.loadImageWithCorners
import com.talravia.dalvivio.databinding.HomePopupBinding

object HomePopup {

    fun show(
        context: Context,
        dataModel: HomePopupDataModel,
        onDismiss: () -> Unit = { },
    ) {
        val binding = HomePopupBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()


        // The close icon and the button both dismiss the dialog and then run onDismiss; closing
        // the dialog any other way, such as a back press, does not run onDismiss.
        binding.closeIV.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        binding.btn.setOnClickListener {
            dialog.dismiss()
            onDismiss()

        }
        dataModel.backgroundUrl?.let { background ->
            binding.background.loadImageWithCorners(imageUrl = background, corners = 30)
        }

        dataModel.imageUrl?.let { imageUrl ->
            binding.bannerIV.loadImage(imageUrl)
        }
        dataModel.btnTxt?.let { btnText ->
            binding.btn.text = btnText
        }

        dataModel.text?.let { text ->
            binding.titleTV.text = text
        }


        // A transparent window background means only the layout's own shape shows around the
        // content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
