package com.talravia.dalvivio.data.api.entities.categories

/**
 * Plain class, not data: no generated equals, so two instances with equal fields still compare
 * unequal.
 */
class SkipDTO(
    var fromMinutes: Long?,
    var fromSecondss: Long?,
    var toMinutes: Long?,
    var toSeconds: Long?,
    var skipped: Boolean
)
