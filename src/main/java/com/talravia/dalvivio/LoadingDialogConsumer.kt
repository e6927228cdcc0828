/*
 * Each time an EmptyState event arrives, shows a loading dialog with a retry button on the app's
 * current activity, first dismissing any such dialog still showing. DialogHolder keeps only a weak
 * reference to the newest dialog.
 */
package com.talravia.dalvivio

import android.view.LayoutInflater
import app.rx.pages.EmptyState
import com.talravia.dalvivio.databinding.DialogLoadingBinding
import dialogs.showThisDialog
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import ui.DialogHolder

class LoadingDialogConsumer(private val app: DalvivioApp) : Consumer<EmptyState> {
    override fun accept(event: EmptyState) {
        // With no current activity, the event is dropped.
        val activity = app.activityCallbacks.currentActivity ?: return

        // Only one such dialog is shown at a time.
        val previous = DialogHolder.current?.get()
        if (previous != null && previous.isShowing) {
            previous.dismiss()
        }

        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(activity))

        // Retry dismisses whatever dialog DialogHolder holds at click time, which may be a newer
        // one.
        val onRetry = { DialogHolder.current?.get()?.dismiss() }

        val dialog = activity.showThisDialog(binding) {
            binding.retryButton.setOnClickListener { onRetry() }
        }
        DialogHolder.current = WeakReference(dialog)
        dialog.show()
    }

}
