/*
 * Drives the app under Robolectric and holds helpers that other tests share. start resets the
 * singletons and builds KkActivity; ad builds a NativeAd with every part set; play turns one step
 * string into a back key, a click, a clock advance or a game event and then drains the main
 * looper; shown and logged let callers check the screen and the log. run takes comma lists from
 * the system properties ads, orders, steps and assetPack, applies them in that order and saves the
 * final screen as target/launch.png.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaContent;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.kk.boot.KkActivity;
import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.pub.SDKAdPlatform;
import com.lt.sdk.base.pub.SDKPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and plays the game's and the user's part (see the README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log lines to standard output, so a run prints what the app
        // logged.
        ShadowLog.stream = System.out;
        KkActivity activity = start();
        // Each item is a creative type; for example, -Dads=2,103 queues ad(2) and then ad(103),
        // which the loader serves in that order. A non-numeric item makes parseInt throw.
        for (String creativeType : option("ads"))
            NativeAdLoader.offered.add(ad(Integer.parseInt(creativeType)));
        for (String productId : option("orders"))
            SDKPlatform.getInstance().pay(productId);
        for (String step : option("steps"))
            play(activity, step);
        for (String result : option("assetPack")) {
            TaskCompletionSource<Integer> answer = new TaskCompletionSource<>();
            // Prints each confirmation and whether it arrived on the main thread.
            answer.getTask().addOnSuccessListener(new d(confirmed -> System.out.println("mobile data: " + confirmed
                    + (Looper.myLooper() == Looper.getMainLooper() ? ", on the main thread" : ""))));
            answer.setResult(Integer.parseInt(result));
            // Runs what the answer queued, so it prints before the next result is set and before
            // the screenshot.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        // Draws the decor view at its laid-out size into an ARGB bitmap; the NATIVE graphics mode
        // makes the draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> option(String name) {
        // An unset or empty property gives an empty list. Otherwise the value is split on commas
        // with any spaces kept, and trailing empty items are dropped, so "a,b," gives [a, b].
        String value = System.getProperty(name, "");
        return value.isEmpty() ? List.of() : List.of(value.split(","));
    }

    /** Creates, starts and resumes KkActivity, with the singletons fresh as in a new process. */
    public static KkActivity start() throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField
        // throws. Nulling it drops an earlier test's object; HuaweiAdCtrl's getInstance then
        // builds a new one.
        for (Class<?> single : List.of(SDKPlatform.class, SDKAdPlatform.class, AdControl.class, HuaweiAdCtrl.class)) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The offered queue is static as well, so ads left over from an earlier test are cleared.
        NativeAdLoader.offered.clear();
        KkActivity activity = Robolectric.buildActivity(KkActivity.class).setup().get();
        // Drains what launching posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Every part is set, so the ad passes checkNativeAd. The title "Ad N" lets tests find it on
     * screen, and the media shares the ad's VideoOperator, whose hasVideo is true.
     */
    public static NativeAd ad(int creativeType) {
        NativeAd ad = new NativeAd();
        ad.creativeType = creativeType;
        ad.title = "Ad " + creativeType;
        ad.adSource = "Petal";
        ad.icon = new Image(new ColorDrawable(Color.rgb(255, 87, 34)));
        ad.videoOperator = new VideoOperator(true);
        ad.mediaContent = new MediaContent(new ColorDrawable(Color.rgb(3, 155, 229)), ad.videoOperator);
        ad.appInfo = new AppInfo("App " + creativeType, "Studio", "2.1");
        return ad;
    }

    /** One step: a game event key, back, tap:<text> or wait:<seconds>. */
    public static void play(Activity activity, String step) {
        // Any step other than back, tap: or wait: goes to onJniCall with command 1000; for
        // example, "page_level". "wait:6" advances the looper clock by six seconds and runs the
        // posts that fall due.
        if (step.equals("back"))
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        else if (step.startsWith("tap:"))
            tap(activity, step.substring(4));
        else if (step.startsWith("wait:"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
        else
            ((KkActivity) activity).onJniCall(1000, step);
        // Drains the main looper after every step, so posted callbacks such as ad loads have run
        // before the next step or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, String text) {
        List<View> found = shown(activity, text);
        if (found.isEmpty())
            throw new AssertionError("nothing shows " + text);
        // Clicks the last match. Since shown lists the activity's views before the dialog's, a
        // showing dialog's view wins over one behind it.
        found.get(found.size() - 1).performClick();
    }

    /** The shown views with this text, in the activity and its dialog, bottom first. */
    public static List<View> shown(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        // Only the latest dialog is searched, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            find(dialog.getWindow().getDecorView(), text, found);
        return found;
    }

    public static boolean logged(String message) {
        // A message must match exactly; it may come from any tag or level logged so far in this
        // test.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    private static void find(View view, String text, List<View> found) {
        // Views that are hidden, or sit under a hidden parent, fail isShown and are skipped.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
            found.add(view);
        // Visits children depth-first in child order, so views that are added later come later in
        // the list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            find(((ViewGroup) view).getChildAt(i), text, found);
    }
}
