/*
 * Binds home-grid cells for apps and routes taps on them. setMarketItem turns a cell into an add
 * button that opens the app market. setNormalItem shows an app's name, icon and a download or
 * update badge, and its click runs either updateApp or startApp. updateApp asks for confirmation,
 * downloads the app's zip, unpacks it into the script folder, stores the entity in the local
 * database and posts progress to mHandler, which updates the cell and broadcasts a list refresh.
 * startApp picks a native screen or a web page from the app type, ID and URL prefix, and each path
 * that opens a screen also reports a click to the server.
 */
package com.solrifen.gdqg.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solrifen.gdqg.R;
import com.solrifen.gdqg.app.bus.BusMainActivity;
import com.solrifen.gdqg.common.FusionAction;
import com.solrifen.gdqg.component.http.AppMarketDownloadManager;
import com.solrifen.gdqg.component.http.FileManager;
import com.solrifen.gdqg.component.http.HttpHelper;
import com.solrifen.gdqg.component.http.HttpTask;
import com.solrifen.gdqg.component.http.IHttpResponseListener;
import com.solrifen.gdqg.component.http.RequestObject;
import com.solrifen.gdqg.logic.adapter.db.ApplistDBManager;
import com.solrifen.gdqg.model.HomeAppEntity;
import com.solrifen.gdqg.ui.DetailActivity;
import com.solrifen.gdqg.ui.HomeActivity;
import com.solrifen.gdqg.ui.LoginDetailActivity;
import com.solrifen.gdqg.util.MyConstant;
import com.solrifen.gdqg.util.Utility;

import java.util.List;

public class ApplistBaseAdapter extends BaseAdapter {

	private static final String TAG = "ApplistBaseAdapter";
	
	/**
	 * Message codes for mHandler; each message's obj is an Object[] holding the cell layout, its
	 * label TextView and the text to show.
	 */
	private static final int WHAT_UPDATE_BEGIN = 10011;
	private static final int WHAT_UPDATE_END = 10012;
	private static final int WHAT_UPDATE_ERROR = 10013;
	
	private Context mContext;
	public ImageLoader imgLoader;
	public DisplayImageOptions options;
	/**
	 * The label shown while an update runs; updateApp compares the cell label with it to decide
	 * whether an update is already in progress.
	 */
	private String updatingText;
	private String prompt;

	/**
	 * Initializes the shared ImageLoader singleton with a default configuration and builds options
	 * that cache icons in memory and on disk; setNormalItem passes both to Utility.setIconBitmap.
	 */
	public ApplistBaseAdapter(Context context) {
		mContext = context;
		updatingText = context.getString(R.string.HomeGridView_updating);
		prompt = context.getString(R.string.Campusmap_prompt);

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).build();

		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);

		options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	public void setMarketItem(TextView textView, ImageView imgView, LinearLayout imgLayout) {

		// The add cell shows only its background, so the name and icon are hidden.
		textView.setVisibility(View.GONE);
		imgView.setVisibility(View.GONE);

		imgLayout.setBackgroundResource(R.drawable.home_gridview_add);

		imgLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FusionAction.APPMARKET_ACTION);
				mContext.startActivity(intent);
				// Replaces the default activity transition with slide-up animations, which needs
				// HomeActivity.getInstance() to be non-null at tap time.
				HomeActivity.getInstance().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
	}

	public void setNormalItem(final TextView textView, ImageView imgView, final LinearLayout imgLayout,
			final ImageView needUpdateIV, final HomeAppEntity appEntity) {
		// Restores the visibility that setMarketItem may have set to GONE on the same views.
		textView.setVisibility(View.VISIBLE);
		imgView.setVisibility(View.VISIBLE);

		textView.setText(appEntity.getName());

		// The badge shows when a type-3 app is not yet downloaded (download icon) or when any app
		// has a pending update (renew icon); the download case wins when both hold, e.g. type "3"
		// with downloaded 0 and needUpdate 1 shows the download icon.
		if (("3".equals(appEntity.getAppType())
				&& appEntity.isDownloaded() == 0) || appEntity.getNeedUpdate() == 1)
		{
			if ("3".equals(appEntity.getAppType())
					&& appEntity.isDownloaded() == 0)
			{
				needUpdateIV.setBackgroundResource(R.drawable.icon_home_app_download);
			} else if (appEntity.getNeedUpdate() == 1) {
				needUpdateIV.setBackgroundResource(R.drawable.ic_renew);
			}

			needUpdateIV.setVisibility(View.VISIBLE);

		} else {
			needUpdateIV.setVisibility(View.GONE);
		}

		Utility.setIconBitmap(mContext, appEntity.getAppType(),appEntity.getLocalPath(), imgView, imgLoader, options);

		imgLayout.setBackgroundResource(R.drawable.home_gridview_item);
		imgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same priority as the badge: an undownloaded type-3 app is downloaded first, then
				// a pending update is offered, otherwise the app is opened.
				if ("3".equals(appEntity.getAppType())
						&& appEntity.isDownloaded() == 0) {
					updateApp(imgLayout, needUpdateIV, textView, appEntity, mContext.getString(R.string.HomeGridView_new_download));
				} else if (appEntity.getNeedUpdate() == 1) {
					updateApp(imgLayout, needUpdateIV, textView, appEntity, mContext.getString(R.string.HomeGridView_new_update));
				} else {
					startApp(appEntity);
				}

			}

		});
	}

	/**
	 * The cell label doubles as the busy state: beginDownload sets a progress text, and the end
	 * and error messages restore the app name.
	 */
	public void updateApp(final LinearLayout imgLayout, final ImageView needUpdateIV, final TextView textView, final HomeAppEntity appEntity, final String dialogText) {
		Log.d(TAG, "updateApp");
		// A label equal to updatingText means an update is running, so only a toast is shown and
		// no new download starts.
		if (updatingText.equals(textView.getText().toString())) {
			if ("3".equals(appEntity.getAppType())) {
				Toast.makeText(mContext, R.string.HomeGridView_downloading, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, R.string.HomeGridView_updating, Toast.LENGTH_LONG).show();
			}
		} else {
			Utility.showCustomDialog(mContext, prompt, appEntity.getName() + dialogText, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utility.closeCustomDialog();

					// The zip is fetched from the server base URL plus the entity's zip path and
					// saved as update.zip in the script folder; downloadSuccess casts its obj back
					// to HomeAppEntity.
					String downLoadURL = HttpHelper.HEAD_URL + appEntity.getZipPath();
					AppMarketDownloadManager.getInstance().startThread(mContext, downLoadURL, "", MyConstant.JS_ZIP_PATH, "update.zip", appEntity, new AppMarketDownloadManager.DownloadAppListener() {

						@Override
						public void beginDownload() {
							Log.d(TAG, "beginDownload ");

							// View changes are posted to mHandler instead of being made here, so
							// they run on the thread that created the adapter.
							Message msg = new Message();
							msg.what = WHAT_UPDATE_BEGIN;

							String textStr;
							if ("3".equals(appEntity.getAppType())) {
								textStr = mContext.getString(R.string.HomeGridView_downloading);
							} else {
								textStr = updatingText;
							}

							msg.obj = new Object[] { imgLayout, textView, textStr };
							mHandler.sendMessage(msg);
						}

						@Override
						public void downloading() {

						}

						@Override
						public void downloadSuccess(String successFileName, Object obj) {
							Log.d(TAG, "downloadSuccess");
							// Shadows the outer appEntity. Clearing needUpdate, and marking type 3
							// as downloaded, makes the stored row record that no update or
							// download is pending.
							HomeAppEntity appEntity = (HomeAppEntity) obj;
							appEntity.setNeedUpdate(0);
							if ("3".equals(appEntity.getAppType())) {
								appEntity.setDownloaded(1);
							}

							String zipFileString = MyConstant.JS_ZIP_PATH + "/" + successFileName;
							try {
								// Unpacks into the folder the zip was saved to. A failure in
								// either the unzip or the database insert goes through
								// downloadErr, which unlocks the cell and shows a failure toast.
								FileManager.unZipFolder(zipFileString, MyConstant.JS_ZIP_PATH);
								ApplistDBManager.getInstance(mContext).insertHomeApp(appEntity);

								Message msg = new Message();
								msg.what = WHAT_UPDATE_END;
								// Restoring the app name as the label ends the busy state that
								// updateApp checks.
								msg.obj = new Object[] { imgLayout, textView, appEntity.getName() };
								mHandler.sendMessage(msg);
							} catch (Exception e) {
								e.printStackTrace();
								downloadErr(e.toString());
							}

						}

						@Override
						public void downloadErr(String errMsg) {
							Message msg = new Message();
							msg.what = WHAT_UPDATE_ERROR;
							msg.obj = new Object[] { imgLayout, textView, appEntity.getName() };
							mHandler.sendMessage(msg);
						}
					});
				}
			});
		}

	}

	/**
	 * Created with the looper of the thread that built the adapter. BEGIN makes the cell
	 * unclickable and shows progress text. END and ERROR make it clickable again and restore the
	 * label; END then broadcasts HomeActivity.UPDATE_APPLIST_BR, and ERROR shows a failure toast.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case WHAT_UPDATE_BEGIN: {

				Object[] arrObj = (Object[]) msg.obj;
				LinearLayout layoutView = (LinearLayout) arrObj[0];
				layoutView.setClickable(false);

				TextView tv = (TextView) arrObj[1];
				tv.setText((String) arrObj[2]);
			}
				break;
			case WHAT_UPDATE_END: {
				Object[] arrObj = (Object[]) msg.obj;
				LinearLayout layoutView = (LinearLayout) arrObj[0];
				layoutView.setClickable(true);

				TextView tv = (TextView) arrObj[1];

				tv.setText((String) arrObj[2]);

				Intent intent = new Intent(HomeActivity.UPDATE_APPLIST_BR);
				mContext.sendBroadcast(intent);
			}
				break;

			case WHAT_UPDATE_ERROR: {
				Object[] arrObj = (Object[]) msg.obj;
				LinearLayout layoutView = (LinearLayout) arrObj[0];
				layoutView.setClickable(true);

				TextView tv = (TextView) arrObj[1];

				tv.setText((String) arrObj[2]);

				Toast.makeText(mContext, R.string.HomeGridView_update_fail, Toast.LENGTH_SHORT).show();

				break;
			}

			default:
				break;
			}

		}

	};

	/**
	 * Type 1 apps with a listed ID and a URL starting with native open their built-in screen;
	 * other type 1 URLs open as public pages, and types 2 and 3 open as downloaded pages. A null
	 * URL or any other type does nothing. Example: type "1", ID "0016", URL "native…" opens
	 * BusMainActivity with the app name as extra.
	 */
	public void startApp(HomeAppEntity appEntity) {
		
		String appType = appEntity.getAppType();
		String appURL = appEntity.getURL();
		String appID = appEntity.getAppID();
		
		Intent intent;

		if ("1".equals(appType)) {
			
			if ("0012".equals(appID)) {

				if (appURL != null) {
					
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(FusionAction.NEWS_ACTION);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}

			} else if ("0015".equals(appID)) { 

				if (appURL != null) {
					
					if (appURL.startsWith("native")) {
						
						// For this ID a native URL only reports the click; no screen is opened.
						uploadClickNum(appID);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}

			} else if ("0016".equals(appID)) {

				if (appURL != null) {
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(mContext, BusMainActivity.class);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}
			} else if ("0013".equals(appID)) {

				if (appURL != null) {
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(FusionAction.ContactAction.CONTACT_MAIN_ACTION);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}
			} else if ("0014".equals(appID)) {

				if (appURL != null) {
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(FusionAction.SCENE_ACTION);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}
			} else if ("0023".equals(appID)) {

				if (appURL != null) {
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(FusionAction.DECODING);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}
			} else if ("0022".equals(appID)) {

				if (appURL != null) {
					if (appURL.startsWith("native")) {
						
						uploadClickNum(appID);
						intent = new Intent(FusionAction.CAMPUSMAP_MAIN_ACTION);
						intent.putExtra("name", appEntity.getName());
						mContext.startActivity(intent);
					} else {
						openDetailActivity(true, appURL, appEntity.getName(), appID);
					}
				}
			} else {
				// Unlisted IDs always open a page, even when the URL begins with native.
				if (appURL != null) {
					openDetailActivity(true, appURL, appEntity.getName(), appID);
				}
			}
		} else if ("2".equals(appType)) {
			
			if (appURL != null) {
				openDetailActivity(false, appURL, appEntity.getName(), appID);
			}
			
		} else if ("3".equals(appType)) {
			
			if (appURL != null) {
				openDetailActivity(false, appURL, appEntity.getName(), appID);
			}
		} 
	}
	
	private void openDetailActivity(boolean isPublic, String appURL, String appName, String idCode){
		
		String htmlURL = "";
		
		if (appURL.startsWith("res:")) {

			String[] arrAppURL = appURL.split("res:");
			
			if (isPublic) {
				
				htmlURL = "file:///android_asset/apps/" + arrAppURL[1];
			} else {
				
				htmlURL = "file://" + MyConstant.JS_ZIP_PATH + "/" + arrAppURL[1];
			}

		} else if (appURL.startsWith("server:")) {

			String[] arrAppURL = appURL.split("server:");
			htmlURL = HttpHelper.HEAD_URL + arrAppURL[1];

		} else if (appURL.startsWith("http:") || appURL.startsWith("https:")) {
		htmlURL = appURL;
		}
		// The click is reported before the target is chosen, so it is also counted when the
		// external-app branch below is taken.
		uploadClickNum(idCode);
		
		Intent intent = new Intent();
		intent.putExtra("html", htmlURL);
		intent.putExtra("titletext", appName);
		// URLs carrying this package marker launch that installed app directly; if it is not
		// found, a dialog offers its download page instead.
		if (appURL.indexOf("android=cn.mailtech.app") != -1) {
			if (isPackageInstalled("cn.mailtech.app")) {
				mContext.startActivity(getMainIntent("cn.mailtech.app"));
			} else {
				View downloadView = LayoutInflater.from(mContext).inflate(R.layout.downoa, null);
				Button oaBtn = downloadView.findViewById(R.id.openoa);
				oaBtn.setOnClickListener(oaDownloadListener);
				oaDialog = new AlertDialog.Builder(mContext)
				.setIcon(android.R.drawable.btn_star)
				.setTitle("您未下载coremail，请点击下面按钮，到下载页面进行下载")
				.setView(downloadView) 
				.create(); 
				
				oaDialog.show();
			}
		} else {

			// Pages with this login prefix open LoginDetailActivity and set the global
			// MyConstant.isLoginDetail flag; all other pages open DetailActivity.
			if (htmlURL.startsWith("http://elearning.campus.example/portal/pda?force.login=yes&")){
				MyConstant.isLoginDetail = true;
				intent.setClass(mContext, LoginDetailActivity.class);
			} else {
				intent.setClass(mContext, DetailActivity.class);
			}
			mContext.startActivity(intent);
			
		}
	}
	
	/**
	 * Kept as a field so oaDownloadListener can dismiss the dialog after opening the download
	 * page.
	 */
	public AlertDialog oaDialog;
	private View.OnClickListener oaDownloadListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mt.icoremail.net/down.myapp.com/coremail.apk")); 
			mContext.startActivity(intent);
			oaDialog.dismiss();
		}
		
	};
	/**
	 * PackageManager returns null here when the package has no launcher activity.
	 */
	private Intent getMainIntent(String packageName){
		return mContext.getPackageManager().getLaunchIntentForPackage(packageName);
	}
	
    /**
     * Scans every installed package, including ones uninstalled with their data kept, and matches
     * by suffix, so any package whose name ends with the argument counts.
     */
    private boolean isPackageInstalled(String packageName) {  
        boolean installed = false;
        List<PackageInfo> packages = mContext.getPackageManager()  
                .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES); 
        for(PackageInfo p : packages){
        	if(p.packageName.endsWith(packageName)){
        		 installed = true;
        	}
        }
        return installed; 
    }
	

	/**
	 * Sends a GET to sid/<id>/vid/index on the server base URL. Both response callbacks are empty,
	 * so the result and any error are ignored.
	 */
	public void uploadClickNum(String idCode){
		String urlAPI = HttpHelper.HEAD_URL + "sid/" + idCode + "/vid/index";
		RequestObject requestObject = new RequestObject(mContext, urlAPI, null);
		new HttpTask().start(requestObject,0, HttpTask.REQUEST_TYPE_GET, new IHttpResponseListener(){
			@Override
			public void onError(String errStr) {
				
			}
			@Override
			public void doHttpResponse(String json) {
				
			}

		});
	}

}
