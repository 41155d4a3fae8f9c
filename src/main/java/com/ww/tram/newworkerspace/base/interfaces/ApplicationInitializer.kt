/*
 * Declares one setup step that takes the Application and returns a Boolean result.
 */
package com.ww.tram.newworkerspace.base.interfaces

import android.app.Application

/**
 * Application Initializer
 */

interface ApplicationInitializer {

    fun initialize(application: Application): Boolean
}
