// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): length and interpolator of the swipe animation (a swipe goes the way the finger drags).
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SwipeAnimationSetting {
    final int duration;
    final Interpolator interpolator;

    private SwipeAnimationSetting(Builder b) {
        duration = b.duration;
        interpolator = b.interpolator;
    }

    public static class Builder {
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator = new LinearInterpolator();

        /**
         * The direction is dropped in this stub, so a swipe always follows the drag; the library's
         * setting keeps it for swipes started from code.
         */
        public Builder setDirection(Direction direction) {
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}
