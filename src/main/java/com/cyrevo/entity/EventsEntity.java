/*
 * Describes one event record as a serializable holder of many flat fields, plus nested lists of
 * PersonEntity and ClubAlbumEntity items and a TalkEntityWap. Every method is a plain getter or
 * setter, so no value is derived, validated or kept consistent with another. Counters and their
 * matching boolean flags, or start and end times, can therefore disagree unless callers keep them
 * in line. Unset fields keep Java defaults: null, 0, 0L or false.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class EventsEntity implements Serializable{
	
	
	/**
	 * The same serialVersionUID value appears in other classes here, which is allowed because Java
	 * checks it per class. Changing it here stops previously serialized EventsEntity objects from
	 * being read back.
	 */
	private static final long serialVersionUID = -3122934090444726835L;
	private String id;
	/**
	 * create_time is a long, while ClubDetailEntity keeps its createtime as a String, so values
	 * can't be copied across without conversion.
	 */
	private long create_time;
	private String type_id;
	private String type;
	
	private String op_id,op_name,op_avatar,op_user;
	private String act_name,act_logo,place,album_id;
	/**
	 * These four lists are independent; nothing here requires logo_url and logo_key to have the
	 * same length.
	 */
	private ArrayList<String> logo_url,sponsor_arr,s_sponsor_arr,logo_key;
	
	/**
	 * like, personnum and is_del are plain ints with no bound, so negative values are accepted.
	 */
	private int like,personnum,is_del;
	/**
	 * These four times are independent longs, and no check makes an end come after its start.
	 */
	private long act_time_start,act_time_end,b_time_start,b_time_end;
	private String act_desc;
	/**
	 * act_hasend is an int, not a boolean, so any int value can be stored.
	 */
	private int act_hasend;
	private ArrayList<PersonEntity> act_task;
	/**
	 * status is typed Object, so any value fits; callers must check its runtime type before
	 * casting, or they risk a ClassCastException.
	 */
	private Object status;
	
	private ArrayList<ClubAlbumEntity> album;
	/**
	 * act_id is separate from id, and setting one leaves the other untouched.
	 */
	private String act_id;
	
	private int share,dis_like,collect;
	/**
	 * These booleans start false. Their getters use the is prefix, so JavaBeans introspection
	 * names the properties has_share, has_like, has_dis_like and has_collect.
	 */
	private boolean has_share,has_like,has_dis_like,has_collect;
	
	private TalkEntityWap talk;
	
	/**
	 * As in ClubAlbumEntityWap, privates here is a String array, whereas ClubDetailEntity and
	 * MembersEntityWap use an int.
	 */
	private String[] privates;

	public String getAct_id() {
		return act_id;
	}
	public void setAct_id(String act_id) {
		this.act_id = act_id;
	}
	public ArrayList<String> getLogo_key() {
		return logo_key;
	}
	public void setLogo_key(ArrayList<String> logo_key) {
		this.logo_key = logo_key;
	}
	public int getAct_hasend() {
		return act_hasend;
	}
	public void setAct_hasend(int act_hasend) {
		this.act_hasend = act_hasend;
	}
	public ArrayList<String> getSponsor_arr() {
		return sponsor_arr;
	}
	public void setSponsor_arr(ArrayList<String> sponsor_arr) {
		this.sponsor_arr = sponsor_arr;
	}
	public ArrayList<String> getS_sponsor_arr() {
		return s_sponsor_arr;
	}
	public void setS_sponsor_arr(ArrayList<String> s_sponsor_arr) {
		this.s_sponsor_arr = s_sponsor_arr;
	}
	public ArrayList<ClubAlbumEntity> getAlbum() {
		return album;
	}
	public void setAlbum(ArrayList<ClubAlbumEntity> album) {
		this.album = album;
	}
	public String getOp_id() {
		return op_id;
	}
	public void setOp_id(String op_id) {
		this.op_id = op_id;
	}
	public String getOp_name() {
		return op_name;
	}
	public void setOp_name(String op_name) {
		this.op_name = op_name;
	}
	public String getOp_avatar() {
		return op_avatar;
	}
	public void setOp_avatar(String op_avatar) {
		this.op_avatar = op_avatar;
	}
	public int getShare() {
		return share;
	}
	public void setShare(int share) {
		this.share = share;
	}
	public boolean isHas_share() {
		return has_share;
	}
	public void setHas_share(boolean has_share) {
		this.has_share = has_share;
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
	public TalkEntityWap getTalk() {
		return talk;
	}
	public void setTalk(TalkEntityWap talk) {
		this.talk = talk;
	}
	public String[] getPrivates() {
		return privates;
	}
	public void setPrivates(String[] privates) {
		this.privates = privates;
	}
	public ArrayList<String> getLogo_url() {
		return logo_url;
	}
	public void setLogo_url(ArrayList<String> logo_url) {
		this.logo_url = logo_url;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType_id() {
		return type_id;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	public String getOp_user() {
		return op_user;
	}
	public void setOp_user(String op_user) {
		this.op_user = op_user;
	}
	public String getAct_name() {
		return act_name;
	}
	public void setAct_name(String act_name) {
		this.act_name = act_name;
	}
	
	public String getAct_logo() {
		return act_logo;
	}
	public void setAct_logo(String act_logo) {
		this.act_logo = act_logo;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	
	public String getAlbum_id() {
		return album_id;
	}
	public void setAlbum_id(String album_id) {
		this.album_id = album_id;
	}
	public int getLike() {
		return like;
	}
	public void setLike(int like) {
		this.like = like;
	}
	public int getPersonnum() {
		return personnum;
	}
	public void setPersonnum(int personnum) {
		this.personnum = personnum;
	}
	public String getAct_desc() {
		return act_desc;
	}
	public void setAct_desc(String act_desc) {
		this.act_desc = act_desc;
	}
	public ArrayList<PersonEntity> getAct_task() {
		return act_task;
	}
	public void setAct_task(ArrayList<PersonEntity> act_task) {
		this.act_task = act_task;
	}
	public Object getStatus() {
		// Returns the stored reference unchanged; null means setStatus was never called or was
		// given null.
		return status;
	}
	public void setStatus(Object status) {
		this.status = status;
	}
	public int getIs_del() {
		return is_del;
	}
	public void setIs_del(int is_del) {
		this.is_del = is_del;
	}
	public long getAct_time_start() {
		return act_time_start;
	}
	public void setAct_time_start(long act_time_start) {
		this.act_time_start = act_time_start;
	}
	public long getAct_time_end() {
		return act_time_end;
	}
	public void setAct_time_end(long act_time_end) {
		this.act_time_end = act_time_end;
	}
	public long getB_time_start() {
		return b_time_start;
	}
	public void setB_time_start(long b_time_start) {
		this.b_time_start = b_time_start;
	}
	public long getB_time_end() {
		return b_time_end;
	}
	public void setB_time_end(long b_time_end) {
		this.b_time_end = b_time_end;
	}
	
	
}
