/*
 * Row-kind codes that Ad_Stick uses both as view types and in its header checks.
 */
package com.alvofen.insights.StickyHeader;

public class ItemType {
    public static final Integer Post = 1;
    public static final Integer Header = 2;
}
