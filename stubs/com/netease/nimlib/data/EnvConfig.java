// Stand-in for the NetEase NIM SDK, which no registry serves: the server environments of the SDK.
package com.netease.nimlib.data;

public final class EnvConfig {

    public enum Environment {
        REL
    }
}
