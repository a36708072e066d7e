package com.gardarel.flightdetector.activities;

import app.providers.DispatchSupplier;

import app.flight.coroutines.ClickDispatcher;

import trace.ExecutorTrace;

import debug.DebugLog;

import android.os.Bundle;

import databinding.TermsBinding;

public final class TermsActivity extends Hilt_TermsActivity {
    public final DebugLog binding = ExecutorTrace.lazy(new DispatchSupplier(this,23));
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so the state holder is filled before the layout and click
        // listener are attached.
        super.onCreate(savedInstanceState);
        setContentView(((TermsBinding) binding.getValue()).root);
        ((TermsBinding) binding.getValue()).button.setOnClickListener(new ClickDispatcher(this,12));
    }
}
