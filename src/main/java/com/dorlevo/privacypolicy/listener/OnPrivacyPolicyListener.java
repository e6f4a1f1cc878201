package com.dorlevo.privacypolicy.listener;

/**
 * 隐私政策监听
 */
public interface OnPrivacyPolicyListener {

    //同意
    void onPolicyAgree();

    //取消
    void onPolicyCancel();

    //点击
    void onPolicyClick(String url);

}
