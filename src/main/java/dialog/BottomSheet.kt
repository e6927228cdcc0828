package dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The player's bottom sheet dialog (speed and track settings).
 */
class BottomSheet(context: Context) : BottomSheetDialog(context)
