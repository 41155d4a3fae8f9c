/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.ww.tram.newworkerspace.interfaces

class BaseUiListener
