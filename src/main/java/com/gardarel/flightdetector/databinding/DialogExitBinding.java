/*
 * Binds the exit dialog's layout: a root LinearLayout holding a cancel text, two buttons and a
 * frame and layout for a native ad. inflate builds the tree, attaches it if asked, and hands the
 * root to bind. The constructor then looks up each view by id.
 */
package com.gardarel.flightdetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gardarel.flightdetector.R;

/** View binding for R.layout.dialog_exit. */
public final class DialogExitBinding {
  public final LinearLayout rootView;
  public final TextView cancel;
  public final ConstraintLayout exitLayoutNative;
  public final FrameLayout btnDialogExitFrameNative;
  public final Button maybeNot;
  public final Button exit;

  /**
   * A field stays null when its id is absent from the inflated tree.
   */
  private DialogExitBinding(LinearLayout rootView) {
    this.rootView = rootView;
    cancel = rootView.findViewById(R.id.cancel);
    exitLayoutNative = rootView.findViewById(R.id.exitLayoutNative);
    btnDialogExitFrameNative = rootView.findViewById(R.id.btnDialogExitFrameNative);
    maybeNot = rootView.findViewById(R.id.maybeNot);
    exit = rootView.findViewById(R.id.exit);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params without
    // attaching it. The addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExitBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogExitBinding((LinearLayout) rootView);
  }
}
