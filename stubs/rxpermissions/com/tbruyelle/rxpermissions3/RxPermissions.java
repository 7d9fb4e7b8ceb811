// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, JitPack only, RxJava 3): asks the
// platform for runtime permissions through a headless fragment and emits true only when every one
// is granted. Written on the RxJava 2 the app uses.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (logging) Log.d(TAG, "already granted: " + granted);
            if (granted) return Observable.just(true);
            FragmentManager fm = activity.getSupportFragmentManager();
            AskFragment f = (AskFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new AskFragment();
                fm.beginTransaction().add(f, TAG).commitNow();
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            // Each request replaces the one shared answer subject; the library keeps a subject per
            // permission, so overlapping requests are not lost there.
            f.answer = answer;
            f.requestPermissions(permissions, 42);
            return answer.take(1);
        });
    }

    public static class AskFragment extends Fragment {
        PublishSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            boolean granted = results.length == permissions.length;
            for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
            // Logs even when setLogging(false); the library logs only with logging on.
            Log.d(TAG, "answer: " + granted);
            if (answer != null) answer.onNext(granted);
        }
    }
}
