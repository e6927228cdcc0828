/*
 * Fetches the raw store package response through the repository's API with a fixed argument; the
 * response may be null.
 */
package subscription.payment

import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModel

/** Wrapper for suspend call to getStorePackages. */
internal class StorePackagesFetchCoroutine(private val repository: GooglePayRepository) {
    internal suspend operator fun invoke() : StorePackagesDataModel? =
        repository.api.getStorePackages("NA")
}
