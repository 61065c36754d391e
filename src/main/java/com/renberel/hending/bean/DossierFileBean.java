package com.renberel.hending.bean;

/**
 * 档案室文件：与任务的上传记录相同
 */
public class DossierFileBean extends HistoryBean {
}
