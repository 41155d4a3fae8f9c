/*
 * Screen for one device's instruction history. It sets up the toolbar title and a back icon that
 * closes the screen, then hands the launching intent to the history view.
 */
package com.ww.instructlibrary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ww.instructlibrary.utils.ToolBarManager
import com.ww.instructlibrary.view.InstructHistoryView

/**
 * The sent-instruction history of one device (extra "imei").
 */
class QueryHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout brings its own Toolbar, so the action bar is hidden.
        supportActionBar?.hide()
        setContentView(R.layout.activity_query_history)
        val toolBarManager = ToolBarManager(this, findViewById<Toolbar>(R.id.toolbar)!!)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(getString(R.string.instruct_history))
        findViewById<InstructHistoryView>(R.id.history_view)!!.showInstructView(intent, this)
    }
}
