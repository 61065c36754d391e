/*
 * Describes the BaseContentBean entity to ObjectBox: its seven properties with ordinals and ids,
 * which property is the id, how to read an id, the cursor factory, and the entity and database
 * names. The interface methods only return these static constants. BaseContentBeanCursor takes its
 * property ids and id getter from here, so the ids used in both classes come from this one table.
 */
package com.renberel.hending.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BaseContentBean"
 */
public final class BaseContentBean_ implements EntityInfo<BaseContentBean> {

    // Leave initializer at top to ensure constants not null
    public static final BaseContentBean_ __INSTANCE = new BaseContentBean_();

    /**
     * Arguments are the entity info, ordinal 0, property id 1, Java type, name, true to mark the
     * id property, and the database name. Each later property uses ordinal n and id n+1.
     */
    public static final Property<BaseContentBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BaseContentBean> contentCode = new Property<>(__INSTANCE, 1, 2, String.class, "contentCode");
    public static final Property<BaseContentBean> contentName = new Property<>(__INSTANCE, 2, 3, String.class, "contentName");
    public static final Property<BaseContentBean> contentType = new Property<>(__INSTANCE, 3, 4, int.class, "contentType");
    public static final Property<BaseContentBean> contentText = new Property<>(__INSTANCE, 4, 5, String.class, "contentText");
    public static final Property<BaseContentBean> contentImg = new Property<>(__INSTANCE, 5, 6, String.class, "contentImg");
    public static final Property<BaseContentBean> contentStatus = new Property<>(__INSTANCE, 6, 7, int.class, "contentStatus");

    /**
     * Array order matches the ordinals 0 to 6 given above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BaseContentBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            contentCode,
            contentName,
            contentType,
            contentText,
            contentImg,
            contentStatus
    };
    public static final Property<BaseContentBean> __ID_PROPERTY = id;
    /**
     * Returns entity.id directly; BaseContentBeanCursor uses this same instance as its ID_GETTER.
     */
    @Internal
    static final BaseContentBean_.BaseContentBeanIdGetter __ID_GETTER = new BaseContentBean_.BaseContentBeanIdGetter();
    public static final CursorFactory<BaseContentBean> __CURSOR_FACTORY = new BaseContentBeanCursor.Factory();

    /**
     * The static field is declared further down, but it is read at call time, after class
     * initialization has assigned it.
     */
    @Override
    public Class<BaseContentBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Internal
    static final class BaseContentBeanIdGetter implements IdGetter<BaseContentBean> {
        @Override
        public long getId(BaseContentBean entity) {
            return entity.id;
        }
    }

    /**
     * Entity id 1; the entity name and the database name are the same string.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "BaseContentBean";
    public static final String __DB_NAME = "BaseContentBean";
    public static final Class<BaseContentBean> __ENTITY_CLASS = BaseContentBean.class;

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BaseContentBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BaseContentBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BaseContentBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BaseContentBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

}
