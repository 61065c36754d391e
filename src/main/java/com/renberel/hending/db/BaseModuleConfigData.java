/*
 * An ObjectBox entity that holds one cached module config as JSON text in content.
 */
package com.renberel.hending.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 模块配置的缓存（内容为 JSON）
 */
@Entity
public class BaseModuleConfigData {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id when the object is put.
     */
    @Id
    public long id;
    public String content;
}
