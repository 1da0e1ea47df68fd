/*
 * Serves as two unrelated callbacks, chosen by which interface method is called, and f$0 must hold
 * the matching type. As a commit-content listener, f$0 is a View. Content from the input method is
 * turned into a ContentInfoCompat and handed to ViewCompat.performReceiveContent, which decides
 * the boolean result. As an ad-SDK callback, f$0 is an AM_SecondScreen$1 whose outer context
 * starts AM_ThirdScreen.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.beltavel.colorcallerscreen.AM_SplashData.AM_SecondScreen$1;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_ThirdScreen;
import com.pesonal.adsdk.AppManage;

public final class InputConnectionCompat$$ExternalSyntheticLambda0 implements InputConnectionCompat.OnCommitContentListener, AppManage.MyCallback {
    public final Object f$0;

    public InputConnectionCompat$$ExternalSyntheticLambda0(Object object) {
        this.f$0 = object;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat$OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        ContentInfoCompat.Builder builderCompat;
        // This branch runs only on API 25 or later when bit 0 of flags is set. Permission is
        // requested first, and if that throws, the commit is rejected with false before any
        // content is built.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // Copies the incoming extras instead of changing the caller's bundle, then adds the
            // platform InputContentInfo under a fixed key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // Builds a single-item ClipData from the content URI and its description, and hands it to
        // the builder with source value 2.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        InputContentInfoCompat inputContentInfoCompatImpl = inputContentInfoCompat;
        builderCompat = new ContentInfoCompat.Builder(clipData, 2);
        builderCompat.setLinkUri(inputContentInfoCompatImpl.getLinkUri());
        // The bundle is still null here when the permission branch was skipped and the caller
        // passed no extras.
        builderCompat.setExtras(bundle);
        // A null result from performReceiveContent returns true. Any non-null leftover content
        // returns false.
        if (ViewCompat.performReceiveContent((View) this.f$0, builderCompat.build()) == null) {
            return true;
        }
        return false;
    }

    @Override // com.pesonal.adsdk.AppManage.MyCallback
    public final void callbackCall() {
        AM_SecondScreen$1 clickListener = (AM_SecondScreen$1) this.f$0;
        // Calling getClass throws a NullPointerException at once if the captured listener is null.
        clickListener.getClass();
        Context context = clickListener.this$0;
        context.startActivity(new Intent(context, AM_ThirdScreen.class));
    }
}
