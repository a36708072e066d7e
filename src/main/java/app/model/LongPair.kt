/*
 * Writes first and then second; the reader behind CREATOR must take them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Two longs, parceled in order.
 */
data class LongPair(val first: Long, val second: Long) : Parcelable {

    /**
     * No file descriptors are held.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(first)
        parcel.writeLong(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = app.chat.ParcelableFactory(1)
    }
}
