/* Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members this app calls. */
package com.youth.banner;

/** Page change animation; the stand-in banner has only the plain slide. */
public enum Transformer {
    Default
}
