// Stand-in for the Aliyun face-verification SDK (com.aliyun.aliyunface), which the Maven registry doesn't serve.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
