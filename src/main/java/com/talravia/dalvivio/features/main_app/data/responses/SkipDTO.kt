/*
 * Holds a skip range as nullable from/to minute and second values plus a required skipped flag;
 * Serializable allows Java serialization.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SkipDTO(
     var fromMinutes: Long?,
     var fromSecondss: Long?,
     var toMinutes: Long?,
     var toSeconds: Long?,
     var skipped:Boolean
) : Serializable
