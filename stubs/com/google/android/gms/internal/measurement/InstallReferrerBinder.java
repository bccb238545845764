// Stands in for the Play Store's install referrer service interface.
package com.google.android.gms.internal.measurement;

public interface InstallReferrerBinder {
}
