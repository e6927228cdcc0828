package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

// Null properties are always left out of the serialized form.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class EmbedButtonViewStyle(
    @EncodeDefault(EncodeDefault.Mode.NEVER) val color: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val fontFamily: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val fontWeight: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val fontSize: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val fontSmoothing: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val lineHeight: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val textTransform: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val letterSpacing: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val background: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val padding: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val borderRadius: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val boxShadow: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val borderStyle: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val borderColor: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val borderWidth: String? = null,
) : Parcelable
