/*
 * Wraps each user-account and profile API call as a static method that builds a parameter map,
 * hands it to Connect with a fixed URL, and reports back through an ICallback. Every method pairs
 * the request with an anonymous ICallbackString that parses the raw response text as JSON and
 * reads an integer "state", where 0 means success. On success each method forwards a different
 * slice of the response: the "data" object, a nested array, a single field, the "msg" text, or
 * nothing. A nonzero state forwards "msg", a parse error forwards the literal "JSONException", and
 * a transport failure is passed through. The methods return nothing, so callers receive results
 * only through the callback.
 */
package com.cyrevo.http;

import android.app.Activity;
import android.content.Context;

import com.cyrevo.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户信息的http请求类
 */
public class HttpGetRequestUser {

    /**
     * Set only by the constructor; none of the static request methods in this class read it.
     */
    Activity activity;
    /**
     * Public, static and not final, so any code can reassign it; none of the request builders here
     * reference it.
     */
    public static int PAGE_SIZE = 20;

    /**
     * Instances only carry the activity; every request method is static and can be called without
     * constructing this class.
     */
    public HttpGetRequestUser(Activity activity) {
        this.activity = activity;
    }

    /**
     * 登录请求
     * @param context
     * @param mobile
     * @param password
     * @param callback
     */
    public static void loginPost(Context context, final String mobile , final String password, final ICallback callback)
    {
        // The password is hashed with MD5Util before it enters the map, so the plain value is
        // never sent; regPost and getPwd, by contrast, put their pwd argument in unchanged.
        String pwd = MD5Util.getMD5String(password);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        // Adapter from Connect's raw-string callback to the caller's ICallback; the same shape is
        // repeated in every method below, differing only in which part of the response reaches
        // success.
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    // org.json's getInt throws JSONException when "state" is absent, so a body
                    // without it lands in the catch below rather than being treated as success or
                    // failure.
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The "data" object is re-serialized to JSON text, so the caller receives
                        // a String and has to parse it again to read fields.
                        callback.success(data.toString());
                    }
                    else{
                        // For a nonzero state the server's own message is what the caller sees; if
                        // "msg" is missing, getString throws and the caller gets "JSONException"
                        // instead.
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    // Invalid JSON and missing keys both end here, and the caller receives the
                    // fixed text "JSONException" rather than the response body.
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                // Failures reported by Connect itself are forwarded with their text unchanged.
                callback.fail(result);
            }
        };
        // The request is started with execute(0); only loginPost, regPost and getPwd pass a second
        // trailing true to Connect, all other methods pass one.
        new Connect(context, "http://api.example/index.php?app=api&mod=reg&ac=login", map, callbackString, true, true).execute(0);
    }

    /**
     * 获取更新用户信息请求
     * @param context
     * @param callback
     */
    public static void updateUserInfo(Context context, final ICallback callback)
    {
        // No parameters are added, so the request carries nothing from this method beyond the URL.
        HashMap<String, Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // On success the "msg" text is forwarded, not "data"; postUpdatemessage
                        // hits the same updatemessage action but forwards "data" instead.
                        String data = jsonObject.getString("msg");
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Same endpoint as postUpdatemessage, but with an empty map, so no profile fields are
        // sent.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=updatemessage",map , callbackString, true).execute(0);
    }

    /**使用uid来获取用户，可用于查看别人信息
     *
     * @param context
     * @param uid  要取得信息的用户ID，如果为空则取自己信息
     */
    public static void getUserbase(Context context, String uid, final ICallback callback)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        // When uid fails isNotBlank the key is omitted rather than sent empty, which per the
        // method's doc means the server returns the current user's information.
        if (StringUtils.isNotBlank(uid))
        {
            map.put("uid", uid);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The whole "data" object is returned as JSON text; a response with state
                        // 0 but no "data" object throws and is reported as "JSONException".
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Uses the userbase action; getUserInfo applies the same uid rule but calls the view
        // action.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=userbase", map, callbackString, true).execute(0);
    }

    /**
     * 注销用户
     * @param context
     * @param callback
     */
    public static void loginOut(Context context, final ICallback callback)
    {
        // Sends no parameters; the success value is the server's "msg" text.
        HashMap<String, Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        String data = jsonObject.getString("msg");
                        // "data" here already holds a String, so toString() returns the same text.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Single trailing flag, unlike loginPost which passes two.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=logout",map , callbackString, true).execute(0);
    }

    /*
        取得个人主页信息
        不传uid参数时，取当前用户信息
     */
    public static void getUserInfo(Context context, String uid, final ICallback callback){
        Map<String, Object> map = new HashMap<String, Object>();
        // Identical to getUserbase's rule: a uid that fails isNotBlank is left out so the server
        // falls back to the current user.
        if (StringUtils.isNotBlank(uid))
        {
            map.put("uid", uid);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Forwards the "data" object as JSON text, the same shape getUserbase
                        // produces.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Requests the view action with the optional uid built above.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=view", map, callbackString, true).execute(0);
    }

    /**
     * 注册请求
     * @param context
     * @param mobile
     * @param pwd
     * @param code
     * @param callback
     */
    public static void regPost(Context context, String mobile, String pwd, String code, final ICallback callback) {

        // Unlike getPwd, the verification code is always put in the map, even when null or blank,
        // and the password is sent exactly as passed in, without the MD5 step loginPost applies.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        map.put("code", code);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        String data = jsonObject.getString("msg");
                        // A successful registration yields only the server's "msg" text; no
                        // account data is forwarded.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Passes the same two trailing true flags as loginPost and getPwd.
        new Connect(context, "http://api.example/index.php?app=api&mod=reg&ac=reg",map , callbackString, true , true).execute(0);
    }

    /**
     * 找回密码
     * @param context
     * @param mobile
     * @param pwd 新密码
     * @param code 验证码
     * @param callback
     */
    public static void getPwd(Context context, String mobile, String pwd, String code, final ICallback callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        // The code key is optional here, whereas regPost always sends it; a blank code results in
        // a request with only mobile and password.
        if (StringUtils.isNotBlank(code)) {
            map.put("code", code);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        String data = jsonObject.getString("msg");
                        // As with regPost, the caller receives the "msg" text on success.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Two trailing flags, matching loginPost and regPost.
        new Connect(context, "http://api.example/index.php?app=api&mod=reg&ac=getpwd", map, callbackString, true, true).execute(0);
    }

    /**
     * 获取短信验证码
     * @param context
     * @param mobile
     * @param callback
     */
    public static void getSms(Context context, String mobile, final ICallback callback) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The mobile number is sent as given, with no blank check, so a null mobile still produces
        // a "mobile" key.
        map.put("mobile", mobile);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        String data = jsonObject.getString("msg");
                        // Success forwards the "msg" text only.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Uses the sendregsms action with the single trailing flag.
        new Connect(context, "http://api.example/index.php?app=api&mod=reg&ac=sendregsms", map, callbackString, true).execute(0);
    }

    /**
     * 请求修改密码接口，成功时返回data对象
     * @param context
     * @param oldpwd
     * @param pwd
     * @param callback
     */
    public static void getMyGroup(Context context, String oldpwd, String pwd, final ICallback callback){
        // Builds the same map keys and targets the same changepwd URL as changePwd, and its
        // success handler also forwards the "data" object, so the two methods send identical
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("oldpwd", oldpwd);
        map.put("pwd", pwd);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // The success value is the "data" object as JSON text; a response lacking
                        // it is reported as "JSONException" even though state was 0.
                        JSONObject data = jsonObject.getJSONObject("data");
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Same changepwd endpoint used by changePwd below.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=changepwd", map, callbackString, true).execute(0);
    }

    /**
     * 用户登陆后可以更改自己的密码
     * @param context
     * @param oldpwd
     * @param pwd
     * @param callback
     */
    public static void changePwd(Context context, String oldpwd, String pwd, final ICallback callback){
        // Both passwords are sent unhashed and without blank checks, so null values still create
        // the "oldpwd" and "pwd" keys.
        Map<String, Object> map = new HashMap<>();
        map.put("oldpwd", oldpwd);
        map.put("pwd", pwd);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Forwards "data" as JSON text, same as getMyGroup.
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=changepwd", map,callbackString, true).execute(0);
    }

    /**
     * The context parameter is not passed to Connect; this is the only request in the class built
     * with the constructor that takes no context.
     */
    public static void getQiNiuToken(Context context, final ICallback callback){
        HashMap<String, Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // The "data" object is turned into text and parsed back into a new
                        // JSONObject so that only its "token" field is forwarded; a missing token
                        // is reported as "JSONException".
                        String data = jsonObject.getJSONObject("data").toString();
                        JSONObject jsonObject1 = new JSONObject(data);
                        String token = jsonObject1.getString("token").toString();
                        callback.success(token);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // No parameters are added to the map; anything the request carries comes from the URL
        // alone.
        new Connect("http://api.example/index.php?app=api&mod=qiniu&ac=token&file=", map, callbackString,true).execute(0);
    }

    /**
     * 绑定百度推送信息
     * @param context
     * @param info 百度推送信息
     * @param platform 平台
     * @param callback
     */
    public static void postBaiDuPush(Context context,String info,String platform,final ICallback callback){
        Map<String, Object> map = new HashMap<String, Object>();
        // Each of info and platform is added only when it passes isNotBlank, so either can be
        // absent from the request.
        if (StringUtils.isNotBlank(info)){
            map.put("info",info);
        }
        if (StringUtils.isNotBlank(platform)){
            map.put("platform",platform);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                // The success path never calls the caller's callback: "state" is read only so that
                // an unparseable body raises JSONException, which is printed and then dropped.
                try{
                    // 只解析返回状态，不回调
                    new JSONObject(result).getInt("state");
                }catch(JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String result) {
                // Transport failures reach the caller as an empty string, discarding Connect's
                // failure text.
                callback.fail("");
            }
        };
        // Uses the bindbaidupush action with the single trailing flag.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=bindbaidupush", map, callbackString, true).execute(0);
    }

    /**
     * Every String argument that fails isNotBlank is omitted, so the server only receives fields
     * the caller filled in; for example, passing only a nickname and gender yields a map with just
     * "nickname" and "gender".
     */
    public static void postUpdatemessage(Context context,String userName,String userAvatar,String userSchoolId,String userCollegeId,String userGrade,String userClassName,
                                         String userNickName, String userIntroduce,String userGender,String userHobbies,String userMail,String userWeChat,String userTel,
                                         String userQQ,String userHomeAddress,String userSpecialt,String userDormitory,String userBirthday,int chatpwd ,final ICallback callback){
        Map<String,Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(userName)){
            // Each argument maps to a fixed server key that differs from the parameter name, e.g.
            // userTel becomes "telnumber" and userQQ becomes "qqnumber".
            map.put("username",userName);
        }
        if (StringUtils.isNotBlank(userAvatar)){
            map.put("avatar", userAvatar);
        }
        if (StringUtils.isNotBlank(userSchoolId)){
            map.put("school_id",userSchoolId);
        }
        if (StringUtils.isNotBlank(userCollegeId)){
            map.put("college_id",userCollegeId);
        }
        if (StringUtils.isNotBlank(userGrade)){
            map.put("grade",userGrade);
        }
        if (StringUtils.isNotBlank(userClassName)){
            map.put("classname",userClassName);
        }
        if (StringUtils.isNotBlank(userNickName)){
            map.put("nickname",userNickName);
        }
        if (StringUtils.isNotBlank(userIntroduce)){
            map.put("introduce",userIntroduce);
        }
        if (StringUtils.isNotBlank(userGender)){
            map.put("gender",userGender);
        }
        if (StringUtils.isNotBlank(userHobbies)){
            map.put("hobbies",userHobbies);
        }
        if (StringUtils.isNotBlank(userMail)){
            map.put("mail",userMail);
        }
        if (StringUtils.isNotBlank(userWeChat)){
            map.put("wechat",userWeChat);
        }
        if (StringUtils.isNotBlank(userTel)){
            map.put("telnumber",userTel);
        }
        if (StringUtils.isNotBlank(userQQ)){
            map.put("qqnumber",userQQ);
        }
        if (StringUtils.isNotBlank(userHomeAddress)){
            map.put("homeaddress",userHomeAddress);
        }
        if (StringUtils.isNotBlank(userSpecialt)){
            map.put("specialt",userSpecialt);
        }
        if (StringUtils.isNotBlank(userDormitory)){
            map.put("dormitory",userDormitory);
        }
        if (StringUtils.isNotBlank(userBirthday)){
            map.put("birthday",userBirthday);
        }
        // chatpwd is sent only when it equals exactly 1; any other value, such as 0 or 2, leaves
        // the key out, so this method can only ever send chatpwd=1.
        if (chatpwd == 1){
            map.put("chatpwd",chatpwd);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // getString("data") returns the value as text, so the caller gets a String
                        // whatever JSON type the server put there.
                        String data = jsonObject.getString("data");
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Posts to the updatemessage action also used by updateUserInfo, but with the filled-in
        // profile fields.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=updatemessage", map, callbackString,true).execute(0);
    }
    /*
        按名称获取学校
     */
    public static void getSchool(Context context,String name,final ICallback callback){
        Map<String,Object> map = new HashMap<String, Object>();
        // The name is put in unconditionally, so a null name still produces a "name" key.
        map.put("name",name);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // The school list comes back as the text of "data".
                        String data = jsonObject.getString("data");
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=area&ac=getschool", map, callbackString,true).execute(0);
    }
    /*
        根据学校的id获取学院列表
     */
    public static void getCollege(Context context,String id,final ICallback callback){
        Map<String,Object> map = new HashMap<String, Object>();
        // The school id is always added, even when null.
        map.put("id",id);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        // Returns the college list as the text of "data".
                        String data = jsonObject.getString("data");
                        callback.success(data.toString());
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=area&ac=getcollege", map, callbackString,true).execute(0);
    }
    /*
        我的话题信息列表
        如果传uid,则显示对方的话题
     */
    public static void getMytalk(Context context,String type,String id,String uid,String time,final ICallback callback){
        // type, id and uid are each optional; supplying uid switches the listing to that user's
        // topics according to the method's doc.
        Map<String,Object> map = new HashMap<String, Object>();
        if (StringUtils.isNotBlank(type)){
            map.put("type",type);
        }
        if (StringUtils.isNotBlank(id)){
            map.put("id",id);
        }
        if (StringUtils.isNotBlank(uid)){
            map.put("uid",uid);
        }
        // Unlike the other three values, time is put in unconditionally, so a null time still
        // creates a "time" key.
        map.put("time", time);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The response nests the list one level down: "data" is an object whose
                        // own "data" holds the array, and only that inner array is forwarded as
                        // JSON text while any other fields in the outer object are dropped.
                        String data1 = data.getJSONArray("data").toString();
                        callback.success(data1);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Calls the mytalk action.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=mytalk", map, callbackString,true).execute(0);
    }
    /*
        查询订阅信息
     */
    public static void getFeeds(Context context,final ICallback callback){
        // No parameters are sent; the "data" object is returned as JSON text on success.
        HashMap<String,Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if (state == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Forwards the whole "data" object, not an array, unlike getMyNotys and
                        // getMyReply.
                        callback.success(data.toString());
                    }else {
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=myfeeds", map, callbackString, true).execute(0);
    }
    /*
        我的通知列表
        hasread小于0时不传该参数
     */
    public static void getMyNotys(Context context, String type, String id, String time, int hasread, final ICallback callback){
        // type, id and time are optional by isNotBlank; hasread follows the doc's rule, so -1
        // omits it while 0 or 1 is sent as an integer.
        Map<String,Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(type)){
            map.put("type", type);
        }
        if (StringUtils.isNotBlank(id)){
            map.put("id", id);
        }
        if (StringUtils.isNotBlank(time)){
            map.put("time", time);
        }
        if (hasread >= 0){
            map.put("hasread", hasread);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if (state == 0){
                        // Here "data" is read directly as an array, not nested inside an object as
                        // in getMytalk; a non-array "data" raises JSONException.
                        callback.success(jsonObject.getJSONArray("data").toString());
                    }else {
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=mynotys", map, callbackString, true).execute(0);
    }
    /*
        获取回复列表
        time或hasread小于0时不传该参数
     */
    public static void getMyReply(Context context,long offSet,int isHas_readed,final ICallback callback){
        // offSet is sent under the key "time" only when it is zero or greater, so -1 omits it and
        // 0 sends time=0.
        Map<String,Object> map = new HashMap<>();
        if (offSet >= 0){
            map.put("time",offSet);
        }
        if (isHas_readed >= 0){
            // Same sign rule for the read flag: a negative value leaves "hasread" out of the
            // request.
            map.put("hasread", isHas_readed);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if (state == 0){
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Forwards the "data" array as JSON text.
                        callback.success(data.toString());
                    }else {
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=myreply", map, callbackString, true).execute(0);
    }
    /*
       获取当前的club
     */
    public static void getCurrentclub(Context context, String useId, final ICallback callback){
        // The map stays empty; useId is not added to it.
        HashMap<String,Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Only the "clubid" field of "data" is forwarded, so the caller receives a
                        // single id string.
                        String clubID = data.getString("clubid").toString();
                        callback.success(clubID);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch(JSONException e)
                {
                    e.printStackTrace();
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=currentclub", map, callbackString, true).execute(0);
    }
    /*
         获取我的收藏
     */
    public static void getCollect(Context context, String classify, long addTime, final ICallback callback){
        // classify is sent under the key "type" when not blank, while addTime is always sent as
        // "add_time", including when it is 0.
        Map<String,Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(classify)){
            map.put("type",classify);
        }
        map.put("add_time",addTime);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Like getMytalk, the list is the "data" array nested inside the outer
                        // "data" object.
                        String data1 = data.getJSONArray("data").toString();
                        callback.success(data1);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    // No stack trace is printed here; the caller only receives "JSONException".
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=collect", map, callbackString, true).execute(0);
    }
    /*
        获取聊天密码
     */
    public static void getChatpwd(Context context,final  ICallback callback) {
        // Sends no parameters and returns one field of the response.
        HashMap<String,Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        // Only the "chatpwd" field of "data" reaches the caller; if it is missing,
                        // the failure text is "JSONException".
                        String chatpwd = data.getString("chatpwd").toString();
                        callback.success(chatpwd);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {

                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=getchatpwd",map, callbackString, true).execute(0);
    }
    /*
        意见反馈
     */
    public static void getSuggest(Context context,String advice,final ICallback callback){
        // The feedback text travels under the key "con" and is left out entirely when blank.
        Map<String,Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(advice)){
            map.put("con",advice);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {

                        // On success the caller receives the server's "msg" text.
                        callback.success(jsonObject.getString("msg"));
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Calls the suggest action with the single trailing flag.
        new Connect(context, "http://api.example/index.php?app=api&index&ac=suggest", map, callbackString, true).execute(0);
    }
    /*
        获取地址，成功时返回url
     */
    public static void getAddr(Context context,String uid,String actId,String clubId,final ICallback callback){
        // Each id is optional; actId and clubId are sent under the lower-case keys "actid" and
        // "clubid".
        Map<String,Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(uid)){
            map.put("uid",uid);
        }
        if (StringUtils.isNotBlank(actId)){
            map.put("actid",actId);
        }
        if (StringUtils.isNotBlank(clubId)){
            map.put("clubid",clubId);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Only the "url" field of "data" is forwarded, as the method's doc
                        // describes.
                        String addr = data.getString("url");
                        callback.success(addr);
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=index&ac=getAddr", map, callbackString, true).execute(0);
    }
    /*
        保存用户位置
     */
    public static void getSaveloc(Context context,double latitude,double longitude,String addr,final ICallback callback){
        // Latitude and longitude are always sent as doubles; addr is added only when not blank.
        Map<String,Object> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("lon", longitude);
        if (StringUtils.isNotBlank(addr)){
            map.put("addr",addr);
        }
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {

                        // Success carries an empty string, so callers only learn that the save
                        // worked.
                        callback.success("");
                    }
                    else{
                        // A nonzero state also reports an empty string, discarding the server's
                        // "msg".
                        callback.fail("");
                    }
                } catch (JSONException e) {
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                // Transport failures are reported as an empty string as well.
                callback.fail("");
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=saveloc", map, callbackString, true).execute(0);

    }
    /*
        获取标签列表
     */
    public static void getUserTags(Context context,final ICallback callback){
        // No parameters are sent; the tag list is returned from "data".
        HashMap<String,Object> map = new HashMap<>();
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if (state == 0){
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The JSONArray itself is passed to success rather than its text; every
                        // other method in this class hands the callback a String.
                        callback.success(data);
                    }else {
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                }catch (JSONException e){
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=usertags", map, callbackString, true).execute(0);
    }
    /*
        将该订阅信息设置为 已读
     */
    public static void getReadFeeds(Context context,String id,int type,final ICallback callback){
        // The id is optional, but type is always sent, under the key "static".
        Map<String,Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(id)){
            map.put("id", id);
        }
        map.put("static", type);
        ICallbackString callbackString = new ICallbackString() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.getInt("state");
                    if(state == 0) {

                        // Marking as read yields the server's "msg" text on success.
                        callback.success(jsonObject.getString("msg"));
                    }
                    else{
                        String msg = jsonObject.getString("msg");
                        callback.fail(msg);
                    }
                } catch (JSONException e) {
                    callback.fail("JSONException");
                }
            }

            @Override
            public void fail(String result) {
                callback.fail(result);
            }
        };
        // Calls the readFeeds action with the single trailing flag.
        new Connect(context, "http://api.example/index.php?app=api&mod=user&ac=readFeeds", map, callbackString, true).execute(0);
    }
}
