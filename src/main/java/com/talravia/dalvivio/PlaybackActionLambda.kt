/*
 * Holds two shared one-argument callbacks chosen by kind: kind 0 casts its argument to a Context
 * and fires a "com.action.play" intent through an immutable PendingIntent, while any other kind
 * casts it to an ActionDialog, passes ErrorState.DISMISSED to EventBus.subject.g and then
 * dismisses the dialog.
 */
package com.talravia.dalvivio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dialogs.ActionDialog
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import kotlin.jvm.internal.Lambda

class PlaybackActionLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    companion object {
        @JvmField
        val playActionInstance = PlaybackActionLambda(1, 0)

        @JvmField
        val dismissActionInstance = PlaybackActionLambda(1, 1)
    }

    override fun invoke(p: Any?): Unit {
        when (kind) {
            0 -> {
                val ctx = p as Context
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                val receiverIntent = Intent("com.action.play")
                val pending = PendingIntent.getActivity(ctx, 22, receiverIntent, flags)
                // A failed send is only printed, so the callback returns normally either way.
                try { pending.send() } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                val dialog = p as ActionDialog
                EventBus.subject.g(ErrorState.DISMISSED)
                dialog.dismiss()
            }
        }
    }
}
