// Stand-in for the Umeng push SDK, which no registry serves: the result of a tag call.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public final String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
