/*
 * Bridges a native game layer to the Efun Android SDK through static methods and shared static
 * state. Init stores the activity once, sends the device id to native code through CInit and
 * creates the reused platform entity. Every other method does nothing until Init has run. UI work
 * is posted to the activity's UI thread, and SDK results come back through native C* methods.
 * OnCallGameStart (or a login) fills the account, character and world ids that the floating ball
 * and purchases read. The purchase event logs share a stored transaction id and the product id
 * saved by the checkout event.
 */
package com.dalrovel.sdk.ibridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.core.tools.EfunLogUtil;
import com.efun.core.tools.EfunToast;
import com.efun.os.uicallback.EfunUICallBack;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.callback.EfunShareCallback;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.constant.EfunPayType;
import com.efun.sdk.entrance.constant.EfunShareType;
import com.efun.sdk.entrance.entity.EfunAdsWallEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunSettingEntity;
import com.efun.sdk.entrance.entity.EfunShareEntity;
import com.efun.sdk.entrance.entity.EfunTrackingEventEntity;
import com.efun.sdk.entrance.entity.EfunWebPageEntity;
import com.efun.web.ads.inter.EfunAdsWeb;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JEFunSDKMgr 
{
    private static final String TAG = "JEFunSDKMgr";
    /**
     * Set only by the first Init call. Every public entry point tests it before touching the SDK,
     * so calls made before Init are silently dropped.
     */
    private static Activity         m_kActivity = null;
    /**
     * Product id saved by EventLog_purchase_checkout and read by the callpayment, cancelpayment
     * and successpayment events. It stays empty, or holds the previous product, if checkout was
     * not logged before the order.
     */
    private static String           m_kIapIdTemp = "";

    /**
     * Created once in Init and refilled by FloatingBall on each call instead of being rebuilt.
     */
    private static EfunPlatformEntity m_kEfunPlatform = null;
    /**
     * Filled by OnCallGameStart, and also by a successful auto login. Efun_IAP_OrderStart refuses
     * to order while this or the char or world id is empty.
     */
    static String m_kAccountID = "";
    static String m_kCharID = "";
    static String m_kWorldID = "";
    static String m_kWorldName = "";
    /**
     * Records only the last visibility that ShowFloatingBall asked for, not what the SDK actually
     * displays.
     */
    private static boolean bIsFloatingShow = false;
	
	/**
	 * Later calls with another activity are ignored, so the first activity stays bound for the
	 * process lifetime.
	 */
	public static void Init(Activity _activity)
	{
	    if (m_kActivity == null)
	    {
		    m_kActivity = _activity;
		    
	    	// The device id may be read through the activity, so m_kActivity is set first.
	    	CInit(JEFunSDKMgr.getDeviceID());
		    
		    EfunLogUtil.enableDebug(true);
		    EfunLogUtil.enableInfo(true);
			EfunSDK.getInstance().efunAds(m_kActivity);
			
			m_kEfunPlatform = new EfunPlatformEntity();
 
	    }
	}
	
    /**
     * This and the lifecycle methods below forward the matching activity callback to the SDK,
     * always using the stored activity rather than the caller's, and do nothing before Init.
     */
    public static void onDestroy()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onDestroy(m_kActivity);
        }
    }
    
    public static void onResume()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onResume(m_kActivity);
        }
    }

    public static void onPause()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onPause(m_kActivity);
        }
    }
    public static void onStart()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onStart(m_kActivity);
        }
    }

    public static void onStop()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onStop(m_kActivity);
        }
    }
    public static void onRestart()
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onRestart(m_kActivity);
        }
    }
    
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (null != m_kActivity)
        {
            EfunSDK.getInstance().onActivityResult(m_kActivity, requestCode, resultCode, data);
        }
    }
    
	/**
	 * Show Login / Change account UI
	 */
	public static void OnLogin()
	{
		Log.i(TAG, "OnLogin called!");
		
        if (m_kActivity != null)
        {
			// SDK UI must be built on the main thread, because the native caller may be on another
			// thread.
			m_kActivity.runOnUiThread(new Runnable() 
	        {
				public void run() 
				{
					EfunSettingEntity entity = new EfunSettingEntity();
					entity.setEfunCallBack(new EfunUICallBack.EfunUiLogoutCallBack(){
						@Override
						public void callback() {
							//로그아웃시 실행
							Toast.makeText(m_kActivity, "Logouted!", Toast.LENGTH_LONG).show();
						}     
					});
					// The settings UI hosts account switching. Its logout callback only shows a
					// toast and does not start a new login, unlike OnLogout.
					EfunSDK.getInstance().efunSystemSetting(m_kActivity, entity);
				}
			});
        }
	}
	
	public static void OnAutoLogin()
	{
		Log.i(TAG, "OnAutoLogin called!");
		
        if (m_kActivity != null)
        {
			m_kActivity.runOnUiThread(new Runnable() 
	        {
				public void run() 
                {
					EfunLoginEntity entity = new EfunLoginEntity();    
		            entity.setEfunCallBack(new OnEfunLoginListener(){     
		                @Override     
		                public void onFinishLoginProcess(LoginParameters parameters){     
		                    // Either of these two codes forwards the login; the 1101 branch and
		                    // any other code do nothing.
		                    if("1000".equals(parameters.getCode())||"1006".equals(parameters.getCode())){     
		                        //登录成功     
		                    	Log.d(TAG, "login id: " + parameters.getUserId());
		                    	Log.d(TAG, "timestamp: " + parameters.getTimestamp());
		                    	
		                    	// The sign and timestamp are packed as a JSON string for the
		                    	// native side, for example sign "ab" and timestamp 42 give
		                    	// {"sign":"ab","timestamp":"42"}.
		                    	String json = String.format("{\"sign\":\"%s\",\"timestamp\":\"%d\"}", parameters.getSign(), parameters.getTimestamp());
		                    	JEFunSDKMgr.CGetLoginData("" + parameters.getUserId(), json);
		                    	// Stored after the native call, so OnCallGameStart can later
		                    	// overwrite it with the game's own account id.
		                    	m_kAccountID = ("" + parameters.getUserId());
		                    }else if("1101".equals(parameters.getCode())){     
		                        //退出平台登录     
		                    	
		                    }
		                }     
		            });   
		            
		            EfunSDK.getInstance().efunLogin(m_kActivity, entity);
				}
			});
        }
	}
	
	public static void OnLogout()
	{
		Log.i(TAG, "OnLogout called!");
		
		// Unlike the other entry points, there is no Init check here.
		m_kActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				EfunLogoutEntity entity = new EfunLogoutEntity();
				entity.setEfunCallBack(new EfunUICallBack.EfunUiLogoutCallBack(){
					@Override
					public void callback() {
						//로그아웃시 실행
						Log.i(TAG, "OnLogout callback!");
						// After the SDK reports the logout, the login flow is opened again at once
						// so the player can sign in with another account.
						OnAutoLogin();
						Toast.makeText(m_kActivity, "Logouted!", Toast.LENGTH_LONG).show();
					}     
				});
				
				EfunSDK.getInstance().efunLogout(m_kActivity, entity);
			}
		});
	}
	
	/**
	 * Must run before purchases or the floating ball, because both read these four ids.
	 * _kServerName is stored, but the methods shown here do not read it.
	 */
	public static void OnCallGameStart(String _kAccountID, String _kCharacterID, String _kServerID, String _kServerName)
	{
        if (m_kActivity != null)
        {
            Log.d(TAG, "OnCallGameStart! aid:" + _kAccountID + " cid:" + _kCharacterID + " sid:" + _kServerID + " sname:" + _kServerName);
            m_kAccountID = _kAccountID;
            m_kCharID = _kCharacterID;
            m_kWorldID = _kServerID;
            m_kWorldName = _kServerName;
        }
	}
	
	public static void OpenWebView(final String url)
	{
		if (m_kActivity != null)
		{
			m_kActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
                {
			    	EfunWebPageEntity efunWebPageEntity = new EfunWebPageEntity();
			    	efunWebPageEntity.setWebUrl(url);
	            	EfunSDK.getInstance().efunOpenWebPage(m_kActivity, efunWebPageEntity);
				}
			});
		}
	}
	
	/**
	 * _nVisible 0, 2: hide ,, 1: show
	 * _nPos is not used
	 */
	public static void ShowFloatingBall( int _nVisible, int _nPos)
	{
		if (m_kActivity != null)
		{
            Log.i(TAG, "ShowFloatingBall called!");

	        // Values 0 and 2 both hide. Any other value changes neither the SDK state nor the
	        // flag.
	        if (_nVisible == 0)
	        {
	        	FloatingBall(6); // hide
	        	bIsFloatingShow = false;
	        	
	        }
	        else if (_nVisible == 1)
	        {
	        	FloatingBall(1); // show
	        	bIsFloatingShow = true;
	        }
	        else if (_nVisible == 2)
	        {
	        	FloatingBall(6); // hide
	        	bIsFloatingShow = false;
	        }
		}
	}
	
	/**
	 * Private helper; m_kEfunPlatform is non-null here because the public callers check
	 * m_kActivity, which Init sets in the same block that creates the entity.
	 */
	private static void FloatingBall(final int _nType)
	{
		
		m_kActivity.runOnUiThread(new Runnable() 
		{
			public void run() 
            {
				// The character id fills both the credit and role fields. Level, name and remark
				// go as empty strings, so only the ids from OnCallGameStart reach the SDK.
				m_kEfunPlatform.setCreditId(m_kCharID);
			    m_kEfunPlatform.setRemark("");
			    m_kEfunPlatform.setRoleId(m_kCharID);
			    m_kEfunPlatform.setRoleLevel("");
			    m_kEfunPlatform.setRoleName("");
			    m_kEfunPlatform.setServerCode(m_kWorldID);
			    m_kEfunPlatform.setUserId(m_kAccountID);
			   
		        // The status number selects what the SDK does with the platform; the callers in
		        // this class pass 1 to show and 6 to hide.
		        m_kEfunPlatform.setPlatformStatu(_nType); 
		        EfunSDK.getInstance().efunPlatformByStatu(m_kActivity, m_kEfunPlatform);
			}
		});
	}
	
	/**
	 * @return true: Platform is showing  || false : Platform hided
	 */
	public static boolean IsFloatingBallShow()
	{
        return bIsFloatingShow;
	}
	
	public static void SetSubmittal(int _nSubmittal) 
	{
        if (m_kActivity != null)
        {
            
        }
	}

	public static void FirstView()
	{
        if (m_kActivity != null)
        {
            Log.i(TAG, "FirstView called!");
        }
	}

	/**
	 * Opens the SDK ads wall in its pre-login mode. When the player closes it, native code is told
	 * that the "patched" flow finished, always with result 0.
	 */
	public static void FirstViewPatched()
	{
        if (m_kActivity != null)
        {
            Log.i(TAG, "FirstViewPatched called!");

			m_kActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					EfunAdsWallEntity adsWallEntity = new EfunAdsWallEntity();
					adsWallEntity.setCallBeforeLogin(true);
					adsWallEntity.setEfunCallBack(new EfunAdsWeb.CloseCallBack(){
						@Override
						public void webViewClosed() {
							//이벤트 창 닫기 후 이 곳이 호출됩니다.
				            JEFunSDKMgr.CFirstViewFinish(JEFunSDKMgr.FIRSTVIEW_PATCH_AFTER,
				                                         0);
						}
					});
					EfunSDK.getInstance().efunAdsWall(m_kActivity, adsWallEntity);
				}
			});
        }
	}
	
	/**
	 * Same as FirstViewPatched but in post-login mode; the close callback reports the "logined"
	 * flow to native code.
	 */
	public static void FirstViewLogined()
	{
        if (m_kActivity != null)
        {
            Log.i(TAG, "FirstViewLogined called!");
            m_kActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					EfunAdsWallEntity adsWallEntity = new EfunAdsWallEntity();
					adsWallEntity.setCallBeforeLogin(false);
					adsWallEntity.setEfunCallBack(new EfunAdsWeb.CloseCallBack(){
						@Override
						public void webViewClosed() {
							//이벤트 창 닫기 후 이 곳이 호출됩니다.
				            JEFunSDKMgr.CFirstViewFinish(JEFunSDKMgr.FIRSTVIEW_LOGIN_AFTER,
                                    0);
						}
					});
					EfunSDK.getInstance().efunAdsWall(m_kActivity, adsWallEntity);
				}
			});
        }
	}

	/**
	 * FB login
	 */
	public static void FBLogin()
	{
        if (m_kActivity != null)
        {
             
        }
	}
	
	/**
	 * FB logout
	 */
	public static void FBLogout()
	{
        if (m_kActivity != null)
        {
                            
                           
        }
	}

	/**
	 * facebook invite
	 */
	public static void SendFBInvite(String _kData)
	{
        if (m_kActivity != null)
        {
                           
        }
	}

	/**
	 * FB login state
	 * @return always false
	 */
	public static boolean IsFBLogined()
	{
        if (m_kActivity != null)
        {
                           
        }
        
        return false;
	}
	
	/**
	 * _nType 0 shares a remote picture given by URL, and 1 loads a local file. Any other value
	 * builds the entity but never calls efunShare, so nothing is shared.
	 */
	public static void FBShare(final int _nType, final String _kImgPath, final String _kShareLinkUrl, 
			final String _kCaption, final String _kDescrition)
	{
		if (m_kActivity != null)
		{
			m_kActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
                {
					EfunShareEntity efunShareEntity = new EfunShareEntity();
					efunShareEntity.setEfunCallBack(new EfunShareCallback(){
						@Override
						public void onShareSuccess(Bundle arg0) {
							EfunToast.showS(m_kActivity, "onShareSuccess");
						}

						@Override
						public void onShareFail(Bundle arg0) {
							EfunToast.showS(m_kActivity, "onShareFail");
						}
					});
					
					efunShareEntity.setShareLinkUrl(_kShareLinkUrl);
					efunShareEntity.setShareCaption(_kCaption);
					efunShareEntity.setShareDescrition(_kDescrition);
					efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);
					
					if (_nType == 0)
					{
						efunShareEntity.setSharePictureUrl(_kImgPath);
						efunShareEntity.setLocalPicture(false);
						
		            	EfunSDK.getInstance().efunShare(m_kActivity, efunShareEntity);
					}
					else if (_nType == 1)
					{
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						// ARGB_8888 decoding keeps full colour for the shared image. A missing or
						// undecodable file makes decodeFile return null, which is handled below.
						Bitmap bitmap = BitmapFactory.decodeFile(_kImgPath,options);
						
						Bitmap[] bitmaps = {bitmap};
						if (null != bitmap)
						{
							efunShareEntity.setLocalPictureBitmaps(bitmaps);
							efunShareEntity.setLocalPicture(true);
							
			            	EfunSDK.getInstance().efunShare(m_kActivity, efunShareEntity);
						}
						else
						{
							EfunToast.showS(m_kActivity, "image err: " + _kImgPath);
						}
					}
				}
			});
		}
	}
	
	/**
	 * In App purchase start
	 */
	public static boolean Efun_IAP_OrderStart(final int _nPayType, final String _kItem, final String _kPayload, final String _kCharName,
											  final int _nCharLv, final float _fPrice)
	{
		// The returned true means only that the order was posted to the UI thread. The payment
		// result arrives later through CIAPPurchaseSuccess or CIAPPurchaseFail.
		boolean bRet = false;
		
		if (m_kActivity != null)
		{
			// All three ids from OnCallGameStart must be non-empty, or no order is placed and
			// false is returned.
			if (!m_kWorldID.isEmpty() && !m_kCharID.isEmpty() && !m_kAccountID.isEmpty())
			{
				m_kActivity.runOnUiThread(new Runnable() 
				{
					public void run() 
	                {
						EfunPayEntity efunPayEntity = new EfunPayEntity();
						efunPayEntity.setEfunCallBack(new EfunPayCallBack() {
							@Override
							public void onPaySuccess(Bundle arg0) {
								 Log.d(TAG, "Efun IAP Order Success!");
								 // Native code gets empty product and data strings on success, so
								 // it must track which order it started.
								 JEFunSDKMgr.CIAPPurchaseSuccess("", "");
								 EventLog_purchase_successpayment();
							}
						
							@Override
							public void onPayFailure(Bundle arg0) {
								Log.d(TAG, "Efun IAP Order failure!");
								JEFunSDKMgr.CIAPPurchaseFail("Efun IAP Order failure!");
								EventLog_purchase_cancelpayment();
							}
						});
						
						//pay type选取
						EfunPayType payType =EfunPayType.PAY_GOOGLE;
						// Indexes 0 to 6 map to pay channels. Any other value keeps the PAY_GOOGLE
						// default set just above.
						switch (_nPayType)
						{
						case 0:
							payType = EfunPayType.PAY_GOOGLE;
							break;
						case 1:
							payType = EfunPayType.PAY_THPLUS_CARDS;
							break;
						case 2:
							payType = EfunPayType.PAY_THPLUS_SMS;
							break;
						case 3:
							payType = EfunPayType.PAY_BLUE_MOBILE_12CALL;
							break;
						case 4:
							payType = EfunPayType.PAY_BLUE_MOBILE_TRUEMONEY;
							break;
						case 5:
							payType = EfunPayType.PAY_BLUE_MOBILE_HAPPY;
							break;
						case 6:
							payType = EfunPayType.PAY_BLUE_MOBILE_SMS;
							break;
						}
						efunPayEntity.setCreditId(m_kCharID);
										
						// Google Pay receives the price as a float string, while the other
						// channels get it truncated to a whole number: 4.99 gives "4.99" for
						// Google but "4" for the rest.
						if (payType == EfunPayType.PAY_GOOGLE)
							efunPayEntity.setPayMoney(String.valueOf(_fPrice));
						else
							efunPayEntity.setPayMoney(String.valueOf(((int)_fPrice)));
						
						efunPayEntity.setPayType(payType);
						efunPayEntity.setProductId(_kItem);
						efunPayEntity.setRemark(_kPayload);
						efunPayEntity.setRoleId(m_kCharID);
						efunPayEntity.setRoleLevel(String.valueOf(_nCharLv));
						efunPayEntity.setRoleName(_kCharName);
						efunPayEntity.setUserId(m_kAccountID);
						efunPayEntity.setServerCode(m_kWorldID);
						
						EfunSDK.getInstance().efunPay(m_kActivity, efunPayEntity);
						
						// Logged right after the pay request is handed to the SDK, before any
						// success or failure callback.
						EventLog_purchase_callpayment();
					}
				});
				bRet = true;
			}
			else 
			{
				Log.e(TAG, "Efun_IAP_OrderStart WorldID or CharID or AccountID is null!");
			}
		}
		
		return bRet;
	}
	
    // Sends a tracking event to the Efun SDK
    public static void printGameEventLog(final int eventID, final String remark){
    	// The event id and remark are sent twice: as the event name, and as a single bundle entry
    	// keyed by the id with the remark as its value. For example, 42 and "x" give event "42"
    	// with bundle {"42": "x"}.
    	if (m_kActivity != null)
    	{
	    	m_kActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Bundle bundle = new Bundle();
			        bundle.putString(String.valueOf(eventID), remark);
			        
		        	EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity();
		        	trackingEventEntity.setEvent(String.valueOf(eventID));
		        	trackingEventEntity.setBundle(bundle);
		        	
			        EfunSDK.getInstance().efunTrackingEvent(m_kActivity, trackingEventEntity);
				}
			});
	        
    	}
    }
    
    // Sends a tracking event to the Efun SDK
    public static void printGameEventLog(final String eventID, final String remark){
    	// Same as the int overload but with a named event. A null remark, as passed by the simple
    	// EventLog_* helpers, puts a null value under the event key.
    	if (m_kActivity != null)
    	{
    		m_kActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					Bundle bundle = new Bundle();
			        bundle.putString(eventID, remark);
			        
		        	EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity();
		        	trackingEventEntity.setEvent(eventID);
		        	trackingEventEntity.setBundle(bundle);
		        	
			        EfunSDK.getInstance().efunTrackingEvent(m_kActivity, trackingEventEntity);
				}
			});
    	}
    }
    
	public static void EventLog_TapToStart(){
    	if (m_kActivity != null)
    		printGameEventLog("TapToStart",null);
    }

	public static void EventLog_ShowAnnounce(){
    	if (m_kActivity != null)
    		printGameEventLog("ShowAnnounce",null);
    }
	
	public static void EventLog_ShowServerList(){
    	if (m_kActivity != null)
    		printGameEventLog("ShowServerList",null);
    }
	
	public static void EventLog_SelectServer(){
    	if (m_kActivity != null)
    		printGameEventLog("SelectServer",null);
    }
	
	/**
	 * Wraps the server id in JSON, for example "7" becomes the remark {"serverid":"7"}.
	 */
	public static void EventLog_ClickEnterWorld(String serverID){
		if (m_kActivity != null)
		{
			JSONObject json = new JSONObject();
	    	try {
				json.put("serverid", serverID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			printGameEventLog("ClickEnterWorld", json.toString());
		}
    }
	
	public static void EventLog_GetCharacterList(){
		if (m_kActivity != null)
			printGameEventLog("GetCharacterList", null);
    }
	
	public static void EventLog_ClickCreateCharacter()
	{
		if (m_kActivity != null)
			printGameEventLog("ClickCreateCharacter", null);
    }
	
	public static void EventLog_CreateCharacterSucceed(String _kRacetype, String _kHeadPortrait)
	{
		if (m_kActivity != null)
		{
			JSONObject json = new JSONObject();
	    	try {
				json.put("racetype", _kRacetype);
				json.put("headPortrait", _kHeadPortrait);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			printGameEventLog("CreateCharacterSucceed", json.toString());
		}
    }
	
	public static void EventLog_EnterMainScene(){
		if (m_kActivity != null)
			printGameEventLog("EnterMainScene", null);
    }
	
	public static void EventLog_tutorial_begin(String _pcTutoID)
	{
        if (m_kActivity != null)
        {
        	
        }
	}
	
	public static void EventLog_tutorial_complete(String _pcTutoID)
	{
        if (m_kActivity != null)
        {
         

        }
	}
	
	public static void EventLog_xlTutorial_begin(String _pcTutoID)
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("tutoID", _pcTutoID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			printGameEventLog("tutorial_begin", json.toString());
        }
	}
	
	public static void EventLog_xlTutorial_complete(String _pcTutoID)
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("tutoID", _pcTutoID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			printGameEventLog("tutorial_complete", json.toString());
        }
	}
	
	public static void EventLog_levelup(int _nLv)
	{
        if (m_kActivity != null)
        {
        	// The level becomes part of the event name itself, so level 10 is sent as event "10Lv"
        	// with no remark.
        	printGameEventLog(_nLv+"Lv",null);
        }
	}
	
	public static void EventLog_SpentCredits(int _nGem, String _kData)
	{
        if (m_kActivity != null)
        {
        	// _kData must look like "eventId:itemId", for example "3:sword" gives GemEventID "3"
        	// and ItemID "sword". Parts after the second are ignored, and with no colon nothing is
        	// logged.
        	String[] list = _kData.split(":");
        	if (list.length >= 2)
        	{
        		String kGemEventID = list[0];
    			String kItemID = list[1];

            	JSONObject json = new JSONObject();
            	try {
    				json.put("GemEventID", kGemEventID);
    				json.put("ItemID", kItemID);
    				json.put("Gem", String.valueOf(_nGem));
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    			
    			printGameEventLog("SpentCredits", json.toString());
        	}
        }
	}

	/**
	 * Increments the stored purchase transaction id and returns the new value
	 */
	public static long GetAndIncreaseTid()
	{
		// Returns 0 without touching storage when Init has not run. Otherwise the stored value is
		// read, raised by one and written back, so the counter persists across launches.
		long nTid = 0;
		
		if (m_kActivity != null)
		{
			SharedPreferences prefs = m_kActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			
			nTid = prefs.getLong("tid", 0) + 1;
			editor.putLong("tid", nTid);
			// commit writes synchronously, so the new tid is on disk before the caller logs it.
			editor.commit();
		}
		
		return nTid;
	}

	/**
	 * Reads without changing the counter, so every event logged after purchase_showlist carries
	 * the same tid until the next showlist.
	 */
	public static long GetTid()
	{
		long nTid = 0;

		if (m_kActivity != null)
		{
			SharedPreferences prefs = m_kActivity.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
			nTid = prefs.getLong("tid", 0);
		}

		return nTid;
	}
	
	public static void EventLog_purchase_showlist(String _kFrom)
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				// This is the only purchase event that advances the tid. For example, a stored 4
				// becomes 5 here, and the checkout, payment and complete events that follow all
				// log 5.
				json.put("tid", GetAndIncreaseTid());
				json.put("from", _kFrom);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        	
			printGameEventLog("purchase_showlist", json.toString());
        }
	}
	
	public static void EventLog_purchase_checkout(float _fPrice, String _kData)
	{
        if (m_kActivity != null)
        {
        	// _kData must be "productId:currency", for example "gem_100:USD". Without a colon the
        	// event is skipped and m_kIapIdTemp keeps its old value.
        	String[] list = _kData.split(":");
        	if (list.length >= 2)
        	{
        		String kIAPID = list[0];
    			String kCurrency = list[1];
			
    			JSONObject json = new JSONObject();
            	try {
    				json.put("tid", GetTid());        				    			
    				json.put("productid", kIAPID);
    				json.put("currency", kCurrency);
    				json.put("price", String.valueOf(_fPrice));
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
            	
            	printGameEventLog("purchase_checkout", json.toString());
    			
    			// Saved for the payment events fired from Efun_IAP_OrderStart, which receive no
    			// product id of their own.
    			m_kIapIdTemp = kIAPID;
        	}
        }
	}
	
	private static void EventLog_purchase_callpayment()
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("tid", GetTid());
				json.put("productid", m_kIapIdTemp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
        	printGameEventLog("purchase_callpayment", json.toString());
        }
	}
	
	private static void EventLog_purchase_cancelpayment()
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("tid", GetTid());
				json.put("productid", m_kIapIdTemp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
        	printGameEventLog("purchase_cancelpayment", json.toString());
        }
	}
	
	private static void EventLog_purchase_successpayment()
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("tid", GetTid());
				json.put("productid", m_kIapIdTemp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
        	printGameEventLog("purchase_successpayment", json.toString());
        }
	}
	
	/**
	 * Parses _kData the same way as checkout, but does not update m_kIapIdTemp.
	 */
	public static void EventLog_purchase_complete(float _fPrice, String _kData)
	{
        if (m_kActivity != null)
        {
        	String[] list = _kData.split(":");
        	if (list.length >= 2)
        	{
        		String kIAPID = list[0];
    			String kCurrency = list[1];
    			
    			JSONObject json = new JSONObject();
    			try {
    				json.put("tid", GetTid());
    				json.put("productid", kIAPID);
    				json.put("currency", kCurrency);
    				json.put("price", String.valueOf(_fPrice));
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
			
    			printGameEventLog("purchase_complete", json.toString());
        	}
        }
	}
	
	/**
	 * Seconds timestamp of the last patch_start, used to compute the patch duration in
	 * EventLog_patch_end.
	 */
	private static long m_nPatchTimestamp	= 0;
 
	public static void EventLog_patch_start(String _kPatchType)
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
        	try {
				json.put("flow", _kPatchType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
        	printGameEventLog("patch_start", json.toString());
        	
    		//记录
    		m_nPatchTimestamp = getTimeStampLong();
        }
	}
	
	public static void EventLog_patch_error(String _kPatchType, String _kFileName, String _kErrorType)
	{
        if (m_kActivity != null)
        {
        	JSONObject json = new JSONObject();
			try {
				json.put("flow", _kPatchType);
				json.put("filename", _kFileName);
				json.put("type", _kErrorType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			printGameEventLog("patch_error", json.toString());
        }
	}

	public static void EventLog_patch_end(String _kPatchType, String _kCount, String _kSize)
	{
        if (m_kActivity != null)
        {
        	// Duration in whole seconds, for example a start at 1000 and an end at 1075 logs
        	// during 75. If no patch_start has run, the field is still 0 and the result is the
        	// full current timestamp.
        	long nDuring = getTimeStampLong() - m_nPatchTimestamp;

            JSONObject json = new JSONObject();
			try {
				json.put("flow", _kPatchType);
				json.put("count", _kCount);
				json.put("size", _kSize);			        
				json.put("during", nDuring);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			printGameEventLog("patch_end", json.toString());
        }
	}
     
	//*******************Loading模块*********************//
	public static ProgressDialog m_ProgressDialog= null;
	
	/**
	 * Only one dialog exists at a time. A second call while it is showing is ignored, message
	 * included, so use SetLoadingProgressMsg to change the text.
	 */
	public static void ShowLoadingProgress(final String _msg)
	{
		if (m_kActivity != null)
		{
			m_kActivity.runOnUiThread(new Runnable() 
			{
	        	public void run() 
				{
	        		if (m_ProgressDialog == null)
	        		{
	        			m_ProgressDialog = new ProgressDialog(m_kActivity);
		        		m_ProgressDialog.setMessage(_msg);
		        		Window wd = m_ProgressDialog.getWindow();
		        		WindowManager.LayoutParams lp = wd.getAttributes();
		        		lp.alpha = 0.8f;// 设置透明度  
		        		wd.setAttributes(lp);  
		        		// The dialog cannot be dismissed by the user; only HideLoadingProgress
		        		// closes it.
		        		m_ProgressDialog.setCancelable(false);
		        		m_ProgressDialog.show();
	        		}
				}
			});
		}
	}

	public static void HideLoadingProgress()
	{
		if (m_kActivity != null)
		{
			m_kActivity.runOnUiThread(new Runnable() 
			{
	        	public void run() 
				{
	        		if (m_ProgressDialog != null)
	        		{
	        			m_ProgressDialog.dismiss();
	        			// Clearing the field lets the next ShowLoadingProgress build a fresh
	        			// dialog.
	        			m_ProgressDialog = null;
	        		}
				}
			});
		}
	}

	public static void SetLoadingProgressMsg(final String _msg)
	{
		if (m_kActivity != null)
		{
			m_kActivity.runOnUiThread(new Runnable() 
			{
	        	public void run() 
				{
	        		if (m_ProgressDialog != null)
	        		{
	        			m_ProgressDialog.setMessage(_msg);
	        		}
				}
			});
		}
	}
	//*******************Loading模块*********************//

	
	//*********************偏好设置*****************//
	private static final String SHARED_PREF_NAME = "xl_" + TAG +"_prefs";
	/**
	 * Cached device id, including the "+model" suffix, so the suffix is appended only on the first
	 * successful computation.
	 */
	static String m_kDeviceID = "";
    
	/**
	 * Flow names reported to native code through CFirstViewFinish.
	 */
	final static String FIRSTVIEW_PATCH_BEFORE = "default";
	final static String FIRSTVIEW_PATCH_AFTER = "patched";
	final static String FIRSTVIEW_LOGIN_AFTER = "logined";
	
    
    /**
     * Seconds since the epoch, truncated: 12345678 ms gives "12345".
     */
    public static String getTimeStamp() 
    {
        return Long.toString(System.currentTimeMillis()/1000);
    }
    
    public static long getTimeStampLong() 
    {
        return System.currentTimeMillis()/1000;
    }
    
    /**
     * Builds an id from a hardware identifier plus the device model, for example serial "ABC123"
     * on model "Pixel" gives "ABC123+Pixel". Later calls return the cached value.
     */
    public static String getDeviceID()
    {
        if (null != m_kDeviceID && !m_kDeviceID.isEmpty())
        {
            return m_kDeviceID;
        }
    	
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            // Reading the ANDROID_ID fallback needs m_kActivity, so this path requires Init to
            // have stored the activity.
            m_kDeviceID = android.os.Build.SERIAL;
            // From Android 8 apps get a placeholder serial; the Android id stands in for it.
            if (android.os.Build.UNKNOWN.equals(m_kDeviceID))
            {
                m_kDeviceID = Settings.Secure.getString(m_kActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }else{
            // Only reached on API levels before GINGERBREAD.
            m_kDeviceID = getMacAddr();
        } 
        
        m_kDeviceID += ("+" + android.os.Build.MODEL);
        return m_kDeviceID;
    }
    
    /**
     * Scans the network interfaces for the one named "wlan0" and formats its hardware bytes as hex
     * joined by colons. Returns the preset default if no such interface exists or enumeration
     * throws, and an empty string if the interface has no hardware address.
     */
    public static String getMacAddr() {   
    	String macaddress = "02:00:00:00:00:00";
        try {   
        	List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());   
            for (NetworkInterface nif : all) {   
            	if (!nif.getName().equalsIgnoreCase("wlan0"))   
            		continue;   
            	byte[] macBytes = nif.getHardwareAddress();   
                if (macBytes == null) {
                	return "";
                }   
                   
                StringBuilder res1 = new StringBuilder();   
                for (byte b : macBytes) {   
                	res1.append(Integer.toHexString(b & 0xFF) + ":");
                }   
                   
                if (res1.length() > 0) {   
                	// Drops the trailing colon added after the last byte.
                	res1.deleteCharAt(res1.length() - 1);   
                }   
                macaddress = res1.toString();
                break;
            }   
        } catch (Exception e) {
        }
        
        return macaddress;   
    }
    
    /**
     * native function, call by JEFunSDKMgr only
     */
    public static native void CInit(String _kDeviceID);
    public static native void CGetLoginData(String _kUserId, String _kJson);
    /**
     * The callback in Efun_IAP_OrderStart calls this with two empty strings.
     */
    public static native void CIAPPurchaseSuccess(String _kProductId, String _kData);
    public static native void CIAPPurchaseFail(String _kMessage);
    /**
     * _kFlow is one of the FIRSTVIEW constants, and the ads-wall callbacks shown always pass 0 as
     * the result.
     */
    public static native void CFirstViewFinish(String _kFlow, int _nResult);
}
