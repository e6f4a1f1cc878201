/*
 * Holds the string given to the constructor and returns it unchanged.
 */
package com.obvalin.event;

//上传头像事件，携带图片的 base64
public class UploadHeadImgEvent {
    String base64;

    public UploadHeadImgEvent(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
