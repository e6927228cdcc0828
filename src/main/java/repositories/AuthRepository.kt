/*
 * Serves four repository interfaces from one class, with the API it calls chosen by the service
 * passed in. Each section reaches that API through a getter that casts the shared service field,
 * so only the members of the section matching the service can run. Search and history convert
 * network DTOs into domain models using the stored language. History wraps any failure in
 * NetworkResult.Error, while the other calls let exceptions from the service reach the caller.
 */
package repositories

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.data.responses.UserStatusResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.data.AuthApiService
import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.authentication.domain.inputs.CheckUserStatusInput
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.domain.inputs.LoginByPasswordInput
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.main_app.search.data.SearchApiService
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.domain.SearchRepository
import com.talravia.dalvivio.features.main_app.search.domain.SearchResults
import com.talravia.dalvivio.features.main_app.userHistory.data.UserHistoryApiService
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryRepository
import com.talravia.dalvivio.features.subscription.data.TPayApi
import com.talravia.dalvivio.features.subscription.domain.TPayRepository

/**
 * One class shared by several repositories, the variant picked by [kind] as the view-model graph
 * passes it; [service] holds that variant's API: 7 sign-in (AuthApiService), 6 search
 * (SearchApiService), 12 user history (UserHistoryApiService), 14 TPay (TPayApi). A member of
 * another kind casts [service] and throws ClassCastException.
 */
class AuthRepository(
    val kind: Int,
    val service: Any,
    val preferencesHelper: PreferencesHelper
) : com.talravia.dalvivio.features.authentication.domain.data_interfaces.AuthRepository,
    SearchRepository, UserHistoryRepository, TPayRepository {

    // -------- Auth repository --------

    val authApi: AuthApiService get() = service as AuthApiService

    /**
     * The service's country list is returned unchanged.
     */
    suspend fun getCountries(): List<CountryDto> = authApi.getCountryCodes()

    /**
     * Signs in with the password; the answer is mapped to a UserResponse in the stored language.
     */
    suspend fun login(telephoneNumber: String, password: String, deviceNumber: String): UserResponse? =
        authApi.loginByPassword(LoginByPasswordInput(telephoneNumber, password, deviceNumber))
            .toUserResponse(preferencesHelper.languageCode)

    /**
     * This and the following sign-in calls return the service's answer as it is, with no mapping
     * or validation.
     */
    suspend fun checkUserStatus(input: CheckUserStatusInput): UserStatusResponse = authApi.checkUserStatus(input)

    suspend fun verifyOtp(input: VerifyOtpInput): UserResponse = authApi.verifyOTP(input)

    suspend fun generatePin(input: GeneratePinInput): UserResponse = authApi.generatePIN(input)

    suspend fun sendDeviceInfo(input: DeviceInfoInput): DeviceResponse? = authApi.sendDeviceInfo(input)

    // -------- Search repository --------

    val searchApiService: SearchApiService
        get() = service as SearchApiService

    /**
     * The results shown before typing, asked for the stored user type, titled most viewed in the
     * app language when there are any; null when the response has no list.
     */
    override suspend fun getSearchResults(): SearchResults? {
        // userType is read from preferences on each call, so a change of user type applies to the
        // next request.
        val items = searchApiService.getInitialSearchResults(preferencesHelper.userType)
        // A null list gives null; an empty list still gives a SearchResults, with empty data and a
        // null title.
        return items?.map { it.toSearchResultModel() }?.let {
            SearchResults(
                title = if (it.isNotEmpty()) {
                    // Only "ar" and "en" have their own titles; any other language code gets the
                    // French title.
                    when (preferencesHelper.languageCode) {
                        "ar" -> "الاكثر مشاهدة على ستريملي"
                        "en" -> "Most Viewed on Streamly"
                        else -> "Top des recherches"
                    }
                } else null,
                data = it
            )
        }
    }

    /**
     * Searches the full-text endpoint, on the backend address Retrofit was built with, with the
     * user's operator code, or "" without a stored user; null when the response has no content
     * list.
     */
    override suspend fun getKeySearchResults(keyword: String): KeySearchResults? {
        // The endpoint path is passed in as the url argument rather than fixed in the service.
        val response = searchApiService.searchByKeyword(
            url = "api/contents/search",
            searchKeyword = keyword,
            operator = preferencesHelper.getUser()?.operatorCode ?: ""
        )
        // Null when the response is null or its conversion gives null; otherwise the converted
        // list is wrapped as it is.
        return response?.toSearchResults()?.let { KeySearchResults(data = it) }
    }

    // -------- User history repository --------

    val apiService: UserHistoryApiService
        get() = service as UserHistoryApiService

    /**
     * One page of the user's watch history, names in the app language; a missing user is
     * requested as "null". A failed request comes back as an Error instead of throwing.
     */
    override suspend fun getHistoryByUserId(page: Int, userId: Int?): NetworkResult<List<UserHistoryModel>> {
        return try {
            val response = apiService.getUserHistory(userId.toString(), page)
            val language = preferencesHelper.languageCode
            // A response without a content list gives a successful empty list, not an error.
            NetworkResult.Success(response.specialContentDTOs?.map { it.toUserHistoryModel(language) } ?: emptyList())
        } catch (e: Exception) {
            // Any Exception is caught here, a ClassCastException from the service getter included.
            NetworkResult.Error(e)
        }
    }

    // -------- TPay repository --------

    override val api: TPayApi
        get() = service as TPayApi
}
