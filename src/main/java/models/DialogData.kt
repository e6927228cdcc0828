package models

/**
 * What a dialog shows: an optional title and the message; onDismiss runs when the dialog is closed
 * and clears the state that holds this data.
 */
data class DialogData(
    val title: String?,
    val message: String,
    val onDismiss: () -> Unit,
)
