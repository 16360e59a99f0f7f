// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which the Maven registry doesn't serve.
package com.qiyukf.unicorn.api;

/** The SDK's options: the avatar shown for the user. */
public class YSFOptions {
    public String rightAvatar;
}
