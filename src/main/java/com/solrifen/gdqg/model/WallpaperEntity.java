package com.solrifen.gdqg.model;

/**
 * A wallpaper. One from the server (fromHttp) is known by idFile and shows smallImgSRC until a
 * copy is stored at path; a local one has only its path.
 */
public class WallpaperEntity {

	private String name;
	private String idFile;
	/**
	 * Null until a server wallpaper's copy is stored.
	 */
	private String path;
	private String smallImgSRC;
	/**
	 * Both flags are stored as 1 or 0, and only 1 reads back as true.
	 */
	private boolean selected;
	private boolean fromHttp;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdFile() {
		return idFile;
	}

	public void setIdFile(String idFile) {
		this.idFile = idFile;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSmallImgSRC() {
		return smallImgSRC;
	}

	public void setSmallImgSRC(String smallImgSRC) {
		this.smallImgSRC = smallImgSRC;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isFromHttp() {
		return fromHttp;
	}

	public void setFromHttp(boolean fromHttp) {
		this.fromHttp = fromHttp;
	}
}
