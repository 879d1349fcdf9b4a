/*
 * Serializable holder for a word list with a digest, a success flag and a type. The fields are
 * public, so callers can bypass the getters and setters. BookApplication keeps three instances,
 * for book, read and search use.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;
import java.util.List;

public class SensitiveWords implements Serializable{
	
	
	public String digest;
	public List list;
	public boolean sucess;
	public String type;
	
	public String getDigest() {
		return digest;
	}
	public List getList() {
		return list;
	}
	public String getType() {
		return type;
	}
	
	public boolean isSucess() {
		return sucess;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public void setList(List list) {
		this.list = list;
	}
	public void setSucess(boolean sucess) {
		this.sucess = sucess;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
