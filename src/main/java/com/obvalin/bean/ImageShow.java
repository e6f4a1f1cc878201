package com.obvalin.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * 要展示或编辑的一组图片。
 */
@Getter
@Setter
public class ImageShow extends RealmObject {

    private RealmList<Image> imgs;

    public ImageShow() {
        // 新建时即可直接 add
        imgs = new RealmList<>();
    }
}
