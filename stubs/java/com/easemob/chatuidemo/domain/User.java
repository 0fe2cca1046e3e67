// Stand-in for the Easemob chat UI demo's User: a chat contact (user name, nick, header letter).
package com.easemob.chatuidemo.domain;

public class User {
	private String username;
	private String nick;
	private String header;

	public User() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
