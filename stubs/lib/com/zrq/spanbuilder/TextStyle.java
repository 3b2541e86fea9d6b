// Stand-in for spanbuilder: the text styles a span can take.
package com.zrq.spanbuilder;

public enum TextStyle {
    BOLD
}
