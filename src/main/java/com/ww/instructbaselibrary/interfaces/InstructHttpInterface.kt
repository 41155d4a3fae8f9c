package com.ww.instructbaselibrary.interfaces

/**
 * The host's network access that a v3 view carries for its host; the views only store it.
 */
interface InstructHttpInterface
