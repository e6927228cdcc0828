/*
 * Declares an empty interface with no members in the verification-cancel domain package.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.domain

interface ResourceProvider {
}
