// Stand-in for the code-scanner DecodeCallback: told the decoded result.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
