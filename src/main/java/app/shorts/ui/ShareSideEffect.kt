/*
 * Side effect that carries the url and content name of an item to share, with value equality over
 * both fields, so two effects for the same link and name are interchangeable.
 */
package app.shorts.ui

import com.talravia.dalvivio.base.ViewSideEffect

class ShareSideEffect : ViewSideEffect {

    public final val url: String

    public final val contentName: String

    public constructor(url: String, contentName: String) {
        this.url = url
        this.contentName = contentName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareSideEffect) return false

        val that = other as ShareSideEffect

        if (url != that.url) return false
        if (contentName != that.contentName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * url.hashCode() + contentName.hashCode(), which covers the same two
        // fields that equals compares and keeps equal effects hashing alike.
        var result = url.hashCode()
        result = 31 * result + contentName.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ShareSideEffect(url=${url}, contentName=${contentName})"
    }
}
