/*
 * Writes BaseModuleConfigData entities into the ObjectBox store. The Factory builds this cursor
 * for a transaction, and getId reads the id through the getter shared from BaseModuleConfigData_.
 * put packs the fields into one native collect call and writes the resulting id back into the
 * entity.
 */
package com.renberel.hending.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BaseModuleConfigDataCursor extends Cursor<BaseModuleConfigData> {
    private static final BaseModuleConfigData_.BaseModuleConfigDataIdGetter ID_GETTER = BaseModuleConfigData_.__ID_GETTER;


    private final static int __ID_content = BaseModuleConfigData_.content.id;

    public BaseModuleConfigDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BaseModuleConfigData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BaseModuleConfigData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BaseModuleConfigData entity) {
        String content = entity.content;
        // A null content string is sent with property id 0 instead of __ID_content, so no value is
        // written for it.
        int __id3 = content != null ? __ID_content : 0;

        long __assignedId=collect313311(cursor,entity.id,3,__id3,content,0,null,0,null,0,null,0, 0L,0, 0L,0, 0L,0, 0,0,0,0,0,0, 0f,0, 0.0);
        // Storing the returned id means that on the next put a new entity that started with id 0
        // is updated, not inserted a second time.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BaseModuleConfigData> {
        @Override
        public Cursor<BaseModuleConfigData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaseModuleConfigDataCursor(tx, cursor, boxStore);
        }
    }
}
