package com.norretor.echarge.entity;

/**
 * Upload result; the JSON key is ImgPath, the path of the stored head image.
 */
public class UserHeadBean {

    private String ImgPath;

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }
}
