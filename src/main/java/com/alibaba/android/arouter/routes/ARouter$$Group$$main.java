/*
 * Fills the router's route map with the "main" group: each entry ties a path key to the activity,
 * fragment or provider class the router creates for it. Each entry also carries the group name, an
 * optional table of extra names with integer type codes used for argument injection, a priority
 * and an int extra field. The class keeps no state of its own. All of its work is the single
 * loadInto call, and the result lives only in the map the caller passes in. Callers find these
 * routes by exact path string, so the keys below are the contract with every navigation call that
 * names a "/main/..." path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.account.AboutUsActivity;
import com.bravarex.chat.account.AccountFragment;
import com.bravarex.chat.account.AgreementActivity;
import com.bravarex.chat.account.EndPointLoginActivity;
import com.bravarex.chat.account.HelpCenterActivity;
import com.bravarex.chat.account.ImportLocalAccountActivity;
import com.bravarex.chat.account.PaymentSecurityActivity;
import com.bravarex.chat.account.PreferenceActivity;
import com.bravarex.chat.account.WalletManageActivity;
import com.bravarex.chat.bean.mnem.BlockListFragment;
import com.bravarex.chat.contact.AddFriendActivity;
import com.bravarex.chat.contact.ChooseServerGroupActivity;
import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.contact.ContactListFragment;
import com.bravarex.chat.contact.EditServerGroupActivity;
import com.bravarex.chat.contact.ServerManagementActivity;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.conversation.ForwardListActivity;
import com.bravarex.chat.conversation.SessionFragment;
import com.bravarex.chat.di.MainInjector;
import com.bravarex.chat.di.MainServiceImpl;
import com.bravarex.chat.group.AdminListActivity;
import com.bravarex.chat.group.CreateInviteGroupActivity;
import com.bravarex.chat.group.EditGroupAvatarActivity;
import com.bravarex.chat.group.EditGroupNameActivity;
import com.bravarex.chat.group.GroupBlacklistActivity;
import com.bravarex.chat.group.GroupFragment;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.group.GroupQRCodeActivity;
import com.bravarex.chat.group.GroupUserActivity;
import com.bravarex.chat.group.JoinGroupInfoActivity;
import com.bravarex.chat.group.MuteListActivity;
import com.bravarex.chat.group.RemoveGroupUserActivity;
import com.bravarex.chat.group.SetAdminActivity;
import com.bravarex.chat.login.AccountManagerActivity;
import com.bravarex.chat.login.ChooseLoginActivity;
import com.bravarex.chat.login.ChooseServerActivity;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.login.EditServerActivity;
import com.bravarex.chat.login.LoginActivity;
import com.bravarex.chat.login.words.BackupMnemActivity;
import com.bravarex.chat.login.words.CreateMnemActivity;
import com.bravarex.chat.login.words.CreateWalletActivity;
import com.bravarex.chat.login.words.ImportAccountActivity;
import com.bravarex.chat.media.FileManagementActivity;
import com.bravarex.chat.media.SearchFileActivity;
import com.bravarex.chat.search.DAppListActivity;
import com.bravarex.chat.search.DappActivity;
import com.bravarex.chat.search.LikeListActivity;
import com.bravarex.chat.search.SearchDappActivity;
import com.bravarex.chat.search.SearchLocalActivity;
import com.bravarex.chat.search.SearchDappFragment;
import com.bravarex.chat.search.SearchLocalScopedActivity;
import com.bravarex.chat.security.BindAccountActivity;
import com.bravarex.chat.security.BiometricPayActivity;
import com.bravarex.chat.security.EncryptPasswordActivity;
import com.bravarex.chat.security.SecuritySettingActivity;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;
import com.bravarex.chat.setting.SettingCenterActivity;
import com.bravarex.chat.ui.AppModeActivity;
import com.bravarex.chat.ui.BlockListActivity;
import com.bravarex.chat.ui.CaptureActivity;
import com.bravarex.chat.ui.ChatUpdateDialogFragment;
import com.bravarex.chat.ui.ContactFragment;
import com.bravarex.chat.ui.ContactSelectActivity;
import com.bravarex.chat.ui.DownloadActivity;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.EditInfoActivity;
import com.bravarex.chat.ui.EditUserRemarkActivity;
import com.bravarex.chat.ui.FeedbackActivity;
import com.bravarex.chat.ui.FileDetailActivity;
import com.bravarex.chat.ui.LanguageActivity;
import com.bravarex.chat.ui.LargeTextActivity;
import com.bravarex.chat.ui.MediaGalleryActivity;
import com.bravarex.chat.ui.QRCodeActivity;
import com.bravarex.chat.ui.QRScanActivity;
import com.bravarex.chat.ui.SearchOnlineActivity;
import com.bravarex.chat.ui.SearchUserActivity;
import com.bravarex.chat.ui.SystemShareActivity;
import com.bravarex.chat.ui.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract and declares no fields or constructor. Any
 * instance therefore behaves the same, and loadInto can be called on a freshly created object.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Only adds to atlas and never reads or clears it, so entries already stored under other keys
   * survive. Because Map.put replaces the value stored under an existing key, a second call just
   * swaps each "/main/..." entry for an equal new RouteMeta. A path written twice in this method
   * would silently keep only the later route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Argument order, traced on this entry: key "/main/Language", RouteType.ACTIVITY, destination
    // LanguageActivity, stored path "/main/language", group "main", parameter table {"language" ->
    // 3}, priority -1, extra -2147483648 (Integer.MIN_VALUE). The double-brace map is an anonymous
    // HashMap subclass filled by its instance initializer. Since it is created inside an instance
    // method, it also holds a reference to this group object.
    atlas.put("/main/Language", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/main/language", "main", new HashMap<String, Integer>() {{put("language", 3); }}, -1, -2147483648));
    // A null parameter table means the route declares no injected extras. Routes that take
    // arguments pass a filled map instead of an empty one.
    atlas.put("/main/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/about_us", "main", null, -1, -2147483648));
    // With RouteType.FRAGMENT the destination is a fragment class, so navigating to this path
    // yields a fragment instance rather than starting an activity.
    atlas.put("/main/account", RouteMeta.build(RouteType.FRAGMENT, AccountFragment.class, "/main/account", "main", null, -1, -2147483648));
    atlas.put("/main/account_manager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/main/account_manager", "main", null, -1, -2147483648));
    // The type code for a given extra name stays the same across this table. "address" is 8 here
    // and also at /main/chat, /main/contact_info and /main/contact_remark. A new route reusing a
    // name should copy the code already used for it.
    atlas.put("/main/add_friend", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/main/add_friend", "main", new HashMap<String, Integer>() {{put("address", 8); }}, -1, -2147483648));
    // A route can declare several extras, one code per name. Since the table is a HashMap, the
    // order of the puts has no effect.
    atlas.put("/main/add_server", RouteMeta.build(RouteType.ACTIVITY, EditServerActivity.class, "/main/add_server", "main", new HashMap<String, Integer>() {{put("node", 9); put("type", 3); }}, -1, -2147483648));
    // Code 10 appears only on "info" in this whole table. Code 0 is shared by "defaultGroup" and
    // flag-like names such as "expired", "canEdit", "showOptions", "forceReturn" and
    // "popKeyboard".
    atlas.put("/main/add_server_group", RouteMeta.build(RouteType.ACTIVITY, EditServerGroupActivity.class, "/main/add_server_group", "main", new HashMap<String, Integer>() {{put("defaultGroup", 0); put("info", 10); }}, -1, -2147483648));
    // "groupInfo" carries code 9 on every route that declares it: admin_list, blacklist,
    // group_qrcode, group_user, remove_group_user and set_admin.
    atlas.put("/main/admin_list", RouteMeta.build(RouteType.ACTIVITY, AdminListActivity.class, "/main/admin_list", "main", new HashMap<String, Integer>() {{put("groupInfo", 9); }}, -1, -2147483648));
    atlas.put("/main/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/main/agreement", "main", null, -1, -2147483648));
    // All three extras share code 8, so a caller supplies name, icon and url the same way.
    atlas.put("/main/app_dapp", RouteMeta.build(RouteType.ACTIVITY, DappActivity.class, "/main/app_dapp", "main", new HashMap<String, Integer>() {{put("name", 8); put("icon", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/app_dapp_like", RouteMeta.build(RouteType.ACTIVITY, LikeListActivity.class, "/main/app_dapp_like", "main", null, -1, -2147483648));
    atlas.put("/main/app_dapp_list", RouteMeta.build(RouteType.ACTIVITY, DAppListActivity.class, "/main/app_dapp_list", "main", new HashMap<String, Integer>() {{put("appId", 3); }}, -1, -2147483648));
    atlas.put("/main/app_mode", RouteMeta.build(RouteType.ACTIVITY, AppModeActivity.class, "/main/app_mode", "main", null, -1, -2147483648));
    // "password" and "walletname" match the codes used by /main/create_mnem below. "wallet" with
    // code 9 is declared only on this route.
    atlas.put("/main/backup_mnem", RouteMeta.build(RouteType.ACTIVITY, BackupMnemActivity.class, "/main/backup_mnem", "main", new HashMap<String, Integer>() {{put("password", 8); put("wallet", 9); put("walletname", 8); }}, -1, -2147483648));
    atlas.put("/main/bind_account", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/main/bind_account", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/biometric_pay", RouteMeta.build(RouteType.ACTIVITY, BiometricPayActivity.class, "/main/biometric_pay", "main", null, -1, -2147483648));
    atlas.put("/main/blacklist", RouteMeta.build(RouteType.ACTIVITY, GroupBlacklistActivity.class, "/main/blacklist", "main", new HashMap<String, Integer>() {{put("groupInfo", 9); }}, -1, -2147483648));
    // Two separate routes cover the block list: this one is a fragment, and "/main/block_list_aty"
    // on the next line is an activity.
    atlas.put("/main/block_list", RouteMeta.build(RouteType.FRAGMENT, BlockListFragment.class, "/main/block_list", "main", null, -1, -2147483648));
    atlas.put("/main/block_list_aty", RouteMeta.build(RouteType.ACTIVITY, BlockListActivity.class, "/main/block_list_aty", "main", null, -1, -2147483648));
    atlas.put("/main/capture", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/main/capture", "main", new HashMap<String, Integer>() {{put("mode", 3); }}, -1, -2147483648));
    // The extra field here is 1 instead of Integer.MIN_VALUE. Only three routes set it that way:
    // /main/chat, /main/contact_select and /main/qr_code. Any logic that inspects a route's extra
    // value treats these three differently from the rest.
    atlas.put("/main/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/main/chat", "main", new HashMap<String, Integer>() {{put("address", 8); put("fromMsgId", 8); put("name", 8); put("channelType", 3); }}, -1, 1));
    atlas.put("/main/choose_login", RouteMeta.build(RouteType.ACTIVITY, ChooseLoginActivity.class, "/main/choose_login", "main", new HashMap<String, Integer>() {{put("expired", 0); }}, -1, -2147483648));
    atlas.put("/main/choose_server", RouteMeta.build(RouteType.ACTIVITY, ChooseServerActivity.class, "/main/choose_server", "main", null, -1, -2147483648));
    atlas.put("/main/choose_server_group", RouteMeta.build(RouteType.ACTIVITY, ChooseServerGroupActivity.class, "/main/choose_server_group", "main", null, -1, -2147483648));
    atlas.put("/main/contact", RouteMeta.build(RouteType.FRAGMENT, ContactFragment.class, "/main/contact", "main", null, -1, -2147483648));
    // Five extras; "groupId" uses code 4, as on create_invite_group, edit_group_avatar,
    // edit_group_name, group_info, join_group_info and mute_list.
    atlas.put("/main/contact_info", RouteMeta.build(RouteType.ACTIVITY, ContactInfoActivity.class, "/main/contact_info", "main", new HashMap<String, Integer>() {{put("role", 3); put("address", 8); put("groupId", 4); put("disableSend", 0); put("from", 8); }}, -1, -2147483648));
    atlas.put("/main/contact_list", RouteMeta.build(RouteType.FRAGMENT, ContactListFragment.class, "/main/contact_list", "main", null, -1, -2147483648));
    atlas.put("/main/contact_remark", RouteMeta.build(RouteType.ACTIVITY, EditUserRemarkActivity.class, "/main/contact_remark", "main", new HashMap<String, Integer>() {{put("address", 8); put("remark", 8); }}, -1, -2147483648));
    // The largest parameter table alongside /main/image_gallery, with seven names. "messages" and
    // "preSend" share code 9, and this route is one of the three whose extra is 1.
    atlas.put("/main/contact_select", RouteMeta.build(RouteType.ACTIVITY, ContactSelectActivity.class, "/main/contact_select", "main", new HashMap<String, Integer>() {{put("symbol", 8); put("channelFilter", 3); put("chain", 8); put("preSend", 9); put("messages", 9); put("action", 8); put("platform", 8); }}, -1, 1));
    atlas.put("/main/create_invite_group", RouteMeta.build(RouteType.ACTIVITY, CreateInviteGroupActivity.class, "/main/create_invite_group", "main", new HashMap<String, Integer>() {{put("selectFromOA", 0); put("server", 8); put("groupId", 4); }}, -1, -2147483648));
    atlas.put("/main/create_mnem", RouteMeta.build(RouteType.ACTIVITY, CreateMnemActivity.class, "/main/create_mnem", "main", new HashMap<String, Integer>() {{put("password", 8); put("walletname", 8); }}, -1, -2147483648));
    atlas.put("/main/create_wallet", RouteMeta.build(RouteType.ACTIVITY, CreateWalletActivity.class, "/main/create_wallet", "main", null, -1, -2147483648));
    // Registered as a fragment, so navigation to this path hands back the fragment for the caller
    // to show.
    atlas.put("/main/decrypt_mnemonic", RouteMeta.build(RouteType.FRAGMENT, DecryptMnemonicFragment.class, "/main/decrypt_mnemonic", "main", null, -1, -2147483648));
    atlas.put("/main/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/main/download", "main", new HashMap<String, Integer>() {{put("content", 8); }}, -1, -2147483648));
    atlas.put("/main/edit_avatar", RouteMeta.build(RouteType.ACTIVITY, EditAvatarActivity.class, "/main/edit_avatar", "main", new HashMap<String, Integer>() {{put("avatar", 8); }}, -1, -2147483648));
    atlas.put("/main/edit_group_avatar", RouteMeta.build(RouteType.ACTIVITY, EditGroupAvatarActivity.class, "/main/edit_group_avatar", "main", new HashMap<String, Integer>() {{put("groupId", 4); put("canEdit", 0); put("avatar", 8); }}, -1, -2147483648));
    atlas.put("/main/edit_group_name", RouteMeta.build(RouteType.ACTIVITY, EditGroupNameActivity.class, "/main/edit_group_name", "main", new HashMap<String, Integer>() {{put("groupName", 8); put("groupId", 4); put("nickname", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/edit_info", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/main/edit_info", "main", null, -1, -2147483648));
    atlas.put("/main/encrypt_password", RouteMeta.build(RouteType.ACTIVITY, EncryptPasswordActivity.class, "/main/encrypt_password", "main", new HashMap<String, Integer>() {{put("setMode", 0); put("bindPhone", 8); }}, -1, -2147483648));
    atlas.put("/main/end_point_login", RouteMeta.build(RouteType.ACTIVITY, EndPointLoginActivity.class, "/main/end_point_login", "main", new HashMap<String, Integer>() {{put("datetime", 4); put("deviceName", 8); }}, -1, -2147483648));
    atlas.put("/main/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/main/feedback", "main", null, -1, -2147483648));
    // "message" with code 9 matches forward_list, large_text and video_player. "forwardPos" uses
    // code 3, like the "index" fields.
    atlas.put("/main/file_detail", RouteMeta.build(RouteType.ACTIVITY, FileDetailActivity.class, "/main/file_detail", "main", new HashMap<String, Integer>() {{put("file", 9); put("forwardPos", 3); put("message", 9); }}, -1, -2147483648));
    // "channelType" uses code 3 here as at /main/chat and /main/qr_code. "index" matches the code
    // on /main/image_gallery.
    atlas.put("/main/file_management", RouteMeta.build(RouteType.ACTIVITY, FileManagementActivity.class, "/main/file_management", "main", new HashMap<String, Integer>() {{put("index", 3); put("channelType", 3); put("target", 8); }}, -1, -2147483648));
    // Callers reach SearchDappFragment only through the key "/main/find", because lookups go by
    // path string and never by class name.
    atlas.put("/main/find", RouteMeta.build(RouteType.FRAGMENT, SearchDappFragment.class, "/main/find", "main", null, -1, -2147483648));
    atlas.put("/main/forward_list", RouteMeta.build(RouteType.ACTIVITY, ForwardListActivity.class, "/main/forward_list", "main", new HashMap<String, Integer>() {{put("message", 9); }}, -1, -2147483648));
    atlas.put("/main/group_info", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/main/group_info", "main", new HashMap<String, Integer>() {{put("groupId", 4); }}, -1, -2147483648));
    atlas.put("/main/group_qrcode", RouteMeta.build(RouteType.ACTIVITY, GroupQRCodeActivity.class, "/main/group_qrcode", "main", new HashMap<String, Integer>() {{put("groupInfo", 9); }}, -1, -2147483648));
    atlas.put("/main/group_server", RouteMeta.build(RouteType.FRAGMENT, GroupFragment.class, "/main/group_server", "main", null, -1, -2147483648));
    atlas.put("/main/group_user", RouteMeta.build(RouteType.ACTIVITY, GroupUserActivity.class, "/main/group_user", "main", new HashMap<String, Integer>() {{put("groupInfo", 9); }}, -1, -2147483648));
    atlas.put("/main/help_center", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/main/help_center", "main", null, -1, -2147483648));
    // Seven extras mixing codes 9, 0 and 3. Names absent from a caller's bundle are simply not
    // injected, so every key here is optional from the table's point of view.
    atlas.put("/main/image_gallery", RouteMeta.build(RouteType.ACTIVITY, MediaGalleryActivity.class, "/main/image_gallery", "main", new HashMap<String, Integer>() {{put("images", 9); put("forward", 9); put("showOptions", 0); put("messages", 9); put("index", 3); put("showGallery", 0); put("placeholder", 3); }}, -1, -2147483648));
    atlas.put("/main/import_account", RouteMeta.build(RouteType.ACTIVITY, ImportAccountActivity.class, "/main/import_account", "main", null, -1, -2147483648));
    atlas.put("/main/import_local_account", RouteMeta.build(RouteType.ACTIVITY, ImportLocalAccountActivity.class, "/main/import_local_account", "main", null, -1, -2147483648));
    // A PROVIDER route names a service class, not a screen. Resolving this path yields a
    // MainInjector instance instead of opening UI.
    atlas.put("/main/injector", RouteMeta.build(RouteType.PROVIDER, MainInjector.class, "/main/injector", "main", null, -1, -2147483648));
    atlas.put("/main/join_group_info", RouteMeta.build(RouteType.ACTIVITY, JoinGroupInfoActivity.class, "/main/join_group_info", "main", new HashMap<String, Integer>() {{put("server", 8); put("inviterId", 8); put("groupId", 4); }}, -1, -2147483648));
    // "isRef" is a code-0 flag next to a code-9 "message", the same pairing of codes used
    // elsewhere for a message plus an option.
    atlas.put("/main/large_text", RouteMeta.build(RouteType.ACTIVITY, LargeTextActivity.class, "/main/large_text", "main", new HashMap<String, Integer>() {{put("isRef", 0); put("message", 9); }}, -1, -2147483648));
    atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/login", "main", null, -1, -2147483648));
    atlas.put("/main/mute_list", RouteMeta.build(RouteType.ACTIVITY, MuteListActivity.class, "/main/mute_list", "main", new HashMap<String, Integer>() {{put("groupId", 4); }}, -1, -2147483648));
    atlas.put("/main/payment_security", RouteMeta.build(RouteType.ACTIVITY, PaymentSecurityActivity.class, "/main/payment_security", "main", null, -1, -2147483648));
    atlas.put("/main/preference", RouteMeta.build(RouteType.ACTIVITY, PreferenceActivity.class, "/main/preference", "main", null, -1, -2147483648));
    // Third and last route with extra 1. Its "channelType" and "content" codes match those used by
    // /main/chat and /main/download.
    atlas.put("/main/qr_code", RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, "/main/qr_code", "main", new HashMap<String, Integer>() {{put("channelType", 3); put("content", 8); }}, -1, 1));
    atlas.put("/main/qr_scan", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/main/qr_scan", "main", new HashMap<String, Integer>() {{put("forceReturn", 0); }}, -1, -2147483648));
    atlas.put("/main/remove_group_user", RouteMeta.build(RouteType.ACTIVITY, RemoveGroupUserActivity.class, "/main/remove_group_user", "main", new HashMap<String, Integer>() {{put("groupInfo", 9); }}, -1, -2147483648));
    // "chatTarget" uses code 9 here and on /main/search_local_scoped, so both search screens
    // receive the target the same way.
    atlas.put("/main/search_file", RouteMeta.build(RouteType.ACTIVITY, SearchFileActivity.class, "/main/search_file", "main", new HashMap<String, Integer>() {{put("chatTarget", 9); }}, -1, -2147483648));
    // The key "/main/search_local" resolves to SearchDappActivity. SearchLocalActivity is reached
    // only through "/main/search_local_all" on the next entry, so a caller must use the exact key
    // for the screen it wants.
    atlas.put("/main/search_local", RouteMeta.build(RouteType.ACTIVITY, SearchDappActivity.class, "/main/search_local", "main", null, -1, -2147483648));
    // The local search of contacts, groups and chat logs (the contact tab's menu, an address in a message).
    atlas.put("/main/search_local_all", RouteMeta.build(RouteType.ACTIVITY, SearchLocalActivity.class, "/main/search_local_all", "main", null, -1, -2147483648));
    // Six extras, including two code-9 objects ("result", "chatLogs") beside "chatTarget". "scope"
    // is a code-3 value and "popKeyboard" a code-0 flag.
    atlas.put("/main/search_local_scoped", RouteMeta.build(RouteType.ACTIVITY, SearchLocalScopedActivity.class, "/main/search_local_scoped", "main", new HashMap<String, Integer>() {{put("result", 9); put("keywords", 8); put("chatTarget", 9); put("scope", 3); put("chatLogs", 9); put("popKeyboard", 0); }}, -1, -2147483648));
    atlas.put("/main/search_online", RouteMeta.build(RouteType.ACTIVITY, SearchOnlineActivity.class, "/main/search_online", "main", null, -1, -2147483648));
    atlas.put("/main/search_user", RouteMeta.build(RouteType.ACTIVITY, SearchUserActivity.class, "/main/search_user", "main", null, -1, -2147483648));
    // "bindType" uses code 3, like "type" on /main/bind_account.
    atlas.put("/main/security_set", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingActivity.class, "/main/security_set", "main", new HashMap<String, Integer>() {{put("bindType", 3); }}, -1, -2147483648));
    atlas.put("/main/server_manage", RouteMeta.build(RouteType.ACTIVITY, ServerManagementActivity.class, "/main/server_manage", "main", null, -1, -2147483648));
    // Second PROVIDER entry. With /main/injector it makes up the non-UI routes of this group; the
    // router supplies a MainServiceImpl for this path.
    atlas.put("/main/service", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/main/service", "main", null, -1, -2147483648));
    atlas.put("/main/session", RouteMeta.build(RouteType.FRAGMENT, SessionFragment.class, "/main/session", "main", null, -1, -2147483648));
    atlas.put("/main/set_admin", RouteMeta.build(RouteType.ACTIVITY, SetAdminActivity.class, "/main/set_admin", "main", new HashMap<String, Integer>() {{put("changeOwner", 0); put("groupInfo", 9); }}, -1, -2147483648));
    // Dialog fragments are registered as plain FRAGMENT routes, so the caller receives the
    // instance and decides how to show it.
    atlas.put("/main/set_encrypt_password", RouteMeta.build(RouteType.FRAGMENT, SetEncryptPasswordDialogFragment.class, "/main/set_encrypt_password", "main", null, -1, -2147483648));
    atlas.put("/main/setting_center", RouteMeta.build(RouteType.ACTIVITY, SettingCenterActivity.class, "/main/setting_center", "main", null, -1, -2147483648));
    atlas.put("/main/system_share", RouteMeta.build(RouteType.ACTIVITY, SystemShareActivity.class, "/main/system_share", "main", null, -1, -2147483648));
    // Another dialog fragment registered the same way, with no declared extras.
    atlas.put("/main/update_dialog", RouteMeta.build(RouteType.FRAGMENT, ChatUpdateDialogFragment.class, "/main/update_dialog", "main", null, -1, -2147483648));
    // Paired with /main/set_encrypt_password above; neither route declares extras, so any input
    // must reach the fragment by other means than injection.
    atlas.put("/main/verify_encrypt_password", RouteMeta.build(RouteType.FRAGMENT, VerifyEncryptPasswordDialogFragment.class, "/main/verify_encrypt_password", "main", null, -1, -2147483648));
    atlas.put("/main/video_player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/main/video_player", "main", new HashMap<String, Integer>() {{put("message", 9); put("url", 8); }}, -1, -2147483648));
    // Entries are listed in key order, with the capitalised "/main/Language" sorting first. Since
    // atlas is a map, ordering has no effect on lookups, so a new route can be placed anywhere.
    // Keeping the order makes a repeated key easy to spot.
    atlas.put("/main/wallet_manage", RouteMeta.build(RouteType.ACTIVITY, WalletManageActivity.class, "/main/wallet_manage", "main", null, -1, -2147483648));
  }
}
