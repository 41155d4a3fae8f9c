/*
 * Empty class with only a public no-argument constructor; it holds no state or behaviour.
 */
package com.ww.tram;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
