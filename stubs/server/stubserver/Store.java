// Part of the replacement for the app's backend server (stubs/server), which can't be had:
// the in-memory store, its seed (seed.json beside this class) and the JSON views of its records.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Everything the server knows. Callers hold the Store.class lock; {@link #db} is replaced on reset. */
final class Store {

    static Store db = new Store();

    static final int PAGE = 20;
    static final int VERSION = 2;
    static final String APK_PATH = "/download/app.apk";
    static final byte[] APK = "PK\u0003\u0004stub apk of version 2".getBytes(StandardCharsets.ISO_8859_1);
    static final SecureRandom RND = new SecureRandom();

    // ------------------------------------------------------------------ records

    static final class School { String id, name; final List<String> banners = new ArrayList<>(); }

    static final class College { String id, schoolId, name; }

    static final class User {
        String id, mobile, pwd, chatpwd, clubid = "", avatar = "", username = "", nickname = "", gender = "",
                birthday = "", introduce = "", grade = "", classname = "", dormitory = "", specialt = "", hobbies = "",
                schoolId = "", collegeId = "", push = "", loc = "";
        final Map<String, String> more = new HashMap<>(); // mail, wechat, telnumber, qqnumber, homeaddress
        long time;
    }

    static final class Club {
        String id, owner, name = "", logo = "", slogan = "", desc = "", schoolId = "", collegeId = "", province = "", city = "";
        int cata, joinstatic = 1;
        double joinfee;
        long time;
        List<String> tags = new ArrayList<>();
        final Map<String, String> depts = new LinkedHashMap<>(), jobs = new LinkedHashMap<>();
        final Map<String, Area> areas = new LinkedHashMap<>();
        final Set<String> focus = new HashSet<>();
        final Map<String, List<String>> verifiers = new LinkedHashMap<>(); // uid -> college ids
    }

    static final class Area { String id, name; List<String> colleges = new ArrayList<>(); }

    /** A club membership or join application: statics 1 applying, 10 member, -1 refused. */
    static final class Member {
        String id, club, uid, name = "", dept = "", job = "", area = "", explain = "", college = "", comment = "";
        int statics, admin;
        long time;
    }

    static final class Album { String id, type, typeid, uid, name, logo = ""; int priv; long time; }

    static final class Photo { String id, album, key, uid, name = "", desc = ""; long time; }

    static final class Event {
        String id, type, typeid, uid, name, place = "", desc = "";
        List<String> logos = new ArrayList<>(), sponsors = new ArrayList<>(), ssponsors = new ArrayList<>(), task = new ArrayList<>();
        long start, end, bstart, bend, time;
        boolean deleted;
        final Map<String, Member> signups = new LinkedHashMap<>(); // uid -> (statics, time)
        final Set<String> likes = new HashSet<>(), dislikes = new HashSet<>(), collects = new HashSet<>();
    }

    /** taskstatic: 0 doing, 10 finished. */
    static final class Task {
        String id, type, typeid, uid, owner, name, need = "", tasktime = "0";
        List<String> members = new ArrayList<>();
        int status;
        long time;
        boolean deleted;
        final List<Progress> process = new ArrayList<>();
    }

    static final class Progress { String uid, desc; List<String> attach; int statics; long time; }

    /** Recipients' state: 0 unread, 1 read, 2 asked for leave (replies holds the reasons). */
    static final class Notice {
        String id, type, typeid, uid, title = "", con;
        int leave;
        long time;
        final Map<String, Integer> to = new LinkedHashMap<>();
        /** Each reply of a recipient who asked for leave: its "desc" and "addtime", oldest first. */
        final Map<String, List<Map<String, Object>>> replies = new HashMap<>();
    }

    static final class Talk {
        String id, type, typeid, uid, con, lastuid = "";
        List<String> attach = new ArrayList<>();
        long time, lastreply;
        int views;
        boolean digest, top, deleted;
        final Set<String> likes = new HashSet<>(), dislikes = new HashSet<>(), collects = new HashSet<>();
    }

    static final class Reply {
        String id, talk, parent, uid, con;
        List<String> attach = new ArrayList<>();
        long time;
        boolean deleted;
        final Set<String> likes = new HashSet<>();
    }

    /** A row of the user's message list (mynotys): notices, join requests, verifications, replies… */
    static final class Msg { String id, to, from, type, typeid, club = "", con, noticeid = ""; long time; int read; boolean deleted; }

    /** A "replied to me" row (myreply). */
    static final class Feed { String id, to, from, title, con, postid; long time; int read; boolean deleted; }

    // ------------------------------------------------------------------ state

    private int nextId = 10000;
    private long lastTime;
    final Map<String, School> schools = new LinkedHashMap<>();
    final Map<String, College> colleges = new LinkedHashMap<>();
    final List<String> tags = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>(), sms = new HashMap<>();
    final Set<String> tokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Club> clubs = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Photo> photos = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Notice> notices = new LinkedHashMap<>();
    final Map<String, Talk> talks = new LinkedHashMap<>();
    final Map<String, Reply> replies = new LinkedHashMap<>();
    final Map<String, Msg> msgs = new LinkedHashMap<>();
    final Map<String, Feed> feeds = new LinkedHashMap<>();
    final List<String> suggestions = new ArrayList<>();

    Store() {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("schools")) {
                JsonObject s = e.getAsJsonObject();
                School sc = new School();
                sc.id = s.get("id").getAsString();
                sc.name = s.get("schoolname").getAsString();
                schools.put(sc.id, sc);
                for (JsonElement b : s.getAsJsonArray("banners")) {
                    sc.banners.add(b.getAsString());
                    files.put(b.getAsString(), StubServer.class.getResourceAsStream(b.getAsString()).readAllBytes());
                }
                for (JsonElement ce : s.getAsJsonArray("colleges")) {
                    College c = new College();
                    c.id = ce.getAsJsonObject().get("id").getAsString();
                    c.name = ce.getAsJsonObject().get("collegename").getAsString();
                    c.schoolId = sc.id;
                    colleges.put(c.id, c);
                }
            }
            for (JsonElement t : o.getAsJsonArray("clubtags"))
                tags.add(t.getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json could not be read", e);
        }
    }

    /** A new id, unique across every kind of record. */
    String id() {
        return String.valueOf(nextId++);
    }

    /** Unix seconds, strictly increasing, so time cursors never skip a record. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        return lastTime;
    }

    static String random(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++)
            b.append(RND.nextInt(10));
        return b.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ look-ups

    User byMobile(String mobile) {
        for (User u : users.values())
            if (u.mobile.equals(mobile))
                return u;
        return null;
    }

    String login(User u) {
        String sid = md5(u.id + ":" + RND.nextLong());
        sessions.put(sid, u.id);
        return sid;
    }

    Club club(String id) {
        Club c = clubs.get(id);
        if (c == null)
            throw StubServer.no("社团不存在");
        return c;
    }

    /** The membership or application of uid in the club, or null. */
    Member member(String club, String uid) {
        for (Member m : members.values())
            if (m.club.equals(club) && m.uid.equals(uid))
                return m;
        return null;
    }

    /** An approved member, found by user id or by membership id. */
    Member memberByAny(String club, String id) {
        Member m = members.get(id);
        if (m != null && m.club.equals(club))
            return m;
        m = member(club, id);
        return m != null && m.statics == 10 ? m : null;
    }

    /** 100 the club's super admin, 1 an admin, 0 a member, -1 anybody else. */
    int role(Club c, String uid) {
        if (c.owner.equals(uid))
            return 100;
        Member m = member(c.id, uid);
        return m == null || m.statics != 10 ? -1 : m.admin > 0 ? 1 : 0;
    }

    Club needAdmin(String club, String uid) {
        Club c = club(club);
        if (role(c, uid) < 1)
            throw StubServer.no("没有权限");
        return c;
    }

    List<Member> clubMembers(String club) {
        return members.values().stream().filter(m -> m.club.equals(club) && m.statics == 10).collect(Collectors.toList());
    }

    List<Club> clubsOf(String uid, int statics) {
        List<Club> out = new ArrayList<>();
        for (Member m : members.values())
            if (m.uid.equals(uid) && m.statics == statics && clubs.containsKey(m.club))
                out.add(clubs.get(m.club));
        return out;
    }

    /** The club an album, talk or task of this type belongs to ("club" → id, "act" → the event's club). */
    Club owningClub(String type, String typeid) {
        if ("act".equals(type) && events.containsKey(typeid))
            typeid = events.get(typeid).typeid;
        return clubs.get(typeid);
    }

    int roleFor(String type, String typeid, String uid) {
        Club c = owningClub(type, typeid);
        return c == null ? -1 : role(c, uid);
    }

    /** The user's current club: the one remembered, while still a member, else the first club joined. */
    String currentClub(User u) {
        if (!u.clubid.isEmpty() && clubs.containsKey(u.clubid) && role(clubs.get(u.clubid), u.id) >= 0)
            return u.clubid;
        List<Club> mine = clubsOf(u.id, 10);
        u.clubid = mine.isEmpty() ? "" : mine.get(0).id;
        return u.clubid;
    }

    void message(String to, String from, String type, String typeid, String club, String con, String noticeid) {
        if (to == null || to.equals(from) || !users.containsKey(to))
            return;
        Msg m = new Msg();
        m.id = id();
        m.to = to;
        m.from = from;
        m.type = type;
        m.typeid = typeid;
        m.club = club == null ? "" : club;
        m.con = con;
        m.noticeid = noticeid == null ? "" : noticeid;
        m.time = now();
        msgs.put(m.id, m);
    }

    // ------------------------------------------------------------------ helpers for lists

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** "a|b,c" → [a, b, c]; "k:img|k2:img" → [k, k2]. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s == null)
            return out;
        for (String x : s.split("[|,]")) {
            int colon = x.indexOf(':');
            String t = (colon > 0 && !x.startsWith("http") ? x.substring(0, colon) : x).trim();
            if (!t.isEmpty())
                out.add(t);
        }
        return out;
    }

    /** Newest first, strictly older than the cursor when it is above 0, at most PAGE rows. */
    static <T> List<T> olderThan(Collection<T> all, java.util.function.ToLongFunction<T> time, long cursor) {
        List<T> list = new ArrayList<>(all);
        Collections.reverse(list);
        return list.stream().filter(x -> cursor <= 0 || time.applyAsLong(x) < cursor).limit(PAGE).collect(Collectors.toList());
    }

    /** 1-based page of PAGE rows; page < 1 means the first. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size())));
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> p) {
        return all.stream().filter(p).collect(Collectors.toList());
    }

    static <T> List<T> newest(Collection<T> all) {
        List<T> l = new ArrayList<>(all);
        Collections.reverse(l);
        return l;
    }

    // ------------------------------------------------------------------ JSON views

    static String img(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? (key == null ? "" : key) : "http://images.example/" + key;
    }

    static String cdn(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? (key == null ? "" : key) : "http://cdn.example/" + key;
    }

    static String shareUrl(String clubid, String actid, String uid) {
        return !clubid.isEmpty() ? "http://hd.campus.example/share?clubid=" + clubid
                : !actid.isEmpty() ? "http://hd.campus.example/share?actid=" + actid
                : "http://hd.campus.example/share?uid=" + uid;
    }

    static String uname(User u) {
        return u == null ? "" : !u.nickname.isEmpty() ? u.nickname : !u.username.isEmpty() ? u.username : u.mobile;
    }

    /** PersonEntity. */
    Map<String, Object> person(String uid) {
        User u = users.get(uid);
        if (u == null)
            return m("uid", uid == null ? "" : uid, "uname", "", "truename", "", "avatar", "", "gender", "", "tips", "", "real", 0, "desc", "", "addtime", "", "mobile", "");
        return m("uid", u.id, "uname", uname(u), "truename", u.username.isEmpty() ? uname(u) : u.username, "avatar", img(u.avatar),
                "gender", u.gender, "tips", u.introduce, "real", 0, "desc", u.introduce, "addtime", String.valueOf(u.time), "mobile", u.mobile);
    }

    List<Object> persons(Collection<String> uids) {
        return uids.stream().map(this::person).collect(Collectors.toList());
    }

    /** AttachmentEntity list for upload keys; width and height read from the stored image when possible. */
    List<Object> attachments(List<String> keys) {
        List<Object> out = new ArrayList<>();
        for (String k : keys) {
            int w = 0, h = 0;
            try {
                byte[] b = files.get(k);
                BufferedImage i = b == null ? null : ImageIO.read(new ByteArrayInputStream(b));
                if (i != null) {
                    w = i.getWidth();
                    h = i.getHeight();
                }
            } catch (Exception ignored) {
            }
            out.add(m("small", img(k), "big", img(k), "width", w, "height", h));
        }
        return out;
    }

    Map<String, Object> school(String id) {
        School s = schools.get(id);
        return m("id", s == null ? "" : s.id, "schoolname", s == null ? "" : s.name);
    }

    Map<String, Object> college(String id) {
        College c = colleges.get(id);
        return m("id", c == null ? "" : c.id, "collegename", c == null ? "" : c.name);
    }

    static List<Object> values(Map<String, String> map, String valueKey) {
        List<Object> out = new ArrayList<>();
        map.forEach((k, v) -> out.add(m("id", k, valueKey, v)));
        return out;
    }

    List<Object> areas(Club c) {
        List<Object> out = new ArrayList<>();
        for (Area a : c.areas.values())
            out.add(m("id", a.id, "value", a.name, "cologe", a.colleges.stream().map(this::college).collect(Collectors.toList())));
        return out;
    }

    /** ClubListEntity. */
    static Map<String, Object> card(Club c) {
        return m("id", c.id, "clubname", c.name, "avatar", cdn(c.logo));
    }

    /** ClubDetailEntity as seen by uid, with the given page of its talks. */
    Map<String, Object> club(Club c, String uid, int page) {
        Member mine = member(c.id, uid);
        List<Event> acts = newest(filter(events.values(), e -> !e.deleted && e.typeid.equals(c.id)));
        Map<String, Object> out = m("id", c.id, "clublogo", c.logo, "clubname", c.name, "clubdesc", c.desc, "clubslogan", c.slogan,
                "createtime", String.valueOf(c.time), "avatar", cdn(c.logo), "adminuser", uname(users.get(c.owner)),
                "chairman", uname(users.get(c.owner)), "clubcata", c.cata, "personnum", clubMembers(c.id).size(), "is_del", 0,
                "active_num", acts.size(), "privates", Math.max(role(c, uid), 0), "focus", c.focus.contains(uid) ? 1 : 0,
                "superadmin", c.owner.equals(uid) ? 1 : 0, "join", mine == null ? 0 : mine.statics, "joinstatic", c.joinstatic,
                "joinfee", c.joinfee, "clubtag", c.tags, "job", values(c.jobs, "value"), "department", values(c.depts, "value"),
                "school", school(c.schoolId), "areas", areas(c));
        if (!acts.isEmpty())
            out.put("active", m("id", acts.get(0).id, "act_name", acts.get(0).name, "act_logo", acts.get(0).logos.isEmpty() ? "" : img(acts.get(0).logos.get(0))));
        out.put("person", person(c.owner));
        out.put("talk", talkWap("club", c.id, uid, page));
        out.put("album", filter(albums.values(), a -> "club".equals(a.type) && a.typeid.equals(c.id)).stream().map(this::album).collect(Collectors.toList()));
        return out;
    }

    /** MembersEntity. */
    Map<String, Object> member(Member mb, Club c) {
        Map<String, Object> info = person(mb.uid);
        if (!mb.name.isEmpty())
            info.put("truename", mb.name);
        Area a = c.areas.get(mb.area);
        College col = colleges.get(mb.college);
        return m("id", mb.id, "conid", c.id, "uid", mb.uid, "addtime", String.valueOf(mb.time), "statics", String.valueOf(mb.statics),
                "dispense", "", "job", c.jobs.getOrDefault(mb.job, ""), "department", c.depts.getOrDefault(mb.dept, ""),
                "areas", a == null ? "" : a.name, "collage", col == null ? mb.college : col.name,
                "admin", c.owner.equals(mb.uid) || mb.admin > 0 ? 1 : 0, "uinfo", info);
    }

    /** ClubAlbumEntity. */
    Map<String, Object> album(Album a) {
        List<Photo> ps = filter(photos.values(), p -> p.album.equals(a.id));
        String cover = !a.logo.isEmpty() ? img(a.logo) : ps.isEmpty() ? "" : img(ps.get(ps.size() - 1).key);
        return m("id", a.id, "albumname", a.name, "avatar", cover, "num", String.valueOf(ps.size()));
    }

    /** ClubPhotoEntity. */
    static Map<String, Object> photo(Photo p) {
        return m("id", p.id, "photourl", img(p.key) + "?imageView2/1/w/116/h/77", "photokey", img(p.key), "time", p.time);
    }

    List<Talk> talksOf(String type, String typeid) {
        List<Talk> l = newest(filter(talks.values(), t -> !t.deleted && (type == null || type.equals(t.type)) && (typeid == null || typeid.equals(t.typeid))));
        l.sort((a, b) -> Boolean.compare(b.top, a.top));
        return l;
    }

    /** TalkEntityWap: {data: a page of talks, rsnum: all of them}. */
    Map<String, Object> talkWap(String type, String typeid, String uid, int page) {
        List<Talk> all = talksOf(type, typeid);
        return m("data", page(all, page).stream().map(t -> talk(t, uid, -1)).collect(Collectors.toList()), "rsnum", all.size());
    }

    List<Reply> topReplies(Talk t) {
        return filter(replies.values(), r -> !r.deleted && r.talk.equals(t.id) && r.parent == null);
    }

    /** TalkEntity; with its replies after the time cursor when after >= 0 (oldest first). */
    Map<String, Object> talk(Talk t, String uid, long after) {
        int role = roleFor(t.type, t.typeid, uid);
        List<String> priv = new ArrayList<>(Collections.singletonList("reply"));
        if (t.uid.equals(uid))
            priv.addAll(Arrays.asList("edit", "delete"));
        if (role >= 1)
            priv.addAll(t.uid.equals(uid) ? Arrays.asList("top", "digest") : Arrays.asList("delete", "top", "digest"));
        List<Reply> rs = topReplies(t);
        Map<String, Object> out = m("id", t.id, "uinfo", person(t.uid), "addtime", String.valueOf(t.time),
                "lastreply_time", String.valueOf(t.lastreply), "lastreply_uid", t.lastuid, "replynum", rs.size(), "forwardnum", 0,
                "viewnum", t.views, "attachment", attachments(t.attach), "con", t.con, "uid", t.uid, "type_id", t.typeid, "type", t.type,
                "like", t.likes.size(), "dis_like", t.dislikes.size(), "collect", t.collects.size(), "has_like", t.likes.contains(uid),
                "has_dis_like", t.dislikes.contains(uid), "has_collect", t.collects.contains(uid), "privates", priv);
        if (after >= 0) {
            List<Object> page = rs.stream().filter(r -> after <= 0 || r.time > after).limit(PAGE).map(r -> reply(r, uid)).collect(Collectors.toList());
            out.put("reply", m("data", page, "rsnum", rs.size()));
        }
        return out;
    }

    /** ReplyEntity with its sub-replies. */
    Map<String, Object> reply(Reply r, String uid) {
        Talk t = talks.get(r.talk);
        List<String> priv = new ArrayList<>(Collections.singletonList("reply"));
        if (r.uid.equals(uid) || t.uid.equals(uid) || roleFor(t.type, t.typeid, uid) >= 1)
            priv.add("delete");
        List<Object> subs = filter(replies.values(), x -> !x.deleted && r.id.equals(x.parent)).stream().map(x -> reply(x, uid)).collect(Collectors.toList());
        return m("id", r.id, "uinfo", person(r.uid), "uid", r.uid, "conid", r.talk, "con", r.con, "like", r.likes.size(), "dis_like", 0,
                "collect", 0, "has_like", r.likes.contains(uid), "has_dis_like", false, "has_collect", false, "reply_list", subs,
                "attachment", attachments(r.attach), "reply_time", String.valueOf(r.time), "privates", priv);
    }

    static long seconds(long t) {
        return t > 100000000000L ? t / 1000 : t;
    }

    /** EventsEntity as seen by uid, with the page of its talks after the time cursor. */
    Map<String, Object> event(Event e, String uid) {
        Club c = clubs.get(e.typeid);
        Member signup = e.signups.get(uid);
        boolean edit = e.uid.equals(uid) || (c != null && role(c, uid) >= 1);
        List<String> urls = e.logos.stream().map(Store::img).collect(Collectors.toList());
        List<Album> as = filter(albums.values(), a -> "act".equals(a.type) && a.typeid.equals(e.id));
        return m("id", e.id, "act_id", e.id, "type_id", e.typeid, "type", e.type, "op_id", e.uid,
                "op_name", c != null ? c.name : uname(users.get(e.uid)), "op_avatar", c != null ? cdn(c.logo) : img(users.get(e.uid).avatar),
                "op_user", uname(users.get(e.uid)), "act_name", e.name, "act_logo", urls.isEmpty() ? "" : urls.get(0), "place", e.place,
                "album_id", as.isEmpty() ? "" : as.get(0).id, "act_desc", e.desc, "create_time", e.time, "act_time_start", e.start,
                "act_time_end", e.end, "b_time_start", e.bstart, "b_time_end", e.bend, "logo_url", urls, "sponsor_arr", e.sponsors,
                "s_sponsor_arr", e.ssponsors, "logo_key", e.logos, "like", e.likes.size(),
                "personnum", (int) e.signups.values().stream().filter(s -> s.statics != -1).count(), "is_del", e.deleted ? 1 : 0,
                "act_hasend", e.end > 0 && seconds(e.end) < System.currentTimeMillis() / 1000 ? 1 : 0, "share", 0,
                "dis_like", e.dislikes.size(), "collect", e.collects.size(), "has_share", false, "has_like", e.likes.contains(uid),
                "has_dis_like", e.dislikes.contains(uid), "has_collect", e.collects.contains(uid), "act_task", persons(e.task),
                "status", signup == null ? 0 : signup.statics, "album", as.stream().map(this::album).collect(Collectors.toList()),
                "talk", talkWap("act", e.id, uid, 1), "privates", edit ? Collections.singletonList("edit") : Collections.emptyList());
    }

    /** A task progress report, as a PersonEntity. */
    Map<String, Object> progress(Progress p) {
        Map<String, Object> out = person(p.uid);
        out.put("desc", p.desc);
        out.put("addtime", String.valueOf(p.time));
        out.put("attachment", attachments(p.attach));
        out.put("statics", p.statics);
        return out;
    }

    /** TaskEntity. */
    Map<String, Object> task(Task t, String uid) {
        boolean edit = t.uid.equals(uid) || t.owner.equals(uid) || roleFor(t.type, t.typeid, uid) >= 1;
        return m("id", t.id, "type", t.type, "typeid", t.typeid, "taskname", t.name, "taskneed", t.need, "tasktime", t.tasktime,
                "taskuid", person(t.owner), "taskuidarr", persons(t.members),
                "task_process", t.process.stream().map(this::progress).collect(Collectors.toList()), "taskstatic", t.status,
                "addtime", t.time, "privates", edit ? Arrays.asList("edit", "delete") : Collections.emptyList());
    }

    /** NotifyEntity with its recipients split by state. */
    Map<String, Object> notice(Notice n) {
        List<String> unread = new ArrayList<>(), read = new ArrayList<>(), leave = new ArrayList<>();
        n.to.forEach((u, s) -> (s == 0 ? unread : s == 1 ? read : leave).add(u));
        List<Object> leaves = new ArrayList<>();
        for (String u : leave) {
            Map<String, Object> p = person(u);
            List<Map<String, Object>> said = n.replies.get(u);
            p.put("desc", said.get(said.size() - 1).get("desc"));
            p.put("notice_process", said);
            leaves.add(p);
        }
        return m("id", n.id, "title", n.title, "sendtype", n.type, "sendtypeid", n.typeid, "senduid", n.uid, "con", n.con,
                "sendnums", n.to.size(), "readnum", read.size() + leave.size(), "leave", n.leave, "sendtime", n.time,
                "noread", persons(unread), "hasread", persons(read), "hasleave", leaves);
    }

    /** MessageEntity. */
    Map<String, Object> msg(Msg x) {
        User from = users.get(x.from);
        return m("id", x.id, "type", x.type, "typeid", x.typeid, "con", x.con, "sendtime", String.valueOf(x.time),
                "avatar", from == null ? "" : img(from.avatar), "name", uname(from), "noticeid", x.noticeid, "hasread", x.read, "num", 0);
    }

    /** MessageReplyEntity. */
    Map<String, Object> feed(Feed f) {
        User from = users.get(f.from);
        return m("id", f.id, "avatar", from == null ? "" : img(from.avatar), "title", f.title, "replycon", f.con, "postid", f.postid, "feedtime", f.time);
    }
}
