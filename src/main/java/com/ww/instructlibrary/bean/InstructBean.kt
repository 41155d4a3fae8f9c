/*
 * Parcelable description of one instruction. The parcel constructor reads the fields in the order
 * writeToParcel writes them: name, type, subType, instructionId, then the nested parameters.
 * Changing one side without the other misreads every later field.
 */
package com.ww.instructlibrary.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One instruction a device accepts. type: 0 quick, 1 setting, 2 control, 3 query, 4 custom.
 */
class InstructBean() : Parcelable {
    var name: String? = null
    var type: Int = 0
    var subType: Int = 0
    var instructionId: Int = 0
    var instructionParameterBeans: InstructionParameterBean? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        type = parcel.readInt()
        subType = parcel.readInt()
        instructionId = parcel.readInt()
        // The nested bean's class loader lets the parcel rebuild it; a null parameter object is
        // read back as null.
        instructionParameterBeans = parcel.readParcelable(InstructionParameterBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(subType)
        parcel.writeInt(instructionId)
        parcel.writeParcelable(instructionParameterBeans, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructBean> {
            override fun createFromParcel(parcel: Parcel) = InstructBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<InstructBean>(size)
        }
    }
}
