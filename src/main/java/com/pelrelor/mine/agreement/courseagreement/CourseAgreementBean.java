/*
 * Plain holder for one agreement, shared by the list and the detail reply. In a list item only id
 * and collectionName are filled.
 */
package com.pelrelor.mine.agreement.courseagreement;

/**
 * 课程协议。列表项带 id 和 collectionName，详情接口再返回 content（HTML 正文）。
 */
public class CourseAgreementBean {

    private String id;    //协议id，查询详情时作productOperationId
    private String collectionName;    //协议名称
    /**
     * Null in list items; only the detail reply carries this HTML.
     */
    private String content;    //协议正文

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
