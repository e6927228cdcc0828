package com.talravia.dalvivio.features.splash.domain

/**
 * Has no members; splash calls go through the remote data source.
 */
interface SplashRepository
