package com.peldalio.shared.util

import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.NativePayData
import com.peldalio.shared.util.extensions.toStringContent
import json.Content
import json.JsonFormat
import json.Payload

internal object PeldaLioUtils {

    /**
     * A null payload gives null rather than an empty string.
     */
    fun convertToString(jsonObject: Payload?): String? {
        return jsonObject?.let {
            JsonFormat.encodeToString(Payload.serializer(), it)
        }
    }

    /**
     * A null list gives null.
     */
    fun convertToStringList(
        content: List<Content>?
    ) = content?.toStringContent()

    /**
     * These encode with the shared JsonFormat configuration, so output follows its settings.
     */
    fun getIntentStateDetailsJson(state: IntentStateDetails): String {
        return JsonFormat.encodeToString(IntentStateDetails.serializer(), state)
    }

    fun getNativePayDateJson(data: NativePayData): String {
        return JsonFormat.encodeToString(NativePayData.serializer(), data)
    }

}
