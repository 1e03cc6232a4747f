package com.sohu.game.ip.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loaded once from the classpath table. A lookup returns the first row whose end address is not
 * below the given address.
 */
public class IpSeeker {
  /**
   * 类路径中的IP表：每行为起始IP、结束IP、国家、地区，以制表符分隔，按地址排序且无空隙.
   */
  private static final String TABLE = "/ip.txt";

  /** 唯一实例. */
  private static final IpSeeker INSTANCE = new IpSeeker();

  /** IP表的全部记录. */
  private final List<IPEntry> entries = new ArrayList<IPEntry>();

  /** 每条记录结束IP的数值. */
  private final List<Long> endValues = new ArrayList<Long>();

  /** 读入IP表. */
  private IpSeeker() {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        IpSeeker.class.getResourceAsStream(TABLE), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        // split drops trailing empty columns, so every row needs a non-empty area, or columns[3]
        // fails.
        String[] columns = line.split("\t");
        IPEntry entry = new IPEntry();
        entry.beginIp = columns[0];
        entry.endIp = columns[1];
        entry.country = columns[2];
        entry.area = columns[3];
        entries.add(entry);
        // Kept parallel to entries, so the same index names the same row.
        endValues.add(toLong(entry.endIp));
      }
    } catch (IOException | IllegalIpException e) {
      // This runs during class initialization, so a missing or bad table makes the class unusable.
      throw new IllegalStateException("Cannot read IP table " + TABLE, e);
    }
  }

  /**
   * 获取唯一实例.
   * 
   * @return the ip seeker
   */
  public static IpSeeker getInstance() {
    return INSTANCE;
  }

  /**
   * 查询IP所在的记录.
   * 
   * @param ip 点分形式("203.0.113.52")或十进制数("3405803828")
   * @return 包含该IP的记录
   * @throws IllegalIpException the illegal ip exception
   */
  public IPEntry locate(String ip) throws IllegalIpException {
    long value = toLong(ip);
    int index = 0;
    // Linear scan. It relies on rows being sorted without gaps, and on the last row ending at
    // 4294967295.
    while (endValues.get(index) < value) {
      index++;
    }
    return entries.get(index);
  }

  /**
   * 查询IP所在的国家.
   * 
   * @param ip the ip
   * @return the country
   * @throws IllegalIpException the illegal ip exception
   */
  public String getCountry(String ip) throws IllegalIpException {
    return locate(ip).country;
  }

  /**
   * 查询IP所在的地区.
   * 
   * @param ip the ip
   * @return the area
   * @throws IllegalIpException the illegal ip exception
   */
  public String getArea(String ip) throws IllegalIpException {
    return locate(ip).area;
  }

  /**
   * 把点分形式或十进制数形式的IP转为数值.
   * 
   * @param ip the ip
   * @return 0 到 4294967295 之间的数值
   * @throws IllegalIpException 不是IP地址时
   */
  private static long toLong(String ip) throws IllegalIpException {
    // At most ten digits, so parseLong cannot overflow. Values above 0xFFFFFFFF fall through to
    // the exception.
    if (ip.matches("\\d{1,10}")) {
      long value = Long.parseLong(ip);
      if (value <= 0xFFFFFFFFL) {
        return value;
      }
    } else if (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
      long value = 0;
      for (String part : ip.split("\\.")) {
        int octet = Integer.parseInt(part);
        if (octet > 255) {
          throw new IllegalIpException("Illegal ip: " + ip);
        }
        value = value << 8 | octet;
      }
      return value;
    }
    throw new IllegalIpException("Illegal ip: " + ip);
  }
}
