// Stand-in for DxLoadingButton's AnimationType: which result animation has just ended.
package com.dx.dxloadingbutton.lib;

public enum AnimationType {
    SUCCESSFUL,
    FAILED
}
