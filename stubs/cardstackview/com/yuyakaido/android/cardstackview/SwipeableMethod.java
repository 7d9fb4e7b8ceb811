// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): how cards may be swiped (the app uses both code and finger).
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
