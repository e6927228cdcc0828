package com.talravia.dalvivio.data.api.entities.categories

import java.io.Serializable

/**
 * Plain class, not data: no generated equals, so two instances with equal fields still compare
 * unequal. Serializable, as the serializable items that hold it are.
 */
class SkipDTO(
    var fromMinutes: Long?,
    var fromSecondss: Long?,
    var toMinutes: Long?,
    var toSeconds: Long?,
    var skipped: Boolean
) : Serializable
