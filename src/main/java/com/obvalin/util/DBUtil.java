/*
 * Stores, removes and lists FailTask records in a local LiteOrm database file. Each method opens
 * its own single-instance handle on the same file, performs one operation and closes it, so no
 * connection is held between calls.
 */
package com.obvalin.util;

import android.content.Context;

import com.obvalin.bean.FailTask;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;

public class DBUtil {
    final static String DB_NAME = "fail.db";

    /**
     * 添加一个失败任务方式
     *
     * @param context
     * @param failTask
     */
    public static void add(Context context, FailTask failTask) {
        LiteOrm liteOrm = LiteOrm.newSingleInstance(context, DB_NAME);
        liteOrm.setDebugged(true);
        liteOrm.save(failTask);
        liteOrm.close();
    }

    /**
     * 删除 失败任务
     *
     * @param context
     * @param failTask
     */
    public static void delete(Context context, FailTask failTask) {
        LiteOrm liteOrm = LiteOrm.newSingleInstance(context, DB_NAME);
        liteOrm.setDebugged(true);
        liteOrm.delete(failTask);
        liteOrm.close();
    }

    /**
     * 查询
     *
     * @param context
     * @return 返回 链表
     */
    public static ArrayList<FailTask> query(Context context) {
        LiteOrm liteOrm = LiteOrm.newSingleInstance(context, DB_NAME);
        // The records are read into the list before close, so the returned list stays usable
        // afterwards.
        ArrayList<FailTask> list = liteOrm.query(FailTask.class);
        liteOrm.close();
        return list;
    }


}
