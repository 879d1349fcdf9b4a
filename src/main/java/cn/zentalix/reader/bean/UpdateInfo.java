/*
 * Serializable holder for version update details, all stored as strings apart from the success
 * flag. forceUpdate defaults to "0" and newVersionName to "".
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
	private static final long serialVersionUID = -2282441705584324766L;
	public String forceUpdate = "0";
	public String newVersionName = "";
	public String newVersionCode;
	public String appUrl;
	public String publicTime;
	public String updateInfo;
	public String extra;
	public String appName;
	public String attachInfo;
	public boolean success;

	@Override
	public String toString() {
		// forceUpdate is parsed with Integer.valueOf, so it must hold an integer string. The
		// default "0" prints as 0.
		return "UpdateInfo [ newVersionName=" + newVersionName + ", appUrl="
				+ appUrl + ",forceUpdate="
				+ Integer.valueOf(forceUpdate) + "]";
	}
}
