/*
 * Parcelable holder of an instruction's parameter rows. The list is written with writeTypedList
 * and rebuilt with InstructRuleBean.CREATOR, so each row goes through that class's own parcel
 * order. A null list is written as such and read back as null.
 */
package com.ww.instructlibrary.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The parameter rows of an instruction.
 */
class InstructionParameterBean() : Parcelable {
    var beanList: ArrayList<InstructRuleBean>? = null

    constructor(parcel: Parcel) : this() {
        beanList = parcel.createTypedArrayList(InstructRuleBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(beanList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructionParameterBean> {
            override fun createFromParcel(parcel: Parcel) = InstructionParameterBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<InstructionParameterBean>(size)
        }
    }
}
