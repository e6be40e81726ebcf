/*
 * Serializable holder for one page of camera images: the image list with its total count, the
 * current and next page numbers, and two lists (categories and school areas) that both hold
 * categoryEntity items.
 */
package com.solrifen.gdqg.app.scene.domain;

import java.io.Serializable;
import java.util.List;

public class SceneCameraImgObj implements Serializable{

	private List<categoryEntity> category;//    分类列表[{分类id：分类名称}]
	/**
	 * Has the same element type as category, so the two lists are read the same way; like the
	 * other lists it stays null until its setter is called.
	 */
	private List<categoryEntity> schoolAreaList;
	private int currPage;// 当前请求页数
	/**
	 * Stored as given rather than derived from currPage, so whoever fills a page sets both; int
	 * fields left unset read as 0.
	 */
	private int nextPage;// 下一页请求页数
	private List<SceneCameraImgEntity> imgList;//   图片列表
	private int total;// 总图片数
	public List<categoryEntity> getCategory() {
		return category;
	}

	public void setCategory(List<categoryEntity> category) {
		this.category = category;
	}
	

	public List<categoryEntity> getSchoolAreaList() {
		return schoolAreaList;
	}

	public void setSchoolAreaList(List<categoryEntity> schoolAreaList) {
		this.schoolAreaList = schoolAreaList;
	}

	public int getCurrPage() {
		return currPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public int getNextPage() {
		return nextPage;
	}

	public void setNextPage(int nextPage) {
		this.nextPage = nextPage;
	}

	public List<SceneCameraImgEntity> getImgList() {
		return imgList;
	}

	public void setImgList(List<SceneCameraImgEntity> imgList) {
		this.imgList = imgList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
