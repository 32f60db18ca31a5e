package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Stand-in for firebase-dynamic-links' DynamicLinksApi, the GoogleApi of FirebaseDynamicLinksImpl
 * (not on Maven Central): a write runs the call here, as there is no Play services process.
 */
public class DynamicLinksApi {

    public Task<ShortDynamicLink> doWrite(FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl call) {
        TaskCompletionSource<ShortDynamicLink> taskCompletionSource = new TaskCompletionSource<>();
        // Runs the call on the caller's thread, while GoogleApi.doWrite hands it to Play services
        // and completes the task later.
        call.doExecute(taskCompletionSource);
        return taskCompletionSource.getTask();
    }
}
