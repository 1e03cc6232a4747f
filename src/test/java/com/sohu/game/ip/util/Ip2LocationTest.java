/*
 * Checks Ip2Location against the classpath IP table that IpSeeker reads: each searchIpValue result
 * is compared as one joined string, and the file also covers a table row edited in place,
 * malformed input, the numeric overload and byte joining.
 */
package com.sohu.game.ip.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Ip2LocationTest {

  /**
   * Joins the four fields with slashes so a single assertion shows every mismatch; a null field
   * appears as the text null.
   */
  private static void assertLocation(String expected, IpValue value) {
    assertEquals(expected, value.getCountry() + "/" + value.getProvince() + "/"
        + value.getCity() + "/" + value.getArea());
  }

  @Test
  public void appliesEachRuleOfToIpValue() throws Exception {
    assertLocation("中国/江苏省/南京市/114DNS", Ip2Location.searchIpValue("114.114.114.114"));
    assertLocation("中国/北京市/北京市/百度公共DNS", Ip2Location.searchIpValue("180.76.76.76"));
    assertLocation("中国/广西壮族自治区/南宁市/电信", Ip2Location.searchIpValue("202.103.224.68"));
    assertLocation("中国/未知/未知/校园网", Ip2Location.searchIpValue("166.111.4.100"));
    assertLocation("未知/未知/未知/文档示例地址", Ip2Location.searchIpValue("203.0.113.52"));
    assertLocation("美国/未知/未知/Google公共DNS", Ip2Location.searchIpValue("8.8.8.8"));
    assertLocation("未知/未知/未知/未知", Ip2Location.searchIpValue("5.6.7.8"));
  }

  @Test
  public void regionNameAtEndAfterOtherTextGivesUnknownCity() throws Exception {
    // locate returns the stored entry object, and this test relies on searchIpValue reading that
    // same row; finally restores the country because the singleton is shared by every test in the
    // run.
    IPEntry row = IpSeeker.getInstance().locate("5.6.7.8");
    String country = row.country;
    row.country = "中国新疆";
    try {
      assertLocation("中国/新疆维吾尔自治区/未知/未知", Ip2Location.searchIpValue("5.6.7.8"));
    } finally {
      row.country = country;
    }
  }

  @Test(expected = IllegalIpException.class)
  public void refusesStringThatIsNoAddress() throws Exception {
    Ip2Location.searchIpValue("1.2.3");
  }

  @Test
  public void numericAddressGivesSameLocationAsDottedForm() throws Exception {
    // 1920103026 is 114·16777216 + 114·65536 + 114·256 + 114, the number for 114.114.114.114.
    assertLocation("中国/江苏省/南京市/114DNS", new Ip2Location().searchIpValue(1920103026L));
  }

  @Test
  public void combinesLittleEndianBytesUnsigned() {
    // The first byte is the lowest, and all -1 bytes give 4294967295, so each byte counts as 0 to
    // 255.
    assertEquals(4294967295L, Ip2Location.toint(new byte[] {-1, -1, -1, -1}));
    assertEquals(0x1234L, Ip2Location.toint(new byte[] {0x34, 0x12, 0, 0}));
  }
}
