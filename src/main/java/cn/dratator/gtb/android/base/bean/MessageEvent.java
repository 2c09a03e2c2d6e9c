/*
 * Plain event holder whose objects list starts empty and whose isAll flag starts false; every
 * field is public and read or written directly.
 */
package cn.dratator.gtb.android.base.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageEvent {
    public String event;
    public boolean isAll = false;
    public List<Object> objects = new ArrayList<>();
    public String tag;
    public String flag;
}
