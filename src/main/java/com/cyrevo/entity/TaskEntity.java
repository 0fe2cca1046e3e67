package com.cyrevo.entity;

import com.cyrevo.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 工作任务项目实体类
 */
public class TaskEntity implements Serializable {
	private static final long serialVersionUID = -3122934090444726835L;
	
	private String id;
	/**
	 * 所属类型
	 */
	private String type;
	/**
	 * 所属活动id
	 */
	private String typeid;
	/**
	 * 任务名称
	 */
	private String taskname;
	/**
	 * 跟进情况
	 */
	private String taskneed;
	/**
	 * 任务截止时间(时间戳表)
	 */
	private String tasktime;
	/**
	 * 创建者部门
	 */
	private PersonEntity taskuid;
	/**
	 * 创建者
	 */
	private ArrayList<PersonEntity> taskuidarr;
	/**
	 * 任务人员
	 */
	private ArrayList<PersonEntity> task_process;
	/**
	 * 任务状态
	 */
	private int taskstatic;
	/**
	 * 任务添加时间
	 */
	private long addtime;
	
	private String[] privates;
	/**
	 * @return the task_process
	 */
	public ArrayList<PersonEntity> getTask_process() {
		// Returns the stored list, so a caller's changes alter this task.
		return task_process;
	}
	/**
	 * @param task_process the task_process to set
	 */
	public void setTask_process(ArrayList<PersonEntity> task_process) {
		this.task_process = task_process;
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
	 * @return the typeid
	 */
	public String getTypeid() {
		return typeid;
	}
	/**
	 * @param typeid the typeid to set
	 */
	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}
	/**
	 * @return the taskname
	 */
	public String getTaskname() {
		return taskname;
	}
	/**
	 * @param taskname the taskname to set
	 */
	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}
	/**
	 * @return the taskneed
	 */
	public String getTaskneed() {
		return taskneed;
	}
	/**
	 * @param taskneed the taskneed to set
	 */
	public void setTaskneed(String taskneed) {
		this.taskneed = taskneed;
	}
	/**
	 * @return the tasktime
	 */
	public long getTasktime() {
		// A blank tasktime yields 0. Any other text must be a decimal long, or Long.valueOf throws
		// NumberFormatException. For example, "1234" returns 1234L and "abc" throws.
		return StringUtils.isBlank(tasktime)?0:Long.valueOf(tasktime);
	}
	/**
	 * @param tasktime the tasktime to set
	 */
	public void setTasktime(String tasktime) {
		// The string is stored unparsed, so bad input only surfaces when getTasktime is called.
		// The getter returns long while this setter takes String, so bean tools may not pair them
		// as one property.
		this.tasktime = tasktime;
	}
	/**
	 * @return the taskuid
	 */
	public PersonEntity getTaskuid() {
		return taskuid;
	}
	/**
	 * @param taskuid the taskuid to set
	 */
	public void setTaskuid(PersonEntity taskuid) {
		this.taskuid = taskuid;
	}
	
	/**
	 * @return the taskuidarr
	 */
	public ArrayList<PersonEntity> getTaskuidarr() {
		return taskuidarr;
	}
	/**
	 * @param taskuidarr the taskuidarr to set
	 */
	public void setTaskuidarr(ArrayList<PersonEntity> taskuidarr) {
		this.taskuidarr = taskuidarr;
	}
	/**
	 * @return the taskstatic
	 */
	public int getTaskstatic() {
		return taskstatic;
	}
	/**
	 * @param taskstatic the taskstatic to set
	 */
	public void setTaskstatic(int taskstatic) {
		this.taskstatic = taskstatic;
	}
	/**
	 * @return the addtime
	 */
	public long getAddtime() {
		// addtime is held as a long already, unlike tasktime.
		return addtime;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(long addtime) {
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
