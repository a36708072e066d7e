// View binding for res/layout/fragment_chat_home.xml, written by hand in the shape of generated ViewBinding code.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gardarel.flightdetector.R;

/**
 * Exposes the chat home screen's views as final fields set once through the private constructor;
 * instances come only from inflate or bind. Unlike some bindings in this package it has no alias
 * names, so each view has exactly one field.
 */
public final class HomeBinding {
    /**
     * Typed as ScrollView because bind casts the root view to that class; the field is private and
     * exposed through getRoot.
     */
    private final android.widget.ScrollView rootView;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    /**
     * bind checks only that each ID exists somewhere under the root, since findViewById searches
     * the whole tree. It does not check that historyTitle, historyList or clearHistoryButton sit
     * inside historySection.
     */
    public final android.widget.LinearLayout historySection;
    public final android.widget.TextView historyTitle;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final android.widget.TextView clearHistoryButton;
    public final android.widget.Button extraButton;
    /**
     * adContainer and adFrame are required like every other view here, so a layout missing either
     * ID makes bind throw.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout adContainer;
    public final android.widget.FrameLayout adFrame;

    private HomeBinding(android.widget.ScrollView rootView, android.widget.Button primaryButton, android.widget.Button secondaryButton, android.widget.LinearLayout historySection, android.widget.TextView historyTitle, androidx.recyclerview.widget.RecyclerView historyList, android.widget.TextView clearHistoryButton, android.widget.Button extraButton, androidx.constraintlayout.widget.ConstraintLayout adContainer, android.widget.FrameLayout adFrame) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.historySection = historySection;
        this.historyTitle = historyTitle;
        this.historyList = historyList;
        this.clearHistoryButton = clearHistoryButton;
        this.extraButton = extraButton;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
    }

    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is created without parent-derived layout params
     * and is left unattached.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the inflater returns the layout's root rather
     * than parent, which the cast in bind depends on. Attaching happens afterwards through
     * addView, so passing true with a null parent throws NullPointerException there.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine views in declaration order and throws NullPointerException on the first
     * missing one, naming it via getResourceName. For example, if both historyList and adFrame
     * were absent, only historyList would be reported.
     */
    public static HomeBinding bind(View rootView) {
        android.widget.Button primaryButton = rootView.findViewById(R.id.primaryButton);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primaryButton));
        }
        android.widget.Button secondaryButton = rootView.findViewById(R.id.secondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryButton));
        }
        android.widget.LinearLayout historySection = rootView.findViewById(R.id.historySection);
        if (historySection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.historySection));
        }
        android.widget.TextView historyTitle = rootView.findViewById(R.id.historyTitle);
        if (historyTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.historyTitle));
        }
        androidx.recyclerview.widget.RecyclerView historyList = rootView.findViewById(R.id.historyList);
        if (historyList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.historyList));
        }
        android.widget.TextView clearHistoryButton = rootView.findViewById(R.id.clearHistoryButton);
        if (clearHistoryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clearHistoryButton));
        }
        android.widget.Button extraButton = rootView.findViewById(R.id.extraButton);
        if (extraButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extraButton));
        }
        androidx.constraintlayout.widget.ConstraintLayout adContainer = rootView.findViewById(R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adContainer));
        }
        android.widget.FrameLayout adFrame = rootView.findViewById(R.id.adFrame);
        if (adFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adFrame));
        }
        // The root is cast rather than found by ID, so bind must be given a ScrollView or a
        // subclass. Any other root fails with ClassCastException here, after every ID check has
        // passed.
        return new HomeBinding((android.widget.ScrollView) rootView, primaryButton, secondaryButton, historySection, historyTitle, historyList, clearHistoryButton, extraButton, adContainer, adFrame);
    }
}
