/*
 * Integer ids for data-binding variable names, used as keys by the binding mapper.
 */
package com.ww.tram;

public class BR {
  public static final int _all = 0;

  public static final int a = 1;

  public static final int activity = 2;

  public static final int fragment = 3;

  public static final int mData = 4;
}
