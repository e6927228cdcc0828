/*
 * Marker interface for the More feature's repository; it declares no members.
 */
package com.talravia.dalvivio.features.main_app.more.domain.models

interface MoreRepository
