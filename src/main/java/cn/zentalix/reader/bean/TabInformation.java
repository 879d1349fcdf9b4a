/*
 * Serializable holder for the category, recommend and rank path strings plus a success flag. The
 * fields are public alongside their accessors. BookApplication keeps one static instance, which
 * starts empty until setTabInformation replaces it.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class TabInformation implements Serializable{
	
	public boolean sucess;
	public String categoryPath;
	public String recommendPath;
	public String rankPath;
	public String getCategoryPath() {
		return categoryPath;
	}
	public String getRankPath() {
		return rankPath;
	}
	public String getRecommendPath() {
		return recommendPath;
	}
	public boolean isSucess() {
		return sucess;
	}
	public void setCategoryPath(String categoryPath) {
		this.categoryPath = categoryPath;
	}
	public void setRankPath(String rankPath) {
		this.rankPath = rankPath;
	}
	public void setRecommendPath(String recommendPath) {
		this.recommendPath = recommendPath;
	}
	public void setSucess(boolean sucess) {
		this.sucess = sucess;
	}
	
	
	

}
