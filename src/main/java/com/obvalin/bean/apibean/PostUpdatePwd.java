/*
 * The old password plus the new one entered twice for confirmation.
 */
package com.obvalin.bean.apibean;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号服务：修改密码。
 */
@Getter
@Setter
public class PostUpdatePwd {
    private String OldPassword;
    private String NewPassword;
    private String RepeatNewPassword;
}
