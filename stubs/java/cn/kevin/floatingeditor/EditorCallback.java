/* Stand-in for the floating editor library cn.kevin.floatingeditor (not served by any registry): only the members this app calls. */
package cn.kevin.floatingeditor;

import android.view.ViewGroup;

/**
 * Results of the floating editor: the submitted text, a cancel, and the container once the
 * editor view is in it.
 */
public interface EditorCallback {
    void onCancel();

    void onSubmit(String content);

    void onAttached(ViewGroup container);
}
