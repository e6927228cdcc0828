package com.talravia.dalvivio.features.main_app.search.domain

/**
 * Declares no members; the view model calls its search methods on AuthRepository.
 */
interface SearchRepository
