/*
 * Collects the app's custom permission strings, each prefixed with the application package name.
 */
package cn.dratator.gtb.android;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.fushulong.new.permission.RECEIVE_MSG";
    /**
     * 用于推送收到的消息的权限
     */
    public static final String MIPUSH_RECEIVE = "com.fushulong.new.permission.MIPUSH_RECEIVE";
    /**
     * Used for PUSH ACTION
     */
    public static final String C2D_MESSAGE = "com.fushulong.new.permission.C2D_MESSAGE";
    /**
     * Unlike the others, its prefix puts push before permission.
     */
    public static final String MESSAGE = "com.fushulong.new.push.permission.MESSAGE";
  }
}
