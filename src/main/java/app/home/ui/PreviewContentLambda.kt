/*
 * Holds fixed composable lambdas for empty text, drag handles and icons, plus one setup function
 * for a loading sheet binding. Because they are values on an object, each lambda is created once
 * and can be handed to slots that take composable content. Some come in pairs built on the
 * Material or Material3 libraries.
 */
package app.home.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.drawablePainter
import databinding.LoadingSheetBinding
import reels.resourceString
import sheets.BottomSheet

object PreviewContentLambda {

    val emptyText: @Composable () -> Unit = {
        Text(
            text = resourceString(R.string.video),
            color = Color.LightGray
        )
    }

    /**
     * Draws a 40 by 4 dp rounded bar with 16 dp above and below it. sheetDragHandle repeats the
     * same modifier chain, so a change to one does not reach the other.
     */
    val dragHandle: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(vertical = 16.dp)
                .width(40.dp)
                .height(4.dp)
                .background(Color(0xFF252B37), RoundedCornerShape(2.dp))
        )
    }

    /**
     * Shows the same text as emptyText, but through the older Material Text imported as
     * MaterialText, for callers built on that library.
     */
    val materialEmptyText: @Composable () -> Unit = {
        MaterialText(
            text = resourceString(R.string.video),
            color = Color.LightGray
        )
    }

    val sheetDragHandle: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(vertical = 16.dp)
                .width(40.dp)
                .height(4.dp)
                .background(Color(0xFF252B37), RoundedCornerShape(2.dp))
        )
    }

    val emojiIcon: @Composable () -> Unit = {
        MaterialIcon(
            painter = drawablePainter(R.drawable.arpu_emoji),
            contentDescription = "",
            tint = Color.White
        )
    }

    val bannerIcon: @Composable () -> Unit = {
        Icon(
            painter = drawablePainter(R.drawable.arpu_skeleton_banner),
            contentDescription = null,
            modifier = Modifier.width(30.dp).height(30.dp)
        )
    }

    /**
     * Starts the loading animation, sets the icon image and then hides the icon with GONE, so its
     * listener (SheetClickListener with 0) only receives taps if the view is made visible later.
     * The action view gets SheetClickListener with 1. Both listeners hold the given bottomSheet.
     */
    val setUpBottomSheet: (BottomSheet, LoadingSheetBinding) -> Unit = { bottomSheet, view ->
        val animationView = view.animationView
        animationView.setAnimation(R.raw.arpu_load)
        animationView.playAnimation()
        val iconView = view.iconView
        iconView.setImageResource(R.drawable.arpu_skeleton)
        iconView.setOnClickListener(SheetClickListener(bottomSheet, 0))
        iconView.visibility = View.GONE
        val actionListener = SheetClickListener(bottomSheet, 1)
        view.actionView.setOnClickListener(actionListener)
    }
}
