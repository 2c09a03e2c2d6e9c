/*
 * Holds one static constant, set to the REL value of EnvConfig.Environment.
 */
package com.netease.nimlib.data;

final class RelDefaults {
    static final EnvConfig.Environment relation = EnvConfig.Environment.REL;
}
