/*
 * Describes one sub-menu entry by type id, name and parent id, with a littleRedDot flag. All are
 * plain values, and typeParentId is stored without checking it against any typeId.
 */
package com.renberel.hending.bean;

/**
 * 子菜单，经 Intent 传递
 */
public class SubMenuBean extends BaseBean {

    private String typeId;
    private String typeName;
    private String typeParentId;
    /**
     * Starts false, so isLittleRedDot reports false until setLittleRedDot(true) runs.
     */
    private boolean littleRedDot;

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

    public boolean isLittleRedDot() {
        return littleRedDot;
    }

    public void setLittleRedDot(boolean littleRedDot) {
        this.littleRedDot = littleRedDot;
    }
}
