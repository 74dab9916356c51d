// Stand-in for the Google Mobile Ads SDK's signal callback interface (not served by any
// registry), received over a binder.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface pt extends IInterface {
}
