// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): whether cards may be swiped by code, by finger, both or neither.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean manual() {
        return this == AutomaticAndManual || this == Manual;
    }
}
