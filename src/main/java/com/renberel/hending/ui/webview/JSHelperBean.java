package com.renberel.hending.ui.webview;

import java.util.List;

/**
 * Beans of the JS bridge (HyAppNative.excute). The inner classes are not static: they are
 * created as new JSHelperBean().new X(), and the ones carrying params are filled by Gson from the
 * page's JSON, so the field names are the JSON keys. Replies are written back by Gson as the
 * data of {code, msg, data}.
 */
public class JSHelperBean {

    /**
     * 一次js调用：HyAppNative.excute(className, methodName, id, params)
     */
    public class ExcuteBean {
        public String className;
        public String methodName;
        // 回调id，nativeSendResult时原样带回
        public String id;
        // 参数json
        public String params;

        @Override
        public String toString() {
            return "ExcuteBean{" +
                    "className='" + className + '\'' +
                    ", methodName='" + methodName + '\'' +
                    ", id='" + id + '\'' +
                    ", params='" + params + '\'' +
                    '}';
        }
    }

    /**
     * 标题栏（HYACommonCtrl.setNav，或url中的_zknavcus/_zknavcolor）
     */
    public class TitleBean {
        // 只设置背景
        public boolean justBg;
        // 所属页面
        public String url;
        // 背景色，不带#
        public String backgroundColor;
        // 背景图
        public String backgroundImg;
        // 按钮样式，2为白色
        public int btnStyle;
        // 右侧按钮，Gson填充为ArrayList
        public List<RightBtnBean> rightBtns;

        @Override
        public String toString() {
            return "TitleBean{" +
                    "justBg=" + justBg +
                    ", url='" + url + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", backgroundImg='" + backgroundImg + '\'' +
                    ", btnStyle=" + btnStyle +
                    ", rightBtns=" + rightBtns +
                    '}';
        }
    }

    /**
     * 标题栏右侧按钮
     */
    public class RightBtnBean {
        public String img;
        public String defaultImg;
        public String text;
        public String key;
        public String clickUrl;
        // 1：页面开始和结束时移除
        public int btnType;

        @Override
        public String toString() {
            return "RightBtnBean{" +
                    "img='" + img + '\'' +
                    ", defaultImg='" + defaultImg + '\'' +
                    ", text='" + text + '\'' +
                    ", key='" + key + '\'' +
                    ", clickUrl='" + clickUrl + '\'' +
                    ", btnType=" + btnType +
                    '}';
        }
    }

    /**
     * 右侧按钮点击通知（hynav-click）
     */
    public class RightClickedBean {
        public String key;
    }

    /**
     * 二维码显示的结果事件：0 显示成功，1 保存成功，2 关闭，3 失败（msg为原因）
     */
    public class QRCodeImageEvent {
        public int qrCodeImageType;
        public String msg;
        public QRCodeResponseBean responseBean;
        public ExcuteBean excuteBean;

        public QRCodeImageEvent(int qrCodeImageType, String msg, QRCodeResponseBean responseBean, ExcuteBean excuteBean) {
            this.qrCodeImageType = qrCodeImageType;
            this.msg = msg;
            this.responseBean = responseBean;
            this.excuteBean = excuteBean;
        }
    }

    /**
     * 隐藏二维码事件（HYAQR.hide）
     */
    public class QRCodeHideEvent {
    }

    /**
     * HYAQR.show 的参数
     */
    public class QRCodeResponseBean {
        // 二维码类型
        public int type;
        // 二维码内容
        public String content;
        // 二维码下方的文字
        public String title;
    }

    /**
     * HYAQR.show/hide 的回复
     */
    public class QRCodeBean {
        public String code;
    }

    /**
     * 图片二维码识别结果（内部传递）
     */
    public class QRCodeResultBean {
        public String id;
        public String result;
    }

    /**
     * HYAScanCode.scanQR 的参数
     */
    public class ScanQRBean {
        // 图片路径
        public String path;
    }

    /**
     * HYAScanCode.scanQR 的回复
     */
    public class ScanQRResponseBean {
        public String content;
    }

    /**
     * HYAMySetting.get 的回复
     */
    public class SettingBean {
        public String appVersion;
    }

    /**
     * HYAShakeMonitor.start 的参数
     */
    public class ShakeMonitorBean {
        // 0-不震动，1-震动
        public int hasVibration;
    }

    /**
     * HYACommonCtrl.init 的参数
     */
    public class InitBean {
        public String title;
    }

    /**
     * HYACommonCtrl.close 的参数
     */
    public class CloseBean {
        // 1：回到首页
        public int isGoHome;
    }

    /**
     * HYACommonCtrl.promptU 的参数
     */
    public class PromptUBean {
    }

    /**
     * HYAAudio.play / stopPlay 的参数
     */
    public class AudioPlayBean {
        public String id;
        // 网络音频地址
        public String webUrl;
        // 本地路径或assets中的文件名
        public String path;
        // "0"播放一次，"-1"循环，其他为循环播放的毫秒数
        public String playTime;
        // 0：path为本地文件，其他：path在assets中
        public int isInNative;
    }

    /**
     * HYAAudio.play 的回复
     */
    public class AudioPlayResponseBean {
        // 0：无网络资源，1：网络资源下载中，2：网络资源已下载
        public int webResourceState;
        // 1：播放的是网络资源
        public int playingResourseIsInWeb;
    }

    /**
     * HYAAudio.load 的参数，也是 hyaudio-load-complete 的数据
     */
    public class AudioLoadBean {
        public String url;
        public String path;
    }

    /**
     * HYAAudio.micMonitorStart 的参数
     */
    public class MicMonitorStartBean {
        // 采样间隔（毫秒）
        public double sample;
    }

    /**
     * hyaudio-mic-monitor-data 的数据
     */
    public class MicMonitorDataBean {
        // 分贝
        public double soundSize;
    }

    /**
     * HYAPrinter.smallTicket 的参数
     */
    public class SmallTicketBean {
    }

    /**
     * HYAPrinter.orderTicket 的参数
     */
    public class OrderTicketBean {
    }

    /**
     * HYAPrinter.billTicket 的参数
     */
    public class BillTicketBean {
    }

    /**
     * HYAShared.excute 的参数
     */
    public class SharedBean {
    }
}
