/*
 * Feeds wallpaper thumbnails, names and selection marks into a grid from the list passed to the
 * constructor. A remote wallpaper already saved locally is found by file ID in a database snapshot
 * taken at construction and decoded from disk; otherwise it is loaded by URL with a shadow
 * overlay. Local wallpapers come from the wallpaper folder or from bundled assets. Bitmaps decoded
 * here are tracked in bmps so bitmapRecycle can free them, and the most recently constructed
 * adapter is reachable through getInstance.
 */
package com.solrifen.gdqg.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solrifen.gdqg.R;
import com.solrifen.gdqg.component.http.HttpHelper;
import com.solrifen.gdqg.logic.adapter.db.WallpaperDBManager;
import com.solrifen.gdqg.model.WallpaperEntity;
import com.solrifen.gdqg.util.MyConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ChangebgGridViewAdapter extends BaseAdapter {

	private static final String TAG = "ChangebgGridViewAdapter";
	
	private Context mContext;
	private ImageLoader imgLoader;
	private LayoutInflater inflater;
	private WallpaperDBManager dbManager;
	private ArrayList<WallpaperEntity> dbList;
	private String unknownName;
	
	
	/**
	 * Set in each constructor call, so it refers to the last adapter built.
	 */
	private static ChangebgGridViewAdapter instance; 
	public ArrayList<WallpaperEntity> mInputList;
	
	public static ChangebgGridViewAdapter getInstance() { 
		return instance; 
	} 
	
	public ChangebgGridViewAdapter(Context context, ArrayList<WallpaperEntity> list) {
		mContext = context;
		instance = this;
		mInputList = list;

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).build();

		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
		
		inflater = LayoutInflater.from(mContext);
		dbManager = WallpaperDBManager.getInstance(mContext);
		dbList = dbManager.getWallpaperList();
		unknownName = context.getString(R.string.ChangebgGridView_unknown);
	}


	/**
	 * Bitmaps shown by this adapter's views; a rebound view's old bitmap is dropped from the list
	 * first.
	 */
	private ArrayList<Bitmap> bmps = new ArrayList<Bitmap>();
	// Counts consecutive requests for position 0; only the first one is rendered, unless no view is recycled
	private int zeroPositionCount = 0;
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Example: position 0 requested three times in a row with a recycled view gives counts 1,
		// 2, 3. Only the first call rebinds; the other two return the view unchanged. Any other
		// position resets the count.
		if (position == 0) {
			
			zeroPositionCount +=1; 
		} else {
			zeroPositionCount = 0;
		}
		
		if (zeroPositionCount <= 1 || convertView == null) {
			
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.wallpaper_item, null);
			}
		
			
			ImageView picIV = convertView.findViewById(R.id.wallpager_item_pic);
			ImageView selectIV = convertView.findViewById(R.id.wallpager_item_select);
			TextView name = convertView.findViewById(R.id.wallpager_item_name);
			final TextView shadowTV = convertView.findViewById(R.id.wallpager_item_shadow);
			// Drops the reused view's previous bitmap from tracking before a new one is set; the
			// bitmap itself is not recycled here.
			if (picIV.getDrawable() instanceof BitmapDrawable) {
				bmps.remove(((BitmapDrawable) picIV.getDrawable()).getBitmap());
			}
			
			shadowTV.setVisibility(View.GONE);
			WallpaperEntity wallPaper = mInputList.get(position);
			
			name.setText((wallPaper.getName() != null && !wallPaper.getName().equals("")) ? wallPaper.getName() : unknownName);
			if (wallPaper.isSelected()) {
				selectIV.setVisibility(View.VISIBLE);
			} else {
				selectIV.setVisibility(View.GONE);
			}
			
			if (wallPaper.isFromHttp()) {
				
				// A null path means the file ID is not in the snapshot, so the image is fetched
				// from the server with the shadow shown.
				String sdPath = localPicPath(wallPaper.getIdFile());
				
				Log.d(TAG, "sdPath : " + sdPath);
				if (sdPath != null) {
					Bitmap bitMap = BitmapFactory.decodeFile(sdPath);
					picIV.setImageBitmap(bitMap);
					bmps.add(bitMap);
				} else {
					shadowTV.setVisibility(View.VISIBLE);
					
					imgLoader.displayImage(HttpHelper.HEAD_URL + wallPaper.getSmallImgSRC(), picIV);
				}
				
			} else {
				
				
				Bitmap bitMap = null;
				try {
					
					String imgPath = wallPaper.getPath();
					if (imgPath != null) {
						
						if(imgPath.startsWith(MyConstant.SDCARD_WALLPAPER_PATH)) {
							
							bitMap = BitmapFactory.decodeFile(imgPath); 
						} else if(imgPath.startsWith("assets/")) {
							
							// The small image path is preferred when set, and the part after
							// assets/ is opened from the APK assets, e.g. assets/wall/a.jpg opens
							// wall/a.jpg.
							String smallPath = wallPaper.getSmallImgSRC();
							if (smallPath != null && smallPath.length() > 0) {
								imgPath = smallPath;
							}
							String[] assetOpenPath = imgPath.split("assets/");
							
							InputStream assetIn = mContext.getAssets().open(assetOpenPath[1]);
							bitMap = BitmapFactory.decodeStream(assetIn);
							assetIn.close();
						}
					}
					
				} catch (IOException e) {
					bitMap = null;
					e.printStackTrace();
				} 
				// After an I/O error, or when a path matches neither prefix, this sets null and
				// clears the image.
				picIV.setImageBitmap(bitMap);
				if(bitMap != null)
				{
					bmps.add(bitMap);
				}
			}
		}
		return convertView;
	}
	
	/**
	 * Linear search of the construction-time snapshot; returns the first match's path, or null
	 * when nothing matches or the list is null.
	 */
	private String localPicPath(String picName) {
		
		String path = null;
		if (dbList != null) {
			
			int iLen = dbList.size();
			for (int i = 0; i < iLen; i ++) {
				String dbID = dbList.get(i).getIdFile();
				if ((dbID != null) && (dbID.equals(picName))) {
					path = dbList.get(i).getPath();
					break;
				}
			}
			
		}
		return path;
		
	}
	
	
	@Override
	public int getCount() {
		return (mInputList == null) ? 0 : mInputList.size();
	}

	@Override
	public WallpaperEntity getItem(int index) {
		return mInputList.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	/**
	 * Recycles each tracked bitmap that is not already recycled; the list itself is not cleared.
	 */
	public void bitmapRecycle(){
		for(int i=0;i < bmps.size();i++)
		{
			if(bmps.get(i) != null && !bmps.get(i).isRecycled())
			{
				bmps.get(i).recycle();
			}
		}
	}
}
