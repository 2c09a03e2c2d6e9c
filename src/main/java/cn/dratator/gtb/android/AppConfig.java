/*
 * Declares an empty configuration class with no fields or methods.
 */
package cn.dratator.gtb.android;

public class AppConfig {}
