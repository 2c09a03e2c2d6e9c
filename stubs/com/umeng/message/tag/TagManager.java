// Stand-in for the Umeng push SDK, which no registry serves: takes the device's tags, keeps none, answers ok.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... add) {
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }
}
