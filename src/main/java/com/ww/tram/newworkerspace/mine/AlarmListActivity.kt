/*
 * Activity that gives BaseActivity the alarm list layout through getLayoutId. None of its four
 * init hooks supply working behaviour.
 */
package com.ww.tram.newworkerspace.mine

import com.ww.tram.R
import com.ww.tram.newworkerspace.BaseActivity

class AlarmListActivity : BaseActivity() {
    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initUtils() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initListener() {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_list
    }
}
