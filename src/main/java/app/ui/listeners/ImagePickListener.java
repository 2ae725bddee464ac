/*
 * Handles the result of a launched activity: when it reports success with data, it reads the
 * "imageUri" extra and pushes its string form into the clock fragment's shared view model, leaving
 * everything unchanged otherwise.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velritia.analogclock.clocklivewallpaper.ui.fragments.base.BaseFragment;
import com.velritia.analogclock.clocklivewallpaper.ui.fragments.clock.FragmentClock;

import app.runtime.KotlinIntrinsics;

public final class ImagePickListener implements ActivityResultCallback {
    public final FragmentClock fragment;

    public ImagePickListener(FragmentClock fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int index = FragmentClock.DEFAULT_INDEX;
        BaseFragment this$0 = this.fragment;
        KotlinIntrinsics.checkNotNullParameter(this$0, "this$0");
        // Returns without updating unless h equals -1 and i is non-null.
        if (result.h != -1 || result.i == null) {
            return;
        }
        Intent intent = result.i;
        // The extra is parsed into a Uri and turned back into a string, so the view model receives
        // the Uri's normalized text.
        Uri parse = Uri.parse(intent.getStringExtra("imageUri"));
        KotlinIntrinsics.checkNotNull(parse);
        this$0.sharedViewModel.imageUriData().update(parse.toString());
    }
}
