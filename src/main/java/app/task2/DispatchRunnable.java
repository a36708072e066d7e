/*
 * Packs a mode and two untyped operands so that one Runnable class can carry many different
 * deferred calls. run casts first and second to the types the chosen target expects and invokes
 * one static method. Each mode must be paired with operands of matching runtime types, because a
 * mismatch shows up only as ClassCastException when the task runs, not when it is built. Mode 28
 * and the default branch wrap a nested Runnable and call the TaskQueue's scheduleNext after it,
 * whether that task returns or throws.
 */
package app.task2;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.net.Uri;
import android.view.WindowInsets;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1;
import com.inmobi.media.F0_2;
import com.inmobi.media.F6_2;
import com.inmobi.media.J6_2;
import com.inmobi.media.Ma;
import com.inmobi.media.S0_2;
import com.inmobi.media.U3_2;
import com.inmobi.media.Xe;
import com.inmobi.media.Yd;
import com.inmobi.media.c1_2;
import com.inmobi.media.c8_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.ec;
import com.inmobi.media.f7;
import com.inmobi.media.j1_2;
import com.inmobi.media.l2_2;
import com.inmobi.media.l9;
import com.inmobi.media.m6_2;
import com.inmobi.media.nb;
import com.inmobi.media.ob;
import com.inmobi.media.q8_2;
import com.inmobi.media.se;
import com.inmobi.media.t1_2;
import com.inmobi.media.we;
import com.inmobi.media.x2_2;
import com.inmobi.media.xc;
import com.inmobi.media.yc;
import com.inmobi.media.z5_2;
import com.inmobi.media.z6_2;
import com.inmobi.media.za;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import functions.ResultHandler;
import tasks.TaskQueue;

public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 28 each select a case; any other value takes the default branch, which expects a
     * Runnable first and a TaskQueue second.
     */
    public final int mode;
    /**
     * Typed as Object so any pairing fits; its real type depends entirely on mode.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
	}

	public final void run() {
        switch (this.mode) {
            case 0:
                J6_2.a((LinkedHashMap) this.first, (F6_2) this.second);
                return;
            case 1:
                Ma.a((Ma) this.first, (za) this.second);
                return;
            case 2:
                // Modes 2 and 3 call the same name, S0_2.a; the cast of the second operand to Yd
                // or JSONObject picks the overload.
                S0_2.a((S0_2) this.first, (Yd) this.second);
                return;
            case 3:
                S0_2.a((S0_2) this.first, (JSONObject) this.second);
                return;
            case 4:
                // Here the Context comes first and the S0_2 second, the reverse of the order in
                // modes 2 and 3.
                S0_2.a((Context) this.first, (S0_2) this.second);
                return;
            case 5:
                U3_2.a((Integer) this.first, (Context) this.second);
                return;
            case 6:
                U3_2.b((WindowInsets) this.first, (Context) this.second);
                return;
            case 7:
                U3_2.a((LinkedHashMap) this.first, (Context) this.second);
                return;
            case 8:
                c1_2.a((c1_2) this.first, (ApplicationExitInfo) this.second);
                return;
            case 9:
                c8_2.a((c8_2) this.first, (Xe) this.second);
                return;
            case 10:
                ec.b((ec) this.first, (String) this.second);
                return;
            case 11:
                f7.a((f7) this.first, (Context) this.second);
                return;
            case 12:
                j1_2.a((Context) this.first, (j1_2) this.second);
                return;
            case 13:
                l9.a((l9) this.first, (Uri) this.second);
                return;
            case 14:
                m6_2.a((m6_2) this.first, (F0_2) this.second);
                return;
            case 15:
                ob.a((ResultHandler) this.first, (nb) this.second);
                return;
            case 16:
                // The first operand is passed as Object with no cast, so this mode cannot throw
                // ClassCastException for it at this point.
                q8_2.a(this.first, (q8_2) this.second);
                return;
            case 17:
                se.a((se) this.first, this.second);
                return;
            case 18:
                t1_2.b((com.inmobi.media.k) this.first, (String) this.second);
                return;
            case 19:
                // Modes 19 to 23 all call we.a; the cast of the second operand selects which of
                // the five overloads runs.
                we.a((we) this.first, (Yd) this.second);
                return;
            case 20:
                we.a((we) this.first, (AdMetaInfo) this.second);
                return;
            case 21:
                we.a((we) this.first, (D1) this.second);
                return;
            case 22:
                we.a((we) this.first, (byte[]) this.second);
                return;
            case 23:
                we.a((we) this.first, (String) this.second);
                return;
            case 24:
                x2_2.a((l2_2) this.first, (z5_2) this.second);
                return;
            case 25:
                xc.a((xc) this.first, (yc) this.second);
                return;
            case 26:
                z6_2.a((z6_2) this.first, (c9_2) this.second);
                return;
            case 27:
                InMobiSdk.c((SdkInitializationListener) this.first, (String) this.second);
                return;
            case 28:
                // Mode 28 takes the queue first and the task second, and the default branch takes
                // them the other way round, so swapping them throws ClassCastException.
                TaskQueue taskQueue = (TaskQueue) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    // A return inside try still runs the finally block, so scheduleNext follows a
                    // normal return. If run throws, scheduleNext runs first and then the exception
                    // propagates to the executing thread.
                    runnable.run();
                    return;
                } finally {
                    taskQueue.scheduleNext();
                }
            default:
                // Same run-then-advance pattern as mode 28 with the operands swapped; any mode
                // value not listed above lands here.
                Runnable runnable2 = (Runnable) this.first;
                TaskQueue taskQueue2 = (TaskQueue) this.second;
                try {
                    runnable2.run();
                    return;
                } finally {
                    taskQueue2.scheduleNext();
                }
        }
    }
}
