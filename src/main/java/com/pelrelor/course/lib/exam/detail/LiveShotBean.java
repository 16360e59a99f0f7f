/*
 * Read-only holder for one exam room photo album, with six private fields, each exposed by a
 * getter and none by a setter.
 */
package com.pelrelor.course.lib.exam.detail;

import java.util.List;

/**
 * 考场实拍相册：列表中的一项(封面、描述、图片数)，详情中另有相册名和全部图片。
 */
public class LiveShotBean {

    private String albumId;          //相册id
    private String albumName;        //相册名称
    private String albumDesc;        //相册描述
    private String imageUrl;         //封面图片
    private int imageCount;          //图片数量
    private List<String> imageUrls;  //全部图片(详情)

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The count is kept apart from imageUrls, so a list item can show it without carrying every
     * image.
     */
    public int getImageCount() {
        return imageCount;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
