// Stand-in for the NetEase NIM uikit module, which no registry serves: the uikit's entry point. The
// chat service itself is not available, so a chat opens the stand-in chat screen, which names the
// account the chat is with.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

public final class NimUIKit {

    private NimUIKit() {
    }

    /** Opens the one-to-one chat with the given IM account. */
    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
