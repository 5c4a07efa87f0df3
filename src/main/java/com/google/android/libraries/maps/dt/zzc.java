/*
 * A Runnable that looks up two colors through holder.zza and sets the first as the TextView's text
 * color. It then replaces the view's text with a copy that carries a single zzb span, built from
 * the second color, the screen density and the view's Paint.
 */
package com.google.android.libraries.maps.dt;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class zzc implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final zza zza;
    private final int zzb;
    private final int zzc;
    private final TextView zzd;
    private final String zze;

    zzc(zza holder, int colorRes, int spanColorRes, TextView textView, String text) {
        this.zza = holder;
        this.zzb = colorRes;
        this.zzc = spanColorRes;
        this.zzd = textView;
        this.zze = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        zza holder = this.zza;
        int colorRes = this.zzb;
        int spanColorRes = this.zzc;
        TextView textView = this.zzd;
        String text = this.zze;
        // Both colors and the density are read when the runnable runs, not when it is built.
        int color = holder.zza.getColor(colorRes);
        int spanColor = holder.zza.getColor(spanColorRes);
        // Multiplying by 1.0f leaves the density unchanged; for example, 2.75 stays 2.75.
        float density = holder.zza.getDisplayMetrics().density * 1.0f;
        textView.setTextColor(color);
        zzb span = new zzb(spanColor, density, textView.getPaint());
        SpannableStringBuilder string = new SpannableStringBuilder(text);
        // The span covers the whole text, from 0 to its length. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text typed at the end is also covered by the span.
        string.setSpan(span, 0, text.length(), 33);
        textView.setText(string);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
