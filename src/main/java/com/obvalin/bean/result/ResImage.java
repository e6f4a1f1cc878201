/*
 * A Res subtype whose data, an inner ImageRe, carries one Image string; data stays null until
 * setData is called.
 */
package com.obvalin.bean.result;

public class ResImage extends Res{

    ImageRe data;

    public ImageRe getData() {
        return data;
    }

    public void setData(ImageRe data) {
        this.data = data;
    }

    public class ImageRe{
        String Image;

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }
    }
}
