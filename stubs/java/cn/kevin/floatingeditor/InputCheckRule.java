/* Stand-in for the floating editor library cn.kevin.floatingeditor (not served by any registry): only the members this app calls. */
package cn.kevin.floatingeditor;

import java.io.Serializable;

/**
 * Length limits of the editor text: at most maxLength characters can be typed, and fewer than
 * minLength cannot be submitted.
 */
public class InputCheckRule implements Serializable {
    public final int maxLength;
    public final int minLength;

    public InputCheckRule(int maxLength, int minLength) {
        this.maxLength = maxLength;
        this.minLength = minLength;
    }
}
