/*
 * Keeps one shared, ordered list of image URL strings in a singleton. Add and remove build each
 * entry as prefix plus path, and getImagePathList hands out the live list itself.
 */
package com.obvalin.service.impl;

import com.obvalin.service.IImageService;
import com.obvalin.util.CheckUtil;

import java.util.ArrayList;

public class ImageService implements IImageService {

    private static ImageService imageService;
    ArrayList<String> urls = new ArrayList<>();

    private ImageService() {

    }


    public static ImageService getInstance() {
        if (imageService == null) {
            synchronized (ImageService.class) {
                if (imageService == null) {
                    imageService = new ImageService();
                }
            }
        }
        return imageService;

    }

    @Override
    public void setUrls(ArrayList<String> urls) {
        // The old list is emptied in place before the reference is swapped, so a caller still
        // holding the list from getUrls sees it become empty. The passed list is kept, not copied.
        if (!this.urls.isEmpty()) {
            this.urls.clear();
        }
        this.urls = urls;
    }

    @Override
    public ArrayList<String> getUrls() {
        return urls;
    }


    @Override
    public void addPath(String prefix, String path) {
        // A null or empty prefix stores the path alone: (null, "a.jpg") adds "a.jpg", while
        // ("img/", "a.jpg") adds "img/a.jpg".
        if (prefix == null || "".equals(prefix)) {
            urls.add(path);
        } else
            urls.add(prefix + path);
    }

    @Override
    public void removePath(String prefix, String path) {
        // Removes only the first entry equal to prefix + path; with no match the list is
        // unchanged.
        String p = prefix + path;
        if (!CheckUtil.isEmpty(urls)) {
            try {
                urls.remove(p);
            } catch (java.lang.UnsupportedOperationException e) {

            }
        }
    }

    @Override
    public ArrayList<String> getImagePathList() {
        if (!CheckUtil.isEmpty(urls)) {
            return urls;
        }
        return new ArrayList<>();
    }


    @Override
    public void release() {
        urls.clear();
    }
}
