package com.obvalin.service;

public interface IUserService {

    /**
     * 设置用户
     * @param user
     */
    void recordUserInfo(String user);

    /**
     * True only for the account whose stored phone matches a fixed number.
     */
    boolean isExperienceAccount();
}
