/*
 * Runs Main.main with standard output captured and compares the exact lines it prints.
 */
package test;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MainTest {

  @Test
  public void printsSampleEntryThenPathProperty() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream original = System.out;
    // Autoflush sends each line to the buffer; finally restores System.out for later tests.
    System.setOut(new PrintStream(bytes, true, "UTF-8"));
    try {
      Main.main(new String[0]);
    } finally {
      System.setOut(original);
    }
    // String.valueOf gives null when path is unset.
    assertArrayEquals(new String[] {
        "文档示例地址  IANA保留地址IP范围:203.0.113.0-203.0.113.255",
        String.valueOf(System.getProperty("path"))},
        bytes.toString("UTF-8").split("\\r?\\n"));
  }
}
