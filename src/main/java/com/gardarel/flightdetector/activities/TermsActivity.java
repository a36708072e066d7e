/*
 * Terms screen that sets a lazily inflated view binding as its content and attaches a
 * ClickDispatcher to the binding's button.
 */
package com.gardarel.flightdetector.activities;

import app.providers.DispatchSupplier;

import app.flight.coroutines.ClickDispatcher;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.os.Bundle;

import binding.ActivityTermsBinding;

public final class TermsActivity extends Hilt_TermsActivity {
    public final Lazy binding = LazyKt.lazy(new DispatchSupplier(this,23));
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getValue call builds the binding and later calls return the same instance, so
        // both lines use one view tree.
        setContentView(((ActivityTermsBinding) binding.getValue()).getRoot());
        ((ActivityTermsBinding) binding.getValue()).button.setOnClickListener(new ClickDispatcher(this,12));
    }
}
