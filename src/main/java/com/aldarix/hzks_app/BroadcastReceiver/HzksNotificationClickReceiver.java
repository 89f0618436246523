/*
 * Handles a tap on a message notification. It reads the server message id from the intent extras,
 * marks each locally stored row with that id as read, then passes the same extras to Router to
 * open the details screen. The database update finishes before navigation starts.
 */
package com.aldarix.hzks_app.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.GreenDao.MessagesDao;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;

import java.util.List;

/**
 * 点击消息通知：把这条消息在本地消息表里标为已读，再打开消息详情。
 * 通知由引导页 NavigationPageActivity 发出，extras 与 Router.navigateToDetailsActivity 的参数同名。
 */
public class HzksNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id extra gives 0, so the query then matches only rows stored with server id 0.
        int id = intent.getIntExtra("id", 0);
        setReadMess(context, id);
        Router.navigateToDetailsActivity(context, id,
                intent.getStringExtra("title"),
                intent.getStringExtra("content"),
                intent.getStringExtra("pushTime"),
                intent.getStringExtra("type"),
                intent.getStringExtra("url"),
                intent.getStringExtra("deptName"),
                intent.getStringExtra("deptId"),
                intent.getStringExtra("pushType"));
    }

    /**
     * 本地保存的这条消息改为已读；已被删掉的消息不再写回
     */
    private void setReadMess(Context context, int id) {
        DaoSession daoSession = ((app) context.getApplicationContext()).getDaoSession();
        MessagesDao messagesDao = daoSession.getMessagesDao();
        // Filters on the server id column, not the local primary key, so every stored copy of one
        // push is marked; an empty result leaves the table unchanged.
        List<Messages> list = messagesDao.queryBuilder().where(MessagesDao.Properties.Id.eq(id)).list();
        for (Messages messages : list) {
            messages.setStatus("1");
            messagesDao.update(messages);
        }
    }
}
