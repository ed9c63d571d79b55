// Stands in for the chat server's group service (the /group/app/* HTTP API): groups, members, roles, mute and blacklists in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.MessageLite;

import jalvatra.biz.signal.Signaling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every call is a POST of a JSON object made by the signed-in user (the caller), answered in the chat server's
 * {code, message, data} form. Roles: 0 member, 1 admin, 2 owner. Group settings: friendType (0 members may add
 * each other as friends, 1 not), joinType (0 anyone may join, 1 only through an admin's invitation, 2 nobody),
 * muteType (0 everyone may speak, 1 only admins and the owner). muteTime is the time in ms until which a member is
 * muted. Errors: -10002 no such group, -10015 the caller is not a member, -10016 the named member is not in the
 * group, -10017 not allowed for the caller's role, -10018 the caller is on the group's blacklist, -10019 the group
 * takes no new members. Each change is signalled on the socket to the members it concerns (Signaling JoinGroup,
 * ExitGroup, DisbandGroup, UpdateGroup*).
 */
final class ChatGroups {

    static final int NO_GROUP = -10002;
    static final int NOT_MEMBER = -10015;
    static final int NO_SUCH_MEMBER = -10016;
    static final int NOT_ALLOWED = -10017;
    static final int BLACKLISTED = -10018;
    static final int CLOSED = -10019;

    /** Pushes a Signaling signal (action, body) to the users' connections. */
    interface Signals {
        void signal(Set<String> users, int action, MessageLite body);
    }

    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Member {
        final String address;
        int role;
        String nickname = "";
        long muteTime;

        Member(String address, int role) {
            this.address = address;
            this.role = role;
        }
    }

    static final class Group {
        final long gid;
        String name = "";
        String publicName = "";
        String avatar = "";
        String markId;
        int friendType;
        int joinType;
        int muteType;
        int status;
        int maximum = 2000;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, Long> blacklist = new LinkedHashMap<>();

        Group(long gid) {
            this.gid = gid;
            this.markId = String.valueOf(gid);
        }

        Member owner() {
            for (Member m : members.values()) {
                if (m.role == 2) {
                    return m;
                }
            }
            return null;
        }
    }

    private final Map<Long, Group> groups = new ConcurrentHashMap<>();
    private final AtomicLong nextGid = new AtomicLong(100000);
    private final Signals signals;

    ChatGroups(Signals signals) {
        this.signals = signals;
    }

    // ---- used by the chat server ----

    /** Creates or replaces group gid with these members (the first is the owner). */
    synchronized void put(long gid, List<String> members) {
        Group g = new Group(gid);
        for (String a : members) {
            g.members.put(a, new Member(a, g.members.isEmpty() ? 2 : 0));
        }
        groups.put(gid, g);
        nextGid.accumulateAndGet(gid, Math::max);
    }

    /** The members of group gid, or null when there is no such group. */
    synchronized Set<String> members(String gid) {
        Group g = find(gid);
        return g == null ? null : new LinkedHashSet<>(g.members.keySet());
    }

    /** Member address to role of group gid, or null when there is no such group. */
    synchronized Map<String, Integer> roles(String gid) {
        Group g = find(gid);
        if (g == null) {
            return null;
        }
        Map<String, Integer> out = new LinkedHashMap<>();
        g.members.values().forEach(m -> out.put(m.address, m.role));
        return out;
    }

    /** Why user may not speak in group gid now, or null when he may. */
    synchronized String speakRefusal(String gid, String user) {
        Group g = find(gid);
        if (g == null) {
            return null;
        }
        Member m = g.members.get(user);
        if (m == null) {
            return user + " is not a member of group " + gid;
        }
        if (m.role == 0 && g.muteType == 1) {
            return "group " + gid + " lets only admins speak";
        }
        if (m.muteTime > System.currentTimeMillis()) {
            return user + " is muted in group " + gid;
        }
        return null;
    }

    private Group find(String gid) {
        try {
            return groups.get(Long.parseLong(gid));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the HTTP API ----

    /** Handles action (the path after /group/app/) for user; returns the data of the reply. */
    synchronized Object call(String action, String user, JsonObject b) throws Failure {
        if (user == null) {
            throw new Failure(-1, "not signed in");
        }
        switch (action) {
            case "group-list": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Group g : groups.values()) {
                    if (g.members.containsKey(user) && g.status == 0) {
                        out.add(view(g, user, false));
                    }
                }
                return Collections.singletonMap("groups", out);
            }
            case "create-group": {
                Group g = new Group(nextGid.incrementAndGet());
                g.name = str(b, "name");
                g.publicName = g.name;
                g.members.put(user, new Member(user, 2));
                for (String a : strs(b, "memberIds")) {
                    g.members.putIfAbsent(a, new Member(a, 0));
                }
                groups.put(g.gid, g);
                joined(g, g.members.keySet());
                return view(g, user, true);
            }
            case "group-info": {
                Group g = memberGroup(b, user);
                return view(g, user, true);
            }
            case "group-pub-info": {
                Group g = group(b);
                return view(g, user, false);
            }
            case "group-member-list": {
                Group g = memberGroup(b, user);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Member m : g.members.values()) {
                    out.add(view(m));
                }
                return Collections.singletonMap("members", out);
            }
            case "group-member-info": {
                Group g = memberGroup(b, user);
                Member m = g.members.get(str(b, "memberId"));
                if (m == null) {
                    throw new Failure(NO_SUCH_MEMBER, str(b, "memberId") + " is not in group " + g.gid);
                }
                return view(m);
            }
            case "join-group": {
                Group g = group(b);
                if (g.blacklist.containsKey(user)) {
                    throw new Failure(BLACKLISTED, user + " is on the blacklist of group " + g.gid);
                }
                String inviter = str(b, "inviterId");
                Member by = g.members.get(inviter);
                boolean invited = by != null && (by.role > 0 || g.joinType == 0);
                if (g.joinType == 2 || (g.joinType == 1 && !invited)) {
                    throw new Failure(CLOSED, "group " + g.gid + " takes no new members this way");
                }
                room(g, 1);
                if (g.members.putIfAbsent(user, new Member(user, 0)) == null) {
                    joined(g, Collections.singleton(user));
                }
                return null;
            }
            case "invite-group-members": {
                Group g = memberGroup(b, user);
                if (g.joinType == 2 && g.members.get(user).role == 0) {
                    throw new Failure(NOT_ALLOWED, "only admins invite to group " + g.gid);
                }
                List<String> added = new ArrayList<>();
                for (String a : strs(b, "newMemberIds")) {
                    if (!g.members.containsKey(a) && !g.blacklist.containsKey(a)) {
                        added.add(a);
                    }
                }
                room(g, added.size());
                for (String a : added) {
                    g.members.put(a, new Member(a, 0));
                }
                joined(g, added);
                return Collections.singletonMap("list", added);
            }
            case "group-exit": {
                Group g = memberGroup(b, user);
                Member me = g.members.remove(user);
                if (me.role == 2) {
                    // The owner's place goes to the longest-standing admin, else member; an empty group ends.
                    Member next = null;
                    for (Member m : g.members.values()) {
                        if (next == null || (m.role == 1 && next.role == 0)) {
                            next = m;
                        }
                    }
                    if (next == null) {
                        g.status = 2;
                    } else {
                        next.role = 2;
                        roleChanged(g, next);
                    }
                }
                left(g, Collections.singletonList(user));
                return null;
            }
            case "group-disband": {
                Group g = roleGroup(b, user, 2);
                g.status = 2;
                toAll(g, Signaling.NotifyType.DisbandGroup_VALUE, Signaling.SignalDisbandGroup.newBuilder().setGroup(g.gid).build());
                g.members.clear();
                return null;
            }
            case "name": {
                Group g = roleGroup(b, user, 1);
                g.name = str(b, "name");
                g.publicName = str(b, "publicName");
                toAll(g, Signaling.NotifyType.UpdateGroupName_VALUE,
                        Signaling.SignalUpdateGroupName.newBuilder().setGroup(g.gid).setName(g.name).build());
                return null;
            }
            case "avatar": {
                Group g = roleGroup(b, user, 1);
                g.avatar = str(b, "avatar");
                toAll(g, Signaling.NotifyType.UpdateGroupAvatar_VALUE,
                        Signaling.SignalUpdateGroupAvatar.newBuilder().setGroup(g.gid).setAvatar(g.avatar).build());
                return null;
            }
            case "friendType": {
                Group g = roleGroup(b, user, 1);
                g.friendType = num(b, "friendType");
                toAll(g, Signaling.NotifyType.UpdateGroupFriendType_VALUE,
                        Signaling.SignalUpdateGroupFriendType.newBuilder().setGroup(g.gid).setType(g.friendType).build());
                return null;
            }
            case "joinType": {
                Group g = roleGroup(b, user, 1);
                g.joinType = num(b, "joinType");
                toAll(g, Signaling.NotifyType.UpdateGroupJoinType_VALUE,
                        Signaling.SignalUpdateGroupJoinType.newBuilder().setGroup(g.gid).setType(g.joinType).build());
                return null;
            }
            case "muteType": {
                Group g = roleGroup(b, user, 1);
                g.muteType = num(b, "muteType");
                toAll(g, Signaling.NotifyType.UpdateGroupMuteType_VALUE,
                        Signaling.SignalUpdateGroupMuteType.newBuilder().setGroup(g.gid).setType(g.muteType).build());
                return null;
            }
            case "member/name": {
                Group g = memberGroup(b, user);
                g.members.get(user).nickname = str(b, "nickname");
                return null;
            }
            case "member/type": {
                Group g = roleGroup(b, user, 2);
                Member m = target(g, str(b, "memberId"));
                int role = num(b, "memberType");
                if (role < 0 || role > 1 || m.role == 2) {
                    throw new Failure(NOT_ALLOWED, "role " + role + " cannot be given to " + m.address);
                }
                m.role = role;
                roleChanged(g, m);
                return null;
            }
            case "change-owner": {
                Group g = roleGroup(b, user, 2);
                Member m = target(g, str(b, "memberId"));
                if (m.address.equals(user)) {
                    return null;
                }
                g.members.get(user).role = 0;
                m.role = 2;
                m.muteTime = 0;
                roleChanged(g, g.members.get(user));
                roleChanged(g, m);
                return null;
            }
            case "member/muteTime": {
                Group g = roleGroup(b, user, 1);
                long muteTime = b.has("muteTime") ? b.get("muteTime").getAsLong() : 0;
                long now = System.currentTimeMillis();
                long until = muteTime <= 0 ? 0 : muteTime > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + muteTime;
                Member me = g.members.get(user);
                List<Map<String, Object>> out = new ArrayList<>();
                for (String a : strs(b, "memberIds")) {
                    Member m = target(g, a);
                    if (m.role >= me.role) {
                        throw new Failure(NOT_ALLOWED, a + " cannot be muted by " + user);
                    }
                    m.muteTime = until;
                    out.add(view(m));
                }
                toAll(g, Signaling.NotifyType.UpdateGroupMemberMuteTime_VALUE, Signaling.SignalUpdateGroupMemberMuteTime
                        .newBuilder().setGroup(g.gid).addAllUid(strs(b, "memberIds")).setMuteTime(until).build());
                return Collections.singletonMap("members", out);
            }
            case "remove-members": {
                Group g = roleGroup(b, user, 1);
                Member me = g.members.get(user);
                List<String> removed = new ArrayList<>();
                for (String a : strs(b, "memberIds")) {
                    Member m = g.members.get(a);
                    if (m != null && m.role < me.role) {
                        g.members.remove(a);
                        removed.add(a);
                    }
                }
                left(g, removed);
                return Collections.singletonMap("list", removed);
            }
            case "blacklist/list": {
                Group g = roleGroup(b, user, 1);
                List<Map<String, Object>> out = new ArrayList<>();
                g.blacklist.forEach((a, t) -> {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("memberId", a);
                    e.put("createTime", t);
                    out.add(e);
                });
                return Collections.singletonMap("list", out);
            }
            case "blacklist/add": {
                Group g = roleGroup(b, user, 1);
                Member me = g.members.get(user);
                List<String> added = new ArrayList<>();
                List<String> removed = new ArrayList<>();
                for (String a : strs(b, "memberIds")) {
                    Member m = g.members.get(a);
                    if ((m == null || m.role < me.role) && !g.blacklist.containsKey(a)) {
                        if (g.members.remove(a) != null) {
                            removed.add(a);
                        }
                        g.blacklist.put(a, System.currentTimeMillis());
                        added.add(a);
                    }
                }
                left(g, removed);
                return Collections.singletonMap("memberIds", added);
            }
            case "blacklist/remove": {
                Group g = roleGroup(b, user, 1);
                for (String a : strs(b, "memberIds")) {
                    g.blacklist.remove(a);
                }
                return null;
            }
            case "blacklist/check": {
                Group g = group(b);
                return Collections.singletonMap("inBlacklist", g.blacklist.containsKey(user));
            }
            default:
                throw new Failure(404, "no group action " + action);
        }
    }

    private void toAll(Group g, int action, MessageLite body) {
        signals.signal(new LinkedHashSet<>(g.members.keySet()), action, body);
    }

    /** JoinGroup with the addresses that joined, to all members (the joiners too). */
    private void joined(Group g, Collection<String> addresses) {
        if (!addresses.isEmpty()) {
            toAll(g, Signaling.NotifyType.JoinGroup_VALUE,
                    Signaling.SignalJoinGroup.newBuilder().setGroup(g.gid).addAllAddress(addresses).build());
        }
    }

    /** ExitGroup with the addresses that left, to the remaining members and those who left. */
    private void left(Group g, List<String> addresses) {
        if (!addresses.isEmpty()) {
            Set<String> to = new LinkedHashSet<>(g.members.keySet());
            to.addAll(addresses);
            signals.signal(to, Signaling.NotifyType.ExitGroup_VALUE,
                    Signaling.SignalExitGroup.newBuilder().setGroup(g.gid).addAllAddress(addresses).build());
        }
    }

    /** UpdateGroupMemberType with m's role, to all members. */
    private void roleChanged(Group g, Member m) {
        toAll(g, Signaling.NotifyType.UpdateGroupMemberType_VALUE, Signaling.SignalUpdateGroupMemberType.newBuilder()
                .setGroup(g.gid).setUid(m.address).setType(m.role).build());
    }

    private static void room(Group g, int more) throws Failure {
        if (g.members.size() + more > g.maximum) {
            throw new Failure(CLOSED, "group " + g.gid + " is full");
        }
    }

    private Group group(JsonObject b) throws Failure {
        Group g = b.has("gid") ? groups.get(b.get("gid").getAsLong()) : null;
        if (g == null || g.status != 0) {
            throw new Failure(NO_GROUP, "no such group " + (b.has("gid") ? b.get("gid").getAsString() : ""));
        }
        return g;
    }

    private Group memberGroup(JsonObject b, String user) throws Failure {
        Group g = group(b);
        if (!g.members.containsKey(user)) {
            throw new Failure(NOT_MEMBER, user + " is not a member of group " + g.gid);
        }
        return g;
    }

    private Group roleGroup(JsonObject b, String user, int role) throws Failure {
        Group g = memberGroup(b, user);
        if (g.members.get(user).role < role) {
            throw new Failure(NOT_ALLOWED, user + " may not do this in group " + g.gid);
        }
        return g;
    }

    private static Member target(Group g, String address) throws Failure {
        Member m = g.members.get(address);
        if (m == null) {
            throw new Failure(NO_SUCH_MEMBER, address + " is not in group " + g.gid);
        }
        return m;
    }

    private static Map<String, Object> view(Member m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("address", m.address);
        out.put("role", m.role);
        out.put("nickname", m.nickname);
        out.put("muteTime", m.muteTime);
        return out;
    }

    /** The group as user sees it; withMembers adds the member list (the full info). */
    private static Map<String, Object> view(Group g, String user, boolean withMembers) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("gid", g.gid);
        out.put("avatar", g.avatar);
        out.put("name", g.name);
        out.put("publicName", g.publicName);
        out.put("key", null);
        out.put("groupType", 0);
        out.put("markId", g.markId);
        Member owner = g.owner();
        out.put("owner", owner == null ? null : view(owner));
        Member me = g.members.get(user);
        out.put("person", me == null ? null : view(me));
        List<Map<String, Object>> members = new ArrayList<>();
        int admins = 0;
        int muted = 0;
        long now = System.currentTimeMillis();
        for (Member m : g.members.values()) {
            members.add(view(m));
            admins += m.role == 1 ? 1 : 0;
            muted += m.muteTime > now ? 1 : 0;
        }
        out.put("members", withMembers ? members : null);
        out.put("memberNum", g.members.size());
        out.put("adminNum", admins);
        out.put("muteNum", muted);
        out.put("maximum", g.maximum);
        out.put("status", g.status);
        out.put("friendType", g.friendType);
        out.put("joinType", g.joinType);
        out.put("muteType", g.muteType);
        return out;
    }

    private static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject b, String name) throws Failure {
        JsonElement e = b.get(name);
        if (e == null || e.isJsonNull()) {
            throw new Failure(-1, "missing " + name);
        }
        return e.getAsInt();
    }

    private static List<String> strs(JsonObject b, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = b.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement one : (JsonArray) e) {
                out.add(one.getAsString());
            }
        }
        return out;
    }
}
