package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Uses the same serialVersionUID value as ReplyEntity and TaskEntity. Each class's stream is
 * checked separately, so changing fields here means reviewing this class's own value.
 */
public class TalkEntity implements Serializable {
	private static final long serialVersionUID = -3122934090444726835L;
	
	private String  id;
	private PersonEntity uinfo;
	/**
	 * Times stay as raw strings here, unlike TaskEntity.getTasktime, which parses its time to a
	 * long.
	 */
	private String 	addtime;
	private String lastreply_time;
	/**
	 * lastreply_uid and lastreply_time have separate setters, so one can change without the other.
	 */
	private String lastreply_uid;
	/**
	 * Counters are plain ints with no range checks, and the setters store negative values as
	 * given.
	 */
	private int replynum;
	private int forwardnum;//转发量
	private int viewnum;//浏览量
	private ArrayList<AttachmentEntity> attachment;
	private String con;//内容
	private String uid;
	private String type_id;
	private String type;
	/**
	 * 赞量
	 */
	private int like;
	/**
	 * 踩量
	 */
	private int dis_like;
	private int collect;
	/**
	 * These flags describe the current viewer and are not derived from the like, dis_like and
	 * collect counts.
	 */
	private boolean has_like;
	private boolean has_dis_like;
	private boolean has_collect;
	private String[] privates;
	/**
	 * Replies attached to the post come through ReplyEntityWap and are null until setReply is
	 * called.
	 */
	private ReplyEntityWap reply;
	
	
	public int getLike() {
		return like;
	}
	public void setLike(int like) {
		this.like = like;
	}
	public int getDis_like() {
		return dis_like;
	}
	public void setDis_like(int dis_like) {
		this.dis_like = dis_like;
	}
	public int getCollect() {
		return collect;
	}
	public void setCollect(int collect) {
		this.collect = collect;
	}
	public boolean isHas_like() {
		return has_like;
	}
	public void setHas_like(boolean has_like) {
		this.has_like = has_like;
	}
	public boolean isHas_dis_like() {
		return has_dis_like;
	}
	public void setHas_dis_like(boolean has_dis_like) {
		this.has_dis_like = has_dis_like;
	}
	public boolean isHas_collect() {
		return has_collect;
	}
	public void setHas_collect(boolean has_collect) {
		this.has_collect = has_collect;
	}
	/**
	 * @return the privates
	 */
	public String[] getPrivates() {
		return privates;
	}
	/**
	 * @param privates the privates to set
	 */
	public void setPrivates(String[] privates) {
		this.privates = privates;
	}
	/**
	 * @return the reply
	 */
	public ReplyEntityWap getReply() {
		return reply;
	}
	/**
	 * @param reply the reply to set
	 */
	public void setReply(ReplyEntityWap reply) {
		this.reply = reply;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * @return the type_id
	 */
	public String getType_id() {
		return type_id;
	}
	/**
	 * @param type_id the type_id to set
	 */
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}
	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * @return the con
	 */
	public String getCon() {
		return con;
	}
	/**
	 * @param con the con to set
	 */
	public void setCon(String con) {
		this.con = con;
	}
	/**
	 * @return the attachment
	 */
	public ArrayList<AttachmentEntity> getAttachment() {
		// Returns the stored list rather than a copy.
		return attachment;
	}
	/**
	 * @param attachment the attachment to set
	 */
	public void setAttachment(ArrayList<AttachmentEntity> attachment) {
		this.attachment = attachment;
	}
	/**
	 * @return the viewnum
	 */
	public int getViewnum() {
		return viewnum;
	}
	/**
	 * @param viewnum the viewnum to set
	 */
	public void setViewnum(int viewnum) {
		this.viewnum = viewnum;
	}
	/**
	 * @return the forwardnum
	 */
	public int getForwardnum() {
		return forwardnum;
	}
	/**
	 * @param forwardnum the forwardnum to set
	 */
	public void setForwardnum(int forwardnum) {
		this.forwardnum = forwardnum;
	}
	/**
	 * @return the replynum
	 */
	public int getReplynum() {
		return replynum;
	}
	/**
	 * @param replynum the replynum to set
	 */
	public void setReplynum(int replynum) {
		this.replynum = replynum;
	}
	/**
	 * @return the lastreply_uid
	 */
	public String getLastreply_uid() {
		return lastreply_uid;
	}
	/**
	 * @param lastreply_uid the lastreply_uid to set
	 */
	public void setLastreply_uid(String lastreply_uid) {
		this.lastreply_uid = lastreply_uid;
	}
	
	/**
	 * @return the lastreply_time
	 */
	public String getLastreply_time() {
		return lastreply_time;
	}
	/**
	 * @param lastreply_time the lastreply_time to set
	 */
	public void setLastreply_time(String lastreply_time) {
		this.lastreply_time = lastreply_time;
	}
	/**
	 * @return the addtime
	 */
	public String getAddtime() {
		return addtime;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return the uinfo
	 */
	public PersonEntity getUinfo() {
		return uinfo;
	}
	/**
	 * @param uinfo the uinfo to set
	 */
	public void setUinfo(PersonEntity uinfo) {
		this.uinfo = uinfo;
	}
}
