package com.ww.tram.bean;

/** Answer of NetService (instruction send answer); no member of it is read in the app. */
public class InstructionResultBean {
}
