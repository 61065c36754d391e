/*
 * Starts the app's screens: each static method builds an explicit Intent for one activity class,
 * copies its arguments into extras under fixed string keys, and calls startActivity on the given
 * Context. The methods share no state and can be called in any order. The only contract is that
 * each receiving activity reads the same key with a getter of the matching type. Keys are reused
 * across screens with different meanings and types: TYPE is an int for some targets and a String
 * for others, and WORKID may hold a work id, a task id or a URL. No intent flags are added, and
 * Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context, so callers
 * pass an Activity.
 */
package com.renberel.hending.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renberel.hending.bean.NotifyMsgBean;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.bean.WebViewBean;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.ui.MainActivity;
import com.renberel.hending.ui.NewShowPdfActivity;
import com.renberel.hending.ui.NewShowVideoActivity;
import com.renberel.hending.ui.ShowImageActivity;
import com.renberel.hending.ui.home.DASActivity;
import com.renberel.hending.ui.home.DasFileListActivity;
import com.renberel.hending.ui.home.DasTaskListActivity;
import com.renberel.hending.ui.home.ExploreActivity;
import com.renberel.hending.ui.home.GSXXActivity;
import com.renberel.hending.ui.home.HAZRListActivity;
import com.renberel.hending.ui.home.HistoryFileActivity;
import com.renberel.hending.ui.home.HomeActivity;
import com.renberel.hending.ui.home.ManageAskUploadActivity;
import com.renberel.hending.ui.home.ManageExecuteActivity;
import com.renberel.hending.ui.home.NormalListActivity;
import com.renberel.hending.ui.home.ReportListActivity;
import com.renberel.hending.ui.home.ShowVideoActivity;
import com.renberel.hending.ui.home.TableActivity;
import com.renberel.hending.ui.home.TaskAuthActivity;
import com.renberel.hending.ui.home.WarnDetailActivity;
import com.renberel.hending.ui.home.WarnListActivity;
import com.renberel.hending.ui.home.WorkListActivity;
import com.renberel.hending.ui.home.WorkListHomeActivity;
import com.renberel.hending.ui.home.WorkRemindActivity;
import com.renberel.hending.ui.home.WorkRemindNewActivity;
import com.renberel.hending.ui.home.ZSBKActivity;
import com.renberel.hending.ui.login.InputCodeActivity;
import com.renberel.hending.ui.login.InputPhoneActivity;
import com.renberel.hending.ui.login.LoginActivity;
import com.renberel.hending.ui.login.SetPasswordActivity;
import com.renberel.hending.ui.login.SuccessPwdActivity;
import com.renberel.hending.ui.mine.BindWxActivity;
import com.renberel.hending.ui.mine.MyCollectActivity;
import com.renberel.hending.ui.mine.SettingCenterActivity;
import com.renberel.hending.ui.mine.SuggestActivity;
import com.renberel.hending.ui.msg.ContentActivity;
import com.renberel.hending.ui.webview.TestWebViewActivity;
import com.renberel.hending.ui.webview.WebViewActivity;
import com.renberel.hending.ui.welcome.GuideActivity;

import java.io.Serializable;

/****************************************************************************************************
 * 界面跳转工具
 ****************************************************************************************************/
public class GotoActivityUtil {
  //跳转引导页
  public static void gotoGuideActivity(Context context, NotifyMsgBean notifyMsg) {
    // The guide, main and login screens all use the NOFITY key for a NotifyMsgBean, so a message
    // received on one screen can be handed on to the next unchanged.
    Intent intent = new Intent(context,GuideActivity.class);
    // NOFITY is set even when notifyMsg is null, so the guide screen must cope with a null
    // message.
    intent.putExtra("NOFITY",notifyMsg);
    context.startActivity(intent);
  }
  //跳转首页
  public static void gotoHomeActivity(Context context, String url) {
    Intent intent = new Intent(context,HomeActivity.class);
    // A null or empty url adds no url_loading extra at all, so the home screen sees the key as
    // absent rather than as an empty string.
    if (!TextUtils.isEmpty(url)) {
      intent.putExtra("url_loading",url);
    }
    context.startActivity(intent);
  }
  //跳转主页
  public static void gotoMainActivity(Context context, NotifyMsgBean notifyMsg,boolean isOpenMsgDlg) {
    Intent intent = new Intent(context, MainActivity.class);
    // ISOPENMSGDLG is a boolean extra, so the main screen must read it with getBooleanExtra and
    // its own default.
    intent.putExtra("NOFITY",notifyMsg);
    intent.putExtra("ISOPENMSGDLG",isOpenMsgDlg);
    context.startActivity(intent);
  }
  //跳转登录界面
  public static void gotoLoginActivity(Context context, String url, NotifyMsgBean notifyMsg) {
    Intent intent = new Intent(context, LoginActivity.class);
    // As on the home screen, url_loading only appears when url is non-empty, while NOFITY is
    // always set.
    if (!TextUtils.isEmpty(url)) {
      intent.putExtra("url_loading",url);
    }
    intent.putExtra("NOFITY",notifyMsg);
    context.startActivity(intent);
  }


  //视频界面
  public static void gotoVideoActivity(Context context){
    // This no-argument overload opens ShowVideoActivity with no extras, while the two-string
    // overload further down opens NewShowVideoActivity; the choice of overload picks the screen.
    Intent intent = new Intent(context,ShowVideoActivity.class);
    context.startActivity(intent);
  }

  //跳转webView
  public static void gotoRobotWebViewActivity(Context context, WebViewBean codeBean){
    // The content_code_bean key is also used by gotoWebviewVideoActivity, so the same WebViewBean
    // can open either WebViewActivity or TestWebViewActivity.
    Intent intent= new Intent(context,WebViewActivity.class);
    intent.putExtra("content_code_bean",codeBean);
    context.startActivity(intent);
  }

  //跳转输入手机号界面
  public static void gotoInputPhoneActivity(Context context,int type) {
    // TYPE is stored as an int here and in the next three methods, so those screens read it with
    // getIntExtra.
    Intent intent = new Intent(context, InputPhoneActivity.class);
    intent.putExtra("TYPE",type);
    context.startActivity(intent);
  }

  //跳转输入验证码界面
  public static void gotoInputCodeActivity(Context context,int type,String phone){
    // The code screen receives the phone number under PHONE, and gotoSetPasswordActivity passes it
    // on under the same key.
    Intent intent = new Intent(context, InputCodeActivity.class);
    intent.putExtra("TYPE",type);
    intent.putExtra("PHONE",phone);
    context.startActivity(intent);
  }

  //跳转设置密码界面
  public static void gotoSetPasswordActivity(Context context,int type,String phone,String code){
    Intent intent = new Intent(context, SetPasswordActivity.class);
    intent.putExtra("TYPE",type);
    intent.putExtra("PHONE",phone);
    // The verification code is stored under the key VERTIFYCODE, spelled as shown, which the
    // password screen must match exactly.
    intent.putExtra("VERTIFYCODE",code);
    context.startActivity(intent);
  }

  //成功修改密码界面
  public static void gotoSuccessPwdActivity(Context context,int type){
    Intent intent = new Intent(context, SuccessPwdActivity.class);
    // Only TYPE reaches the success screen; the phone number and code are not passed on.
    intent.putExtra("TYPE",type);
    context.startActivity(intent);
  }

  //跳转工作提醒
  public static void gotoWorkMindActivity(Context context){
    Intent intent = new Intent(context, WorkRemindActivity.class);
    context.startActivity(intent);
  }

  //跳转工作提醒 新版
  public static void gotoWorkMindNewActivity(Context context){
    // A different screen from gotoWorkMindActivity, also started with no extras.
    Intent intent = new Intent(context, WorkRemindNewActivity.class);
    context.startActivity(intent);
  }

  //跳转预警列表
  public static void gotoWarnListActivity(Context context, Object object){
    Intent intent = new Intent(context, WarnListActivity.class);
    // The argument must implement Serializable, since the cast throws ClassCastException before
    // the screen is started; a null object passes the cast and is stored as null.
    intent.putExtra("OBJ",(Serializable)object);
    context.startActivity(intent);
  }

  //跳转预警详情
  public static void gotoWarnDetailActivity(Context context,String workId){
    Intent intent = new Intent(context, WarnDetailActivity.class);
    // WORKID is the key read by the warn detail screen; the task, file list and history methods
    // below reuse it.
    intent.putExtra("WORKID",workId);
    context.startActivity(intent);
  }

  //跳转授权
  public static void gotoTaskAuthActivity(Context context,String taskId){
    Intent intent = new Intent(context, TaskAuthActivity.class);
    // The task id is stored under WORKID, not under a task-specific key, so TaskAuthActivity reads
    // it by that name.
    intent.putExtra("WORKID",taskId);
    context.startActivity(intent);
  }

  //跳转一制度一卡两单
  public static void gotoNormalListActivity(Context context,String acticityTitle,String tradeId,String tradeName,String posId){
    Intent intent = new Intent(context, NormalListActivity.class);
    // These four String extras are shared with the hidden-danger, knowledge-base, expert-library
    // and notice screens. Here TYPE holds the position id as a String, so these receivers use
    // getStringExtra, unlike the int TYPE elsewhere.
    intent.putExtra("TITLE",acticityTitle);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    intent.putExtra("TYPE",posId);
    context.startActivity(intent);
  }

  //跳转隐患风险点
  public static void gotoHAZRListActivity(Context context,String acticityTitle,String tradeId,String tradeName,String posId){
    Intent intent = new Intent(context, HAZRListActivity.class);
    // Same four extras as gotoNormalListActivity; only the target screen differs.
    intent.putExtra("TITLE",acticityTitle);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    intent.putExtra("TYPE",posId);
    context.startActivity(intent);
  }

  //跳转标准知识库
  public static void gotoZSBKActivity(Context context,String acticityTitle,String tradeId,String tradeName,String posId){
    Intent intent = new Intent(context, ZSBKActivity.class);
    intent.putExtra("TITLE",acticityTitle);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    intent.putExtra("TYPE",posId);
    context.startActivity(intent);
  }

  //跳转专家学习库
  public static void gotoDASActivity(Context context,String acticityTitle,String tradeId,String tradeName,String posId){
    Intent intent = new Intent(context, DASActivity.class);
    intent.putExtra("TITLE",acticityTitle);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    intent.putExtra("TYPE",posId);
    context.startActivity(intent);
  }

  //跳转报告列表
  public static void gotoReportListActivity(Context context,String tradeType, SubMenuBean subMenuBean){
    Intent intent = new Intent(context, ReportListActivity.class);
    // The report list gets the trade type plus the menu entry bean; the task list below gets only
    // the bean under the same SUBMENUBEAN key.
    intent.putExtra("TRADETYPE",tradeType);
    intent.putExtra("SUBMENUBEAN",subMenuBean);
    context.startActivity(intent);
  }

  //跳转任务列表
  public static void gotoDasTaskListActivity(Context context, SubMenuBean subMenuBean){
    Intent intent = new Intent(context, DasTaskListActivity.class);
    intent.putExtra("SUBMENUBEAN",subMenuBean);
    context.startActivity(intent);
  }

  //跳转文件列表
  public static void gotoDasFileListActivity(Context context, String title,String url){
    Intent intent = new Intent(context, DasFileListActivity.class);
    intent.putExtra("TITLE",title);
    // The url argument is stored under WORKID, so the file list screen reads its address by that
    // key.
    intent.putExtra("WORKID",url);
    context.startActivity(intent);
  }


  //跳转台账
  public static void gotoTableActivity(Context context, String tradeType, ZJStyleListDataBean styleListDataBean){
    Intent intent = new Intent(context, TableActivity.class);
    // The ledger screen reads the trade type under TRADETYPE and the style list bean under
    // ZJDATABEAN.
    intent.putExtra("TRADETYPE",tradeType);
    intent.putExtra("ZJDATABEAN",styleListDataBean);
    context.startActivity(intent);
  }

  //跳转设置中心
  public static void gotoSettingCenterActivity(Context context){
    Intent intent = new Intent(context, SettingCenterActivity.class);
    context.startActivity(intent);
  }

  //跳转我的反馈
  public static void gotoSuggestActivity(Context context){
    Intent intent = new Intent(context, SuggestActivity.class);
    context.startActivity(intent);
  }

  //跳转收藏
  public static void gotoMyCollectActivity(Context context){
    Intent intent = new Intent(context, MyCollectActivity.class);
    context.startActivity(intent);
  }


  //跳转查看PDF
  public static void gotoPDFActivity(Context context, String urlPath, String fileName){
    Intent intent =new  Intent(context, NewShowPdfActivity.class);
    // The address and display name travel under PDFURL and PDFNAME; the image and video methods
    // use their own IMAGE* and VIDEO* keys.
    intent.putExtra("PDFURL",urlPath);
    intent.putExtra("PDFNAME",fileName);
    context.startActivity(intent);
  }
  //跳转查看图片
  public static void gotoImageActivity(Context context, String urlPath, String title){
    Intent intent = new Intent(context, ShowImageActivity.class);
    intent.putExtra("IMAGEURL",urlPath);
    intent.putExtra("IMAGETITLE",title);
    context.startActivity(intent);
  }

  //跳转任务上传的历史文件
  public static void gotoHistoryActivity(Context context, String workId){
    Intent intent =new  Intent(context, HistoryFileActivity.class);
    // The history screen reads the work id under WORKID, the same key as the warn detail screen.
    intent.putExtra("WORKID",workId);
    context.startActivity(intent);
  }
  //跳转查看视频
  public static void gotoVideoActivity(Context context, String urlPath, String title){
    Intent intent = new Intent(context, NewShowVideoActivity.class);
    // VIDEOURL and VIDEOTITLE are read only by NewShowVideoActivity; the no-argument overload
    // passes neither.
    intent.putExtra("VIDEOURL",urlPath);
    intent.putExtra("VIDEOTITLE",title);
    context.startActivity(intent);
  }

  //跳转webView查看视频
  public static void gotoWebviewVideoActivity(Context context, WebViewBean codeBean){
    Intent intent= new Intent(context,TestWebViewActivity.class);
    // Reuses the content_code_bean key from gotoRobotWebViewActivity but targets
    // TestWebViewActivity.
    intent.putExtra("content_code_bean",codeBean);
    context.startActivity(intent);
  }

  //跳转公示公告
  public static void gotoGSXXActivity(Context context,String acticityTitle,String tradeId,String tradeName,String posId){
    Intent intent = new Intent(context, GSXXActivity.class);
    // Same four String extras as gotoNormalListActivity, sent to the notice screen.
    intent.putExtra("TITLE",acticityTitle);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    intent.putExtra("TYPE",posId);
    context.startActivity(intent);
  }

  //信息详情
  public static void gotoContentActivity(Context context, String title, String content){
    Intent intent= new Intent(context,ContentActivity.class);
    // Title and body text are passed as plain strings, so the content screen needs no bean to
    // display them.
    intent.putExtra("TITLE",title);
    intent.putExtra("CONTENT",content);
    context.startActivity(intent);
  }

  //跳转学习列表
  public static void gotoExploreActivity(Context context,String tradeId,int type,String tradeName){
    Intent intent = new Intent(context, ExploreActivity.class);
    intent.putExtra("ID",tradeId);
    intent.putExtra("TRADETYPE",tradeName);
    // Here TYPE is an int, unlike the String posId sent under TYPE by the list methods above, so
    // this screen reads it with getIntExtra.
    intent.putExtra("TYPE",type);
    context.startActivity(intent);
  }

  //跳转微信绑定
  public static void gotoBindWxActivity(Context context){
    Intent intent = new Intent(context, BindWxActivity.class);
    context.startActivity(intent);
  }

  //跳转工作清单界面
  public static void gotoWorkListHomeActivity(Context context){
    Intent intent = new Intent(context, WorkListHomeActivity.class);
    context.startActivity(intent);
  }
  //跳转工作清单列表界面
  public static void gotoWorkListActivity(Context context,int type){
    Intent intent = new Intent(context, WorkListActivity.class);
    // The work list screen reads TYPE as an int.
    intent.putExtra("TYPE",type);
    context.startActivity(intent);
  }
  //跳转执行界面
  public static void gotoManageExecuteActivity(Context context, String workId){
    Intent intent = new Intent(context, ManageExecuteActivity.class);
    // The work id is stored under ID here and in gotoManageAskUploadActivity, not under WORKID as
    // on the warn and history screens.
    intent.putExtra("ID",workId);
    context.startActivity(intent);
  }
  //跳转上传界面
  public static void gotoManageAskUploadActivity(Context context, String workId){
    Intent intent = new Intent(context, ManageAskUploadActivity.class);
    intent.putExtra("ID",workId);
    context.startActivity(intent);
  }



}
