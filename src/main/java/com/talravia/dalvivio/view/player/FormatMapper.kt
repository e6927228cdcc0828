/*
 * Converts in both directions between an ExoPlayer Format and the list item that wraps it;
 * toFormat yields null when the item holds no format.
 */
package com.talravia.dalvivio.view.player

import com.google.android.exoplayer2.Format

object FormatMapper {
   fun toViewFormat(format: Format): ResolutionItemViewEntity {
     return ResolutionItemViewEntity(format)
   }
    fun toFormat(format: ResolutionItemViewEntity): Format? {
        return format.format
    }
    }
