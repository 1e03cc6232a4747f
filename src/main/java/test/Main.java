/*
 * Demo that prints IpSeeker's locate result for one sample address, then one system property.
 */
package test;

import com.sohu.game.ip.util.IllegalIpException;
import com.sohu.game.ip.util.IpSeeker;

public class Main {
	 public static void main(String[] args) throws IllegalIpException {
		 // 根据ip获取ip信息的核心类IpSeeker
		 // 内部已经完全封装，直接调用相关方法就既可以了
		 IpSeeker ipSeeker = IpSeeker.getInstance();
		 // locate方法根据ip地址查询位置信息
		 System.out.println(ipSeeker.locate("203.0.113.52"));

		 // Prints null unless the JVM was started with -Dpath.
		 System.out.println(System.getProperty("path"));
	}
}
