/*
 * Holds the user's name and gender and writes them to a Parcel in the same order that
 * createFromParcel reads them.
 */
package spay.sdk.domain.model.response

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val lastName: String,
    val firstName: String,
    val gender: Int?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastName)
        dest.writeString(firstName)
        // writeValue keeps a null gender null on the way back.
        dest.writeValue(gender)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo = UserInfo(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readValue(UserInfo::class.java.classLoader) as Int?,
        )

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
