/*
 * Describes the BaseModuleConfigData entity to ObjectBox: its names, entity id 2, its two
 * properties, and the cursor factory and id getter used to read and write it. The cursor takes its
 * property ids and id getter from the static fields here, and every interface method just returns
 * one of those fields.
 */
package com.renberel.hending.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BaseModuleConfigData_ implements EntityInfo<BaseModuleConfigData> {

    public static final String __DB_NAME = "BaseModuleConfigData";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "BaseModuleConfigData";

    public static final Class<BaseModuleConfigData> __ENTITY_CLASS = BaseModuleConfigData.class;

    public static final CursorFactory<BaseModuleConfigData> __CURSOR_FACTORY = new BaseModuleConfigDataCursor.Factory();

    @Internal
    static final BaseModuleConfigDataIdGetter __ID_GETTER = new BaseModuleConfigDataIdGetter();

    /**
     * Must stay declared before id and content, because their constructors take __INSTANCE; moved
     * below them, it would still be null during static initialisation.
     */
    public final static BaseModuleConfigData_ __INSTANCE = new BaseModuleConfigData_();

    /**
     * Ordinal 0 with property id 1, flagged as the entity's primary key, whose value is entity.id.
     */
    public static final Property<BaseModuleConfigData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is the number the cursor uses as __ID_content when it writes content.
     */
    public static final Property<BaseModuleConfigData> content = new Property<>(__INSTANCE, 1, 2, String.class, "content");

    public static final Property<BaseModuleConfigData>[] __ALL_PROPERTIES = new Property[]{
        id,
        content
    };

    public static final Property<BaseModuleConfigData> __ID_PROPERTY = id;

    @Override
    public Class<BaseModuleConfigData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BaseModuleConfigData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BaseModuleConfigData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BaseModuleConfigData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BaseModuleConfigData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class BaseModuleConfigDataIdGetter implements IdGetter<BaseModuleConfigData> {

        @Override
        public long getId(BaseModuleConfigData object) {
            return object.id;
        }
    }

}
