package com.ww.tram.bean;

/** Answer of NetService (instruction list); no member of it is read in the app. */
public class InstructionsBean {
}
