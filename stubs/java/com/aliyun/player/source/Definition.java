// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_SD("SD");

    private final String name;

    Definition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
