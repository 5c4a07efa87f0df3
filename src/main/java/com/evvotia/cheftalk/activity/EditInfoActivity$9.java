/*
 * Runnable that sends a prepared multipart part to postProductImage on the APIClient singleton.
 * The result goes to an EditInfoActivity$9$1 callback built around this runnable, which then reads
 * the activity and the ImageString through the final fields set in the constructor. The upload
 * result is handled only in that callback. NBS pre- and post-run hooks bracket the call.
 */
package com.evvotia.cheftalk.activity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.retrofit.APIClient;

import okhttp3.MultipartBody;

@NBSInstrumented
class EditInfoActivity$9 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final EditInfoActivity activity;
    /**
     * Multipart part carrying the image; it is passed to the API unchanged.
     */
    final MultipartBody.Part body;
    /**
     * Shared with the callback, which updates its loading flag and URL on success.
     */
    final ImageString imageString;

    EditInfoActivity$9(final EditInfoActivity activity, final MultipartBody.Part part, final ImageString imageString) {
        this.activity = activity;
        this.body = part;
        this.imageString = imageString;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The callback receives this runnable rather than copies of its fields, so it always sees
        // the same activity and ImageString passed in here.
        APIClient.getInstance().postProductImage(this.body, new EditInfoActivity$9$1(this));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
