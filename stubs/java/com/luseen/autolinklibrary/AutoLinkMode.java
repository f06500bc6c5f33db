// Stand-in for AutoLinkTextView's AutoLinkMode: the kinds of links the text view can find.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_MENTION,
    MODE_URL
}
