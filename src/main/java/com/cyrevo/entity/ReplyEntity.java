package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * serialVersionUID has the same value in TalkEntity, TaskEntity and TalkEntityWap. Each class is
 * checked on its own, so a field change here calls for a review of this class's value.
 */
public class ReplyEntity implements Serializable {
	private static final long serialVersionUID = -3122934090444726835L;
	private String id;
	private PersonEntity uinfo;
	private String uid;
	private String conid;
	private String con;
	/**
	 * The counts and the has_ flags are set independently. Nothing here keeps like in step with
	 * has_like, dis_like with has_dis_like, or collect with has_collect.
	 */
	private int like;
	private int dis_like;
	private int collect;
	private boolean has_like;
	private boolean has_dis_like;
	private boolean has_collect;
	/**
	 * Replies nest to any depth through this list, so serializing one reply writes its whole
	 * subtree.
	 */
	private ArrayList<ReplyEntity> reply_list;
	private ArrayList<AttachmentEntity> attachment;
	private String reply_time;
	private String[] privates;//跟个人信息 隐私设置有关的字段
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
	 * @return the conid
	 */
	public String getConid() {
		return conid;
	}
	/**
	 * @param conid the conid to set
	 */
	public void setConid(String conid) {
		this.conid = conid;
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
		return attachment;
	}
	/**
	 * @param attachment the attachment to set
	 */
	public void setAttachment(ArrayList<AttachmentEntity> attachment) {
		this.attachment = attachment;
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
	 * @return the reply_time
	 */
	public String getReply_time() {
		return reply_time;
	}
	/**
	 * @param reply_time the reply_time to set
	 */
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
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
	/**
	 * @return the reply_list
	 */
	public ArrayList<ReplyEntity> getReply_list() {
		// Returns the stored list itself, so a caller's changes alter this reply.
		return reply_list;
	}
	/**
	 * @param reply_list the reply_list to set
	 */
	public void setReply_list(ArrayList<ReplyEntity> reply_list) {
		this.reply_list = reply_list;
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
}
