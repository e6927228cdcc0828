/*
 * Immutable watch position given as hour, minute and second parts plus a Float percentage; only
 * those three parts have defaults.
 */
package com.talravia.dalvivio.data.api.entities.categories

data class ProgressDTO (
	val progressInHours: Int = 0,
	val progressInMinutes: Int = 0,
	val progressInSeconds: Int = 0,
	val nameEn: String? ,
	val nameAr: String? ,
	val timeLeftEn: String?,
	val timeLeftAr: String?,
	val current_time_in_minutes: Int,
	val current_time_in_seconds: Int,
	val progress_percentage: Float
)
