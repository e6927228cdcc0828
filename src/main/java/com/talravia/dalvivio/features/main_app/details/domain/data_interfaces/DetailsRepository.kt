/*
 * Declares an empty details repository interface with no members.
 */
package com.talravia.dalvivio.features.main_app.details.domain.data_interfaces

interface DetailsRepository
