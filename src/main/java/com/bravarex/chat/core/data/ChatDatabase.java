package com.bravarex.chat.core.data;

import androidx.room.RoomDatabase;

import app.dao.RedPacketDao;
import app.dao.SearchHistoryDao;

import com.bravarex.chat.core.data.dao.FocusUserDao;
import com.bravarex.chat.core.data.dao.FriendUserDao;
import com.bravarex.chat.core.data.dao.GroupDao;
import com.bravarex.chat.core.data.dao.GroupUserDao;
import com.bravarex.chat.core.data.dao.MessageDao;
import com.bravarex.chat.core.data.dao.RecentSessionDao;
import com.bravarex.chat.core.data.dao.UserInfoDao;

import dao.ChatMessageSearchDao;

/**
 * The chat database of the logged-in account (schema 11, see ChatDatabase_Impl): user, contacts,
 * groups and members, the session list, messages with their full-text index, search history, red
 * packet links and message focus. Each DAO is reached as getXDao() (Kotlin: .xDao) or xDao(); the
 * other short names are the ones callers use for the same DAO.
 */
public abstract class ChatDatabase extends RoomDatabase {

    public abstract UserInfoDao getUserInfoDao();

    public abstract FriendUserDao getFriendUserDao();

    public abstract GroupDao getGroupDao();

    public abstract GroupUserDao getGroupUserDao();

    public abstract RecentSessionDao getRecentSessionDao();

    public abstract MessageDao getMessageDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract ChatMessageSearchDao getChatMessageSearchDao();

    public abstract RedPacketDao getRedPacketDao();

    public abstract FocusUserDao getFocusUserDao();

    public UserInfoDao userInfoDao() {
        return getUserInfoDao();
    }

    public FriendUserDao friendUserDao() {
        return getFriendUserDao();
    }

    public FriendUserDao friendDao() {
        return getFriendUserDao();
    }

    public FriendUserDao contactDao() {
        return getFriendUserDao();
    }

    public GroupDao groupDao() {
        return getGroupDao();
    }

    public GroupDao group() {
        return getGroupDao();
    }

    public GroupUserDao groupUserDao() {
        return getGroupUserDao();
    }

    public RecentSessionDao recentSessionDao() {
        return getRecentSessionDao();
    }

    public RecentSessionDao sessionDao() {
        return getRecentSessionDao();
    }

    public RecentSessionDao recentMessageDao() {
        return getRecentSessionDao();
    }

    public RecentSessionDao recentLogDao() {
        return getRecentSessionDao();
    }

    public MessageDao messageDao() {
        return getMessageDao();
    }

    public SearchHistoryDao searchHistoryDao() {
        return getSearchHistoryDao();
    }

    public ChatMessageSearchDao chatMessageSearchDao() {
        return getChatMessageSearchDao();
    }

    public RedPacketDao redPacketDao() {
        return getRedPacketDao();
    }

    /** Callers reach the red packet lookup (findPacketChatMessage) under this name. */
    public RedPacketDao chatMessageDao() {
        return getRedPacketDao();
    }

    public FocusUserDao focusUserDao() {
        return getFocusUserDao();
    }
}
