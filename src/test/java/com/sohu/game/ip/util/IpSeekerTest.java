/*
 * Checks locate at both ends of one row, via the decimal form, and one past the row, plus the
 * message for each rejected string.
 */
package com.sohu.game.ip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IpSeekerTest {

  @Test
  public void findsRowAtItsEdgesAndRefusesBadForms() throws Exception {
    IpSeeker seeker = IpSeeker.getInstance();
    String row = "文档示例地址  IANA保留地址IP范围:203.0.113.0-203.0.113.255";
    // Both end addresses match, since locate takes the first row whose end value is not below the
    // address.
    assertEquals(row, seeker.locate("203.0.113.0").toString());
    assertEquals(row, seeker.locate("203.0.113.255").toString());
    assertEquals(row, seeker.locate("3405803828").toString());
    assertEquals("IANA保留地址", seeker.getCountry("203.0.113.52"));
    assertEquals("文档示例地址", seeker.getArea("203.0.113.52"));
    assertEquals("未知", seeker.getCountry("203.0.114.0"));
    assertEquals("203.0.114.0", seeker.locate("203.0.114.0").beginIp);
    // Each fails toLong: empty and letters match neither pattern, 1.2.3 lacks a part, 256 exceeds
    // an octet, 4294967296 exceeds 0xFFFFFFFF.
    for (String bad : new String[] {"", "1.2.3", "1.2.3.256", "abc", "4294967296"}) {
      try {
        seeker.locate(bad);
        fail(bad);
      } catch (IllegalIpException expected) {
        assertEquals("Illegal ip: " + bad, expected.getMessage());
      }
    }
  }
}
