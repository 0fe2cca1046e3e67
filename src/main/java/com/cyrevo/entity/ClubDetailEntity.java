/*
 * Gathers everything about one club into a single serializable holder. It has scalar fields for
 * the club's own values, lists of ValueEntity, AreaEntity and ClubAlbumEntity items, and nested
 * SchoolInfoEntity, ActiveEntity, PersonEntity and TalkEntityWap objects. No method computes or
 * checks anything: each getter returns the field as stored and each setter replaces it. Fields
 * left unset keep Java defaults, which are null for objects and arrays and 0 for numbers.
 */
package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ClubDetailEntity implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize, because Java
	 * compares it when reading them back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All of these are Strings, createtime included, so no date parsing or ordering happens here.
	 */
	private String id,clublogo,clubname,clubdesc,clubslogan,createtime,avatar,adminuser;
	/**
	 * These ints default to 0 when not set, and no range is enforced, so any int is accepted.
	 */
	private int clubcata,personnum,is_del,active_num,privates,focus,superadmin;
	/**
	 * clubtag is a plain array: setClubtag stores the caller's array, so later writes to that
	 * array show through getClubtag.
	 */
	private String[] clubtag;
	private String chairman;
	
	/**
	 * Held as a double, so joinfee values such as 0.1 are not stored exactly in binary floating
	 * point.
	 */
	private double joinfee;
	
	/**
	 * job and department are both ValueEntity lists, distinct from the JobEntity and
	 * DepartmentEntity lists that MembersEntityWap holds.
	 */
	private ArrayList<ValueEntity> job;
	private ArrayList<ValueEntity> department;
	
	/**
	 * join and joinstatic are separate ints; setting one never changes the other.
	 */
	private int join,joinstatic;

	private SchoolInfoEntity school;
	
	private ArrayList<AreaEntity> areas;
	private ActiveEntity active;
	private PersonEntity person;
	private TalkEntityWap talk;
	
	/**
	 * The album list shares its element type with the data list in ClubAlbumEntityWap.
	 */
	private ArrayList<ClubAlbumEntity> album;
	

	public double getJoinfee() {
		return joinfee;
	}
	public void setJoinfee(double joinfee) {
		this.joinfee = joinfee;
	}
	public int getSuperadmin() {
		return superadmin;
	}
	public void setSuperadmin(int superadmin) {
		this.superadmin = superadmin;
	}
	public ArrayList<AreaEntity> getAreas() {
		return areas;
	}
	public void setAreas(ArrayList<AreaEntity> areas) {
		this.areas = areas;
	}
	public ArrayList<ValueEntity> getJob() {
		return job;
	}
	public void setJob(ArrayList<ValueEntity> job) {
		this.job = job;
	}
	public ArrayList<ValueEntity> getDepartment() {
		return department;
	}
	public void setDepartment(ArrayList<ValueEntity> department) {
		this.department = department;
	}
	public String getAdminuser() {
		return adminuser;
	}
	public void setAdminuser(String adminuser) {
		this.adminuser = adminuser;
	}
	public int getPrivates() {
		return privates;
	}
	public void setPrivates(int privates) {
		this.privates = privates;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public SchoolInfoEntity getSchool() {
		return school;
	}
	public void setSchool(SchoolInfoEntity school) {
		this.school = school;
	}
	public String getClublogo() {
		return clublogo;
	}
	public void setClublogo(String clublogo) {
		this.clublogo = clublogo;
	}
	public String getClubname() {
		return clubname;
	}
	public void setClubname(String clubname) {
		this.clubname = clubname;
	}
	public String getClubdesc() {
		return clubdesc;
	}
	public void setClubdesc(String clubdesc) {
		this.clubdesc = clubdesc;
	}
	public int getClubcata() {
		return clubcata;
	}
	public void setClubcata(int clubcata) {
		this.clubcata = clubcata;
	}
	public int getPersonnum() {
		return personnum;
	}
	public void setPersonnum(int personnum) {
		this.personnum = personnum;
	}
	
	public int getIs_del() {
		return is_del;
	}
	public void setIs_del(int is_del) {
		this.is_del = is_del;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getClubslogan() {
		return clubslogan;
	}
	public void setClubslogan(String clubslogan) {
		this.clubslogan = clubslogan;
	}
	
	public String[] getClubtag() {
		return clubtag;
	}
	public void setClubtag(String[] clubtag) {
		this.clubtag = clubtag;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getChairman() {
		return chairman;
	}
	public void setChairman(String chairman) {
		this.chairman = chairman;
	}
	public ActiveEntity getActive() {
		return active;
	}
	public void setActive(ActiveEntity active) {
		this.active = active;
	}
	public int getActive_num() {
		return active_num;
	}
	public void setActive_num(int active_num) {
		this.active_num = active_num;
	}
	public PersonEntity getPerson() {
		return person;
	}
	public void setPerson(PersonEntity person) {
		this.person = person;
	}
	public TalkEntityWap getTalk() {
		return talk;
	}
	public void setTalk(TalkEntityWap talk) {
		this.talk = talk;
	}
	public ArrayList<ClubAlbumEntity> getAlbum() {
		return album;
	}
	public void setAlbum(ArrayList<ClubAlbumEntity> album) {
		this.album = album;
	}
	public int getFocus() {
		return focus;
	}
	public void setFocus(int focus) {
		this.focus = focus;
	}
	public int getJoin() {
		return join;
	}
	public void setJoin(int join) {
		this.join = join;
	}
	public int getJoinstatic() {
		return joinstatic;
	}
	public void setJoinstatic(int joinstatic) {
		this.joinstatic = joinstatic;
	}
	
	
}
