package com.ww.datepicklibrary;

/**
 * Binding variable ids of this module (the same ids as the app's BR).
 */
public class BR {
  public static final int _all = 0;

  public static final int a = 1;
}
