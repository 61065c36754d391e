/*
 * Writes BaseContentBean objects into ObjectBox, using the property ids and id getter defined in
 * BaseContentBean_. Factory builds a cursor for a given transaction. put sends the nullable
 * strings in a first collect call and the two ints in a closing call, which yields the stored id.
 */
package com.renberel.hending.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CAUTION: Generated code - any modification may be overwritten.
 */
public final class BaseContentBeanCursor extends Cursor<BaseContentBean> {
    @Internal
    static final class Factory implements CursorFactory<BaseContentBean> {
        @Override
        public Cursor<BaseContentBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaseContentBeanCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads entity.id through the getter from BaseContentBean_, so getId and that class agree on
     * where the key lives.
     */
    private static final BaseContentBean_.BaseContentBeanIdGetter ID_GETTER = BaseContentBean_.__ID_GETTER;

    /**
     * Property ids are copied from BaseContentBean_ once, at class load; there contentCode
     * resolves to 2 and contentStatus to 7.
     */
    private static final int __ID_contentCode = BaseContentBean_.contentCode.id;
    private static final int __ID_contentName = BaseContentBean_.contentName.id;
    private static final int __ID_contentType = BaseContentBean_.contentType.id;
    private static final int __ID_contentText = BaseContentBean_.contentText.id;
    private static final int __ID_contentImg = BaseContentBean_.contentImg.id;
    private static final int __ID_contentStatus = BaseContentBean_.contentStatus.id;

    public BaseContentBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BaseContentBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BaseContentBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BaseContentBean entity) {
        String contentCode = entity.contentCode;
        // A null string is paired with property id 0 instead of its real id, so that slot carries
        // no property.
        int __id1 = contentCode != null ? __ID_contentCode : 0;
        String contentName = entity.contentName;
        int __id2 = contentName != null ? __ID_contentName : 0;
        String contentText = entity.contentText;
        int __id3 = contentText != null ? __ID_contentText : 0;
        String contentImg = entity.contentImg;
        int __id4 = contentImg != null ? __ID_contentImg : 0;

        // This call carries the four strings and PUT_FLAG_FIRST. The next call sends contentType,
        // contentStatus and zero-filled unused slots with PUT_FLAG_COMPLETE. Its returned id is
        // assigned to entity.id and then returned.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, contentCode, __id2, contentName, __id3, contentText, __id4, contentImg);
        // no ToMany, standalone relations, or properties to update
        return entity.id = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE, __ID_contentType, entity.contentType, __ID_contentStatus, entity.contentStatus, 0, 0, 0, 0);
    }
}
