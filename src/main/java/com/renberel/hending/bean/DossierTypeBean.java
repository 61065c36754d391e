/*
 * One node of the dossier type tree as returned in getDTypeData's flat list. There is no children
 * field, so the tree exists only through each node's typeParentId matching another node's typeId.
 */
package com.renberel.hending.bean;

/**
 * 档案室类型树的节点
 */
public class DossierTypeBean extends BaseBean {

    private String typeId;
    private String typeName;
    private String typeParentId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeParentId() {
        return typeParentId;
    }

    public void setTypeParentId(String typeParentId) {
        this.typeParentId = typeParentId;
    }
}
