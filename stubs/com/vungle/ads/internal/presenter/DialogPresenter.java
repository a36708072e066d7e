// Stand-in for the Vungle ad dialog presenter; no ad/notification SDK runs here, so it does nothing.
package com.vungle.ads.internal.presenter;

public class DialogPresenter {
    public static void onDialogClick(DialogPresenter presenter, android.content.DialogInterface dialog, int which) {
    }
}
