/*
 * Collects the server endpoint addresses as string constants; nearly all are Base_HTTP_URL plus a
 * "mod=...&ac=..." pair that names the handler. Callers add any further data themselves, and
 * getQiNiuToken and getEwmPic end in "=" so a value is appended straight onto them. Each value is
 * a static final String built only from literals, so Java inlines it into every class that reads
 * it, and an edit here takes effect only once those readers are recompiled. Some names share one
 * address, such as getFeeds and getMyfeeds or getMynotys and getMyNotys, so editing one leaves its
 * twin unchanged.
 */
package com.cyrevo.http;

/**
 * Holds only static constants, so callers read them as URLS.name without creating an instance.
 */
public class URLS {
    /**
     * Fixed to false as a compile-time constant, so a branch such as if (URLS.DEBUG) in a reading
     * class is dropped by the compiler; flipping it means rebuilding those classes, not just this
     * one.
     */
    public static final boolean DEBUG = false;

    /**
     * Paging constant set to 1; as an int constant it is inlined into each class that reads it,
     * like the strings below.
     */
    public static final int BASE_PAGE = 1;

    public static final String Base_HTTP_URL = "https://api.campus.example/index.php?app=api&";

    public static final String Base_QINIU_URL = "http://media.campus.example/";

    /**
     * Already carries the same mod and ac as getEwmPic but ends with "&", so a caller appends
     * complete "name=value" pairs rather than a bare value.
     */
    public static final String Base_EWM_URL = "https://api.campus.example/index.php?app=api&mod=index&ac=imgcode&";

    //设置
    //获取版本信息
    public static final String getVersion = Base_HTTP_URL + "mod=index&ac=version";

    //首页
    public static final String getIndex = Base_HTTP_URL + "mod=index&ac=index";

    //获取签名算法（通过七牛云上传文件）
    public static final String getQiNiuToken = Base_HTTP_URL + "mod=qiniu&ac=token&file=";

    //组织单位搜索
    public static final String getOriganiza = Base_HTTP_URL + "mod=club&ac=index";

    //获取用户信息
    public static final String getUserInfo = Base_HTTP_URL + "mod=user&ac=view";

    //获取我的文章
    public static final String getFeeds = Base_HTTP_URL + "mod=user&ac=myfeeds";

    //获取我的文章
    public static final String getMyfeeds = Base_HTTP_URL + "mod=user&ac=myfeeds";

    //获取我的讨论
    public static final String getMytalk = Base_HTTP_URL + "mod=user&ac=mytalk";

    //获取我的收藏
    public static final String getCollect = Base_HTTP_URL + "mod=user&ac=collect";

    /**
     * Built like the others: Base_HTTP_URL plus "mod=user&ac=usertags", with no trailing parameter
     * to fill in.
     */
    public static final String getUserTags = Base_HTTP_URL + "mod=user&ac=usertags";

    /**
     * Ends with "uid=", so the caller appends the user id directly: getEwmPic + "42" gives
     * "...mod=index&ac=imgcode&uid=42". Appending "&uid=42" instead would leave the first uid
     * empty and add a second uid parameter.
     */
    public static final String getEwmPic = Base_HTTP_URL + "mod=index&ac=imgcode&uid=";

    //获取站内消息
    public static final String getMynotys = Base_HTTP_URL + "mod=user&ac=mynotys";

    //获取我的回复
    public static final String getMyreply = Base_HTTP_URL + "mod=user&ac=myreply";

    //扫一扫查看
    public static final String clubInfo = Base_HTTP_URL + "mod=club&ac=clubinfo";

    /*****************************************************
     * 注册相关接口
     ***********************************************************/
    //发送验证码
    public static final String getSms = Base_HTTP_URL + "mod=reg&ac=sendregsms";

    //注册
    public static final String regUrl = Base_HTTP_URL + "mod=reg&ac=reg";

    //登录
    public static final String loginUrl = Base_HTTP_URL + "mod=reg&ac=login";

    //找回密码
    public static final String getPwd = Base_HTTP_URL + "mod=reg&ac=getpwd";

    //修改密码
    public static final String changePwd = Base_HTTP_URL + "mod=user&ac=changepwd";


    /***************************************************
     * 个人账户相关接口
     **********************************************************/
    //修改个人信息
    public static final String updateUserInfo = Base_HTTP_URL + "mod=user&ac=updatemessage";

    //注销
    public static final String loginOut = Base_HTTP_URL + "mod=user&ac=logout";

    //修改配置
    public static final String getUserbase = Base_HTTP_URL + "mod=user&ac=userbase";

    //绑定百度推送
    public static final String postBaiDuPush = Base_HTTP_URL + "mod=user&ac=bindbaidupush";

    //个人修改配置
    public static final String postUpdatemessage = Base_HTTP_URL + "mod=user&ac=updatemessage";

    //保存地理位置
    public static final String getSaveloc = Base_HTTP_URL + "mod=user&ac=saveloc";

    //获取地址
    public static final String getAddr = Base_HTTP_URL + "mod=index&ac=getAddr";

    //获取站内消息
    public static final String getMyNotys = Base_HTTP_URL + "mod=user&ac=mynotys";

    //获取我的回复
    public static final String getMyReply = Base_HTTP_URL + "mod=user&ac=myreply";

    //获取我的组织
    public static final String getMyGroup = Base_HTTP_URL + "mod=user&ac=mygroup";

    //获取当前组织
    public static final String getCurrentclub = Base_HTTP_URL + "mod=user&ac=currentclub";

    //获取IM登录密码
    public static final String getChatpwd = Base_HTTP_URL + "mod=user&ac=getchatpwd";

    //修改查看标识
    public static final String getReadFeeds = Base_HTTP_URL + "mod=user&ac=readFeeds";

    /***************************************************
     * 组织相关接口
     **********************************************************/

    //组织详细
    public static final String clubDetail = Base_HTTP_URL + "mod=club&ac=detail";

    //组织列表
    public static final String clublist = Base_HTTP_URL + "mod=club&ac=clublist2";

    //获取组织成员
    public static final String clubPerson = Base_HTTP_URL + "mod=club&ac=person";

    //加入组织
    public static final String clubJoin = Base_HTTP_URL + "mod=club&ac=join";

    //关注组织
    public static final String clubFocus = Base_HTTP_URL + "mod=club&ac=focus";

    //验证加入组织
    public static final String clubJoinverify= Base_HTTP_URL + "mod=club&ac=joinverify";

    //退出组织
    public static final String clubLeave = Base_HTTP_URL + "mod=club&ac=leave";

    //更新组织行业
    public static final String clubUpdatejob = Base_HTTP_URL + "mod=club&ac=updatejob";

    //更新组织地区
    public static final String clubUpdatearea = Base_HTTP_URL + "mod=club&ac=updatearea";

    //更新组织分组
    public static final String clubUpdategroup = Base_HTTP_URL + "mod=club&ac=updategroup";

    //获取组织文章
    public static final String clubNotice = Base_HTTP_URL + "mod=club&ac=notice";

    //创建组织
    public static final String clubAdd = Base_HTTP_URL + "mod=club&ac=add";

    //设置管理员
    public static final String clubSetadmin = Base_HTTP_URL + "mod=club&ac=setadmin";

    //删除用户
    public static final String clubVerify = Base_HTTP_URL + "mod=club&ac=verify";

    //获取超级管理员
    public static final String clubSuperadmin = Base_HTTP_URL + "mod=club&ac=superadmin";

    //组织地区
    public static final String clubAreas = Base_HTTP_URL + "mod=club&ac=areas";

    //组织行业
    public static final String clubJob = Base_HTTP_URL + "mod=club&ac=job";

    //组织部门
    public static final String clubDepartment = Base_HTTP_URL + "mod=club&ac=department";

    //发送消息
    public static final String noticeSend = Base_HTTP_URL + "mod=notice&ac=send";

    //获取消息列表
    public static final String noticeLists = Base_HTTP_URL + "mod=notice&ac=lists";

    //获取消息回复
    public static final String noticeReply = Base_HTTP_URL + "mod=notice&ac=reply";

    //设置消息可见
    public static final String noticeSets = Base_HTTP_URL + "mod=notice&ac=sets";

    //获取消息
    public static final String noticeView = Base_HTTP_URL + "mod=notice&ac=view";

    //编辑组织
    public static final String clubEdit = Base_HTTP_URL + "mod=club&ac=edit";

    //我的组织
    public static final String clubMy = Base_HTTP_URL + "mod=club&ac=myclub";

    //组织标签
    public static final String clubTags = Base_HTTP_URL + "mod=club&ac=clubtags";
    
    /*************************************************
     * 专辑相关接口
     *************************************************************/
    //添加专辑
    public static final String albumAdd = Base_HTTP_URL + "mod=album&ac=add_album";

    //删除专辑
    public static final String albumDelete = Base_HTTP_URL + "mod=album&ac=del_album";

    //编辑专辑
    public static final String albumEdit = Base_HTTP_URL + "mod=album&ac=edit_album";

    //专辑列表
    public static final String albumList = Base_HTTP_URL + "mod=album&ac=index";

    //专辑照片编辑
    public static final String albumPhotoEdit = Base_HTTP_URL + "mod=album&ac=photo_edit";

    //移动专辑照片
    public static final String albumPhotoMove = Base_HTTP_URL + "mod=album&ac=poto_move";

    //专辑照片列表(我参与的专辑)
    public static final String albumPhotoList = Base_HTTP_URL + "mod=album&ac=photo_list";

    //删除专辑照片
    public static final String albumPhotoRemove = Base_HTTP_URL + "mod=album&ac=photo_remove";

    //保存照片
    public static final String albumPhotoSave = Base_HTTP_URL + "mod=album&ac=photo_save";

    //添加回复
    public static final String talkAddreply = Base_HTTP_URL + "mod=talk&ac=addreply";

    //获取用户的任务
    public static final String taskUsertask = Base_HTTP_URL + "mod=user&ac=mytask";

    //任务更新
    public static final String taskUpdate = Base_HTTP_URL + "mod=task&ac=update";

    //任务进度
    public static final String taskProcess = Base_HTTP_URL + "mod=task&ac=process";

    //任务列表
    public static final String taskLists = Base_HTTP_URL + "mod=task&ac=lists";

    //新建任务
    public static final String taskAdds = Base_HTTP_URL + "mod=task&ac=adds";

    /********************************************************
     * 活动相关信息
     *******************************************/
    //查看活动
    public static final String eventActivity = Base_HTTP_URL + "mod=activity&ac=activity";

    //添加活动
    public static final String eventAddact = Base_HTTP_URL + "mod=activity&ac=addact";

    //删除活动
    public static final String eventDelaction  = Base_HTTP_URL + "mod=activity&ac=delaction";

    //编辑
    public static final String eventEdit = Base_HTTP_URL + "mod=activity&ac=edit";

    //活动详情
    public static final String eventInfo = Base_HTTP_URL + "mod=activity&ac=activity_info";

    //活动参加
    public static final String eventJoin = Base_HTTP_URL + "mod=activity&ac=join";

    //活动参加列表
    public static final String eventJoinlist = Base_HTTP_URL + "mod=activity&ac=joinlist";

    //活动参加统计
    public static final String eventJointatic = Base_HTTP_URL + "mod=activity&ac=joinstatic";

    //活动点赞
    public static final String eventLike = Base_HTTP_URL + "mod=activity&ac=act_like";

    //点赞回复
    public static final String eventUaction = Base_HTTP_URL + "mod=activity&ac=uaction";


    /*******************************************
     * 讨论相关信息
     *******************************************/

    //获取查看列表
    public static final String talklist = Base_HTTP_URL + "mod=talk&ac=view";

    //增加讨论
    public static final String talkAdd = Base_HTTP_URL + "mod=talk&ac=add";

    //编辑讨论
    public static final String talkEdit = Base_HTTP_URL + "mod=talk&ac=edit";

    //删除讨论
    public static final String talkDelete = Base_HTTP_URL + "mod=talk&ac=delete";

    //删除回复
    public static final String talkDelreply = Base_HTTP_URL + "mod=talk&ac=delreply";

    //回复讨论
    public static final String talkReply = Base_HTTP_URL + "mod=talk&ac=reply";

    //讨论详情
    public static final String talkContent = Base_HTTP_URL + "mod=talk&ac=post";

    //讨论加精
    public static final String talkDigest = Base_HTTP_URL + "mod=talk&ac=digest";

    //讨论置顶
    public static final String talkTop = Base_HTTP_URL + "mod=talk&ac=top";

    //讨论被赞
    public static final String talkUaction = Base_HTTP_URL + "mod=talk&ac=uaction";



    /*******************************************
     * 注册登录、地址地区类
     * ***********************************/
    //获取大学列表
    public static final String getCollege = Base_HTTP_URL + "mod=area&ac=getcollege";

    //获取学校列表
    public static final String getSchool = Base_HTTP_URL + "mod=area&ac=getschool";


    /*******************************************
     * 设置类
     * ***********************************/
    //提交建议
    public static final String getSuggest = Base_HTTP_URL + "index&ac=suggest";
}
