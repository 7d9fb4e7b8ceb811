// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): the side the cards behind the top one peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None(0, 0), Right(1, 0);

    final int x, y;

    StackFrom(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
