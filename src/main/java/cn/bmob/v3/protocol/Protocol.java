/*
 * Maps protocol identifier text to constants and back; parse(p.toString()) returns p for every
 * constant.
 */
package cn.bmob.v3.protocol;

import java.io.IOException;

public enum Protocol {
  HTTP_1_0("http/1.0"),
  HTTP_1_1("http/1.1"),

  SPDY_3("spdy/3.1"),

  HTTP_2("h2");

  private final String text;

  Protocol(String text) {
    this.text = text;
  }

  public static Protocol parse(String protocol) throws IOException {
    if (protocol.equals(HTTP_1_0.text)) return HTTP_1_0;
    if (protocol.equals(HTTP_1_1.text)) return HTTP_1_1;
    if (protocol.equals(HTTP_2.text)) return HTTP_2;
    // Matching is exact and case-sensitive; any other string throws IOException, and null throws
    // NullPointerException at the first equals.
    if (!protocol.equals(SPDY_3.text)) throw new IOException("Unexpected protocol: " + protocol);
    return SPDY_3;
  }

  @Override public final String toString() {
    return text;
  }
}
