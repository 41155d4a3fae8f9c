/*
 * Builds an initializer paired with the creator's own runtime class name as its key; the
 * no-argument form passes an empty parameter map.
 */
package com.ww.tram.newworkerspace.base.interfaces

/**
 * Application Initializer Creator
 */
interface ApplicationInitializerCreator<T : ApplicationInitializer?> {

    fun create(): Pair<String, T> {
        return create(emptyMap())
    }

    fun create(parameter: Map<String, Any>): Pair<String, T>
            = Pair(javaClass.name, createInitializer(parameter))

    fun createInitializer(parameter: Map<String, Any>): T
}
