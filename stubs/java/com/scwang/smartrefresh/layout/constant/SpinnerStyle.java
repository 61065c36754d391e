/* Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** How a footer is shown while it is pulled; the stand-in footers always slide in. */
public enum SpinnerStyle {
    Scale
}
