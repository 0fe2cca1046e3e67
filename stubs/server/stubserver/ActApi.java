// Part of the replacement for the app's backend server (stubs/server), which can't be had:
// mod=activity (events, sign-ups, likes), talk (talks, replies), task (tasks, progress) and notice.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.Store.Club;
import stubserver.Store.Event;
import stubserver.Store.Feed;
import stubserver.Store.Member;
import stubserver.Store.Msg;
import stubserver.Store.Notice;
import stubserver.Store.Progress;
import stubserver.Store.Reply;
import stubserver.Store.Talk;
import stubserver.Store.Task;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.StubServer.no;
import static stubserver.Store.m;

final class ActApi {

    private ActApi() {
    }

    static Object handle(Req r) {
        Store db = Store.db;
        switch (r.mod + "/" + r.ac) {
            // ---------------------------------------------------------- events
            case "activity/activity": {
                String id = r.s("id"), school = r.s("schoolid"), uid = r.uid();
                return m("data", Store.olderThan(Store.filter(db.events.values(), e -> !e.deleted && (id.isEmpty() ? school.isEmpty()
                                || (db.clubs.containsKey(e.typeid) && db.clubs.get(e.typeid).schoolId.equals(school)) : e.typeid.equals(id))),
                        e -> e.time, r.l("time", 0)).stream().map(e -> db.event(e, uid)).collect(Collectors.toList()));
            }
            case "activity/addact": {
                User u = r.me();
                Club c = db.needAdmin(r.need("id", "社团不存在"), u.id);
                Event e = new Event();
                e.id = db.id();
                e.type = r.has("type") ? r.s("type") : "club";
                e.typeid = c.id;
                e.uid = u.id;
                e.time = db.now();
                editEvent(db, r, e, c);
                db.events.put(e.id, e);
                r.msg = "发布成功";
                return db.event(e, u.id);
            }
            case "activity/edit": {
                User u = r.me();
                Event e = event(db, r.s("act_id"));
                Club c = editable(db, e, u.id);
                editEvent(db, r, e, c);
                r.msg = "修改成功";
                return db.event(e, u.id);
            }
            case "activity/delaction": {
                Event e = event(db, r.s("act_id"));
                editable(db, e, r.me().id);
                e.deleted = true;
                r.msg = "删除成功";
                return null;
            }
            case "activity/activity_info": {
                Event e = event(db, r.has("act_id") ? r.s("act_id") : r.s("id"));
                Map<String, Object> out = db.event(e, r.uid());
                long before = r.l("time", 0);
                if (before > 0) { // more talks: the page older than the last one the app shows
                    List<Talk> all = db.talksOf("act", e.id);
                    out.put("talk", m("data", all.stream().filter(t -> t.time < before).limit(Store.PAGE)
                            .map(t -> db.talk(t, r.uid(), -1)).collect(Collectors.toList()), "rsnum", all.size()));
                }
                return out;
            }
            case "activity/uaction": {
                String uid = r.me().id;
                Event e = event(db, r.s("conid"));
                return toggle(uid, r.i("actype", 0), e.likes, e.dislikes, e.collects);
            }
            case "activity/act_like": {
                String uid = r.me().id, club = r.s("clubid");
                return m("data", Store.filter(db.events.values(), e -> !e.deleted && e.likes.contains(uid) && (club.isEmpty() || e.typeid.equals(club)))
                        .stream().map(e -> db.event(e, uid)).collect(Collectors.toList()));
            }
            case "activity/join": {
                User u = r.me();
                Event e = event(db, r.s("actid"));
                Member s = e.signups.get(u.id);
                if (s != null && s.statics != -1)
                    throw no("您已报名该活动");
                if (e.bend > 0 && Store.seconds(e.bend) < System.currentTimeMillis() / 1000)
                    throw no("报名已截止");
                s = new Member();
                s.uid = u.id;
                s.statics = 1;
                s.time = db.now();
                e.signups.put(u.id, s);
                db.message(e.uid, u.id, "club_act_join", e.typeid, e.typeid, Store.uname(u) + "报名了活动" + e.name, null);
                r.msg = "报名成功，请等待审核";
                return m("actid", e.id, "statics", s.statics);
            }
            case "activity/joinlist": {
                Event e = event(db, r.s("actid"));
                editable(db, e, r.me().id);
                int st = r.i("staticid", 0);
                List<Member> all = Store.filter(e.signups.values(), s -> st == 0 || s.statics == st);
                return m("data", Store.page(all, r.i("page", 1)).stream().map(s -> {
                    Map<String, Object> p = db.person(s.uid);
                    p.put("addtime", String.valueOf(s.time));
                    p.put("actid", e.id);
                    p.put("statics", s.statics);
                    return p;
                }).collect(Collectors.toList()));
            }
            case "activity/joinstatic": {
                User u = r.me();
                Event e = event(db, r.s("actid"));
                editable(db, e, u.id);
                Member s = e.signups.get(r.s("uid"));
                if (s == null)
                    throw no("报名不存在");
                s.statics = r.i("static", 0) == 10 ? 10 : -1;
                db.message(s.uid, u.id, "club_act_verify", e.id, e.typeid, (s.statics == 10 ? "您的报名已通过：" : "您的报名未通过：") + e.name, null);
                r.msg = s.statics == 10 ? "已同意" : "已拒绝";
                return null;
            }
            // ---------------------------------------------------------- talks
            case "talk/post": {
                Talk t = talk(db, r.s("conid"));
                long after = r.l("time", 0);
                if (after <= 0)
                    t.views++;
                return db.talk(t, r.uid(), Math.max(after, 0));
            }
            case "talk/reply": {
                Talk t = talk(db, r.s("conid"));
                List<Reply> all = db.topReplies(t);
                return m("data", Store.page(all, r.i("page", 1)).stream().map(x -> db.reply(x, r.uid())).collect(Collectors.toList()), "rsnum", all.size());
            }
            case "talk/subject": {
                // Talks tagged "#subject#" in their text (PublishActivity starts a subject's talk with it), older than time.
                String tag = "#" + r.s("subject") + "#";
                return m("data", Store.olderThan(Store.filter(db.talks.values(), t -> !t.deleted && t.con.contains(tag)), t -> t.time, r.l("time", 0))
                        .stream().map(t -> db.talk(t, r.uid(), -1)).collect(Collectors.toList()));
            }
            case "talk/add": {
                User u = r.me();
                Talk t = new Talk();
                t.id = db.id();
                t.type = r.s("type");
                t.typeid = r.s("id");
                t.uid = u.id;
                t.con = r.s("talkcon");
                t.attach = Store.split(r.s("attach"));
                if (t.con.isEmpty() && t.attach.isEmpty())
                    throw no("请输入内容");
                if (!t.type.isEmpty() && db.owningClub(t.type, t.typeid) == null)
                    throw no("发布对象不存在");
                t.time = t.lastreply = db.now();
                db.talks.put(t.id, t);
                r.msg = "发布成功";
                return db.talk(t, u.id, 0);
            }
            case "talk/edit": {
                User u = r.me();
                Talk t = talk(db, r.s("conid"));
                if (!t.uid.equals(u.id))
                    throw no("没有权限");
                t.con = r.s("talkcon");
                t.attach = Store.split(r.s("attach"));
                if (t.con.isEmpty() && t.attach.isEmpty())
                    throw no("请输入内容");
                r.msg = "修改成功";
                return db.talk(t, u.id, 0);
            }
            case "talk/delete": {
                User u = r.me();
                Talk t = talk(db, r.s("conid"));
                if (!t.uid.equals(u.id) && db.roleFor(t.type, t.typeid, u.id) < 1)
                    throw no("没有权限");
                t.deleted = true;
                r.msg = "删除成功";
                return m("id", t.id);
            }
            case "talk/addreply": {
                User u = r.me();
                Talk t = talk(db, r.s("conid"));
                Reply x = new Reply();
                x.id = db.id();
                x.talk = t.id;
                x.uid = u.id;
                x.con = r.s("talkcon");
                x.attach = Store.split(r.s("attach"));
                if (x.con.isEmpty() && x.attach.isEmpty())
                    throw no("请输入回复内容");
                Reply parent = r.has("replyid") ? db.replies.get(r.s("replyid")) : null;
                if (r.has("replyid") && (parent == null || parent.deleted || !parent.talk.equals(t.id)))
                    throw no("回复不存在");
                x.parent = parent == null ? null : parent.parent != null ? parent.parent : parent.id;
                x.time = t.lastreply = db.now();
                t.lastuid = u.id;
                db.replies.put(x.id, x);
                Set<String> to = new LinkedHashSet<>();
                to.add(t.uid);
                if (parent != null)
                    to.add(parent.uid);
                Club c = db.owningClub(t.type, t.typeid);
                for (String uid : to) {
                    if (uid.equals(u.id))
                        continue;
                    Feed f = new Feed();
                    f.id = db.id();
                    f.to = uid;
                    f.from = u.id;
                    f.title = t.con.length() > 20 ? t.con.substring(0, 20) : t.con;
                    f.con = x.con;
                    f.postid = t.id;
                    f.time = x.time;
                    db.feeds.put(f.id, f);
                    db.message(uid, u.id, "talk_reply", t.id, c == null ? "" : c.id, Store.uname(u) + "回复了您：" + x.con, null);
                }
                r.msg = "回复成功";
                return db.reply(x, u.id);
            }
            case "talk/delreply": {
                User u = r.me();
                Reply named = db.replies.get(r.s("replyid"));
                // A sub-reply is named by its parent reply's id and its own reply time.
                Reply x = named == null || !r.has("time") ? named : Store.filter(db.replies.values(), y -> !y.deleted
                        && named.id.equals(y.parent) && String.valueOf(y.time).equals(r.s("time"))).stream().findFirst().orElse(null);
                if (x == null || x.deleted)
                    throw no("回复不存在");
                Talk t = db.talks.get(x.talk);
                if (!x.uid.equals(u.id) && !t.uid.equals(u.id) && db.roleFor(t.type, t.typeid, u.id) < 1)
                    throw no("没有权限");
                x.deleted = true;
                r.msg = "删除成功";
                return m("id", x.id);
            }
            case "talk/uaction": {
                String uid = r.me().id;
                Talk t = talk(db, r.s("conid"));
                if (r.has("replyid")) {
                    Reply x = db.replies.get(r.s("replyid"));
                    if (x == null || x.deleted)
                        throw no("回复不存在");
                    return toggle(uid, 1, x.likes, null, null);
                }
                return toggle(uid, r.i("actype", 0), t.likes, t.dislikes, t.collects);
            }
            case "talk/digest":
            case "talk/top": {
                User u = r.me();
                Talk t = talk(db, r.s("conid"));
                if (db.roleFor(t.type, t.typeid, u.id) < 1)
                    throw no("没有权限");
                if (r.ac.equals("top"))
                    t.top = !t.top;
                else
                    t.digest = !t.digest;
                return db.talk(t, u.id, -1);
            }
            // ---------------------------------------------------------- tasks
            case "task/lists": {
                String uid = r.me().id, type = r.s("type"), id = r.s("id");
                List<Task> all = Store.filter(db.tasks.values(), t -> !t.deleted && t.typeid.equals(id) && (type.isEmpty() || t.type.equals(type)));
                return m("data", Store.olderThan(all, t -> t.time, r.l("time", 0)).stream().map(t -> db.task(t, uid)).collect(Collectors.toList()),
                        "rsnum", all.size(), "privates", db.roleFor(type.isEmpty() ? "club" : type, id, uid) >= 1 ? List.of("add") : List.of());
            }
            case "task/adds": {
                User u = r.me();
                String type = r.has("type") ? r.s("type") : "club";
                Club c = db.owningClub(type, r.s("id"));
                if (c == null)
                    throw no("社团不存在");
                db.needAdmin(c.id, u.id);
                Task t = new Task();
                t.id = db.id();
                t.type = type;
                t.typeid = r.s("id");
                t.uid = u.id;
                t.name = r.need("taskname", "请输入任务名称");
                t.need = r.s("taskneed");
                t.owner = r.has("taskuid") ? uidOf(db, c, r.s("taskuid")) : u.id;
                t.members = uids(db, c, r.s("taskuids"));
                t.tasktime = String.valueOf(r.l("tasktime", 0));
                t.time = db.now();
                db.tasks.put(t.id, t);
                Set<String> to = new LinkedHashSet<>(t.members);
                to.add(t.owner);
                for (String uid : to)
                    db.message(uid, u.id, "club_task", c.id, c.id, "您有新的任务：" + t.name, null);
                r.msg = "发布成功";
                return db.task(t, u.id);
            }
            case "task/update": {
                User u = r.me();
                Task t = taskToUpdate(db, r, u);
                Club c = db.owningClub(t.type, t.typeid);
                if (r.has("taskname")) t.name = r.s("taskname");
                if (r.has("taskneed")) t.need = r.s("taskneed");
                if (r.has("taskuid")) t.owner = uidOf(db, c, r.s("taskuid"));
                if (r.has("taskuidarr")) t.members = uids(db, c, r.s("taskuidarr"));
                if (r.has("tasktime")) t.tasktime = String.valueOf(r.l("tasktime", 0));
                t.status = r.i("taskstatic", t.status);
                r.msg = "保存成功";
                return db.task(t, u.id);
            }
            case "task/process": {
                User u = r.me();
                Task t = db.tasks.get(r.s("taskid"));
                if (t == null || t.deleted)
                    throw no("任务不存在");
                if (!t.owner.equals(u.id) && !t.uid.equals(u.id) && !t.members.contains(u.id))
                    throw no("您不是该任务的成员");
                Progress p = new Progress();
                p.uid = u.id;
                p.desc = r.s("desc");
                p.attach = Store.split(r.s("attach"));
                if (p.desc.isEmpty() && p.attach.isEmpty())
                    throw no("请输入任务进度");
                p.statics = r.i("statics", 0);
                p.time = db.now();
                t.process.add(p);
                Set<String> to = new LinkedHashSet<>(List.of(t.owner, t.uid));
                for (String uid : to)
                    db.message(uid, u.id, "club_task_report", t.typeid, t.typeid, Store.uname(u) + "填报了任务：" + t.name, null);
                r.msg = "提交成功";
                return db.progress(p);
            }
            // ---------------------------------------------------------- notices
            case "notice/send": {
                User u = r.me();
                Club c = db.needAdmin(r.need("id", "社团不存在"), u.id);
                Notice n = newNotice(db, c, u, r.s("title"), r.need("con", "请输入通知内容"), r.i("leave", 0), uids(db, c, r.s("users")));
                r.msg = "发送成功";
                return m("id", n.id);
            }
            case "notice/lists": {
                String uid = r.me().id, id = r.s("id"), sender = r.s("senduid");
                Club c = db.club(id);
                boolean admin = db.role(c, uid) >= 1;
                List<Notice> all = Store.newest(Store.filter(db.notices.values(), n -> n.typeid.equals(id) && (sender.isEmpty() || n.uid.equals(sender))
                        && (admin || n.uid.equals(uid) || n.to.containsKey(uid))));
                return Store.page(all, r.i("page", 1)).stream().map(db::notice).collect(Collectors.toList());
            }
            case "notice/view": {
                String uid = r.me().id;
                Notice n = notice(db, r.s("noticesid"));
                if (n.to.getOrDefault(uid, 1) == 0)
                    n.to.put(uid, 1);
                return db.notice(n);
            }
            case "notice/sets": {
                String uid = r.me().id, id = r.need("noticesid", "通知不存在");
                int st = r.i("statics", 1);
                Msg x = db.msgs.get(id);
                Notice n = db.notices.get(x != null ? x.noticeid : id);
                if (x != null && x.to.equals(uid)) {
                    x.read = 1;
                    x.deleted |= st == -1;
                } else if (n == null || !n.to.containsKey(uid))
                    throw no("通知不存在");
                else
                    for (Msg y : db.msgs.values())
                        if (y.to.equals(uid) && n.id.equals(y.noticeid)) {
                            y.read = 1;
                            y.deleted |= st == -1;
                        }
                if (n != null && n.to.getOrDefault(uid, 1) == 0)
                    n.to.put(uid, 1);
                r.msg = st == -1 ? "删除成功" : "已读";
                return m("id", id, "statics", st);
            }
            case "notice/reply": {
                User u = r.me();
                Notice n = notice(db, r.need("noticesid", "通知不存在"));
                if (!n.to.containsKey(u.id))
                    throw no("您不在该通知的范围内");
                String desc = r.need("desc", "请输入请假理由");
                n.to.put(u.id, 2);
                n.replies.computeIfAbsent(u.id, k -> new ArrayList<>()).add(m("desc", desc, "addtime", String.valueOf(db.now())));
                db.message(n.uid, u.id, "club_notyreply", n.id, n.typeid, Store.uname(u) + "请假：" + desc, n.id);
                r.msg = "提交成功";
                return null;
            }
            default:
                throw no("接口不存在");
        }
    }

    /** user/mytask: TaskMyEntity {doing, finish} of uid (or the caller) in the club given, or in all. */
    static Object myTasks(Req r) {
        Store db = Store.db;
        String me = r.me().id, uid = r.has("uid") ? r.s("uid") : me, id = r.s("id");
        List<Task> mine = Store.newest(Store.filter(db.tasks.values(), t -> !t.deleted && (id.isEmpty() || t.typeid.equals(id))
                && (t.owner.equals(uid) || t.members.contains(uid))));
        return m("doing", mine.stream().filter(t -> t.status != 10).map(t -> db.task(t, me)).collect(Collectors.toList()),
                "finish", mine.stream().filter(t -> t.status == 10).map(t -> db.task(t, me)).collect(Collectors.toList()));
    }

    /** club/notice: a notice to the members named in user=, or else to every member matching department/job/areas/key. */
    static Object clubNotice(Req r) {
        Store db = Store.db;
        User u = r.me();
        Club c = db.needAdmin(r.need("clubid", "社团不存在"), u.id);
        String con = r.need("con", "请输入通知内容");
        List<String> to;
        if (r.has("user"))
            to = uids(db, c, r.s("user"));
        else {
            List<String> depts = Store.split(r.s("department")), jobs = Store.split(r.s("job")), areas = Store.split(r.s("areas"));
            // "0" (the picker's "全部") and other ids the club does not know filter nothing.
            depts.removeIf(d -> !c.depts.containsKey(d));
            jobs.removeIf(j -> !c.jobs.containsKey(j));
            areas.removeIf(a -> !c.areas.containsKey(a));
            String key = r.s("key");
            to = db.clubMembers(c.id).stream().filter(mb -> (depts.isEmpty() || depts.contains(mb.dept)) && (jobs.isEmpty() || jobs.contains(mb.job))
                    && (areas.isEmpty() || areas.contains(mb.area)) && (key.isEmpty() || mb.name.contains(key)
                    || Store.uname(db.users.get(mb.uid)).contains(key))).map(mb -> mb.uid).collect(Collectors.toList());
        }
        r.msg = "发送成功";
        return db.notice(newNotice(db, c, u, "", con, 1, to));
    }

    private static Notice newNotice(Store db, Club c, User u, String title, String con, int leave, Collection<String> to) {
        to.remove(u.id);
        if (to.isEmpty())
            throw no("请选择参与者");
        Notice n = new Notice();
        n.id = db.id();
        n.type = "club";
        n.typeid = c.id;
        n.uid = u.id;
        n.title = title.isEmpty() ? c.name + "的通知" : title;
        n.con = con;
        n.leave = leave;
        n.time = db.now();
        for (String uid : to)
            n.to.put(uid, 0);
        db.notices.put(n.id, n);
        for (String uid : to)
            db.message(uid, u.id, "club_notice", n.id, c.id, con, n.id);
        return n;
    }

    /** A notice by its id, or by the id of a message row that carries it. */
    private static Notice notice(Store db, String id) {
        Msg x = db.msgs.get(id);
        Notice n = db.notices.get(x != null && !x.noticeid.isEmpty() ? x.noticeid : id);
        if (n == null)
            throw no("通知不存在");
        return n;
    }

    /** A member's user id from a user id or membership id. */
    private static String uidOf(Store db, Club c, String id) {
        Member mb = c == null ? null : db.memberByAny(c.id, id);
        if (mb == null)
            throw no("该用户不是社团成员");
        return mb.uid;
    }

    /** "1|2" or "1,2" (user or membership ids) → member user ids. */
    private static List<String> uids(Store db, Club c, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : Store.split(ids)) {
            String uid = uidOf(db, c, id);
            if (!out.contains(uid))
                out.add(uid);
        }
        return out;
    }

    /** The task named by tid=, which the caller created, is in charge of, or administers. */
    private static Task taskToUpdate(Store db, Req r, User u) {
        Task found = db.tasks.get(r.s("tid"));
        if (found == null || found.deleted)
            throw no("任务不存在");
        if (!found.uid.equals(u.id) && !found.owner.equals(u.id) && db.roleFor(found.type, found.typeid, u.id) < 1)
            throw no("没有权限");
        return found;
    }

    private static Event event(Store db, String id) {
        Event e = db.events.get(id);
        if (e == null || e.deleted)
            throw no("活动不存在");
        return e;
    }

    /** The event's club, once uid is its creator or an admin of the club. */
    private static Club editable(Store db, Event e, String uid) {
        Club c = db.clubs.get(e.typeid);
        if (!e.uid.equals(uid) && (c == null || db.role(c, uid) < 1))
            throw no("没有权限");
        return c;
    }

    private static void editEvent(Store db, Req r, Event e, Club c) {
        if (e.name == null || r.p.containsKey("act_name"))
            e.name = r.need("act_name", "请输入活动名称");
        if (r.has("act_logo")) e.logos = Store.split(r.s("act_logo"));
        if (r.has("act_start")) e.start = r.l("act_start", 0);
        if (r.has("act_end")) e.end = r.l("act_end", 0);
        if (r.has("b_start")) e.bstart = r.l("b_start", 0);
        if (r.has("b_end")) e.bend = r.l("b_end", 0);
        if (r.has("place")) e.place = r.s("place");
        if (r.p.containsKey("sponsor_str")) e.sponsors = Store.split(r.s("sponsor_str"));
        if (r.p.containsKey("s_sponsor_str")) e.ssponsors = Store.split(r.s("s_sponsor_str"));
        if (r.has("act_desc")) e.desc = r.s("act_desc");
        if (r.has("act_task")) {
            List<String> before = e.task;
            e.task = uids(db, c, r.s("act_task"));
            for (String uid : e.task)
                if (!before.contains(uid))
                    db.message(uid, r.uid(), "club_act_verify", e.id, e.typeid, "您被指定为活动负责人：" + e.name, null);
        }
    }

    /** actype 1 like, 2 dislike, 3 collect: toggles uid in that set; answers {"num": its new size}. */
    private static Map<String, Object> toggle(String uid, int actype, Set<String> likes, Set<String> dislikes, Set<String> collects) {
        Set<String> set = actype == 1 ? likes : actype == 2 ? dislikes : actype == 3 ? collects : null;
        if (set == null)
            throw no("操作类型错误");
        if (!set.remove(uid))
            set.add(uid);
        return m("num", set.size());
    }

    private static Talk talk(Store db, String id) {
        Talk t = db.talks.get(id);
        if (t == null || t.deleted)
            throw no("话题不存在");
        return t;
    }
}
