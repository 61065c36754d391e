/*
 * Content record stored in ObjectBox; the generated cursor and property table map its fields to
 * stored properties.
 */
package com.renberel.hending.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BaseContentBean extends BaseBean {
    private static final long serialVersionUID = 8862075386789706924L;

    /**
     * Primary key for the store; put in the cursor writes the assigned id back into this field.
     */
    @Id
    public long id;
    public String contentCode;
    public String contentName;
    public int contentType;
    public String contentText;
    public String contentImg;
    public int contentStatus;
}
