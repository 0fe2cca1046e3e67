package com.cyrevo.entity;

/** A reply to one of the user's talks (user/myreply). */
public class MessageReplyEntity {

	private String id;
	private String avatar;
	private String title;
	private String replycon;
	/** Paging cursor. */
	private long feedtime;
	/** Id of the talk replied to. */
	private String postid;

	public String getId() {
		return id;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getTitle() {
		return title;
	}

	public String getReplycon() {
		return replycon;
	}

	public long getFeedtime() {
		return feedtime;
	}

	public String getPostid() {
		return postid;
	}
}
