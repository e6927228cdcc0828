/*
 * Carries msisdn, an integer event code and optional minutes text, which defaults to null.
 */
package com.talravia.dalvivio.data.api.entities.inputs

data class SendGameBallEventInput(val msisdn: String, val event: Int, val minutes: String? = null)
