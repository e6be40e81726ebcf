package com.solrifen.gdqg.model;

/**
 * An app on the home grid. appType is "1" for a built-in app, "2" or "3" for one that is
 * downloaded; a "3" app with downloaded 0 is still to download.
 */
public class HomeAppEntity {

	private String name;
	private String appID;
	private String appType;
	private String URL;
	private String localPath;
	private String zipPath;
	private int needUpdate;
	/**
	 * Stored as is in the downloaded column; 1 after a finished download.
	 */
	private int downloaded;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getZipPath() {
		return zipPath;
	}

	public void setZipPath(String zipPath) {
		this.zipPath = zipPath;
	}

	public int getNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(int needUpdate) {
		this.needUpdate = needUpdate;
	}

	/**
	 * Returns the int flag, not a boolean.
	 */
	public int isDownloaded() {
		return downloaded;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}
}
