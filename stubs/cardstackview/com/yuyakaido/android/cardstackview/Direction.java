// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): the direction a card is dragged, swiped or rewound from.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left(-1, 0), Right(1, 0), Top(0, -1), Bottom(0, 1);

    final int x, y;

    Direction(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
