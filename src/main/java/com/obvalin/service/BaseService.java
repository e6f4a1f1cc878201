package com.obvalin.service;

/**
 * Implemented by services whose state must be cleared through release().
 */
public interface BaseService {

    /**
     * 释放资源
     */
    void release();
}
