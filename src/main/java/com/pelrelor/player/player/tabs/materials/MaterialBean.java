/*
 * Plain data holder for one downloadable course material, with getters and setters and no
 * validation. The download adapter and component read and write it while deciding a row's status
 * and tracking a download.
 */
package com.pelrelor.player.player.tabs.materials;

public class MaterialBean {
    /**
     * dataCode : 2P728123X60600B0
     * dataName : 课件回顾一
     * fileSize : 8086
     * sequence : 1
     * resourceType : 2
     * resourceTypeDesc : word
     */
    private String dataCode;
    /**
     * Used as the base of the local file name, with the extension taken from resourceUrl.
     */
    private String dataName;
    /**
     * Expected size. When it is 0 or less, the adapter fetches the remote size and writes it back
     * here.
     */
    private int fileSize;
    /**
     * Holds DownState values written by the download listener. The adapter resets it to 0 when it
     * sets a label.
     */
    private int downLoadStatus;

    private String sequence;
    /**
     * Source of the extension: the text from the last '.' onward is appended to dataName to form
     * the file name.
     */
    private String resourceUrl;
    private int resourceType;
    private String resourceTypeDesc;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getDownLoadStatus() {
        return downLoadStatus;
    }

    public void setDownLoadStatus(int downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceTypeDesc() {
        return resourceTypeDesc;
    }

    public void setResourceTypeDesc(String resourceTypeDesc) {
        this.resourceTypeDesc = resourceTypeDesc;
    }


}
