/*
 * Declares an empty public class in the config package with no members.
 */
package cn.dratator.gtb.android.config;

public class AppConfig {
}
