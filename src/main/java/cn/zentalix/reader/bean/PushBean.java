/*
 * Serializable holder for a push entry: ids, type, content, option settings, a URL, an arbitrary
 * object and a package name. The no-argument constructor delegates to the full one with blank
 * defaults.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class PushBean implements Serializable {
	/**
	 * Fixed id, so objects serialized before a field change can still be read as long as this
	 * value stays the same.
	 */
	private static final long serialVersionUID = 6274706897691286567L;
	public int sId;
	public int type;
	public String content;
	public int afterNotice;
	public int optionType;
	public int optionLevel;
	public String optionGID;
	public String optionUrl;// 对应一个连接url
	public Object obj;// 对应一个业务对象
	public String optionName;// 操作菜单项名称
	public String optionPackageName;

	/**
	 * Defaults are 0 for every int, an empty string for every String and null for obj.
	 */
	public PushBean() {
		this(0, 0, "", 0, 0, 0, "", "", null, "", "");

	}

	/**
	 * Each argument is stored as passed. Strings are not copied, and null is accepted.
	 */
	public PushBean(int sId, int type, String content, int afterNotice,
			int optionType, int optionLevel, String optionGID,
			String optionUrl, Object obj, String optionName,String optionPackageName) {
		this.sId = sId;
		this.type = type;
		this.content = content;
		this.afterNotice = afterNotice;
		this.optionType = optionType;
		this.optionLevel = optionLevel;
		this.optionGID = optionGID;
		this.optionUrl = optionUrl;
		this.obj = obj;
		this.optionName = optionName;
		this.optionPackageName = optionPackageName;
	}
}
