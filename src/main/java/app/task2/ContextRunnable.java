/*
 * Runs one of several context-bound startup jobs chosen by mode: three direct hand-offs to De and
 * Ya, a one-time app-locale migration on Android 13 and later, and a start of AdapterBase. Mode 4
 * builds a new instance with mode 5 and runs it on its own executor, so the default branch then
 * runs off the caller's thread. The locale branch reads the shared
 * PremiumViewModel.activeDelegates set and always sets PremiumViewModel.localesSynced, whether or
 * not any migration happened.
 */
package app.task2;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.applovin.impl.Q0_2;
import com.inmobi.media.De;
import com.inmobi.media.Ya;

import callbacks.ResultCallback;
import collections.SetIterator;
import collections.WeakRefSet;
import localedata.LocaleListHolder;
import localedata.ViewModelFactory;
import locales.ChipAdapter;
import locales.NavBackStackHolder;
import locales.PremiumViewModel;
import locales.SearchViewModel;
import startup.AdapterBase;
import storage.LinearAdapter;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextRunnable implements Runnable {

    /**
     * Values 0 to 4 have their own cases; any other value, including the 5 that mode 4 passes
     * along, runs the AdapterBase start.
     */
    public final int mode;
    /**
     * Held strongly for the life of this runnable, including while it waits in an executor queue.
     */
    public final Context context;

    public ContextRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                De.b(this.context);
                return;
            case 1:
                De.d(this.context);
                return;
            case 2:
                Ya.a(this.context);
                return;
            case 3:
                // API 33 is Android 13; below it the whole migration block is skipped, but the
                // synced flag is still set at the end.
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    Context context = this.context;
                    // The AppCompat locale metadata service's enabled state serves as a persisted
                    // marker: once it is enabled below, later runs see state 1 and skip the
                    // migration.
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so the default state 0
                    // and both disabled states all enter the block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        ViewModelFactory viewModelFactory;
                        if (i >= 33) {
                            WeakRefSet delegates = PremiumViewModel.activeDelegates;
                            SetIterator it = new SetIterator(delegates);
                            // Stays null when the set is empty or when every reference is cleared
                            // or lacks a context, which selects ViewModelFactory.EMPTY below.
                            Object localeService = null;
                            // Use the locale service of the first live delegate that still has a context.
                            while (it.hasNext()) {
                                // A cleared weak reference yields null and is skipped, not removed
                                // from the set.
                                PremiumViewModel premiumViewModel = (PremiumViewModel) ((WeakReference) it.next()).get();
                                if (premiumViewModel == null) {
                                    continue;
                                }
                                // The delegate is cast to ChipAdapter to read its context; a
                                // delegate of any other type would throw ClassCastException here.
                                ChipAdapter chipAdapter = (ChipAdapter) premiumViewModel;
                                Context context2 = chipAdapter.context;
                                if (context2 == null) {
                                    continue;
                                }
                                localeService = context2.getSystemService("locale");
                                break;
                            }
                            if (localeService != null) {
                                viewModelFactory = new ViewModelFactory(new LocaleListHolder(SearchViewModel.getLocales(localeService)));
                            } else {
                                viewModelFactory = ViewModelFactory.EMPTY;
                            }
                        } else {
                            viewModelFactory = PremiumViewModel.storedLocales;
                            if (viewModelFactory == null) {
                                viewModelFactory = ViewModelFactory.EMPTY;
                            }
                        }
                        // Stored tags are pushed to the system only when it reports no app
                        // locales, so a locale already set through the system is left alone.
                        if (viewModelFactory.wrapper.localeList.isEmpty()) {
                            // The tags are parsed by NavBackStackHolder.forLanguageTags and
                            // applied only if the locale system service is available; otherwise
                            // nothing is copied, but the component is still enabled.
                            String localeTags = LinearAdapter.readLocaleTags(context);
                            Object systemService2 = context.getSystemService("locale");
                            if (systemService2 != null) {
                                SearchViewModel.setLocales(systemService2, NavBackStackHolder.forLanguageTags(localeTags));
                            }
                        }
                        // The flag 1 is PackageManager.DONT_KILL_APP, so enabling the marker does
                        // not restart the process. Because this comes after the copy, an exception
                        // above leaves the marker unset and the migration is attempted again on a
                        // later run.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Reached on every path through mode 3, including devices below API 33 and
                // installs that were already migrated.
                PremiumViewModel.localesSynced = true;
                return;
            case 4:
                // Core size 0, a maximum of 1 thread and an unbounded queue: the pool starts one
                // worker for this task, and with a keep-alive of 0 that worker ends once the queue
                // is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new ContextRunnable(this.context, 5));
                return;
            default:
                // Runs on whichever thread calls run; mode 4 is the path that moves this work onto
                // a separate worker.
                Q0_2 executor = new Q0_2(1);
                ResultCallback callback = AdapterBase.defaultCallback;
                AdapterBase.start(this.context, executor, callback, false);
                return;
        }
    }
}
