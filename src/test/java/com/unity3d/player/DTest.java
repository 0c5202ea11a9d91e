/*
 * Checks the mobile-data confirmation listener: a task is completed with -1 and then with 0, and
 * the answers must arrive as true then false, in that order.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTest {

    @Test
    public void onlyMinusOneConfirmsMobileData() {
        List<Boolean> answers = new ArrayList<>();
        for (int result : new int[]{-1, 0}) {
            TaskCompletionSource<Integer> task = new TaskCompletionSource<>();
            // answers::add collects each confirmation the listener hands on.
            task.getTask().addOnSuccessListener(new d(answers::add));
            task.setResult(result);
            // Drains the main looper before the next result, so anything the listener queued there
            // has run before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(true, false), answers);
    }
}
