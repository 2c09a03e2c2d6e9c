// Stand-in for the StickyDecoration library (com.gavin.com.library), which no registry serves: names the group of an item.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
