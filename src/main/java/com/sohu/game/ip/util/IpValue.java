/*
 * Plain holder for one looked-up location with country, province, city and area strings, each read
 * and written through its own getter and setter; fields start null and setters accept any value.
 */
package com.sohu.game.ip.util;

public class IpValue {

  /** The Country. */
  private String country;

  /** The Province. */
  private String province;

  /** The City. */
  private String city;

  /** The Area. */
  private String area;

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getArea() {
    return area;
  }

  public void setArea(String area) {
    this.area = area;
  }
}
