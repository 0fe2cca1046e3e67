// Part of the replacement for the app's backend server (stubs/server), which can't be had:
// mod=reg, user, area, index and qiniu (the calls of HttpGetRequestUser plus index/version).
package stubserver;

import stubserver.StubServer.Req;
import stubserver.Store.Club;
import stubserver.Store.Feed;
import stubserver.Store.Msg;
import stubserver.Store.Talk;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.StubServer.no;
import static stubserver.Store.m;

final class UserApi {

    private UserApi() {
    }

    static Object handle(Req r) {
        Store db = Store.db;
        switch (r.mod + "/" + r.ac) {
            case "reg/sendregsms": {
                String mobile = r.need("mobile", "请输入手机号");
                // The code is only kept in db.sms for checkCode to match and remove later. No SMS
                // is sent here, even though the reply says one was.
                db.sms.put(mobile, Store.random(6));
                r.msg = "验证码已发送";
                return null;
            }
            case "reg/reg": {
                String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("password", "请输入密码");
                String code = r.need("code", "请输入验证码");
                if (db.byMobile(mobile) != null)
                    throw no("该手机号已注册");
                checkCode(db, mobile, code);
                User u = new User();
                u.id = db.id();
                u.mobile = mobile;
                u.pwd = pwd;
                u.chatpwd = Store.random(8);
                u.time = db.now();
                db.users.put(u.id, u);
                r.cookie = db.login(u);
                r.msg = "注册成功";
                return loginInfo(db, u);
            }
            case "reg/login": {
                String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("password", "请输入密码");
                User u = db.byMobile(mobile);
                if (u == null)
                    throw no("该手机号未注册");
                if (!Store.md5(u.pwd).equalsIgnoreCase(pwd))
                    throw no("密码错误");
                r.cookie = db.login(u);
                r.msg = "登录成功";
                return loginInfo(db, u);
            }
            case "reg/getpwd": {
                String mobile = r.need("mobile", "请输入手机号"), pwd = r.need("password", "请输入新密码");
                String code = r.need("code", "请输入验证码");
                User u = db.byMobile(mobile);
                if (u == null)
                    throw no("该手机号未注册");
                checkCode(db, mobile, code);
                u.pwd = pwd;
                r.cookie = db.login(u);
                r.msg = "密码重置成功";
                return loginInfo(db, u);
            }
            case "area/getschool": {
                String name = r.s("name");
                return db.schools.values().stream().filter(s -> s.name.contains(name))
                        .map(s -> m("id", s.id, "schoolname", s.name)).collect(Collectors.toList());
            }
            case "area/getcollege": {
                String school = r.s("id");
                return db.colleges.values().stream().filter(c -> c.schoolId.equals(school))
                        .map(c -> m("id", c.id, "collegename", c.name)).collect(Collectors.toList());
            }
            case "index/index": {
                User u = r.user();
                String school = r.has("schoolid") ? r.s("schoolid") : u == null ? "" : u.schoolId;
                String uid = r.uid();
                List<Club> clubs = Store.filter(db.clubs.values(), c -> school.isEmpty() || c.schoolId.equals(school));
                Set<String> ids = clubs.stream().map(c -> c.id).collect(Collectors.toSet());
                // The school's talks, newest first, older than the "time" cursor when one is given.
                List<Talk> talks = Store.olderThan(Store.filter(db.talks.values(), t -> !t.deleted
                        && ids.contains(db.owningClub(t.type, t.typeid) == null ? "" : db.owningClub(t.type, t.typeid).id)), t -> t.time, r.l("time", 0));
                return m("adarr", db.schools.containsKey(school) ? db.schools.get(school).banners.stream().map(b -> m("pic", Store.img(b))).collect(Collectors.toList()) : new ArrayList<>(), "act", Store.olderThan(Store.filter(db.events.values(), e -> !e.deleted && ids.contains(e.typeid)),
                                e -> e.time, r.l("time", 0)).stream().map(e -> db.event(e, uid)).collect(Collectors.toList()),
                        "club", Store.newest(clubs).stream().map(Store::card).collect(Collectors.toList()),
                        "talk", m("data", talks.stream().map(t -> db.talk(t, uid, -1)).collect(Collectors.toList()), "rsnum", talks.size()),
                        "schoolname", db.school(school).get("schoolname"));
            }
            case "index/version": {
                boolean newer = r.i("version", 0) < Store.VERSION;
                r.msg = newer ? "发现新版本" : "当前是最新版本";
                return m("version", Store.VERSION, "loadpath", newer ? "http://hd.campus.example" + Store.APK_PATH : "");
            }
            case "index/getAddr": {
                if (!r.has("clubid") && !r.has("actid") && !r.has("uid") && r.user() == null)
                    throw no("参数错误");
                return m("url", Store.shareUrl(r.s("clubid"), r.s("actid"), r.has("uid") ? r.s("uid") : r.uid()));
            }
            case "index/suggest":
                db.suggestions.add(r.need("con", "请输入您的意见"));
                r.msg = "感谢您的反馈";
                return null;
            case "qiniu/token": {
                String token = Store.md5("token" + Store.RND.nextLong());
                db.tokens.add(token);
                return m("token", token);
            }
            case "user/view":
            case "user/userbase": {
                User me = r.me();
                User u = r.has("uid") ? db.users.get(r.s("uid")) : me;
                if (u == null)
                    throw no("用户不存在");
                return userData(db, u, me);
            }
            case "user/updatemessage":
                return update(db, r, r.me());
            case "user/logout":
                db.sessions.remove(r.sid);
                r.msg = "已退出登录";
                return null;
            case "user/changepwd": {
                User u = r.me();
                String old = r.need("oldpwd", "请输入原密码"), pwd = r.need("pwd", "请输入新密码");
                if (!old.equals(u.pwd) && !old.equalsIgnoreCase(Store.md5(u.pwd)))
                    throw no("原密码错误");
                u.pwd = pwd;
                r.msg = "密码修改成功";
                return m("id", u.id);
            }
            case "user/bindbaidupush":
                r.me().push = r.s("platform") + ":" + r.s("info");
                return null;
            case "user/saveloc":
                r.me().loc = r.s("lat") + "," + r.s("lon") + "," + r.s("addr");
                return null;
            case "user/mytalk": {
                String uid = r.has("uid") ? r.s("uid") : r.me().id, me = r.uid();
                String type = r.s("type"), id = r.s("id");
                return m("data", Store.olderThan(Store.filter(db.talks.values(), t -> !t.deleted && t.uid.equals(uid)
                                && (type.isEmpty() || t.type.equals(type)) && (id.isEmpty() || t.typeid.equals(id))), t -> t.time, r.l("time", 0))
                        .stream().map(t -> db.talk(t, me, -1)).collect(Collectors.toList()));
            }
            case "user/myfeeds": {
                User u = r.me();
                Map<String, List<Msg>> byClub = new LinkedHashMap<>();
                for (Msg x : Store.newest(db.msgs.values()))
                    if (x.to.equals(u.id) && !x.deleted && !x.club.isEmpty())
                        byClub.computeIfAbsent(x.club, k -> new ArrayList<>()).add(x);
                List<Object> rows = new ArrayList<>();
                byClub.forEach((club, list) -> {
                    Club c = db.clubs.get(club);
                    int unread = (int) list.stream().filter(x -> x.read == 0).count();
                    rows.add(m("id", club, "type", "club", "typeid", club, "con", list.get(0).con, "sendtime", String.valueOf(list.get(0).time),
                            "avatar", c == null ? "" : Store.cdn(c.logo), "name", c == null ? "" : c.name, "noticeid", "",
                            "hasread", unread == 0 ? 1 : 0, "num", unread));
                });
                int replies = (int) db.feeds.values().stream().filter(f -> f.to.equals(u.id) && !f.deleted && f.read == 0).count();
                return m("replynum", replies, "club", rows);
            }
            case "user/mynotys": {
                User u = r.me();
                String type = r.s("type"), id = r.s("id");
                int hasread = r.i("hasread", -1);
                return Store.olderThan(Store.filter(db.msgs.values(), x -> x.to.equals(u.id) && !x.deleted
                                && (id.isEmpty() || ("club".equals(type) || type.isEmpty() ? x.club.equals(id) : x.typeid.equals(id)))
                                && (hasread < 0 || x.read == hasread)), x -> x.time, r.l("time", 0))
                        .stream().map(db::msg).collect(Collectors.toList());
            }
            case "user/myreply": {
                User u = r.me();
                int hasread = r.i("hasread", -1);
                return Store.olderThan(Store.filter(db.feeds.values(), f -> f.to.equals(u.id) && !f.deleted && (hasread < 0 || f.read == hasread)),
                        f -> f.time, r.l("time", 0)).stream().map(db::feed).collect(Collectors.toList());
            }
            case "user/readFeeds": {
                User u = r.me();
                String id = r.need("id", "参数错误");
                int st = r.i("static", 0);
                Feed f = db.feeds.get(id);
                Msg x = db.msgs.get(id);
                if (f != null && f.to.equals(u.id)) {
                    f.read = 1;
                    f.deleted |= st == -1;
                } else if (x != null && x.to.equals(u.id)) {
                    x.read = 1;
                    x.deleted |= st == -1;
                } else
                    throw no("消息不存在");
                r.msg = st == -1 ? "删除成功" : "已读";
                return null;
            }
            case "user/currentclub":
                return m("clubid", db.currentClub(r.me()));
            case "user/collect": {
                String uid = r.me().id;
                return m("data", Store.olderThan(Store.filter(db.events.values(), e -> !e.deleted && e.collects.contains(uid)),
                        e -> e.time, r.l("add_time", 0)).stream().map(e -> db.event(e, uid)).collect(Collectors.toList()));
            }
            case "user/getchatpwd":
                return m("chatpwd", r.me().chatpwd);
            case "user/usertags": {
                Set<String> tags = new LinkedHashSet<>();
                for (Club c : db.clubsOf(r.me().id, 10))
                    tags.addAll(c.tags);
                return new ArrayList<>(tags);
            }
            case "user/mytask":
                return ActApi.myTasks(r);
            default:
                throw no("接口不存在");
        }
    }

    private static void checkCode(Store db, String mobile, String code) {
        String sent = db.sms.get(mobile);
        if (sent == null || !sent.equals(code))
            throw no("验证码错误");
        db.sms.remove(mobile);
    }

    /** LoginInfoEntity ("moblie" spelled as the app reads it; "data" is the chat contact map). */
    static Map<String, Object> loginInfo(Store db, User u) {
        return m("id", u.id, "uname", Store.uname(u), "username", u.username, "avatar", Store.img(u.avatar), "gender", u.gender,
                "school_id", u.schoolId, "clubid", db.currentClub(u), "chatpwd", u.chatpwd, "moblie", u.mobile, "data", new LinkedHashMap<>());
    }

    /** UserDataEntity of u as seen by me; sameclub lists the clubs both are members of. */
    private static Map<String, Object> userData(Store db, User u, User me) {
        List<Club> mine = db.clubsOf(me.id, 10);
        List<Object> same = db.clubsOf(u.id, 10).stream().filter(mine::contains)
                .map(c -> m("id", c.id, "value", c.name, "avatar", Store.cdn(c.logo))).collect(Collectors.toList());
        return m("uid", u.id, "avatar", Store.img(u.avatar), "nickname", u.nickname, "username", u.username, "gender", u.gender,
                "birthday", u.birthday, "introduce", u.introduce, "mobile", u.mobile, "grade", u.grade, "classname", u.classname,
                "dormitory", u.dormitory, "specialt", u.specialt, "hobbies", Store.split(u.hobbies), "school", db.school(u.schoolId),
                "college", db.college(u.collegeId), "sameclub", same);
    }

    private static Object update(Store db, Req r, User u) {
        if (r.has("school_id") && !db.schools.containsKey(r.s("school_id")))
            throw no("学校不存在");
        if (r.has("college_id") && !db.colleges.containsKey(r.s("college_id")))
            throw no("学院不存在");
        if (r.has("username")) u.username = r.s("username");
        if (r.has("avatar")) u.avatar = r.s("avatar");
        if (r.has("school_id")) u.schoolId = r.s("school_id");
        if (r.has("college_id")) u.collegeId = r.s("college_id");
        if (r.has("grade")) u.grade = r.s("grade");
        if (r.has("classname")) u.classname = r.s("classname");
        if (r.has("nickname")) u.nickname = r.s("nickname");
        if (r.has("introduce")) u.introduce = r.s("introduce");
        if (r.has("gender")) u.gender = r.s("gender");
        if (r.has("hobbies")) u.hobbies = r.s("hobbies");
        if (r.has("specialt")) u.specialt = r.s("specialt");
        if (r.has("dormitory")) u.dormitory = r.s("dormitory");
        if (r.has("birthday")) u.birthday = r.s("birthday");
        for (String k : new String[]{"mail", "wechat", "telnumber", "qqnumber", "homeaddress"})
            if (r.has(k))
                u.more.put(k, r.s(k));
        if (r.i("chatpwd", 0) == 1)
            u.chatpwd = Store.random(8);
        r.msg = "保存成功";
        return loginInfo(db, u);
    }
}
