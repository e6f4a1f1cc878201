/*
 * Realm-stored image group; the list starts empty, and setImgs replaces it while keeping a leading
 * add tile.
 */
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

    /**
     * 换成给定的图片；已在最前的“添加”格（id 为空的图片）仍留在最前。
     */
    public void setImgs(RealmList<Image> imgs) {
        RealmList<Image> shown = new RealmList<>();
        // The size is checked first, so an empty list is handled; for example, [add, a] plus [b,
        // c] gives [add, b, c].
        if (this.imgs.size() != 0 && "".equals(this.imgs.get(0).getId())) shown.add(this.imgs.get(0));
        shown.addAll(imgs);
        this.imgs = shown;
    }
}
