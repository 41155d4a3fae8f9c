package com.ww.instructlibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter

/**
 * One parameter row: its label (key), type (select, mobile, int, string, checkbox, hourAndMin,
 * hour:min, password), value (for select, a JSON array of key/value options) and description.
 * valueBoolean, valueLong and appItemType hold the row's state in the v3 form.
 */
class InstructRuleBean() : Parcelable, AppCommonMultiAdapter.AppMultiItemEntity {
    var key: String = ""
    var value: String? = null
    var type: String? = null
    var desc: String? = null
    var valueBoolean: Boolean = false
    var valueLong: Long = 0
    var appItemType: Int = 0

    constructor(key: String, value: String?, type: String?) : this() {
        this.key = key
        this.value = value
        this.type = type
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
        value = parcel.readString()
        type = parcel.readString()
        desc = parcel.readString()
        valueBoolean = parcel.readInt() == 1
        valueLong = parcel.readLong()
        appItemType = parcel.readInt()
    }

    override fun getItemType(): Int = appItemType

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(type)
        parcel.writeString(desc)
        parcel.writeInt(if (valueBoolean) 1 else 0)
        parcel.writeLong(valueLong)
        parcel.writeInt(appItemType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructRuleBean> {
            override fun createFromParcel(parcel: Parcel) = InstructRuleBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<InstructRuleBean>(size)
        }
    }
}
