/*
 * Gathers many unrelated sort orders into one Comparator, picked by the integer passed to the
 * constructor. compare switches on that mode, casts both arguments to the type that mode expects
 * and compares one or more of their fields, so each mode must only be used to sort items of its
 * own type. The mode is the only state, so one instance can serve any number of sorts in that
 * mode.
 */
package app.flight.coroutines;

import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.flightdetector.models.DayInfo;
import com.gardarel.flightdetector.models.LanguagesModel;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.comparisons.ComparisonsKt;

public final class ItemSortComparator implements Comparator {

    /**
     * Fixed at construction; values 0 to 16 have their own case and any other value, negatives
     * included, falls to the language-name ordering.
     */
    public final int mode;

    public ItemSortComparator(int i) {
        this.mode = i;
    }

    /**
     * If the argument types do not match the mode, the casts throw ClassCastException. Kotlin
     * compareValues, used by several modes, puts null values before non-null ones.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return ComparisonsKt.compareValues(((DayInfo) obj).getDayNumber(), ((DayInfo) obj2).getDayNumber());
            case 1:
                // Ascending by the first array element; equal first elements return 0.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 2:
                // Newest file first.
                long lastModified = ((File) obj2).lastModified() - ((File) obj).lastModified();
                // The long difference is reduced to its sign because compare returns an int.
                // Example: obj modified at 100 and obj2 at 200 give 100, so 1 is returned and the
                // newer obj2 sorts first.
                return lastModified == 0 ? 0 : lastModified < 0 ? -1 : 1;
            case 3:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 4:
                return ((androidx.recyclerview.widget.q_2) obj).a - ((androidx.recyclerview.widget.q_2) obj2).a;
            // Items whose d is non-null come first, then those with a set to true, then larger b
            // before smaller, then smaller c before larger; 0 is returned only when all four
            // agree.
            case 5: {
                androidx.recyclerview.widget.C_2 lhs = (androidx.recyclerview.widget.C_2) obj;
                androidx.recyclerview.widget.C_2 rhs = (androidx.recyclerview.widget.C_2) obj2;
                RecyclerView recyclerView = lhs.d;
                if ((recyclerView == null) != (rhs.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                if (lhs.a != rhs.a) {
                    return lhs.a ? -1 : 1;
                }
                int diff = rhs.b - lhs.b;
                if (diff != 0) {
                    return diff;
                }
                int i2 = lhs.c - rhs.c;
                return i2 != 0 ? i2 : 0;
            }
            case 6:
                return ((androidx.viewpager.widget.b_2) obj).b - ((androidx.viewpager.widget.b_2) obj2).b;
            case 7:
                return ComparisonsKt.compareValues(((b9.g_2) obj).a, ((b9.g_2) obj2).a);
            case 8:
                return ((c0.f_2) obj).b - ((c0.f_2) obj2).b;
            case 9:
                return Integer.compare(((d0.f_2) obj).a, ((d0.f_2) obj2).a);
            case 10: {
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = A0.W_2.a;
                float f = A0.M_2.f(view);
                float f2 = A0.M_2.f(view2);
                // The larger value of A0.M_2.f sorts first; equal values return 0.
                if (f > f2) {
                    return -1;
                }
                if (f < f2) {
                    return 1;
                }
                return 0;
            }
            case 11: {
                // Largest size first.
                Camera.Size size = (Camera.Size) obj;
                Camera.Size size2 = (Camera.Size) obj2;
                // Example: obj at 1280x720 (921600 pixels) against obj2 at 640x480 (307200) gives
                // Integer.compare(307200, 921600) = -1, so the bigger size comes first.
                return Integer.compare(size2.height * size2.width, size.height * size.width);
            }
            case 12: {
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Descending by element 1, then descending by element 0; for {5,2} against {3,2}
                // the tie on element 1 leads to Integer.compare(3, 5) = -1, so {5,2} sorts first.
                int compare2 = Integer.compare(iArr2[1], iArr[1]);
                return compare2 == 0 ? Integer.compare(iArr2[0], iArr[0]) : compare2;
            }
            // Modes 13 and 14 order map entries the same way, ascending by their Integer key; a
            // key of another type makes the cast throw.
            case 13:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 14:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 15:
                return ComparisonsKt.compareValues(((r1.i_2) obj).a, ((r1.i_2) obj2).a);
            case 16:
                return ComparisonsKt.compareValues(((r1.k) obj).a_4, ((r1.k) obj2).a_4);
            default:
                return ComparisonsKt.compareValues(((LanguagesModel) obj).getName(), ((LanguagesModel) obj2).getName());
        }
    }
}
