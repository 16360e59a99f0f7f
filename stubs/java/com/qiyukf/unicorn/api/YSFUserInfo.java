// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which the Maven registry doesn't serve.
package com.qiyukf.unicorn.api;

/** The user the service talks to: an id and a JSON array of shown fields. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
