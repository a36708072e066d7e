/*
 * Chat message that can be put in a Parcel and rebuilt by ParcelableFactory with kind 0.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable

data class ChatResponseModel(
    val text: String?,
    val finishReason: String?,
    val isSender: Boolean,
    var isTyping: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order ParcelableFactory reads them, with each boolean stored as
     * the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(finishReason)
        parcel.writeInt(if (isSender) 1 else 0)
        parcel.writeInt(if (isTyping) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = ParcelableFactory(0)
    }
}
