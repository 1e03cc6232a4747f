/*
 * Plain holder for one IP range with its country and area text.
 */
package com.sohu.game.ip.util;

public class IPEntry {

  public String beginIp;

  public String endIp;

  /** The Country. */
  public String country;

  /** The Area. */
  public String area;

  /**
   * 构造函数.
   */
  public IPEntry() {
    country = "";
    // Empty strings keep toString from printing "null".
    endIp = beginIp = area = "";
  }

  public String toString() {
    return area + "  " + country + "IP范围:" + beginIp + "-" + endIp;
  }
}
