/*
 * Domain repository type for the smart TV feature; it declares no members.
 */
package com.talravia.dalvivio.features.main_app.smartTV.domain

interface SmartTvRepository {
}
