/*
 * End-of-job message: a type string plus an opts object that carries the job id.
 */
package com.obvalin.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 协作频道的后台任务结束消息，type 为 finishedLoading 或 failedLoading。
 */
@Getter
@Setter
public class FinishLoading {

    private String type;
    private OptsBean opts;

    @Getter
    @Setter
    public static class OptsBean {
        private String job_id;
    }
}
