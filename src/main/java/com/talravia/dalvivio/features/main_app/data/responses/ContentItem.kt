/*
 * Holds one content record and turns it into the app's list, search, slider, details, episode and
 * player models. Each mapper reads the same nullable fields and fills missing ids, urls and text
 * with empty strings, or -1 for the slider's numeric ids. Mappers that take a language pick the
 * matching "en", "ar" or "fr" field, and other codes mostly yield empty text. Episodes and
 * recommendations are nested ContentItem lists, so the details mapper recurses into them through
 * the episode and video mappers.
 */
package com.talravia.dalvivio.features.main_app.data.responses

import androidx.annotation.Keep
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import com.talravia.dalvivio.features.main_app.home.domain.models.ArtistModel
import com.talravia.dalvivio.features.main_app.home.domain.models.SliderItemModel
import com.talravia.dalvivio.features.main_app.home.domain.models.VideoModel
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResultModel
import com.talravia.dalvivio.features.main_app.search.domain.SearchResultModel
import java.io.Serializable

@Keep
class ContentItem(
    var id: String? = null,
    var fileId: String? = null,
    var imageUrl: String? = null,
    var name_en: String? = null,
    var name_ar: String? = null,
    var name_fr: String? = null,
    var nameEn: String? = null,
    var nameAr: String? = null,
    var genre_en: String? = null,
    var genre_ar: String? = null,
    var genre_fr: String? = null,
    var category_en: String? = "",
    var category_ar: String? = "",
    var category_fr: String? = "",
    var contentType: String? = null,
    var duration: String? = null,
    var durationEn: String? = null,
    var durationAr: String? = null,
    var durationFr: String? = null,
    var productionYear: String? = null,
    var cast_ar: String? = null,
    var cast_en: String? = null,
    var description_en: String? = null,
    var description_ar: String? = null,
    var description_fr: String? = null,
    var descriptionEn: String? = null,
    var descriptionAr: String? = null,
    var rating: Float? = null,
    var episode_id: String? = null,
    var contentUrl: String?,
    var favorite: Boolean? = null,
    var isFeaturedVideo: Boolean? = null,
    var contentFilesEpisodesDTOs: List<ContentItem> = listOf(),
    var recommendedContents: List<ContentItem> = listOf(),
    var progress_percentage: String? = null,
    var date: String? = null,
    var current_time_in_seconds: String? = null,
    var current_time_in_minutes: String? = null,
    var quality: String? = null,
    var free: Boolean = false,
    var videoUrl: String? = null,
    var castList: List<CastList> = arrayListOf(),
    var skipDTO: SkipDTO? = null,
    var likes: Int = 0,
    var like: Boolean? = null,
    var progressDTO: ProgressDTO? = null,
    var userImageDetails: UserImageDetails? = null,
    var artists: List<ArtistModel>? = null
) : Serializable {


    // Playback position in milliseconds, or null when there is no progress
    private fun getCurrentProgress(): Long? {
        // Minutes are scaled by 60 * 1000, so 2 minutes and 30 seconds give 120000 + 30000 =
        // 150000 ms.
        val progressInMillis =
            progressDTO?.current_time_in_minutes?.times(60 * 1000)
        val secondsInMillis =
            progressDTO?.current_time_in_seconds?.times(1000)
        // The result depends on minutes alone: with no minutes the whole position is null even if
        // seconds are set, while missing seconds simply count as 0.
        return progressInMillis?.let { (it + (secondsInMillis ?: 0)).toLong() }
    }

    // Puts duration in the first field and always writes 00 in the second, so "5" gives "05:00". A
    // null duration gives "00:00", and text that is not an integer makes toInt throw
    // NumberFormatException.
    private fun getReadableDuration(): String {
        return String.format("%02d:%02d", duration?.toInt() ?: 0, 0)
    }


    // Keeps only the fields a tile needs. A null id, content type or episode id becomes an empty
    // string, while imageUrl stays nullable.
    fun toVideoModel(): VideoModel {
        return VideoModel(
            id = id.orEmpty(),
            contentType = contentType.orEmpty(),
            episode_id = episode_id.orEmpty(),
            isFree = free ?: false,
            imageUrl = imageUrl
        )
    }

    // Search results take the same four fields as key-search results, with a null imageUrl turned
    // into an empty string.
    fun toSearchResultModel(): SearchResultModel {
        return SearchResultModel(
            id = id.orEmpty(),
            contentType = contentType.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            isFree = free ?: false
        )
    }

    fun toKeySearchResultModel(): KeySearchResultModel {
        return KeySearchResultModel(
            id = id.orEmpty(),
            contentType = contentType.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            isFree = free ?: false
        )
    }


    // Numeric ids are parsed here: a null id or episode_id becomes -1, but text that is not an
    // integer makes toInt throw. Unknown languages give an empty description and duration, yet the
    // name falls back to name_en.
    fun toSliderItemModel(language: String): SliderItemModel {
        // The description is the localized genre after one leading space, for example " Drama".
        // The duration line is two spaces, the duration, then the year. Arabic reads the plain
        // duration field instead of durationAr, and a string template writes a null duration as
        // the text null.
        return SliderItemModel(
            contentId = id?.toInt() ?: -1,
            contentType = contentType.orEmpty(),
            videoUrl = videoUrl.orEmpty(),
            imagePreview = imageUrl.orEmpty(),
            isFavorite = favorite ?: false,
            isFree = free ?: false,
            description = when (language) {
                "en" -> " " + (genre_en ?: "")
                "ar" -> " " + (genre_ar ?: "")
                "fr" -> " " + (genre_fr ?: "")
                else -> ""
            },
            episode_id = episode_id?.toInt() ?: -1,
            duration = when (language) {
                "en" -> "  ${durationEn} ${productionYear ?: ""}"
                "ar" -> "  ${duration} ${productionYear ?: ""} "
                "fr" -> "  ${durationFr} ${productionYear ?: ""}"
                else -> ""
            },
            contentName = when (language) {
                "en" -> name_en
                "ar" -> name_ar
                "fr" -> name_fr
                else -> name_en
            }
        )
    }

    // Episodes are mapped through toEpisodeDataModel and recommended items through toVideoModel.
    // The trailer url is filled only when the progress entry's English name is exactly "Trailer";
    // otherwise it is empty.
    fun toContentDetailsModel(language: String): ContentDetailsModel {
        // Unlike the slider mapping, productionYear is not defaulted inside duration, so a null
        // year shows there as null text while releaseYear becomes empty. minutesRemaining is null
        // for a known language when there is no progressDTO, but empty text for an unknown
        // language.
        return ContentDetailsModel(
            id = id.orEmpty(),
            contentType = contentType.orEmpty(),
            videoUrl = contentUrl,
            imageUrl = imageUrl,
            contentName = when (language) {
                "en" -> name_en.orEmpty()
                "ar" -> name_ar.orEmpty()
                "fr" -> name_fr.orEmpty()
                else -> ""
            },
            genreName = when (language) {
                "en" -> genre_en.orEmpty()
                "ar" -> genre_ar.orEmpty()
                "fr" -> genre_fr.orEmpty()
                else -> ""
            },
            duration = when (language) {
                "en" -> " ${durationEn} ${productionYear}"
                "ar" -> "  ${duration} ${productionYear} "
                "fr" -> "  ${durationFr} ${productionYear}"
                else -> ""
            },
            releaseYear = productionYear.orEmpty(),
            description = when (language) {
                "en" -> description_en.orEmpty()
                "ar" -> description_ar.orEmpty()
                "fr" -> description_fr.orEmpty()
                else -> ""
            },
            cast = castList.map {
                // A cast entry with no name in the chosen language still keeps its place as an
                // empty string, so the result has as many entries as castList.
                when (language) {
                    "ar" -> it.nameAr ?: ""
                    "en" -> it.nameEn ?: ""
                    "fr" -> it.nameFr ?: ""
                    else -> ""
                }
            },
            isFree = free ?: false,
            isFavorite = favorite ?: false,
            rate = rating ?: 0F,
            episodes = contentFilesEpisodesDTOs?.map { it.toEpisodeDataModel(language) },
            recommendedItems = recommendedContents?.map { it.toVideoModel() },
            progressDTO = progressDTO,
            episode = when (language) {
                "en" -> progressDTO?.nameEn ?: ""
                "ar" -> progressDTO?.nameAr ?: ""
                "fr" -> progressDTO?.nameFr ?: ""
                else -> ""
            },
            minutesRemaining = when (language) {
                "en" -> progressDTO?.timeLeftEn
                "ar" -> progressDTO?.timeLeftAr
                "fr" -> progressDTO?.timeLeftFr
                else -> ""
            },
            trailer = if (progressDTO?.nameEn == "Trailer")
                progressDTO?.contentUrl ?: "" else ""
        )
    }

    // As an extension declared inside the class, its this and its unqualified names refer to the
    // episode it is called on, not the outer item, so each episode's own fields are mapped. Arabic
    // again uses the plain duration field, and missing progress becomes 0.
    private fun ContentItem.toEpisodeDataModel(languageCode: String): EpisodeDataModel {
        return EpisodeDataModel(
            id = id.orEmpty(),
            imageUrl = imageUrl,
            name = when (languageCode) {
                "en" -> name_en
                "ar" -> name_ar
                "fr" -> name_fr
                else -> ""
            }.orEmpty(),
            videoUrl = contentUrl.orEmpty(),
            description = when (languageCode) {
                "en" -> this?.description_en
                "ar" -> this?.description_ar
                "fr" -> this?.description_fr
                else -> ""
            }.orEmpty(),
            duration = when (languageCode) {
                "en" -> this?.durationEn
                "ar" -> this?.duration
                "fr" -> this?.durationFr
                else -> ""
            }.orEmpty(),

            progress = this?.progressDTO?.progress_percentage ?: 0F
        )
    }


    // fromPayload chooses the id source: the content id for a payload, the file id otherwise. It
    // also marks the item as a film only when it is not from a payload.
    fun toDalvivioPlayerViewItem(
        language: String,
        dalvivioPlayerQualities: List<DalvivioPlayerViewItem>?,
        fromPayload: Boolean = false
    ): DalvivioPlayerViewItem {
        val contentId = if (fromPayload) id.orEmpty() else fileId.orEmpty()
        return contentFilesEpisodesDTOs.let {
            // The stream url is the first episode's contentUrl when the item has episodes, and its
            // own contentUrl otherwise; conteurl always carries the item's own contentUrl. The
            // unnamed third argument is passed as null. The title follows the language, but genre
            // is always genre_en. lastPosition comes from getCurrentProgress, so it is null when
            // there are no progress minutes.
            DalvivioPlayerViewItem(
                contentId = contentId,
                videoUrl = if (contentFilesEpisodesDTOs.isEmpty()) contentUrl.orEmpty() else
                    contentFilesEpisodesDTOs.first().contentUrl.orEmpty(),
                null,
                title = when (language) {
                    "en" -> name_en
                    "ar" -> name_ar
                    "fr" -> name_fr
                    else -> ""
                }.orEmpty(),
                isFilm = !fromPayload,
                lastPosition = getCurrentProgress(),
                queue = dalvivioPlayerQualities,
                conteurl = contentUrl,
                genre = genre_en
            )
        }
    }


}
