/*
 * Handles a click by kind, casting src to the type that kind expects. Kind 0 calls the subtitle
 * adapter's onHeaderClick, kinds 1 to 3 act on Material picker and text-field objects, and any
 * other kind toggles password masking. A src that does not match its kind throws
 * ClassCastException.
 */
package unnamed

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.w_2

class ViewClickListener(private val kind: Int, private val src: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind){
            0 -> (src as SubtitleAdapter).onHeaderClick()
            1 -> (src as MaterialDatePicker<*>).let {
                it.e1!!.setEnabled(it.Q().d0())
                it.c1!!.toggle()
                // R0 flips between 0 and 1; any value other than 1 becomes 1.
                it.R0 = if (it.R0 == 1) 0 else 1
                it.U(it.c1)
                it.T()
            }
            2 -> (src as com.google.android.material.textfield.d_2).let {
                val editText: EditText? = src.i
                // When i is null nothing happens, and q is not called either.
                if (editText != null) {
                    val text: Editable? = editText.text
                    text?.clear()
                    src.q()
                }
            }
            3 -> (src as com.google.android.material.textfield.k_2).u()
            else -> (src as w_2).let {
                val textView: TextView? = src.f
                if (textView != null) {
                    // The selection end is read before the swap and restored after it.
                    // getSelectionEnd returns -1 when there is no selection, and that case is
                    // skipped.
                    val selection = textView.getSelectionEnd()
                    if (src.f != null &&
                        src.f.getTransformationMethod() is PasswordTransformationMethod
                    ) {
                        src.f.setTransformationMethod(null)
                    } else {
                        src.f.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        src.f.setSelection(selection)
                    }
                    src.q()
                }
            }
        }
    }
}
