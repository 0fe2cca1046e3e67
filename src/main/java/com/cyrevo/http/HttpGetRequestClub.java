/*
 * Builds and sends requests to a campus server for the home feed, the version check, tasks,
 * notices, activities, albums, talk threads and club management. Each static method follows the
 * same path. It creates a fresh HashMap of parameters and adds most text arguments only when
 * StringUtils.isNotBlank accepts them, while numeric arguments always go in. It then passes the
 * context, a fixed endpoint, the map and a new HttpGetRequestClub$N object built around the
 * caller's ICallback to a new Connect, and calls execute(0). No map or Connect is shared between
 * requests, and the only static state any method writes is isEdit.
 */
package com.cyrevo.http;

import android.app.Activity;
import android.content.Context;

import com.cyrevo.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the request builders and three fields. Every request method is static, so callers go
 * through the class name, and no request needs an instance made by the constructor.
 */
public class HttpGetRequestClub {

    /**
     * Holds 20 and is public, static and non-final, so one value is shared class-wide and any
     * class may reassign it. The paging methods here send only a page number or a time value; none
     * of their maps carries a page size.
     */
    public static int PAGE_SIZE = 20;

    /**
     * Mode of the most recent eventAddactOrEdit call: true after an edit request, false after an
     * add request. Being static, it is shared by all callers and overwritten by each call, so with
     * two calls made it reflects only the later one. It is package-private, so code in
     * com.cyrevo.http can read it.
     */
    static boolean isEdit;

    /**
     * Activity given to the constructor; it belongs to the instance, so the static request methods
     * have no access to it.
     */
    Activity activity;

    /**
     * Only stores the activity; no request is built or sent here.
     */
    public HttpGetRequestClub(Activity activity){
        this.activity = activity;
    }

    //首页数据获取
    public static void getIndex(Context context, String schoolid,String time,ICallback iCallback){
        // A blank schoolid or time drops that key, so a call with both blank sends an empty map to
        // the index endpoint. The time string is passed through as given, with no parsing or
        // formatting here.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(schoolid)){
            params.put("schoolid",schoolid);
        }
        if(StringUtils.isNotBlank(time)){
            params.put("time",time);
        }
        // Connect gets the context, the fixed URL, the map and a new HttpGetRequestClub$1 built
        // around iCallback. Every method below ends with the same call, changing only the URL and
        // the wrapper number.
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=index&ac=index",params,new HttpGetRequestClub$1(iCallback),true);
        // These methods return void, so callers must take any outcome from the ICallback they pass
        // in. The map must be complete before this call, which is why every put comes first.
        connect.execute(0);
    }

    //版本更新
    public static void getVersion(Context context, int versionCode,String time,ICallback iCallback){
        // versionCode is always sent under "version", boxed to an Integer, so 0 or a negative code
        // goes out as is. Only the optional time string passes through the blank check.
        Map<String,Object> params = new HashMap<>();
        params.put("version",versionCode);
        if(StringUtils.isNotBlank(time)){
            params.put("time",time);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=index&ac=version",params,new HttpGetRequestClub$2(iCallback),true);
        connect.execute(0);
    }

    //任务管理
    /**
     * @param context
     * @param type
     * @param id
     * @param time
     * @param iCallback
     */
    public static void taskLists(Context context, String type,String id,long time,ICallback iCallback){
        // type and id are dropped when blank. time is a primitive long, so it can never be left
        // out: a value of 0 is sent as 0, boxed to a Long.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("time",time);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=task&ac=lists",params,new HttpGetRequestClub$3(iCallback),true);
        connect.execute(0);
    }

    /**
     * taskuidOwner travels under the key "taskuid" and taskuidMember under "taskuids". taskUpdate
     * uses "taskuidarr" for the member list, so keep the two key names separate when changing
     * either method. tasktime is always sent, even when 0.
     */
    public static void taskAdds(Context context, String type,String id,String taskname,String taskneed,String taskuidOwner,String taskuidMember,long tasktime,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(taskname)){
            params.put("taskname",taskname);
        }
        if(StringUtils.isNotBlank(taskneed)){
            params.put("taskneed",taskneed);
        }
        if(StringUtils.isNotBlank(taskuidOwner)){
            params.put("taskuid",taskuidOwner);
        }
        if(StringUtils.isNotBlank(taskuidMember)){
            params.put("taskuids",taskuidMember);
        }
        params.put("tasktime", tasktime);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=task&ac=adds",params,new HttpGetRequestClub$4(iCallback),true);
        connect.execute(0);
    }

    /**
     * Identifies the task by tid along with type and id. Unlike taskAdds, taskstatic is always
     * sent and the member list goes under "taskuidarr". The time is sent only when it is positive.
     */
    public static void taskUpdate(Context context, String type,String id,String tid,String taskname,String taskneed,String taskuidOwner,String taskuidMember,int taskstatic,long time,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(tid)){
            params.put("tid",tid);
        }
        if(StringUtils.isNotBlank(taskname)){
            params.put("taskname",taskname);
        }
        if(StringUtils.isNotBlank(taskneed)){
            params.put("taskneed",taskneed);
        }
        if(StringUtils.isNotBlank(taskuidOwner)){
            params.put("taskuid",taskuidOwner);
        }
        if(StringUtils.isNotBlank(taskuidMember)){
            params.put("taskuidarr",taskuidMember);
        }
        params.put("taskstatic",taskstatic);
        // The positive check lets callers pass 0 or any negative value to keep "tasktime" out of
        // the request. For example, time -1 or 0 omits the key, while time 5 is sent as a Long 5.
        // taskAdds has no such check.
        if(time > 0) {
            params.put("tasktime", time);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=task&ac=update",params,new HttpGetRequestClub$5(iCallback),true);
        connect.execute(0);
    }

    /**
     * taskid, desc and attach are each dropped when blank, while the statics integer always goes
     * in. With every string blank, the request to the process endpoint carries only statics.
     */
    public static void taskProcess(Context context, String taskid, String desc, String attach, int statics,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(taskid)){
            params.put("taskid",taskid);
        }
        if(StringUtils.isNotBlank(desc)){
            params.put("desc",desc);
        }
        if(StringUtils.isNotBlank(attach)){
            params.put("attach",attach);
        }
        params.put("statics",statics);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=task&ac=process",params,new HttpGetRequestClub$6(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>任务管理-我的任务</b></br>
     * @param context
     * @param type
     * @param id
     * @param statics 小于0时不发送
     * @param uid
     * @param tasktype 任务类型
     * @param iCallback
     */
    public static void taskUsertask(Context context, String type, String id,int statics, String uid, int tasktype,ICallback iCallback){
        // Goes to the user module's mytask endpoint rather than the task module. statics passes
        // through a sign check, while tasktype has no check and is always sent.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        // The bound is inclusive, so statics 0 is sent as 0. statics -1 omits the key, leaving a
        // map with at most type, id, uid and tasktype.
        if(statics >= 0)
            params.put("statics",statics);
        params.put("tasktype",tasktype);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=user&ac=mytask",params,new HttpGetRequestClub$7(iCallback),true);
        connect.execute(0);
    }

    //通知公告

    /**
     *  <b>我收到的通知</b></br>
     * @param context
     * @param type
     * @param id
     * @param senduid 发送者id
     * @param page 页码
     * @param iCallback
     */
    public static void noticeLists(Context context, String type,String id,String senduid,int page,ICallback iCallback){
        // senduid is added only when not blank. page always goes in, so passing 0 sends page 0
        // rather than omitting it; no shift between zero-based and one-based paging happens here.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(senduid)){
            params.put("senduid",senduid);
        }
        params.put("page",page);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=notice&ac=lists",params,new HttpGetRequestClub$8(iCallback),true);
        connect.execute(0);
    }

    /**
     * A blank noticesid leaves the map empty, and the request is still built and executed; nothing
     * here stops it.
     */
    public static void noticeView(Context context, String noticesid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(noticesid)){
            params.put("noticesid",noticesid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=notice&ac=view",params,new HttpGetRequestClub$9(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>设置通知状态</b></br>
     * @param context
     * @param noticesid
     * @param statics
     * @param msg 留言
     * @param iCallback
     */
    public static void noticeSets(Context context, String noticesid,int statics,String msg,ICallback iCallback){
        // statics is always sent and msg only when it has content. Setting a status without a note
        // therefore sends just noticesid and statics.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(noticesid)){
            params.put("noticesid",noticesid);
        }
        if(StringUtils.isNotBlank(msg)){
            params.put("msg",msg);
        }
        params.put("statics",statics);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=notice&ac=sets",params,new HttpGetRequestClub$10(iCallback),true);
        connect.execute(0);
    }

    /**
     * users, con and title are each optional here, and a blank title just drops the key, with no
     * default put in its place. leave is an int and is always present.
     */
    public static void noticeSend(Context context, String type,String id,String users,String con,String title,int leave,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(users)){
            params.put("users",users);
        }
        if(StringUtils.isNotBlank(con)){
            params.put("con",con);
        }
        if(StringUtils.isNotBlank(title)){
            params.put("title",title);
        }
        params.put("leave",leave);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=notice&ac=send",params,new HttpGetRequestClub$11(iCallback),true);
        connect.execute(0);
    }

    /**
     * Same shape as noticeSets, but it posts to the reply endpoint and names the free text "desc"
     * rather than "msg". Those key names are tied to their endpoints and shouldn't be swapped
     * between the two methods.
     */
    public static void noticeReply(Context context, String noticesid,int statics,String desc,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(noticesid)){
            params.put("noticesid",noticesid);
        }
        if(StringUtils.isNotBlank(desc)){
            params.put("desc",desc);
        }
        params.put("statics",statics);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=notice&ac=reply",params,new HttpGetRequestClub$12(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>【活动接口】</b></br>
     * @param context
     * @param type
     * @param id
     * @param schoolid 用户学校id
     * @param tag 筛选类型
     * @param page 作为time发送
     * @param iCallback
     */
    public static void eventActivity(Context context, String type,String id,String schoolid,String tag,long page,ICallback iCallback){
        // The type, id, tag and schoolid strings are optional and checked one by one. The order of
        // the put calls doesn't matter, because a HashMap keeps no insertion order. The long value
        // always goes in, boxed to a Long.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(tag)){
            params.put("tag",tag);
        }
        if(StringUtils.isNotBlank(schoolid)){
            params.put("schoolid",schoolid);
        }
        params.put("time",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=activity",params,new HttpGetRequestClub$13(iCallback),true);
        connect.execute(0);
    }

    /**
     * Handles both creating and editing an activity. isEdit selects the endpoint and decides
     * whether act_id is added. Text fields are dropped when blank, and the resulting map is
     * otherwise the same in both modes.
     */
    public static void eventAddactOrEdit(Context context, String type,String id,String actId,String actName,String actLogo,long actStart,long actEnd,
                                         long bStart,long bEnd,String place,String sponsorStr,String sSponsorStr,String actDesc,String actTask,int actType,float money,boolean isEdit,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(actName)){
            params.put("act_name",actName);
        }
        if(StringUtils.isNotBlank(actLogo)){
            params.put("act_logo",actLogo);
        }
        // The four times are longs, so they can't be null and are always included. An unset time
        // given as 0 is sent literally as 0.
        params.put("act_start",actStart);
        params.put("act_end",actEnd);
        params.put("b_start",bStart);
        params.put("b_end",bEnd);
        if(StringUtils.isNotBlank(place)){
            params.put("place",place);
        }
        if(StringUtils.isNotBlank(sponsorStr)){
            params.put("sponsor_str",sponsorStr);
        }
        if(StringUtils.isNotBlank(sSponsorStr)){
            params.put("s_sponsor_str",sSponsorStr);
        }
        if(StringUtils.isNotBlank(actDesc)){
            params.put("act_desc",actDesc);
        }
        if(StringUtils.isNotBlank(actTask)){
            params.put("act_task",actTask);
        }

        //编辑活动
        String url = "http://hd.campus.example/index.php?app=api&mod=activity&ac=addact";
        // The static flag is written before the request is built. Code reading isEdit later,
        // whether after this method returns or from the callback, sees this call's mode until
        // another call replaces it.
        HttpGetRequestClub.isEdit = isEdit;
        // Editing swaps the URL to the edit endpoint and adds act_id. With isEdit false, any actId
        // argument is ignored. With isEdit true but a blank actId, the edit request goes out
        // without act_id.
        if(isEdit){
            url = "http://hd.campus.example/index.php?app=api&mod=activity&ac=edit";
            if(StringUtils.isNotBlank(actId)){
                params.put("act_id",actId);
            }
        }
        Connect connect = new Connect(context,url,params,new HttpGetRequestClub$14(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>【活动接口】活动报名</b></br>
     * @param context
     * @param conid
     * @param actype 操作类型
     * @param iCallback
     */
    public static void eventUaction(Context context, String conid,int actype,ICallback iCallback){
        // conid is optional but actype always goes in, so a blank conid still sends a request
        // whose map holds only actype.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(conid)){
            params.put("conid",conid);
        }
        params.put("actype",actype);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=uaction",params,new HttpGetRequestClub$15(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>【活动接口】</b></br>
     * @param context
     * @param clubid
     * @param iCallback
     */
    public static void eventLike(Context context, String clubid,ICallback iCallback){
        // Sends at most one key, clubid, to the activity act_like endpoint; callers supply
        // whatever id that endpoint reads under this name.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=act_like",params,new HttpGetRequestClub$16(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>【编辑活动】</b></br>
     * @param context
     * @param clubid
     * @param iCallback
     */
    public static void eventEdit(Context context, String clubid,ICallback iCallback){
        // Uses the same activity edit endpoint as eventAddactOrEdit in edit mode, but sends only
        // clubid. It doesn't touch isEdit, which keeps the mode of the last eventAddactOrEdit
        // call.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=edit",params,new HttpGetRequestClub$17(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>【活动接口】活动详情</b></br>
     * @param context
     * @param type
     * @param id
     * @param act_id
     * @param time
     * @param iCallback
     */
    public static void eventInfo(Context context, String type,String id,String act_id,String time,ICallback iCallback){
        // type, id and act_id pass through the blank check.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(act_id)){
            params.put("act_id",act_id);
        }
        // time is put without a check, so a null time becomes a key mapped to null, which HashMap
        // accepts.
        params.put("time",time);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=activity_info",params,new HttpGetRequestClub$18(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>【活动接口】</b></br>
     * @param context
     * @param actid
     * @param iCallback
     */
    public static void eventJoin(Context context, String actid,ICallback iCallback){
        // Sends actid under the key "actid". eventDelaction takes an argument of the same name but
        // sends it as "act_id", so the key spelling differs by endpoint.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(actid)){
            params.put("actid",actid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=join",params,new HttpGetRequestClub$19(iCallback),true);
        connect.execute(0);
    }

    /**
     * page and staticid are always sent. Here the status goes under "staticid", while
     * eventJointatic sends its status integer under "static".
     */
    public static void eventJoinlist(Context context, String actid,int staticid,int page,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(actid)){
            params.put("actid",actid);
        }
        params.put("page",page);
        params.put("staticid",staticid);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=joinlist",params,new HttpGetRequestClub$20(iCallback),true);
        connect.execute(0);
    }

    /**
     * Posts actid, uid and a status integer to the joinstatic endpoint. actid and uid are omitted
     * when blank, and the status always goes in.
     */
    public static void eventJointatic(Context context,String actid,String uid,int staticid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(actid)){
            params.put("actid",actid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        params.put("static",staticid);

        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=joinstatic",params,new HttpGetRequestClub$21(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>【活动接口】</b></br>
     * @param context
     * @param actid
     * @param iCallback
     */
    public static void eventDelaction(Context context, String actid,ICallback iCallback){
        // A blank actid produces a request with an empty map; nothing here checks that an id was
        // given before executing.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(actid)){
            params.put("act_id",actid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=activity&ac=delaction",params,new HttpGetRequestClub$22(iCallback),true);
        connect.execute(0);
    }

    //团队相册
    /**
     *<b>【团队相册】</b></br>
     * @param context
     * @param type
     * @param id
     * @param iCallback
     */
    public static void albumList(Context context, String type,String id,ICallback iCallback){
        // The type and id pair, filtered by the blank check, is the only input. It reappears as
        // the first two optional keys of every album method and most talk methods below.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=index",params,new HttpGetRequestClub$23(iCallback),true);
        connect.execute(0);
    }

    /**
     * albumlogo and albumname are optional, while albumprivate is an int and always sent, so a
     * caller can't leave the privacy value out.
     */
    public static void albumAdd(Context context, String type,String id,String albumlogo,String albumname,int albumprivate,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(albumlogo)){
            params.put("albumlogo",albumlogo);
        }
        if(StringUtils.isNotBlank(albumname)){
            params.put("albumname",albumname);
        }
        params.put("albumprivate",albumprivate);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=add_album",params,new HttpGetRequestClub$24(iCallback),true);
        connect.execute(0);
    }

    /**
     * Unlike albumAdd, album_id, albumlogo and albumname are put without the blank check, so every
     * edit sends all three keys. An empty name goes out as an empty string and a null one as a
     * null map value; neither is left out.
     */
    public static void albumEdit(Context context, String type,String id,String album_id,String albumlogo,String albumname,int albumprivate,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("album_id",album_id);
        params.put("albumlogo",albumlogo);
        params.put("albumname",albumname);
        params.put("albumprivate",albumprivate);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=edit_album",params,new HttpGetRequestClub$25(iCallback),true);
        connect.execute(0);
    }

    /**
     * album_id is put unconditionally, so the key is present even when the caller passes null or
     * an empty string.
     */
    public static void albumDelete(Context context, String type,String id,String album_id,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("album_id",album_id);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=del_album",params,new HttpGetRequestClub$26(iCallback),true);
        connect.execute(0);
    }

    /**
     * album_id and the long time are always present. time is boxed to a Long, so 0 is sent as 0.
     */
    public static void albumPhotoList(Context context, String type,String id,String album_id,long time,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("album_id",album_id);
        params.put("time",time);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=photo_list",params,new HttpGetRequestClub$27(iCallback),true);
        connect.execute(0);
    }

    /**
     * photoname and photodesc are optional, but key and album_id go in unconditionally. The key
     * argument is sent under "key" with no checking or transforming.
     */
    public static void albumPhotoSave(Context context, String type,String id,String album_id,String key,String photoname,String photodesc,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(photoname)){
            params.put("photoname",photoname);
        }
        if(StringUtils.isNotBlank(photodesc)){
            params.put("photodesc",photodesc);
        }
        params.put("key",key);
        params.put("album_id",album_id);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=photo_save",params,new HttpGetRequestClub$28(iCallback),true);
        connect.execute(0);
    }

    /**
     * Same shape as albumPhotoSave, with phtoid in place of key. phtoid and album_id are always
     * sent; the name and description are sent only when not blank.
     */
    public static void albumPhotoEdit(Context context, String type,String id,String album_id,String phtoid,String photoname,String photodesc,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(photoname)){
            params.put("photoname",photoname);
        }
        if(StringUtils.isNotBlank(photodesc)){
            params.put("photodesc",photodesc);
        }
        params.put("phtoid",phtoid);
        params.put("album_id",album_id);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=photo_edit",params,new HttpGetRequestClub$29(iCallback),true);
        connect.execute(0);
    }

    /**
     * Here phtoid passes through the blank check and may be omitted, while album_id is always
     * sent. In albumPhotoEdit and albumPhotoMove, phtoid is put unconditionally instead.
     */
    public static void albumPhotoRemove(Context context, String type,String id,String album_id,String phtoid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(phtoid)){
            params.put("phtoid",phtoid);
        }
        params.put("album_id",album_id);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=photo_remove",params,new HttpGetRequestClub$30(iCallback),true);
        connect.execute(0);
    }

    /**
     * phtoid and album_id are both sent unconditionally to the poto_move endpoint; the endpoint
     * name is used exactly as written.
     */
    public static void albumPhotoMove(Context context, String type,String id,String album_id,String phtoid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("phtoid",phtoid);
        params.put("album_id",album_id);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=album&ac=poto_move",params,new HttpGetRequestClub$31(iCallback),true);
        connect.execute(0);
    }

    //话题
    public static void talklist(Context context, String type,String id,int page,ICallback iCallback){
        // Sends type, id and page to the talk view endpoint, with page always present. Its
        // callback object type, HttpGetRequestClub$32, is also used by talkSubject.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("page",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=view",params,new HttpGetRequestClub$32(iCallback),true);
        connect.execute(0);
    }

    /**
     * conid is optional. time is put unconditionally as a string, so a null time becomes a null
     * map value. talkReply takes an int page instead of a time string.
     */
    public static void talkContent(Context context,String type,String id,String conid,String time,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(conid)){
            params.put("conid",conid);
        }
        params.put("time",time);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=post",params,new HttpGetRequestClub$33(iCallback),true);
        connect.execute(0);
    }

    /**
     * conid and page are always sent, so a blank conid is still included under its key rather than
     * dropped as in talkContent.
     */
    public static void talkReply(Context context,String type,String id,String conid,int page,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("conid",conid);
        params.put("page",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=reply",params,new HttpGetRequestClub$34(iCallback),true);
        connect.execute(0);
    }

    /**
     * talkcon and attach are both optional, so a call with both blank sends only type and id, or
     * nothing if those are blank too.
     */
    public static void talkAdd(Context context,String type,String id,String talkcon,String attach,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(talkcon)){
            params.put("talkcon",talkcon);
        }
        if(StringUtils.isNotBlank(attach)){
            params.put("attach",attach);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=add",params,new HttpGetRequestClub$35(iCallback),true);
        connect.execute(0);
    }

    /**
     * Unlike talkAdd, conid, talkcon and attach are put without the blank check, so every edit
     * carries all three keys. An empty attach is sent as an empty value instead of being omitted.
     */
    public static void talkEdit(Context context,String type,String id,String conid,String talkcon,String attach,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        params.put("conid",conid);
        params.put("talkcon",talkcon);
        params.put("attach",attach);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=edit",params,new HttpGetRequestClub$36(iCallback),true);
        connect.execute(0);
    }

    /**
     * Every argument is optional here, including time, which this endpoint takes as a string. A
     * call with all values blank still executes, with an empty map.
     */
    public static void talkDelreply(Context context,String type,String id,String conid,String replyid,String time,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(time)){
            params.put("time",time);
        }
        if(StringUtils.isNotBlank(conid)){
            params.put("conid",conid);
        }
        if(StringUtils.isNotBlank(replyid)){
            params.put("replyid",replyid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=delreply",params,new HttpGetRequestClub$37(iCallback),true);
        connect.execute(0);
    }

    /**
     * type, id and conid are each dropped when blank; this endpoint gets no time or page value.
     */
    public static void talkDelete(Context context,String type,String id,String conid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(conid)){
            params.put("conid",conid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=delete",params,new HttpGetRequestClub$38(iCallback),true);
        connect.execute(0);
    }

    /**
     * replyid is optional, while conid and actype are always sent. With replyid blank, only conid
     * and actype identify the target; with it present, both ids go out together.
     */
    public static void talkUaction(Context context,String type,String id,String conid,String replyid,int actype,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(replyid)){
            params.put("replyid",replyid);
        }
        params.put("conid",conid);
        params.put("actype",actype);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=uaction",params,new HttpGetRequestClub$39(iCallback),true);
        connect.execute(0);
    }

    /**
     * All six string inputs are optional. replyid and conid go through the same blank check, so a
     * request may carry either, both or neither of them.
     */
    public static void talkAddreply(Context context,String type,String id,String conid,String replyid,String talkcon,String attach,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(type)){
            params.put("type",type);
        }
        if(StringUtils.isNotBlank(id)){
            params.put("id",id);
        }
        if(StringUtils.isNotBlank(talkcon)){
            params.put("talkcon",talkcon);
        }
        if(StringUtils.isNotBlank(attach)){
            params.put("attach",attach);
        }
        if(StringUtils.isNotBlank(replyid)){
            params.put("replyid",replyid);
        }
        if(StringUtils.isNotBlank(conid)){
            params.put("conid",conid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=addreply",params,new HttpGetRequestClub$40(iCallback),true);
        connect.execute(0);
    }

    /**
     * conid is the only key and is put without a check; type and id aren't sent to this endpoint.
     */
    public static void talkDigest(Context context,String conid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        params.put("conid",conid);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=digest",params,new HttpGetRequestClub$41(iCallback),true);
        connect.execute(0);
    }

    /**
     * Same single-key shape as talkDigest, sent to the talk top endpoint with its own
     * HttpGetRequestClub$42 object.
     */
    public static void talkTop(Context context,String conid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        params.put("conid",conid);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=top",params,new HttpGetRequestClub$42(iCallback),true);
        connect.execute(0);
    }

    /** Talks on a subject, newest first, older than time ("0" for the first page); data.data is the list. */
    public static void talkSubject(Context context,String subject,String time,ICallback iCallback){
        // subject and time are both put unconditionally, so null values become null map entries.
        // The callback object is HttpGetRequestClub$32, the same type talklist uses, so both
        // methods depend on that one class.
        Map<String,Object> params = new HashMap<>();
        params.put("subject",subject);
        params.put("time",time);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=talk&ac=subject",params,new HttpGetRequestClub$32(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>组织首页数据接口</b></br>
     * @param context
     * @param clubid
     * @param page
     * @param iCallback
     */
    public static void getOriganiza(Context context, String clubid,int page,ICallback iCallback){
        // clubid is optional and page is always sent; with a blank clubid, the club index endpoint
        // gets only the page number.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        params.put("page",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=index",params,new HttpGetRequestClub$43(iCallback),true);
        connect.execute(0);
    }
    //社团
    /**
     *  <b>【社团列表】</b></br>
     * @param context
     * @param schoolid 学校id
     * @param page 页码
     * @param colid 学院id
     * @param type 作为city发送
     * @param tag 标签
     * @param iCallback
     */
    public static void clublist(Context context, String schoolid,int page,String colid,String type,String tag,ICallback iCallback){
        // The keys don't match the argument names: schoolid goes out as "school" and colid as
        // "college", alongside tag and the always-present page. Blank filters are dropped, so a
        // call with every string blank sends only the page number.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(schoolid)){
            params.put("school",schoolid);
        }
        if(StringUtils.isNotBlank(colid)){
            params.put("college",colid);
        }
        if(StringUtils.isNotBlank(type)){
            params.put("city",type);
        }
        if(StringUtils.isNotBlank(tag)){
            params.put("tag",tag);
        }
        params.put("page",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=clublist2",params,new HttpGetRequestClub$44(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>加入组织</b></br>
     * @param context
     * @param clubid 组织ID
     * @param uid 作为username发送
     * @param dpn 部门id
     * @param job 岗位id
     * @param explain 申请加入理由
     * @param college
     * @param iCallback
     */
    public static void clubJoin(Context context, String clubid,String uid,String dpn,String job,String explain,String college,ICallback iCallback){
        // dpn is renamed to "department" on the way in, while job, explain and college keep their
        // own names. All six string arguments are optional, so even a blank clubid still sends a
        // join request.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("username",uid);
        }
        if(StringUtils.isNotBlank(job)){
            params.put("job",job);
        }
        if(StringUtils.isNotBlank(dpn)){
            params.put("department",dpn);
        }
        if(StringUtils.isNotBlank(explain)){
            params.put("explain",explain);
        }
        if(StringUtils.isNotBlank(college)){
            params.put("college",college);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=join",params,new HttpGetRequestClub$45(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>【我的社团】获取我加入的组织列表</b></br>
     * @param context
     * @param iCallback
     */
    public static void clubMy(Context context,ICallback iCallback){
        // The map is created empty and passed as is; clubTags follows the same pattern.
        Map<String,Object> params = new HashMap<>();
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=myclub",params,new HttpGetRequestClub$46(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>社团详情</b></br>
     * @param context
     * @param clubid 组织ID
     * @param iCallback
     */
    public static void clubDetail(Context context, String clubid,ICallback iCallback){
        // Sends only clubid, dropped when blank. clubInfo sends the same key to the clubinfo
        // endpoint.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=detail",params,new HttpGetRequestClub$47(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>新建社团</b></br>
     * @param context
     * @param province_selval
     * @param city_selval
     * @param school_id
     * @param college_id
     * @param clublogo 社团LOGO
     * @param clubname 社团名称
     * @param clubslogan 社团口号
     * @param clubdesc 社团简介
     * @param clubtag 社团标签
     * @param clubcata 社团分类
     * @param iCallback
     */
    public static void clubAdd(Context context, String province_selval,String city_selval,String school_id,String college_id,String clublogo,String clubname,String clubslogan,String clubdesc,String clubtag,int clubcata,ICallback iCallback){
        // All nine strings are optional, so an empty clublogo simply omits its key. clubcata is an
        // int and always sent, so there is no way to create a club without a category value from
        // here.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(province_selval)){
            params.put("province_selval",province_selval);
        }
        if(StringUtils.isNotBlank(city_selval)){
            params.put("city_selval",city_selval);
        }
        if(StringUtils.isNotBlank(school_id)){
            params.put("school_id",school_id);
        }
        if(StringUtils.isNotBlank(college_id)){
            params.put("college_id",college_id);
        }
        if(StringUtils.isNotBlank(clublogo)){
            params.put("clublogo",clublogo);
        }
        if(StringUtils.isNotBlank(clubname)){
            params.put("clubname",clubname);
        }
        if(StringUtils.isNotBlank(clubslogan)){
            params.put("clubslogan",clubslogan);
        }
        if(StringUtils.isNotBlank(clubdesc)){
            params.put("clubdesc",clubdesc);
        }
        if(StringUtils.isNotBlank(clubtag)){
            params.put("clubtag",clubtag);
        }
        params.put("clubcata", clubcata);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=add",params,new HttpGetRequestClub$48(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>社团修改</b></br>
     * @param context
     * @param clubid 组织ID
     * @param province_selval
     * @param city_selval
     * @param school_id
     * @param college_id
     * @param clublogo 社团LOGO
     * @param clubname 社团名称
     * @param clubslogan 社团口号
     * @param clubdesc 社团简介
     * @param clubtag 社团标签
     * @param clubcata 社团分类
     * @param iCallback
     */
    public static void clubEdit(Context context, String clubid, String province_selval,String city_selval,String school_id,String college_id,String clublogo,String clubname,String clubslogan,String clubdesc,String clubtag,int clubcata,ICallback iCallback){
        // Same fields as clubAdd plus clubid, sent to the club edit endpoint. Because blank
        // strings are dropped, leaving a field empty keeps it out of the request rather than
        // sending an empty value. clubcata is always included.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(province_selval)){
            params.put("province_selval",province_selval);
        }
        if(StringUtils.isNotBlank(city_selval)){
            params.put("city_selval",city_selval);
        }
        if(StringUtils.isNotBlank(school_id)){
            params.put("school_id",school_id);
        }
        if(StringUtils.isNotBlank(college_id)){
            params.put("college_id",college_id);
        }
        if(StringUtils.isNotBlank(clublogo)){
            params.put("clublogo",clublogo);
        }
        if(StringUtils.isNotBlank(clubname)){
            params.put("clubname",clubname);
        }
        if(StringUtils.isNotBlank(clubslogan)){
            params.put("clubslogan",clubslogan);
        }
        if(StringUtils.isNotBlank(clubdesc)){
            params.put("clubdesc",clubdesc);
        }
        if(StringUtils.isNotBlank(clubtag)){
            params.put("clubtag",clubtag);
        }
        params.put("clubcata", clubcata);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=edit",params,new HttpGetRequestClub$49(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>社团设置</b></br>
     * @param context
     * @param clubid 社团ID
     * @param joinstatic 加入社团方式
     * @param joinfee  加入金额
     * @param iCallback
     */
    public static void clubEdit(Context context,String clubid,String joinstatic,String joinfee,ICallback iCallback){
        // An overload of clubEdit that posts to the same endpoint but sends only clubid,
        // joinstatic and joinfee, all strings and all optional. Java picks it by its five-argument
        // signature, and it uses HttpGetRequestClub$50 rather than $49.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(joinstatic)){
            params.put("joinstatic",joinstatic);
        }
        if(StringUtils.isNotBlank(joinfee)){
            params.put("joinfee",joinfee);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=edit",params,new HttpGetRequestClub$50(iCallback),true);
        connect.execute(0);
    }

    /**
     * Sends clubid, when not blank, to the clubinfo endpoint.
     */
    public static void clubInfo(Context context,String clubid,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=clubinfo",params,new HttpGetRequestClub$51(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>获取或设置组织架构</b></br>
     * @param context
     * @param clubid 组织ID
     * @param key
     * @param val 需要设置的部门信息
     * @param iCallback
     */
    public static void clubDepartment(Context context,String clubid,String key,String val,ICallback iCallback){
        // clubid, key and val are each optional. With val blank, the map holds at most clubid and
        // key. clubJob builds the same map for the job endpoint.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(key)){
            params.put("key",key);
        }
        if(StringUtils.isNotBlank(val)){
            params.put("val",val);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=department",params,new HttpGetRequestClub$52(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>获取或设置岗位信息</b></br>
     * @param context
     * @param clubid 组织ID
     * @param key
     * @param val 需要设置的岗位信息
     * @param iCallback
     */
    public static void clubJob(Context context,String clubid,String key,String val,ICallback iCallback){
        // Same three optional keys as clubDepartment, sent to the job endpoint with
        // HttpGetRequestClub$53.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(key)){
            params.put("key",key);
        }
        if(StringUtils.isNotBlank(val)){
            params.put("val",val);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=job",params,new HttpGetRequestClub$53(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>取成员信息列表</b></br>
     * @param context
     * @param clubid 组织ID
     * @param department 部门id
     * @param statics  成员状态
     * @param iCallback
     */
    public static void clubPerson(Context context,String clubid,int department,int statics,ICallback iCallback){
        // department and statics are ints and always sent, so a blank clubid still leaves a
        // request carrying both numbers.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        params.put("statics",statics);
        params.put("department", department);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=person",params,new HttpGetRequestClub$54(iCallback),true);
        connect.execute(0);
    }

    /**
     * Overload taking department as a string, plus job, area, key and page. department, job and
     * area are put unconditionally, so null arguments become null map values. key is filtered by
     * the blank check, and statics and page are always sent.
     */
    public static void clubPerson(Context context, String clubid,String department,String job,String area,String key,int page,int statics,ICallback iCallback){
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(key)){
            params.put("key",key);
        }
        params.put("statics",statics);
        params.put("department", department);
        params.put("job",job);
        params.put("area",area);
        params.put("page",page);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=person",params,new HttpGetRequestClub$55(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>设置成员department</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param dpid
     * @param iCallback
     */
    public static void clubUpdategroup(Context context,String clubid,String uid,String dpid,ICallback iCallback){
        // dpid is sent under "department". All three values are optional, so a blank dpid sends
        // clubid and uid alone.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        if(StringUtils.isNotBlank(dpid)){
            params.put("department",dpid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=updategroup",params,new HttpGetRequestClub$56(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>设置成员的岗位</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param jbid
     * @param iCallback
     */
    public static void clubUpdatejob(Context context,String clubid,String uid,String jbid,ICallback iCallback){
        // jbid is sent under "job", just as clubUpdategroup renames dpid to "department".
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        if(StringUtils.isNotBlank(jbid)){
            params.put("job",jbid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=updatejob",params,new HttpGetRequestClub$57(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>设置成员地区</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param area
     * @param iCallback
     */
    public static void clubUpdatearea(Context context,String clubid,String uid,String area,ICallback iCallback){
        // area keeps its own name as the key, and all three values pass through the blank check.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        if(StringUtils.isNotBlank(area)){
            params.put("area",area);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=updatearea",params,new HttpGetRequestClub$58(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>获取社团分类标签</b></br>
     * @param context
     * @param iCallback
     *
     */
    public static void clubTags(Context context,ICallback iCallback){
        // Sends an empty map; apart from the context and the callback, this request is fixed.
        Map<String,Object> params = new HashMap<>();
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=clubtags",params,new HttpGetRequestClub$59(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>获取或设置组织构架成员编辑权限</b></br>
     * @param context
     * @param clubid
     * @param key
     * @param val
     * @param college 作为cologe发送
     * @param iCallback
     */
    public static void clubAreas(Context context,String clubid,String val,String key,String college,ICallback iCallback){
        // The parameters run clubid, val, key, college, with val before key, the reverse of
        // clubDepartment and clubJob. Swapping the two at a call site still compiles, because both
        // are strings, and each value would then be sent under the other key.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(val)){
            params.put("val",val);
        }
        if(StringUtils.isNotBlank(key)){
            params.put("key",key);
        }
        if(StringUtils.isNotBlank(college)){
            params.put("cologe",college);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=areas",params,new HttpGetRequestClub$60(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>组织发布通知</b></br>
     * @param context
     * @param clubid
     * @param con
     * @param user
     * @param department
     * @param job
     * @param areas
     * @param key
     * @param iCallback
     */
    public static void clubNotice(Context context,String clubid,String con,String user,String department,String job,String areas,String key,ICallback iCallback){
        // All seven strings are optional, and each is kept only when not blank, so the request
        // carries only the fields the caller fills.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(con)){
            params.put("con",con);
        }
        if(StringUtils.isNotBlank(user)){
            params.put("user",user);
        }
        if(StringUtils.isNotBlank(department)){
            params.put("department",department);
        }
        if(StringUtils.isNotBlank(job)){
            params.put("job",job);
        }
        if(StringUtils.isNotBlank(areas)){
            params.put("areas",areas);
        }
        if(StringUtils.isNotBlank(key)){
            params.put("key",key);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=notice",params,new HttpGetRequestClub$61(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>任命班干部</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param level
     * @param iCallback
     */
    public static void clubSetadmin(Context context,String clubid,String uid,int level,ICallback iCallback){
        // level is always sent as an int, while clubid and uid drop out when blank.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        params.put("level",level);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=setadmin",params,new HttpGetRequestClub$62(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>设置主角色</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param iCallback
     */
    public static void clubSuperadmin(Context context,String clubid,String uid,ICallback iCallback){
        // Sends two optional keys, clubid and uid, and, unlike clubSetadmin, no level.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=superadmin",params,new HttpGetRequestClub$63(iCallback),true);
        connect.execute(0);
    }

    /**
     *  <b>加入/取消/屏蔽</b></br>
     * @param context
     * @param clubid
     * @param op 操作
     * @param iCallback
     */
    public static void clubFocus(Context context,String clubid,int op,ICallback iCallback){
        // op is always sent; which op values are valid is left to the endpoint and not checked
        // here.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        params.put("op",op);
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=focus",params,new HttpGetRequestClub$64(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>通过/拒绝</b></br>
     * @param context
     * @param clubid
     * @param staticid
     * @param uid 用户ID
     * @param comment
     * @param iCallback
     */
    public static void clubVerify(Context context,String clubid,int staticid,String uid,String comment,ICallback iCallback){
        // staticid goes out under "static", uid is put without a check, and comment is added only
        // when not blank. A null uid therefore becomes a null map value rather than being left
        // out.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        params.put("static",staticid);
        params.put("uid", uid);
        if(StringUtils.isNotBlank(comment)){
            params.put("comment",comment);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=verify",params,new HttpGetRequestClub$65(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>组织审核用户列表</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param college
     * @param iCallback
     */
    public static void clubJoinverify(Context context,String clubid,String uid,String college,ICallback iCallback){
        // Sends college under the same "cologe" key that clubAreas uses; clubid and uid are
        // optional.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        if(StringUtils.isNotBlank(college)){
            params.put("cologe",college);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=joinverify",params,new HttpGetRequestClub$66(iCallback),true);
        connect.execute(0);
    }

    /**
     * <b>组织剔人</b></br>
     * @param context
     * @param clubid
     * @param uid
     * @param iCallback
     */
    public static void clubLeave(Context context,String clubid,String uid,ICallback iCallback){
        // clubid and uid are both optional; a blank uid sends only clubid to the leave endpoint.
        Map<String,Object> params = new HashMap<>();
        if(StringUtils.isNotBlank(clubid)){
            params.put("clubid",clubid);
        }
        if(StringUtils.isNotBlank(uid)){
            params.put("uid",uid);
        }
        Connect connect = new Connect(context, "http://hd.campus.example/index.php?app=api&mod=club&ac=leave",params,new HttpGetRequestClub$67(iCallback),true);
        connect.execute(0);
    }

}
