// Stand-in for the ICBC pay SDK, which no registry serves: the addresses of the bank's pay pages,
// which the caller sets before paying. The stand-in opens neither of them.
package com.icbc.paysdk.constants;

public class Constants {
    public static String PAY_LIST_IP = "";
    public static String Start_B2C_IP = "";
}
