/* Stand-in for PageIndicatorView's AnimationType (com.rd, not served): the selection animation the app names (kept, not animated). */
package com.rd.animation.type;

public enum AnimationType {
    WORM
}
