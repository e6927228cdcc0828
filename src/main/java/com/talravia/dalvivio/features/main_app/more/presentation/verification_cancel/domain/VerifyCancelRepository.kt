/*
 * Declares an empty interface with no members for the verification-cancel repository.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.domain

interface VerifyCancelRepository {
}
