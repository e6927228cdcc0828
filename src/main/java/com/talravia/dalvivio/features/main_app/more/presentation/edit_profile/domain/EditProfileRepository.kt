package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.domain

/**
 * Declares no members, so it gives callers no operations.
 */
interface EditProfileRepository
