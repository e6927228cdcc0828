// Stand-in for RxBinding 1.x's RxTextView (com.jakewharton.rxbinding), which no registry serves:
// textChanges emits the view's current text on subscribe, then every change, as the library does.
package com.jakewharton.rxbinding.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import rx.Emitter
import rx.Observable

object RxTextView {
    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> =
        Observable.create({ emitter: Emitter<CharSequence> ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    emitter.onNext(s)
                }
                override fun afterTextChanged(s: Editable) {}
            }
            view.addTextChangedListener(watcher)
            emitter.setCancellation { view.removeTextChangedListener(watcher) }
            emitter.onNext(view.text)
        }, Emitter.BackpressureMode.LATEST)
}
