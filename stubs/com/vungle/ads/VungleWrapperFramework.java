// Stand-in for the Vungle SDK's wrapper-framework names.
package com.vungle.ads;

public enum VungleWrapperFramework { none, admob }
