// Stand-in for the NetEase NIM SDK, which no registry serves: keeps the current chatroom link. The
// app enters no chatroom, so there is none.
package com.netease.nimlib.chatroom.link;

public final class RoomLinkManager {

    private static final RoomLinkManager INSTANCE = new RoomLinkManager();

    public static RoomLinkManager getInstance() {
        return INSTANCE;
    }

    /** The link of the chatroom entered last; none, as no chatroom is entered. */
    public RoomLink getCurrentLink() {
        return null;
    }
}
