// Part of the replacement for the app's backend server (stubs/server), which can't be had:
// mod=club (clubs, members, departments/jobs/areas, admins, join applications) and mod=album.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.Store.Album;
import stubserver.Store.Area;
import stubserver.Store.Club;
import stubserver.Store.Member;
import stubserver.Store.Photo;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.no;
import static stubserver.Store.m;

final class ClubApi {

    private ClubApi() {
    }

    static Object handle(Req r) {
        Store db = Store.db;
        switch (r.mod + "/" + r.ac) {
            case "club/index": {
                User u = r.me();
                String id = r.has("clubid") ? r.s("clubid") : db.currentClub(u);
                if (id.isEmpty())
                    throw no("您还没有加入社团");
                Club c = db.club(id);
                if (db.role(c, u.id) >= 0)
                    u.clubid = c.id;
                return db.club(c, u.id, r.i("page", 1));
            }
            case "club/detail":
            case "club/clubinfo":
                return db.club(db.club(r.need("clubid", "社团不存在")), r.uid(), 1);
            case "club/clublist2": { // the search box sends its text as the tag: a tag or a part of the name
                String school = r.s("school"), college = r.s("college"), city = r.s("city"), tag = r.s("tag");
                List<Club> all = Store.newest(Store.filter(db.clubs.values(), c -> (school.isEmpty() || c.schoolId.equals(school))
                        && (college.isEmpty() || c.collegeId.equals(college)) && (city.isEmpty() || c.city.equals(city))
                        && (tag.isEmpty() || c.tags.contains(tag) || c.name.contains(tag))));
                return m("data", Store.page(all, r.i("page", 1)).stream().map(Store::card).collect(Collectors.toList()),
                        "hottags", hotTags(db), "rsnum", all.size());
            }
            case "club/clubtags":
                return hotTags(db);
            case "club/myclub": {
                String uid = r.me().id;
                return m("myclub", cards(db.clubsOf(uid, 10)), "joinclub", cards(db.clubsOf(uid, 1)),
                        "focus", cards(Store.filter(db.clubs.values(), c -> c.focus.contains(uid))));
            }
            case "club/add": {
                User u = r.me();
                Club c = new Club();
                c.id = db.id();
                c.owner = u.id;
                c.time = db.now();
                c.schoolId = u.schoolId;
                c.collegeId = u.collegeId;
                edit(db, r, c);
                if (c.name.isEmpty())
                    throw no("请输入社团名称");
                db.clubs.put(c.id, c);
                Member mb = join(db, c, u.id, 10);
                mb.admin = 1;
                u.clubid = c.id;
                r.msg = "创建成功";
                return m("clubid", c.id);
            }
            case "club/edit": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                if (r.p.containsKey("clubname") && r.s("clubname").isEmpty())
                    throw no("请输入社团名称");
                edit(db, r, c);
                if (r.has("joinstatic"))
                    c.joinstatic = r.i("joinstatic", c.joinstatic);
                if (r.has("joinfee"))
                    try {
                        c.joinfee = Double.parseDouble(r.s("joinfee"));
                    } catch (NumberFormatException e) {
                        throw no("请输入正确的会费");
                    }
                r.msg = "保存成功";
                return null;
            }
            case "club/join": {
                User u = r.me();
                Club c = db.club(r.need("clubid", "社团不存在"));
                Member mb = db.member(c.id, u.id);
                if (mb != null && mb.statics == 10)
                    throw no("您已经是该社团成员");
                if (mb != null && mb.statics == 1)
                    throw no("您的申请正在审核中");
                if (c.joinstatic != 1)
                    throw no("该社团暂停招新");
                if (mb == null)
                    mb = join(db, c, u.id, 1);
                mb.statics = 1;
                mb.time = db.now();
                mb.name = r.s("username");
                mb.dept = c.depts.containsKey(r.s("department")) ? r.s("department") : "";
                mb.job = c.jobs.containsKey(r.s("job")) ? r.s("job") : "";
                mb.explain = r.s("explain");
                mb.college = r.s("college");
                for (Member admin : db.clubMembers(c.id))
                    if (db.role(c, admin.uid) >= 1)
                        db.message(admin.uid, u.id, "club_join", c.id, c.id, Store.uname(u) + "申请加入" + c.name, null);
                r.msg = "申请已提交，请等待审核";
                return null;
            }
            case "club/verify": {
                User u = r.me();
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), u.id);
                Member mb = db.members.get(r.s("uid"));
                if (mb == null || !mb.club.equals(c.id))
                    mb = db.member(c.id, r.s("uid"));
                if (mb == null || mb.statics != 1)
                    throw no("申请不存在");
                boolean ok = r.i("static", 0) == 10;
                mb.statics = ok ? 10 : -1;
                mb.comment = r.s("comment");
                db.message(mb.uid, u.id, "club_verify", c.id, c.id, (ok ? "您已加入" : "您加入的申请未通过：") + c.name, null);
                r.msg = ok ? "已同意" : "已拒绝";
                return null;
            }
            case "club/leave": {
                User u = r.me();
                Club c = db.club(r.need("clubid", "社团不存在"));
                boolean self = !r.has("uid") || r.s("uid").equals(u.id);
                Member mb = self ? db.member(c.id, u.id) : db.memberByAny(c.id, r.s("uid"));
                if (!self && db.role(c, u.id) < 1)
                    throw no("没有权限");
                if (mb == null || mb.statics != 10)
                    throw no(self ? "您不是该社团成员" : "该用户不是社团成员");
                if (c.owner.equals(mb.uid))
                    throw no("超级管理员不能退出社团");
                db.members.remove(mb.id);
                c.verifiers.remove(mb.uid);
                r.msg = self ? "已退出社团" : "已移出社团";
                return null;
            }
            case "club/focus": {
                String uid = r.me().id;
                Club c = db.club(r.need("clubid", "社团不存在"));
                boolean follow = r.i("op", 0) == 2;
                if (follow)
                    c.focus.add(uid);
                else
                    c.focus.remove(uid);
                r.msg = follow ? "关注成功" : "已取消关注";
                return null;
            }
            case "club/department":
            case "club/job": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                Map<String, String> map = "club/job".equals(r.mod + "/" + r.ac) ? c.jobs : c.depts;
                String key = r.s("key"), val = r.s("val");
                if (key.isEmpty()) {
                    key = db.id();
                    map.put(key, r.need("val", "请输入名称"));
                } else if (!map.containsKey(key))
                    throw no("该项不存在");
                else if (val.isEmpty()) {
                    map.remove(key);
                    for (Member mb : db.clubMembers(c.id)) {
                        if (key.equals(mb.dept)) mb.dept = "";
                        if (key.equals(mb.job)) mb.job = "";
                    }
                } else
                    map.put(key, val);
                return m("key", key);
            }
            case "club/areas": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                String key = r.s("key");
                Area a = key.isEmpty() ? new Area() : c.areas.get(key);
                if (a == null)
                    throw no("该区域不存在");
                if (!key.isEmpty() && !r.has("val") && !r.has("cologe")) {
                    c.areas.remove(key);
                    for (Member mb : db.clubMembers(c.id))
                        if (key.equals(mb.area)) mb.area = "";
                    r.msg = "删除成功";
                    return m("id", key, "value", a.name);
                }
                a.name = r.need("val", "请输入区域名称");
                a.colleges = Store.split(r.s("cologe"));
                if (a.id == null) {
                    a.id = db.id();
                    c.areas.put(a.id, a);
                }
                r.msg = "保存成功";
                return m("id", a.id, "value", a.name);
            }
            case "club/person":
                return persons(db, r);
            case "club/updategroup":
            case "club/updatejob":
            case "club/updatearea": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                Member mb = db.memberByAny(c.id, r.s("uid"));
                if (mb == null)
                    throw no("该用户不是社团成员");
                String field = r.ac.equals("updategroup") ? "department" : r.ac.equals("updatejob") ? "job" : "area";
                Map<String, ?> known = field.equals("department") ? c.depts : field.equals("job") ? c.jobs : c.areas;
                String v = r.s(field);
                if (!v.isEmpty() && !known.containsKey(v))
                    throw no("该项不存在");
                if (field.equals("department")) mb.dept = v;
                else if (field.equals("job")) mb.job = v;
                else mb.area = v;
                r.msg = "设置成功";
                return null;
            }
            case "club/setadmin": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                Member mb = db.memberByAny(c.id, r.s("uid"));
                if (mb == null)
                    throw no("该用户不是社团成员");
                if (c.owner.equals(mb.uid))
                    throw no("不能修改超级管理员");
                mb.admin = r.i("level", 0) > 0 ? 1 : 0;
                r.msg = mb.admin > 0 ? "已设为管理员" : "已取消管理员";
                return null;
            }
            case "club/superadmin": {
                Club c = db.club(r.need("clubid", "社团不存在"));
                if (!c.owner.equals(r.me().id))
                    throw no("只有超级管理员可以转让");
                Member mb = db.memberByAny(c.id, r.need("uid", "请选择成员"));
                if (mb == null)
                    throw no("该用户不是社团成员");
                c.owner = mb.uid;
                mb.admin = 1;
                r.msg = "已将超级管理员转让给" + Store.uname(db.users.get(mb.uid));
                return null;
            }
            case "club/joinverify": {
                Club c = db.needAdmin(r.need("clubid", "社团不存在"), r.me().id);
                String uid = r.s("uid");
                if (!uid.isEmpty()) {
                    Member mb = db.memberByAny(c.id, uid);
                    if (mb == null)
                        throw no("该用户不是社团成员");
                    if (r.has("cologe"))
                        c.verifiers.put(mb.uid, Store.split(r.s("cologe")));
                    else
                        c.verifiers.remove(mb.uid);
                    if (r.has("cologe"))
                        return Collections.singletonList(verifier(db, c, mb.uid));
                }
                return c.verifiers.keySet().stream().map(u -> verifier(db, c, u)).collect(Collectors.toList());
            }
            case "club/notice":
                return ActApi.clubNotice(r);
            case "album/index": { // albumprivate 1 public, 2 members only
                String type = r.s("type"), id = r.s("id"), uid = r.uid();
                int role = db.roleFor(type, id, uid);
                return m("data", Store.filter(db.albums.values(), a -> a.type.equals(type) && a.typeid.equals(id)
                                && (a.priv != 2 || role >= 0)).stream().map(db::album).collect(Collectors.toList()),
                        "privates", role >= 1 ? Arrays.asList("add", "edit", "delete") : Collections.emptyList());
            }
            case "album/add_album": {
                String type = r.s("type"), id = r.need("id", "参数错误"), uid = r.me().id;
                if (db.roleFor(type, id, uid) < 1)
                    throw no("没有权限");
                Album a = new Album();
                a.id = db.id();
                a.type = type;
                a.typeid = id;
                a.uid = uid;
                a.name = r.need("albumname", "请输入相册名称");
                a.logo = r.s("albumlogo");
                a.priv = r.i("albumprivate", 0);
                a.time = db.now();
                db.albums.put(a.id, a);
                r.msg = "创建成功";
                return m("id", a.id);
            }
            case "album/edit_album": {
                Album a = album(db, r, 1);
                a.name = r.need("albumname", "请输入相册名称");
                if (r.has("albumlogo"))
                    a.logo = r.s("albumlogo");
                a.priv = r.i("albumprivate", a.priv);
                r.msg = "保存成功";
                return m("data", Store.filter(db.albums.values(), x -> x.type.equals(a.type) && x.typeid.equals(a.typeid))
                        .stream().map(db::album).collect(Collectors.toList()));
            }
            case "album/del_album": {
                Album a = album(db, r, 1);
                db.albums.remove(a.id);
                db.photos.values().removeIf(p -> p.album.equals(a.id));
                r.msg = "删除成功";
                return null;
            }
            case "album/photo_list": {
                Album a = db.albums.get(r.s("album_id"));
                if (a == null)
                    throw no("相册不存在");
                int role = db.roleFor(a.type, a.typeid, r.uid());
                List<Photo> all = Store.filter(db.photos.values(), p -> p.album.equals(a.id));
                return m("data", Store.olderThan(all, p -> p.time, r.l("time", 0)).stream().map(Store::photo).collect(Collectors.toList()),
                        "privates", role >= 1 ? Arrays.asList("addphoto", "deletephoto", "movephoto") : role == 0 ? Collections.singletonList("addphoto") : Collections.emptyList(),
                        "rsnum", all.size());
            }
            case "album/photo_save": {
                Album a = album(db, r, 0);
                List<String> keys = Store.split(r.s("key"));
                if (keys.isEmpty())
                    throw no("请选择照片");
                List<Object> out = new ArrayList<>();
                for (String k : keys) {
                    Photo p = new Photo();
                    p.id = db.id();
                    p.album = a.id;
                    p.key = k;
                    p.uid = r.me().id;
                    p.name = r.s("photoname");
                    p.desc = r.s("photodesc");
                    p.time = db.now();
                    db.photos.put(p.id, p);
                    out.add(m("id", p.id, "url", Store.img(k) + "?"));
                }
                r.msg = "上传成功";
                return out;
            }
            case "album/photo_edit": {
                Album a = album(db, r, 1);
                Photo p = db.photos.get(r.s("phtoid"));
                if (p == null || !p.album.equals(a.id))
                    throw no("照片不存在");
                if (r.has("photoname")) p.name = r.s("photoname");
                if (r.has("photodesc")) p.desc = r.s("photodesc");
                return photos(db, a);
            }
            case "album/photo_remove": {
                Album a = album(db, r, 1);
                List<String> ids = Store.split(r.s("phtoid"));
                if (ids.isEmpty())
                    throw no("请选择照片");
                db.photos.values().removeIf(p -> p.album.equals(a.id) && ids.contains(p.id));
                r.msg = "删除成功";
                return null;
            }
            case "album/poto_move": {
                Album to = album(db, r, 1);
                for (String id : Store.split(r.s("phtoid"))) {
                    Photo p = db.photos.get(id);
                    Album from = p == null ? null : db.albums.get(p.album);
                    if (from == null || db.roleFor(from.type, from.typeid, r.uid()) < 1)
                        throw no("照片不存在");
                    p.album = to.id;
                }
                r.msg = "移动成功";
                return photos(db, to);
            }
            default:
                throw no("接口不存在");
        }
    }

    private static List<String> hotTags(Store db) {
        List<String> out = new ArrayList<>(db.tags);
        for (Club c : db.clubs.values())
            for (String t : c.tags)
                if (!out.contains(t))
                    out.add(t);
        return out;
    }

    private static List<Object> cards(List<Club> clubs) {
        return clubs.stream().map(Store::card).collect(Collectors.toList());
    }

    static Member join(Store db, Club c, String uid, int statics) {
        Member mb = new Member();
        mb.id = db.id();
        mb.club = c.id;
        mb.uid = uid;
        mb.statics = statics;
        mb.time = db.now();
        db.members.put(mb.id, mb);
        return mb;
    }

    /** The fields club/add and the long club/edit send; absent ones stay as they are. */
    private static void edit(Store db, Req r, Club c) {
        if (r.has("clubname")) c.name = r.s("clubname");
        if (r.has("clublogo")) c.logo = r.s("clublogo");
        if (r.has("clubslogan")) c.slogan = r.s("clubslogan");
        if (r.has("clubdesc")) c.desc = r.s("clubdesc");
        if (r.p.containsKey("clubtag")) c.tags = Store.split(r.s("clubtag"));
        if (r.has("clubcata")) c.cata = r.i("clubcata", c.cata);
        if (r.has("province_selval")) c.province = r.s("province_selval");
        if (r.has("city_selval")) c.city = r.s("city_selval");
        if (r.has("school_id")) c.schoolId = r.s("school_id");
        if (r.has("college_id")) c.collegeId = r.s("college_id");
    }

    /** club/person: MembersEntityWap, filtered by statics (10 members, 1 applicants), department, job, area and key. */
    private static Object persons(Store db, Req r) {
        String uid = r.me().id;
        Club c = db.club(r.need("clubid", "社团不存在"));
        int role = db.role(c, uid);
        if (role < 0)
            throw no("您不是该社团成员");
        int statics = r.i("statics", 10);
        // A filter value that names no department, job or area (the "全部" entry's "0", an unset
        // filter) filters nothing.
        String[] f = {c.depts.containsKey(r.s("department")) ? r.s("department") : "", // department, job, area
                c.jobs.containsKey(r.s("job")) ? r.s("job") : "", c.areas.containsKey(r.s("area")) ? r.s("area") : ""};
        String key = r.s("key");
        List<Member> all = Store.filter(db.members.values(), mb -> mb.club.equals(c.id) && (statics <= 0 || mb.statics == statics)
                && (f[0].isEmpty() || f[0].equals(mb.dept)) && (f[1].isEmpty() || f[1].equals(mb.job)) && (f[2].isEmpty() || f[2].equals(mb.area))
                && (key.isEmpty() || mb.name.contains(key) || Store.uname(db.users.get(mb.uid)).contains(key) || db.users.get(mb.uid).mobile.contains(key)));
        List<Member> shown = r.has("page") ? Store.page(all, r.i("page", 1)) : all;
        return m("rsnum", all.size(), "privates", Math.max(role, 0), "jobs", Store.values(c.jobs, "job"),
                "departments", Store.values(c.depts, "department"), "areas", db.areas(c),
                "data", shown.stream().map(mb -> db.member(mb, c)).collect(Collectors.toList()));
    }

    /** A join verifier: PersonEntity with the colleges whose applications they verify. */
    private static Map<String, Object> verifier(Store db, Club c, String uid) {
        Map<String, Object> p = db.person(uid);
        p.put("cologe", c.verifiers.getOrDefault(uid, new ArrayList<>()).stream().map(db::college).collect(Collectors.toList()));
        return p;
    }

    /** The album named by album_id, once the caller has at least the given role in its club. */
    private static Album album(Store db, Req r, int role) {
        Album a = db.albums.get(r.s("album_id"));
        if (a == null)
            throw no("相册不存在");
        if (db.roleFor(a.type, a.typeid, r.me().id) < role)
            throw no("没有权限");
        return a;
    }

    private static Map<String, Object> photos(Store db, Album a) {
        return m("data", Store.newest(Store.filter(db.photos.values(), p -> p.album.equals(a.id))).stream().map(Store::photo).collect(Collectors.toList()));
    }
}
