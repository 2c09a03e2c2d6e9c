// Stand-in for the Umeng push SDK, which no registry serves: records the device's tags.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {

    private final Set<String> tags = new LinkedHashSet<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... add) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(add));
        }
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(delete));
        }
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }

    public Set<String> getTags() {
        synchronized (tags) {
            return new LinkedHashSet<>(tags);
        }
    }
}
