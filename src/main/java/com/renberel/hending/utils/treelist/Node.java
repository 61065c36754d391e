/*
 * Plain tree node. id, pId, data and name are fixed at construction. level, expand state, parent
 * and children start empty or false and are filled in by the code that builds the tree. The
 * adapter matches pId to id with equals, so both must use the same type; an Integer 1 does not
 * equal a Long 1.
 */
package com.renberel.hending.utils.treelist;

import java.util.ArrayList;
import java.util.List;

/****************************************************************************************************
 * 描述: 树形列表的节点，用 id 与 pId（父节点 id）连接
 ****************************************************************************************************/
public class Node {

    private Object id;
    /**
     * 父节点 id，找不到对应节点的为根节点
     */
    private Object pId;
    private Object data;
    private String name;
    /**
     * 层级，根节点为 0
     */
    private int level;
    private boolean isExpand;
    private Node parent;
    /**
     * One list per node, handed out live by getChildren, so the tree builder clears and adds to it
     * in place.
     */
    private List<Node> children = new ArrayList<>();

    public Node(Object id, Object pId, Object data, String name) {
        this.id = id;
        this.pId = pId;
        this.data = data;
        this.name = name;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public Object getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * 子节点，叶子节点为空列表
     */
    public List<Node> getChildren() {
        return children;
    }
}
