/*
 * Declares the REST endpoints as a Retrofit interface. Each method becomes an HTTP call once the
 * interface is created through RetrofitClient, as BaseBusiness does, and the returned Observable
 * is subscribed. Every response is wrapped in BaseResponseBean, with the payload type as its
 * generic argument. Methods taking a YBHMap send its entries through @QueryMap. Those taking a
 * bean or list send it as the request body. Those taking a String pass it through @Url in place of
 * a fixed path, and the String constants are the prefixes callers complete for them.
 */
package com.renberel.hending.base;

import com.renberel.hending.bean.BaseResponseBean;
import com.renberel.hending.bean.CollectPageBean;
import com.renberel.hending.bean.DeviceBean;
import com.renberel.hending.bean.DiscoveryBean;
import com.renberel.hending.bean.DossierFileBean;
import com.renberel.hending.bean.DossierNextBean;
import com.renberel.hending.bean.DossierTypeBean;
import com.renberel.hending.bean.HistoryFileDataBean;
import com.renberel.hending.bean.HomeBean;
import com.renberel.hending.bean.HomePushMsgBean;
import com.renberel.hending.bean.ManageAskUploadBean;
import com.renberel.hending.bean.MessageBean;
import com.renberel.hending.bean.NormalListBean;
import com.renberel.hending.bean.OssFileInfoBean;
import com.renberel.hending.bean.OssStsBean;
import com.renberel.hending.bean.SignAgreeBean;
import com.renberel.hending.bean.SubMenuBean;
import com.renberel.hending.bean.SubmitAdviceBean;
import com.renberel.hending.bean.SubmitTaskBean;
import com.renberel.hending.bean.SubmitTaskResBean;
import com.renberel.hending.bean.SystemDocBean;
import com.renberel.hending.bean.TaskDetailBean;
import com.renberel.hending.bean.TaskProcessBean;
import com.renberel.hending.bean.UserInfo;
import com.renberel.hending.bean.WarnDataBean;
import com.renberel.hending.bean.WorkPlanListBean;
import com.renberel.hending.bean.WorkReMindManageBean;
import com.renberel.hending.bean.WorkRemindBean;
import com.renberel.hending.bean.WorkRemindNumBean;
import com.renberel.hending.bean.WorkTypeListBean;
import com.renberel.hending.bean.WorkTypeListMenuBean;
import com.renberel.hending.bean.ZJStyleListDataBean;
import com.renberel.hending.utils.secret.YBHMap;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 业务接口。参数表以 query 方式发送（同 LoginApi），请求体用 @Body，
 * 下面几个前缀由调用方拼上 id 后以 @Url 传入。
 */
public interface BaseApi {

    /**
     * 文档详情，拼 infoId
     */
    String doc_url = "/app/v1/info/detail/";
    /**
     * 系统文档，拼编号：1 风险声明，2 帮助手册，3 免责声明
     */
    String system_doc_url = "/app/v1/system/doc/";
    /**
     * 企业消息详情，拼消息 id
     */
    String text_url = "/app/v1/news/detail/";
    /**
     * 档案室任务的文件，拼 workId
     */
    String dossier_doc_url = "/app/v1/dossier/file/";
    /**
     * 巡检确认完成，调用方拼 "?id=" + id
     */
    String execute_url = "/app/v1/inspection/execute";

    /*********************** 账号 ***********************/

    @POST("/app/v1/public/sms/verify")
    Observable<BaseResponseBean<Object>> verifySmsCode(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/user/password")
    Observable<BaseResponseBean<Object>> modifyPassword(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/public/password/find")
    Observable<BaseResponseBean<Object>> findPassword(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/device/register")
    Observable<BaseResponseBean<DeviceBean>> registerDevice(@QueryMap YBHMap<String, Object> map);

    /**
     * Takes no parameters, and the payload is the nested UserInfo.UserBaseInfo type rather than
     * UserInfo itself.
     */
    @GET("/app/v1/user/info")
    Observable<BaseResponseBean<UserInfo.UserBaseInfo>> getUserInfo();

    @POST("/app/v1/user/modify")
    Observable<BaseResponseBean<Object>> ModifyUserInfoData(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/user/bind")
    Observable<BaseResponseBean<Object>> BindLogin(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/user/unbind")
    Observable<BaseResponseBean<Object>> UnBindLogin(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/user/agree")
    Observable<BaseResponseBean<Object>> SubmitAgree(@Body SignAgreeBean bean);

    @POST("/app/v1/feedback/submit")
    Observable<BaseResponseBean<Object>> SubmitAdvice(@Body SubmitAdviceBean bean);

    /*********************** 首页、消息、文档 ***********************/

    @GET("/app/v1/home/index")
    Observable<BaseResponseBean<HomeBean>> getHomeData();

    @GET("/app/v1/home/msg")
    Observable<BaseResponseBean<HomePushMsgBean>> getHomeMsgData();

    @GET("/app/v1/news/list")
    Observable<BaseResponseBean<MessageBean>> getCompanyNewsList(@QueryMap YBHMap<String, Object> map);

    @GET
    Observable<BaseResponseBean<MessageBean.RowsBean>> getCompanyNewsDetail(@Url String url);

    /**
     * Built from system_doc_url plus a document number, e.g. system_doc_url + "2" gives
     * /app/v1/system/doc/2.
     */
    @GET
    Observable<BaseResponseBean<SystemDocBean>> getSystemDoc(@Url String url);

    @GET("/app/v1/info/discovery")
    Observable<BaseResponseBean<DiscoveryBean>> getDiscoveryData(@QueryMap YBHMap<String, Object> map);

    /**
     * Returns DiscoveryBean.RowsBean, which adds no fields to NormalListBean.RowsBean, so a
     * discovery item and a document item parse into the same shape.
     */
    @GET
    Observable<BaseResponseBean<DiscoveryBean.RowsBean>> getDisDocInfoDetail(@Url String url);

    @GET("/app/v1/info/list")
    Observable<BaseResponseBean<NormalListBean>> getNormalData(@QueryMap YBHMap<String, Object> map);

    /**
     * The payload is a single NormalListBean.RowsBean, the nested item type of NormalListBean.
     */
    @GET
    Observable<BaseResponseBean<NormalListBean.RowsBean>> getDocInfoDetail(@Url String url);

    @POST("/app/v1/info/read")
    Observable<BaseResponseBean<Object>> setHomeReadStatus(@QueryMap YBHMap<String, Object> map);

    /**
     * Favoriting and cancelling it are separate POSTs with the same parameter style; like and
     * cancel-like below are split the same way.
     */
    @POST("/app/v1/info/favorite")
    Observable<BaseResponseBean<Object>> ScHandle(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/info/favorite/cancel")
    Observable<BaseResponseBean<Object>> CancelScHandle(@QueryMap YBHMap<String, Object> map);

    /**
     * Unlike the paged list calls, this one takes no map and yields a plain list with no total
     * count.
     */
    @GET("/app/v1/info/favorite/list")
    Observable<BaseResponseBean<List<CollectPageBean>>> getCollectData();

    @POST("/app/v1/info/like")
    Observable<BaseResponseBean<Object>> DzHandle(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/info/like/cancel")
    Observable<BaseResponseBean<Object>> CancelDzHandle(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/info/message")
    Observable<BaseResponseBean<Object>> SendMessage(@QueryMap YBHMap<String, Object> map);

    /*********************** 工作 ***********************/

    @GET("/app/v1/work/plan/list")
    Observable<BaseResponseBean<List<WorkPlanListBean>>> getWorkPlanListData();

    @GET("/app/v1/work/type/menu")
    Observable<BaseResponseBean<List<WorkTypeListMenuBean>>> getWorkTypeListMenuData();

    @GET("/app/v1/work/type/list")
    Observable<BaseResponseBean<List<WorkTypeListBean>>> getWorkTypeListData();

    @GET("/app/v1/inspection/list")
    Observable<BaseResponseBean<List<WorkReMindManageBean>>> getWorkManageListData();

    @GET("/app/v1/inspection/remind")
    Observable<BaseResponseBean<List<WorkReMindManageBean>>> getWorkRemindManageData();

    @GET("/app/v1/work/remind")
    Observable<BaseResponseBean<List<WorkRemindBean>>> getWorkRemindData();

    /**
     * Yields a single count object rather than a list, unlike the reminder list calls above it.
     */
    @GET("/app/v1/work/remind/count")
    Observable<BaseResponseBean<WorkRemindNumBean>> getWorkRemindNumData();

    @POST("/app/v1/work/examine/batch")
    Observable<BaseResponseBean<Object>> BatchExamine(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/warn/list")
    Observable<BaseResponseBean<WarnDataBean>> getWarnListData(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/work/detail")
    Observable<BaseResponseBean<TaskDetailBean>> getTaskDetail(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/work/process")
    Observable<BaseResponseBean<TaskProcessBean>> getTaskProcess(@QueryMap YBHMap<String, Object> map);

    /**
     * Sends SubmitTaskBean as the body and, unlike the other submit calls that yield Object,
     * returns a typed SubmitTaskResBean.
     */
    @POST("/app/v1/work/file/submit")
    Observable<BaseResponseBean<SubmitTaskResBean>> SubmitTaskFile(@Body SubmitTaskBean bean);

    @POST("/app/v1/work/examine")
    Observable<BaseResponseBean<Object>> SubmitExamine(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/work/file/history")
    Observable<BaseResponseBean<HistoryFileDataBean>> getHistoryFileData(@QueryMap YBHMap<String, Object> map);

    @POST("/app/v1/inspection/report")
    Observable<BaseResponseBean<Object>> SubmitManageAsk(@Body ManageAskUploadBean bean);

    /**
     * Combines a caller-supplied path with a list body. A query string in that path, such as the
     * "?id=" that execute_url is completed with, goes out in the URL while the files go in the
     * body.
     */
    @POST
    Observable<BaseResponseBean<Object>> ManageSubmit(@Url String url, @Body List<OssFileInfoBean> files);

    /*********************** 证据库、公示信息、档案室 ***********************/

    @GET("/app/v1/trade/list")
    Observable<BaseResponseBean<List<ZJStyleListDataBean>>> getZJStyleListData(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/type/sub")
    Observable<BaseResponseBean<List<SubMenuBean>>> getSubMenuData(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/type/all")
    Observable<BaseResponseBean<List<SubMenuBean>>> getAllSubMenuData();

    /**
     * Returns type nodes as one flat list; the parent links live in each node's typeParentId.
     */
    @GET("/app/v1/dossier/type")
    Observable<BaseResponseBean<List<DossierTypeBean>>> getDTypeData(@QueryMap YBHMap<String, Object> map);

    @GET("/app/v1/dossier/work")
    Observable<BaseResponseBean<List<DossierNextBean>>> getDTaskListData(@QueryMap YBHMap<String, Object> map);

    /**
     * The path is dossier_doc_url plus a workId, and each element is a DossierFileBean, which has
     * the same fields as a HistoryBean upload record.
     */
    @GET
    Observable<BaseResponseBean<List<DossierFileBean>>> getDFileListData(@Url String url);

    /*********************** 文件上传 ***********************/

    @GET("/app/v1/oss/fileName")
    Observable<BaseResponseBean<String>> getFileName(@QueryMap YBHMap<String, Object> map);

    /**
     * Takes no parameters. BaseBusiness.PostOssStsHttp wraps this call, and PostFileNameHttp wraps
     * getFileName.
     */
    @GET("/app/v1/oss/sts")
    Observable<BaseResponseBean<OssStsBean>> getOssSts();

    // 路径均相对 Constant.mHost。
}
