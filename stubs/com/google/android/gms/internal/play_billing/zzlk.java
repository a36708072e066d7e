// Stand-in for a Play Billing internal (R8 name zzlk): a lazily made value read with zzh().
package com.google.android.gms.internal.play_billing;

public abstract class zzlk {
    public abstract Object zzh();
}
