package com.cyrevo.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskMyEntity implements Serializable {
	/**
	 * The int literal widens to the long serialVersionUID.
	 */
	private static final long serialVersionUID = 343331;
	/**
	 * Tasks are split into finish and doing as supplied. Nothing here stops one task from
	 * appearing in both lists, or either list from being null.
	 */
	private ArrayList<TaskEntity> finish;
	private ArrayList<TaskEntity> doing;
	/**
	 * @return the finish
	 */
	public ArrayList<TaskEntity> getFinish() {
		return finish;
	}
	/**
	 * @param finish the finish to set
	 */
	public void setFinish(ArrayList<TaskEntity> finish) {
		this.finish = finish;
	}
	/**
	 * @return the doing
	 */
	public ArrayList<TaskEntity> getDoing() {
		return doing;
	}
	/**
	 * @param doing the doing to set
	 */
	public void setDoing(ArrayList<TaskEntity> doing) {
		this.doing = doing;
	}

}
