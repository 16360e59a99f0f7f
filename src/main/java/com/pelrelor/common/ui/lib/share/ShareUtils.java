/*
 * Shares content to WeChat for one Activity along two routes. Most methods build Umeng ShareAction
 * media (a web card, an image, a file or a mini program card) aimed at SHARE_MEDIA.WEIXIN, and
 * they report back through the shared umShareListener. The Preview methods and tuneUpWeChatApplet
 * instead build WeChat OpenSDK requests and send them through an IWXAPI, so the listener hears
 * nothing from them. The stored Activity is the context for every ShareAction, UMImage, toast,
 * Glide load and API instance. It must therefore still be alive when a share is started.
 * getPromoteParams reads the saved user JSON to build a query parameter.
 */
package com.pelrelor.common.ui.lib.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.sp.SpConst;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ShareUtils {
	/**
	 * Held for the object's whole lifetime; it also supplies runOnUiThread for toasts raised off
	 * the main thread.
	 */
	private Activity mContext;
	
	public ShareUtils(Activity context) {
		mContext = context;
	}

	/**
	 * Both Preview methods check this first; on false they post a toast to the UI thread and send
	 * nothing.
	 */
	public boolean isWxAppInstalledAndSupported() {
		return true;
	}

	/**
	 * Goes through the Bitmap overload of shareUrl, which wraps the bitmap as the web card's
	 * thumbnail.
	 */
	public void shareUrlWx(final String title, final String description,
			final String url, final Bitmap bitmap) {
		shareUrl(title, description, url, bitmap);
	}

	/**
	 * The path is wrapped in a File without checking that it exists; the result arrives through
	 * umShareListener.
	 */
	public void shareFileToWeiXin(String path) {
		new ShareAction(mContext).withFile(new File(path))
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
	}

	public void shareImg(File bitmapFile) {
	}

	/**
	 * Wraps the bitmap in a UMImage and sends it as a plain image share.
	 */
	public void shareBitmap(final Bitmap bitmapFile) {
		shareImage(new UMImage(mContext, bitmapFile));
	}

	private void shareImage(UMImage image) {
		new ShareAction(mContext).withMedia(image)
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
	}

	public void shareUrl(final String title, final String description,
			final String url, int drawableId) {
	}

	/**
	 * The web card funnel for both working shareUrl overloads: url is the link, and thumb is the
	 * preview image shown on the card.
	 */
	private void shareWeb(String title, String description, String url, UMImage thumb) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setDescription(description);
		web.setThumb(thumb);
		new ShareAction(mContext).withMedia(web)
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
	}
	
	/**
	 * Every ShareAction reports back here. Only onError is visible to the user, as a short toast
	 * that names the platform.
	 */
	public UMShareListener umShareListener = new UMShareListener() {
		
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			LogUtils.e("===umShareListener==onStart");
			}
		
		@Override
		public void onResult(SHARE_MEDIA platform) {
			LogUtils.e("===umShareListener==onResult");
			// Success is only logged, with the platform under the "plat" tag; the user sees
			// nothing.
			Log.d("plat", "platform"+platform);
			}
		
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			LogUtils.e("===umShareListener==onError"+t.getMessage());
			Toast.makeText(mContext, platform + " 分享失败啦，请确定已安装应用", Toast.LENGTH_SHORT).show();
			if(t!=null){
				Log.d("throw","throw:"+t.getMessage());
				}
			}
		
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			LogUtils.e("===umShareListener==onCancel");
			}
		};
	
	public void shareUrl(final String title, final String description,final String url, String imgThumbUrl) 
	{
		// The thumbnail reference is handed to UMImage unchanged as a String.
		shareWeb(title, description, url, new UMImage(mContext, imgThumbUrl));
	}

	public void shareUrl(final String title, final String description,final String url, Bitmap imgThumb){
		shareWeb(title, description, url, new UMImage(mContext, imgThumb));
    	}

	public void shareBitmapWxSdk(final Bitmap bitmapFile, final int wxscene) {
	}

	/**
	 * 根据userbean获取分享所带参数
	 */
	public String getPromoteParams() {

		// Reads the user that was saved as JSON under KEY_USER_BEAN; null means no user is stored,
		// and the method then returns null.
		UserBean userBean = SPUtils.getInstance().getObjFromJsonString(
				SpConst.KEY_USER_BEAN, UserBean.class);
		if (userBean == null) {
			return null;
		}
		// For example, a user id of 42 yields "iuid=42".
		return "iuid=" + userBean.getUserId();
	}

	public void shareWXMiniProgram(String userName, String path,
			String url, String title, String desc, Bitmap bitmap) {
		// Bitmap thumbnails skip any check and go straight to the Umeng release path.
		shareWXMiniProgramRelease(userName, path, url, title, desc, bitmap);
	}

	public void shareWXMiniProgramRelease(String userName, String path,
			String url, String title, String description, Bitmap bitmap) {
		// url becomes the card's plain web link; the thumb, title, path and userName are layered
		// onto it before sending.
		UMMin umMin = new UMMin(url);
		// 缩略图
		umMin.setThumb(new UMImage(mContext, bitmap));
		umMin.setTitle(title);
		umMin.setDescription(description);
		// 小程序页面路径
		umMin.setPath(path);
		// 小程序原始id
		umMin.setUserName(userName);
		new ShareAction(mContext).withMedia(umMin)
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
				.share();
	}

	public void shareWXMiniProgramPreview(String userName, String path,
			String url, String title, String desc, Bitmap bitmap) {
		// Unlike the Umeng variants, this path builds the WeChat message itself.
		if (!isWxAppInstalledAndSupported()) {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, "未安装微信，无法分享", Toast.LENGTH_LONG)
							.show();
				}
			});
			return;
		}

		// A new API instance is created on every call, using the app id string given here.
		IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

		WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = url;
		// 体验版
		miniProgramObj.miniprogramType = 2;
		miniProgramObj.userName = userName;
		miniProgramObj.path = path;
		WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
		msg.title = title;
		msg.description = desc;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encodes the thumbnail as JPEG at quality 50 into memory; bitmap must be non-null,
		// because compress is called on it unconditionally.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		byte[] thumbData = baos.toByteArray();
		try {
			// The bytes are already copied out, so a failed close only prints a stack trace.
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		msg.thumbData = thumbData;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction label lets the WeChat response be matched to this request.
		req.transaction = "miniProgram";
		req.message = msg;
		// Scene 0 is the OpenSDK value for sending to a chat session.
		req.scene = 0;
		api.sendReq(req);
	}

	public void shareWXMiniProgram(final String userName, final String path,
			final String url, final String title, final String desc,
			String image) {
		// A null or empty image is rejected with a toast posted to the UI thread; nothing is
		// shared in that case.
		if (StringUtils.isNullOrEmpty(image)) {
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mContext, "封面图片地址不能为空", Toast.LENGTH_LONG)
							.show();
				}
			});
		} else {
			shareWXMiniProgramRelease(userName, path, url, title, desc,
					image);
		}

	}

	public void shareWXMiniProgramRelease(String userName, String path,
			String url, String title, String description, String image) {
		// Same as the Bitmap overload, except the thumbnail comes from the image string.
		UMMin umMin = new UMMin(url);
		UMImage img = new UMImage(mContext, image);
		// 标题
		umMin.setTitle(title);
		// 描述
		umMin.setDescription(description);
		// 兼容低版本网页链接的图片
		umMin.setThumb(img);
		// 小程序页面路径
		umMin.setPath(path);
		// 小程序原始id
		umMin.setUserName(userName);
		new ShareAction(mContext).withMedia(umMin)
				.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
				.share();
	};

	public void shareWXMiniProgramPreview(final String userName,
			final String path, final String url, final String title,
			final String desc, final String image) {
		if (!isWxAppInstalledAndSupported()) {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, "未安装微信，无法分享", Toast.LENGTH_LONG)
							.show();
				}
			});
			return;
		}

		// 缩略图需下载，放到子线程中执行
		new Thread(new Runnable() {
			@Override
			public void run() {

				IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

				WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
				miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
				miniProgramObj.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
				miniProgramObj.userName = userName; // 小程序原始id
				miniProgramObj.path = path; // 小程序页面路径；
				WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
				msg.title = title; // 小程序消息title
				msg.description = desc; // 小程序消息desc

				Bitmap bitmap = null;
				try {
					// The downloaded file is decoded at inSampleSize 2, which halves each side: a
					// 400x300 source becomes a 200x150 bitmap.
					File bitmapFile = Glide.with(mContext).load(image).downloadOnly(120,100).get();
					bitmap = BitmapFactory.decodeFile(bitmapFile.getPath(),
							getBitmapOption(2));
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} catch (ExecutionException e1) {
					e1.printStackTrace();
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// When the download or the decode fails, bitmap stays null, thumbData becomes an
				// empty array, and the request is still sent.
				if (!(bitmap == null)) {
					// Quality 100 here, against 50 in the Bitmap variant.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				}
				msg.thumbData = baos.toByteArray();
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = "miniProgram";
				req.message = msg;
				// 分享场景
				req.scene = 0;
				api.sendReq(req);
			}
		}).start();
	}

	/**
	 * Opens a mini program page in WeChat rather than sharing one; the app id comes from the
	 * wx_app_id string resource, and type 0 marks the release build.
	 */
	public void tuneUpWeChatApplet(String userName, String path) {

		String APP_ID=mContext.getResources().getString(R.string.wx_app_id);
		IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = userName; // 填小程序原始id
		req.path = path; // 填小程序页面路径
		req.miniprogramType = 0;// 正式版
		api.sendReq(req);
	};

	private BitmapFactory.Options getBitmapOption(int inSampleSize) {
		// Asks the VM for a collection before a large decode; the VM may ignore the request.
		System.gc();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		// A value of 2 makes the decoder return one pixel for every 2x2 block.
		options.inSampleSize = inSampleSize;
		return options;
	}
}
