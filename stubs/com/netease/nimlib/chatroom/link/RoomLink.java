// Stand-in for the NetEase NIM SDK, which no registry serves: the connection to a chatroom, and the
// server address it uses for a room.
package com.netease.nimlib.chatroom.link;

public interface RoomLink {
    String getRoomLinkAddress(String roomId);
}
