/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, published on JitPack only, not reachable
 * here; written from its callers): asks the host for runtime permissions and emits the answer.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On subscription asks for the permissions; emits true once if all of them are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                // Every subscription launches the system permission request, even for permissions
                // that are already granted, whereas the library reports those at once without
                // asking.
                launcher[0] = activity.getActivityResultRegistry().register(
                        "rxpermissions#" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher[0].unregister();
                                boolean granted = result.size() == permissions.length;
                                for (Boolean value : result.values()) {
                                    granted &= Boolean.TRUE.equals(value);
                                }
                                emitter.onNext(granted);
                                emitter.onComplete();
                            }
                        });
                ((ActivityResultLauncher<String[]>) launcher[0]).launch(permissions);
            }
        });
    }
}
