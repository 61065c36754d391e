/*
 * Assembles the ObjectBox model for two entities in getModel() and hands it to builder(), which
 * wraps it in a BoxStoreBuilder and registers each entity's generated info class. The entity names
 * and properties here must match BaseContentBean_ and BaseModuleConfigData_, since both describe
 * the same stored types.
 */
package com.renberel.hending;

import com.renberel.hending.bean.BaseContentBean_;
import com.renberel.hending.db.BaseModuleConfigData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;



public class MyObjectBox {


    /**
     * Nothing is opened here; callers finish configuring the returned builder and build the store
     * themselves.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BaseContentBean_.__INSTANCE);
        builder.entity(BaseModuleConfigData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id and uid repeat those of BaseModuleConfigData below (id 2, same uid),
        // so an added entity would take id 3.
        modelBuilder.lastEntityId(2, 9123352528822037394L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder baseContentBeanBuilder = modelBuilder.entity("BaseContentBean");
        // lastPropertyId(7, ...) matches contentStatus, the seventh and highest property of this
        // entity.
        baseContentBeanBuilder.id(1, 4965157039630493249L).lastPropertyId(7, 4953985965089941672L);
        baseContentBeanBuilder.flags(1);
        baseContentBeanBuilder.property("id", 6).id(1, 4972844496357092719L).flags(5);
        baseContentBeanBuilder.property("contentCode", 9).id(2, 5910446679426479443L);
        baseContentBeanBuilder.property("contentName", 9).id(3, 2104914706912095272L);
        baseContentBeanBuilder.property("contentType", 5).id(4, 7545641127639113191L).flags(4);
        baseContentBeanBuilder.property("contentText", 9).id(5, 5936560634090237474L);
        baseContentBeanBuilder.property("contentImg", 9).id(6, 2645658287913142842L);
        baseContentBeanBuilder.property("contentStatus", 5).id(7, 4953985965089941672L).flags(4);
        baseContentBeanBuilder.entityDone();

        ModelBuilder.EntityBuilder baseModuleConfigDataBuilder = modelBuilder.entity("BaseModuleConfigData");
        // lastPropertyId(2, ...) repeats the id and uid of content, this entity's highest
        // property.
        baseModuleConfigDataBuilder.id(2, 9123352528822037394L).lastPropertyId(2, 8626013650640782380L);
        baseModuleConfigDataBuilder.flags(1);
        baseModuleConfigDataBuilder.property("id", 6).id(1, 8022515166920958796L).flags(5);
        baseModuleConfigDataBuilder.property("content", 9).id(2, 8626013650640782380L);
        baseModuleConfigDataBuilder.entityDone();

        return modelBuilder.build();
    }
}
