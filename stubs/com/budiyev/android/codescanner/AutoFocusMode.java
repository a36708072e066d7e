// Stand-in for the code-scanner AutoFocusMode.
package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE, CONTINUOUS }
