package com.ww.tram.bean;

/** Answer of NetService (instruction history); no member of it is read in the app. */
public class HistoryInstructions {
}
