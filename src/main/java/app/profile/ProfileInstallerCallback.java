/*
 * Bundles many callback implementations in one class with no fields, most of them empty or
 * returning fixed values. The working parts log profile-installer result codes, cut repeating
 * cycles out of stack traces, pad a view by the system window insets, compute tab indicator bounds
 * and look up dotted names in a sorted, newline-separated byte list. No method shares state with
 * another, so they can be called in any order.
 */
package app.profile;

import androidx.core.view.WindowInsetsCompat;

import app.diagnostics.DiagnosticCallback;

import app.util.ViewModelFactory;

import app.ui.AppOpenAdManager;
import app.ui.BackPressedDispatcher;
import app.ui.WindowInsetsListener;

import app.ads.NativeAdCallback;

import app.lifecycle.LifecycleCallback;

import app.config.Defaults;

import app.anim.AnimUtils;

import kotlin.text.Charsets;

import app.clock.TimeSource;

import app.task.AdapterBase;

import app.viewmodel.ViewModelDelegateBuilder;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;

import app.tabs.ContentSizedView;

import java.io.Serializable;
import java.util.HashMap;

public class
ProfileInstallerCallback implements TimeSource, DiagnosticCallback, SuccessContinuation, AdapterBase, WindowInsetsListener, ViewModelDelegateBuilder, LifecycleCallback, app.delegate.ViewModelDelegateBuilder, app.adapter.AdapterBase, NativeAdCallback {
    @Override
    public void close() {
    }

    @Override
    public long timeMillis() {
        // Wall-clock time, so values can jump when the device clock changes.
        return System.currentTimeMillis();
    }

    @Override
    public void onResult(int code, Serializable data) {
        String str;
        // Codes that are not listed, including 9, log an empty message at debug level.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // For codes 6, 7 and 8, data is logged as the exception, so it must then be a Throwable or
        // null or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void write(long j, String str) {
    }

    @Override
    public void accept(Object obj) {
    }

    // Collapses repeated runs of frames, keeping at most a few repetitions of each run.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Maps each frame to the index where it was last seen; when the frame reappears, the
        // distance between the two indices gives the length of a candidate cycle.
        HashMap hashMap = new HashMap();
        StackTraceElement[] frames = new StackTraceElement[stackTrace.length];
        int j = 0;
        int index = 0;
        int repeat = 1;
        while (index < stackTrace.length) {
            StackTraceElement stackTraceElement = stackTrace[index];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            if (num != null) {
                int intValue = num.intValue();
                int span = index - intValue;
                // A cycle can only repeat if enough frames remain to hold another copy of it.
                if (index + span <= stackTrace.length) {
                    boolean matches = true;
                    for (int k = 0; k < span; k++) {
                        if (!stackTrace[intValue + k].equals(stackTrace[index + k])) {
                            matches = false;
                            break;
                        }
                    }
                    if (matches) {
                        int length = index - num.intValue();
                        // Repeats are copied until repeat reaches 10, so a cycle keeps its first
                        // occurrence plus nine repeats; e.g. A,B occurring 12 times and then C
                        // yields 21 of 25 frames.
                        if (repeat < 10) {
                            System.arraycopy(stackTrace, index, frames, j, length);
                            j += length;
                            repeat++;
                        }
                        hashMap.put(stackTraceElement, Integer.valueOf(index));
                        // The whole matched cycle is consumed whether it was copied or dropped.
                        index += length;
                        continue;
                    }
                }
            }
            frames[j] = stackTrace[index];
            j++;
            // Any frame outside a matched cycle restarts the repeat count.
            repeat = 1;
            hashMap.put(stackTraceElement, Integer.valueOf(index));
            index++;
        }
        StackTraceElement[] trimmed = new StackTraceElement[j];
        System.arraycopy(frames, 0, trimmed, 0, j);
        // When nothing was dropped, the input array itself is returned rather than the copy.
        return (j < stackTrace.length ? trimmed : stackTrace);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, BackPressedDispatcher padding) {
        // Insets are added to the fields of padding, so passing the same object again adds them
        // again; top stays unchanged.
        padding.bottom += insets.getSystemWindowInsetBottom();
        // Layout direction 1 is right-to-left, where the left inset belongs at the end and the
        // right inset at the start.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    // Moves the indicator horizontally between the bounds of two tabs.
    public void updateIndicator(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF startRect = getTabRect(tabLayout, view);
        RectF endRect = getTabRect(tabLayout, view2);
        // The new left edge comes from the two tabs' left edges and the right edge from their
        // right edges, each by fraction. Top and bottom keep the drawable's current values.
        int v = AnimUtils.lerp(fraction, (int) startRect.left, (int) endRect.left);
        float width = endRect.right;
        float width2 = startRect.right;
        int top = drawable.getBounds().top;
        drawable.setBounds(v, top, AnimUtils.lerp(fraction, (int) width2, (int) width), drawable.getBounds().bottom);
    }

    @Override
    public Task then(Object obj) {
        Void ignored = (Void) obj;
        // Ignores its input and returns an already completed task that holds TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    // Tab bounds, narrowed to the content (at least 24 wide) unless the indicator spans the whole tab.
    public static RectF getTabRect(TabLayout tabLayout, View view) {
        if (view == null) {
            // A missing tab yields an empty rectangle at the origin.
            return new RectF();
        } else if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof ContentSizedView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        } else {
            ContentSizedView tabView = (ContentSizedView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // The 24 is passed through dpToPx with the tab's context before it serves as the
            // minimum width.
            int minimumWidth = (int) AppOpenAdManager.dpToPx(24, tabView.getContext());
            if (contentWidth < minimumWidth) {
                contentWidth = minimumWidth;
            }
            // The content rectangle is centred on the tab, and integer halving drops odd pixels;
            // e.g. a tab from 0 to 200 with content width 61 (above the minimum) gives 70 to 130.
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            int width = contentWidth / 2;
            int height = contentHeight / 2;
            return new RectF(centerX - width, centerY - height, centerX + width, centerY + height);
        }
    }

    // Binary search over sorted, newline-separated entries for the labels joined with dots.
    public static final String searchBytes(byte[] bytes, byte[][] labels, int labelIndex) {
        String value = Defaults.value;
        // Every entry, including the last, must end in byte 10, because the scan for an entry's
        // end stops only there.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Step back to the newline before the middle entry.
            while (mid > -1 && bytes[mid] != 10) {
                mid--;
            }
            // mid reaches -1 when no newline comes before it, which makes start 0 for the first
            // entry.
            int start = mid + 1;
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int label = labelIndex;
            int labelPos = 0;
            int matched = 0;
            boolean expectDot = false;
            int compare;
            // Walks the key formed by the labels from labelIndex onward, with byte 46 between
            // labels. It compares the key with the entry as unsigned bytes until they differ or
            // one of them ends.
            while (true) {
                int labelValue;
                if (expectDot) {
                    labelValue = 46;
                    expectDot = false;
                } else {
                    byte labelByte = labels[label][labelPos];
                    byte[] table = ViewModelFactory.table;
                    labelValue = labelByte & 0xff;
                }
                byte entryByte = bytes[start + matched];
                byte[] table = ViewModelFactory.table;
                compare = labelValue - (entryByte & 0xff);
                if (compare != 0) {
                    break;
                }
                matched++;
                labelPos++;
                if (matched == entryLength) {
                    break;
                }
                if (labels[label].length != labelPos) {
                    continue;
                }
                if (label == labels.length - 1) {
                    break;
                }
                label++;
                expectDot = true;
                // Set to -1 because the next pass reads the dot instead of a label byte and then
                // moves labelPos to 0.
                labelPos = -1;
            }
            if (compare >= 0) {
                if (compare > 0) {
                    // The key sorts after this entry, so the search resumes past the entry's
                    // newline.
                    low = end + 1;
                    continue;
                }
                int entryRemaining = entryLength - matched;
                int labelsRemaining = labels[label].length - labelPos;
                int labelCount = labels.length;
                for (int j = label + 1; j < labelCount; j++) {
                    labelsRemaining += labels[j].length;
                }
                // On a full prefix match, the remaining key bytes are compared with the remaining
                // entry bytes. A longer key moves right, a shorter one moves left, and equal
                // counts return this entry.
                if (labelsRemaining >= entryRemaining) {
                    if (labelsRemaining <= entryRemaining) {
                        return new String(bytes, start, entryLength, Charsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // The key sorts before this entry; high becomes the newline before it, so the entry
            // leaves the range.
            high = mid;
        }
        return null;
    }

    /**
     * A single straight segment from the start point to the end point.
     */
    public static Path makePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
