/*
 * Decodes a stored byte array into a Bitmap on demand through BitmapFactory, reading the whole
 * array from offset 0 with the purgeable and input-shareable options set.
 */
package com.google.android.libraries.maps.cs;

import android.graphics.BitmapFactory;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class zzb extends zzc {

  public zzb(byte data[]) {
    zza = data;
  }

  @Override
  protected final Object zza() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPurgeable = true;
    options.inInputShareable = true;
    // A null array throws NullPointerException at data.length.
    byte data[] = zza;
    return NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length, options);
  }

  private final byte zza[];
}
