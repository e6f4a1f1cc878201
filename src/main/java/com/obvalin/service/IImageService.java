package com.obvalin.service;

import java.util.ArrayList;

/**
 * Keeps an ordered list of image urls; release() from BaseService empties it.
 */
public interface IImageService extends BaseService {


    /**
     * 设置Url集合
     *
     * @param urls
     */
    void setUrls(ArrayList<String> urls);

    /**
     * 获取Urls集合
     *
     * @return
     */
    ArrayList<String> getUrls();


    /**
     * 添加路径
     *
     * @param prefix
     * @param path
     */
    void addPath(String prefix, String path);

    /**
     * 删除路径
     *
     * @param prefix
     * @param path
     */
    void removePath(String prefix, String path);

    /**
     * 获取所有的路径
     *
     * @return
     */
    ArrayList<String> getImagePathList();


}
