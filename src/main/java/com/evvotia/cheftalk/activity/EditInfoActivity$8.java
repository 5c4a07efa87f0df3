/*
 * Runnable that shows the image at the given Uri in the activity's userIconIv. It uses Glide bound
 * to the activity, with a circle crop and the color_c8c8c8 resource as the error drawable. Glide
 * requires into(ImageView) to run on the main thread, so this should be posted to the UI thread.
 * NBS pre- and post-run hooks wrap the load.
 */
package com.evvotia.cheftalk.activity;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.evvotia.cheftalk.R;

@NBSInstrumented
class EditInfoActivity$8 implements Runnable {
    /**
     * Marked transient so Java serialization skips it; it is an NBS runnable inspector object
     * created per instance.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final EditInfoActivity activity;
    final Uri uri;

    EditInfoActivity$8(final EditInfoActivity activity, final Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Glide.with(activity) ties the request to the activity's lifecycle, and the result is
        // written straight into the view held by the activity.
        Glide.with(this.activity).load(this.uri).apply(((RequestOptions) new RequestOptions().error(R.color.color_c8c8c8)).circleCrop()).into(this.activity.userIconIv);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
