/*
 * Keeps an ordered list of keyframe entries and either turns it into an animation or applies it to
 * a Path. toAnimatable and isSingleStatic read entries as Keyframe, while addToPath reads them as
 * ChipAdapter, so the list's contents must suit the method called.
 */
package anim.shape;

import content.ChipAdapter;

import animation.BaseAnimation;
import animation.ChatAdapter;
import animation.KeyframeAnimation;

import android.graphics.Path;

import utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

import keyframe.Keyframe;

import model.JsonRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import tracing.PathCache;

import value.AnimatableValue;

public final class ShapeKeyframes implements AnimatableValue {
    public final ArrayList keyframes;

    /**
     * Both branches create the same empty list, so kind does not affect the result.
     */
    public ShapeKeyframes(int kind) {
        switch (kind) {
            case 1:
                this.keyframes = new ArrayList();
                return;
            default:
                this.keyframes = new ArrayList();
                return;
        }
    }

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped, so
     * [{"a":1}, 5] keeps one JsonRecord.
     */
    public ShapeKeyframes(JSONArray array) {
        ArrayList arrayList = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    arrayList.add(new JsonRecord(object));
                }
            }
        }
        this.keyframes = arrayList;
    }

    public ShapeKeyframes(ArrayList arrayList) {
        // The list is stored by reference, so later changes by the caller show through every
        // method.
        this.keyframes = arrayList;
    }

    @Override
    public final List getKeyframes() {
        return this.keyframes;
    }

    @Override
    public final BaseAnimation toAnimatable() {
        ArrayList arrayList = this.keyframes;
        // Only the first keyframe decides: static gives a KeyframeAnimation, otherwise a
        // ChatAdapter; an empty list makes get(0) throw IndexOutOfBoundsException.
        if (((Keyframe) arrayList.get(0)).isStatic()) {
            return new KeyframeAnimation(arrayList, 1);
        }
        return new ChatAdapter(arrayList);
    }

    @Override
    public final boolean isSingleStatic() {
        ArrayList arrayList = this.keyframes;
        if (arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic()) {
            return true;
        }
        return false;
    }

    public final void addToPath(Path path) {
        ArrayList arrayList = this.keyframes;
        // Applied from the last entry to the first.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ChipAdapter chip = (ChipAdapter) arrayList.get(size);
            PathCache trace = PathUtils.pathCache;
            // Null and hidden entries are skipped; start 25, end 75 and offset 90 become 0.25,
            // 0.75 and 0.25.
            if (chip != null && !chip.hidden) {
                PathUtils.applyTrimPath(path, chip.start.getFloatValue() / 100.0f, chip.end.getFloatValue() / 100.0f, chip.offset.getFloatValue() / 360.0f);
            }
        }
    }
}
