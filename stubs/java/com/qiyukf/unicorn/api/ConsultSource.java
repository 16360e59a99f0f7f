// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which the Maven registry doesn't serve.
package com.qiyukf.unicorn.api;

/** Where a consultation starts: the page's address and title. */
public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
    }
}
