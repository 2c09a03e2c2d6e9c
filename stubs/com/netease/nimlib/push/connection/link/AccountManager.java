// Stand-in for the NetEase NIM SDK, which no registry serves: the IM link of the account. The
// stand-in's link goes to the app's one server setting (Constants.SERVER), so its address is that
// server's host:port.
package com.netease.nimlib.push.connection.link;

import android.net.Uri;

import cn.dratator.gtb.android.utils.Constants;

public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getLinkAddress() {
        return Uri.parse(Constants.SERVER).getEncodedAuthority();
    }
}
