/* Stand-in for the floating editor library cn.kevin.floatingeditor (not served by any registry): only the members this app calls. */
package cn.kevin.floatingeditor;

import java.io.Serializable;

/**
 * A custom editor layout (the caller's layout id) and the ids of its cancel view, submit view
 * and EditText inside it.
 */
public class EditorHolder implements Serializable {
    public final int layoutResId;
    public final int cancelViewId;
    public final int submitViewId;
    public final int editTextId;

    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
