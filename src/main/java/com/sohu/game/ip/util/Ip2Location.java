package com.sohu.game.ip.util;

public class Ip2Location {
  /**
   * IP数据解析器.
   */
  private static IpSeeker ipParser = IpSeeker.getInstance();

  /**
   * 带参数的构造函数，参数未被使用.
   * 
   * @param datLocation the dat location
   * @param ipcodefile the ipcodefile
   */
  public Ip2Location(String datLocation, String ipcodefile) {

  }
  /** 默认构造函数，获取IpSeeker实例. */
  public Ip2Location() {
    ipParser = IpSeeker.getInstance();
  }



  /**
   * 根据ip地址，查询ip信息,(该方面已经封装完，直接调用该方法)
   * 
   * @param ipstr IP字符串(如"10.225.150.35"，具体格式查看ip文档)
   * @return the ip value
   * @throws IllegalIpException the illegal ip exception
   */
  public static IpValue searchIpValue(String ipstr) throws IllegalIpException {

    return toIpValue(ipstr);
  }

  /**
   * 转换IP地址为IpValue对象.
   * 
   * @param ipstr the ipstr
   * @return the ip value
   * @throws IllegalIpException the illegal ip exception
   */
  public static IpValue toIpValue(String ipstr) throws IllegalIpException {
    // Any failure in the lookup or string cutting below is rethrown as IllegalIpException with the
    // cause kept.
    try {
      IpValue ipValue = new IpValue();
      String location = ipParser.getCountry(ipstr);
      ipValue.setArea(ipParser.getArea(ipstr));

      // The first matching branch wins, so a string holding both a province and a university is
      // classed by the province rule.
      if (location.contains("省")) {
        ipValue.setCountry("中国");
        // 截取到“省”字为止的部分作为省份
        ipValue.setProvince(location.substring(0, location.indexOf("省") + 1));
        // 省级市的处理
        if (location.matches(".*省")) {
          ipValue.setCity("未知");
        } else {
          ipValue.setCity(location.substring(location.indexOf("省") + 1,
              location.length()).trim());
        }
      } else if (location.contains("北京市")
          | location.contains("上海市") | location.contains("重庆市")
          | location.contains("天津市")) {
        // 处理直辖市，北京，上海，天津，重庆四个直辖市地区处理
        ipValue.setCountry("中国");
        ipValue.setProvince(location.substring(0, 3));
        ipValue.setCity(location.substring(0, 3));
      } else if (location.contains("宁夏") | location.contains("广西")
          | location.contains("内蒙古") | location.contains("新疆")
          | location.contains("西藏")) {
        // 自治区的处理
        ipValue.setCountry("中国");

        // 自治区
        if (location.contains("宁夏")) {
          ipValue.setProvince("宁夏回族自治区");
        } else if (location.contains("广西")) {
          ipValue.setProvince("广西壮族自治区");
        } else if (location.contains("内蒙古")) {
          ipValue.setProvince("内蒙古自治区");
        } else if (location.contains("西藏")) {
          ipValue.setProvince("西藏自治区");
        } else {
          ipValue.setProvince("新疆维吾尔自治区");
        }

        // Text that ends with the region name has no city.
        if (location.matches(".*(广西|新疆|宁夏|内蒙古|西藏)")) {
          ipValue.setCity("未知");
        } else {
          // Index 1 is the text after the region name.
          ipValue.setCity(location.split("宁夏|新疆|内蒙古|广西|西藏")[1]);
        }
      } else if (location.contains("大学")) {
        // 可以完善，大学几个分布于各地区，但没什么规律，就全算未知了
        ipValue.setCountry("中国");
        ipValue.setProvince("未知");
        ipValue.setCity("未知");
      } else if (location.startsWith("IANA")) {
        ipValue.setCountry("未知");
        ipValue.setProvince("未知");
        ipValue.setCity("未知");
      } else {
        ipValue.setCountry(location);
        ipValue.setProvince("未知");
        ipValue.setCity("未知");
      }
      return ipValue;
    } catch (Exception e) {
      System.out.println(ipstr);
      throw new IllegalIpException("Bad ip argement!", e);
    }

  }

  /**
   * 根据数字化的ip查询ip信息.
   * 
   * @param longip the longip
   * @return the ip value
   * @throws IllegalIpException the illegal ip exception
   */
  public IpValue searchIpValue(long longip) throws IllegalIpException {
    // The number is passed as plain decimal text, not dotted form.
    return searchIpValue(Long.toString(longip));
  }

  /**
   * Unsigned byte to int.
   * 
   * @param b the b
   * @return the long
   */
  public static long unsignedByteToInt(byte b) {

    // Masking with 0xFF undoes sign extension, so byte -1 yields 255 rather than -1.
    return b & 0xFF;
  }

  /**
   * Toint.
   * 
   * @param buf the buf
   * @return the long
   */
  public static long toint(byte[] buf) {
    /* 按低字节序组合 */
    long part3 = (unsignedByteToInt(buf[3]) << 24);
    long part2 = (unsignedByteToInt(buf[2]) << 16);
    long part1 = (unsignedByteToInt(buf[1]) << 8);
    long part0 = unsignedByteToInt(buf[0]);
    return part0 + part1 + part2 + part3;
  }
}
