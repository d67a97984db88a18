/*
 * Lets a page receive its horizontal scroll offset from the pager's transformer.
 */
package com.solrenex.ipvanisi.onboarding;

interface XOffsetPage {
    void setXOffset(float offset);
}
